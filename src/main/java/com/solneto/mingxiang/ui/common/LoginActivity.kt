/*
 * Both buttons go through submit, which reads the two fields, rejects an empty name or password
 * with a toast, and only then calls the chosen UserViewModel request. Answers come back through
 * the two LiveData observers registered in onCreate. A register success reads the fields again and
 * calls requestLogin, so the login observer is the one that closes the screen. Callers open the
 * screen with start, or with startForResult when a fragment needs to learn that a login succeeded.
 */
package com.solneto.mingxiang.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.solneto.xbqcore.viewmodel.UserViewModel
import com.xiwei.hesleep.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ToastUtils

/**
 * Login and register with a user name and password. A good login is stored by UserViewModel and
 * ends the screen with RESULT_OK; a good register logs in with the same fields.
 */
class LoginActivity : AppCompatActivity() {
    /**
     * Koin creates this ViewModel for the activity, and both LiveData observers below read from
     * it.
     */
    private val userViewModel: UserViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setTitle(R.string.login)
        val userName = findViewById<EditText>(R.id.et_user_name)
        val password = findViewById<EditText>(R.id.et_password)
        findViewById<Button>(R.id.btn_login).setOnClickListener {
            // The lambda lets the same empty-field check come before either request, so only the
            // ViewModel call differs between the two buttons.
            submit(userName, password) { name, pass -> userViewModel.requestLogin(name, pass) }
        }
        findViewById<Button>(R.id.btn_register).setOnClickListener {
            submit(userName, password) { name, pass -> userViewModel.requestRegister(name, pass) }
        }
        userViewModel.loginResult.observe(this) {
            if (it.success()) {
                ToastUtils.show("登录成功")
                setResult(RESULT_OK)
                finish()
            } else {
                ToastUtils.show(it.message)
            }
        }
        userViewModel.registerResult.observe(this) {
            if (it.success()) {
                ToastUtils.show("注册成功")
                // The fields are read again when the result arrives, so text edited after tapping
                // register is what gets logged in. The name is trimmed and the password is not, as
                // in submit.
                userViewModel.requestLogin(userName.text.toString().trim(), password.text.toString())
            } else {
                ToastUtils.show(it.message)
            }
        }
    }

    private fun submit(userName: EditText, password: EditText, request: (String, String) -> Unit) {
        // Trimming makes a name of only spaces count as empty. The password is kept exactly as
        // typed, so its spaces stay part of it.
        val name = userName.text.toString().trim()
        val pass = password.text.toString()
        // On empty input, only the toast shows and no request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pass)) {
            ToastUtils.show("用户名和密码不能为空")
            return
        }
        request(name, pass)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        fun startForResult(fragment: Fragment, requestCode: Int) {
            // The result goes to the fragment's onActivityResult with this requestCode. It is
            // RESULT_OK only after a successful login; leaving by back gives the Activity default,
            // RESULT_CANCELED.
            fragment.startActivityForResult(Intent(fragment.requireContext(), LoginActivity::class.java), requestCode)
        }
    }
}
