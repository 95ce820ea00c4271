/*
 * Shows a dialog that asks for an order number and restores membership features from it. Each
 * button tap launches a coroutine in the activity's lifecycle scope, runs the merge request on the
 * IO dispatcher, then either saves features, dismisses and calls back, or shows the server
 * message.
 */
package unnamed

import android.app.AlertDialog
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqcore.R
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.MergeFeatureFromOrderDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun showRecoverVipDialog(activity: FragmentActivity, onRecoverSuccessCallback: () -> Unit) {
    val view = activity.layoutInflater
        .inflate(R.layout.dialog_recover_vip, null, false)
    val orderNumberEdt: EditText = view.findViewById(R.id.et_order_no)
    val orderNumberOkBtn: Button = view.findViewById(R.id.btn_recover)
    val orderNumberDialog = AlertDialog.Builder(activity)
        .setView(view)
        .create()
    orderNumberOkBtn.setOnClickListener {
        activity.lifecycleScope.launch {
            // The text is read at tap time, and an empty entry returns before any request is sent.
            val orderNumber = orderNumberEdt.text.toString()
            if (TextUtils.isEmpty(orderNumber)) {
                ToastUtils.showShort("请输入商户单号")
                return@launch
            }
            // The network call runs off the main thread, and the result comes back on the main
            // dispatcher for the UI updates.
            val mergeResult = withContext(Dispatchers.IO) {
                return@withContext HttpUtils.getService(CommonApiService::class.java)
                    .mergeFeatureFromOrder(MergeFeatureFromOrderDto(orderNumber))
            }
            if (mergeResult.success()) {
                // keep the features restored from the order
                PrefsHelper.saveUserFeatures(mergeResult.data)
                ToastUtils.showShort("会员恢复成功")
                orderNumberDialog.dismiss()
                onRecoverSuccessCallback?.invoke()
            } else {
                // On failure the dialog stays open so the user can correct the number and try
                // again.
                ToastUtils.showShort(mergeResult.message)
            }
        }
    }
    orderNumberDialog.show()
}
