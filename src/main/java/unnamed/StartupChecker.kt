/*
 * Shows a consent dialog until the user agrees. A flag in private preferences lets later calls run
 * onPass at once. Otherwise the dialog can't be dismissed by back or outside taps, so the user
 * must choose. Agreeing stores the flag and calls onPass. Refusing calls onBlocked and leaves the
 * flag unset, so the dialog returns next time.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.solneto.xbqcore.LayoutIds
import com.solneto.xbqcore.databinding.DlgPrivacyAgreementBinding

/**
 * The start-up gate: the user agrees to the user agreement and privacy policy once, before the
 * app goes on; refusing closes the app.
 */
object StartupChecker {
    private const val PREFS = "startup"
    private const val KEY_AGREED = "privacy_agreed"

    fun check(activity: Activity, onPass: () -> Unit, onBlocked: () -> Unit) {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_AGREED, false)) {
            onPass()
            return
        }
        val binding: DlgPrivacyAgreementBinding =
            DataBindingUtil.inflate(activity.layoutInflater, LayoutIds.dlgPrivacyAgreement, null, false)
        binding.tvContent.text = "欢迎使用" + AppInstallChecker.getAppName() +
            "！请您阅读并同意《用户协议》和《隐私政策》后继续使用。"
        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        binding.btnAgree.setOnClickListener {
            // apply writes to disk asynchronously, but the in-memory value changes at once, so a
            // check run right after onPass already passes.
            prefs.edit().putBoolean(KEY_AGREED, true).apply()
            dialog.dismiss()
            onPass()
        }
        binding.btnDisagree.setOnClickListener {
            dialog.dismiss()
            onBlocked()
        }
        dialog.show()
    }
}
