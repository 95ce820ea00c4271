/*
 * The ViewModel is tied to this fragment, and the submit button sends both fields as typed, with
 * no trimming or empty check here. The response observer is bound to the view's lifecycle. It
 * shows a toast either way and pops the navigation stack only on success, so after a failure the
 * form stays filled for another try.
 */
package com.solneto.mingxiang.ui.mine

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.solneto.mingxiang.databinding.FragmentFeedbackBinding
import com.solneto.mingxiang.domain.viewmodel.FeedbackViewModel
import com.solneto.xbqcore.base.BaseFragment
import com.xiwei.hesleep.R
import unnamed.ToastUtils

/**
 * 意见反馈: sends a title and content to the server; a success goes back, a failure shows the
 * server's message.
 */
class FeedbackFragment : BaseFragment<FragmentFeedbackBinding>(R.layout.fragment_feedback) {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        viewBinding.actionbarBinding.tvTitle.setText(R.string.feedback)
        // Back pops this destination off the navigation stack, just as a successful submit does.
        viewBinding.actionbarBinding.btnBack.setOnClickListener { NavHostFragment.findNavController(this@FeedbackFragment).navigateUp() }
        viewBinding.submitButton.setOnClickListener {
            // An empty title or content is still sent; nothing on this screen stops it.
            viewModel.submitFeedback(viewBinding.titleEditText.text.toString(), viewBinding.contentEditText.text.toString())
        }
        // The observer uses viewLifecycleOwner, so it is dropped when the view is destroyed and a
        // recreated view does not register a second one.
        viewModel.response.observe(viewLifecycleOwner) {
            if (it.success()) {
                ToastUtils.show("提交成功，感谢您的反馈")
                NavHostFragment.findNavController(this).navigateUp()
            } else {
                ToastUtils.show(it.message)
            }
        }
    }
}
