/*
 * Shows the app's dialogs. One static ProgressDialog serves as the loading indicator: show always
 * dismisses the previous one first, so at most one is tracked, and dismiss clears the reference.
 * The confirm and input dialogs are built with AlertDialog.Builder, shown at once and returned so
 * callers can dismiss them.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.solneto.xbqcore.LayoutIds;
import com.solneto.xbqcore.databinding.DlgEditTextBinding;

/**
 * The app's dialogs: one loading dialog at a time, a confirm dialog and a one-field input dialog.
 */
public final class LoadingDialog {
    /**
     * Static, so it outlives the calling screen until dismiss clears it.
     */
    private static ProgressDialog loadingDialog;

    private LoadingDialog() {
    }

    /**
     * Shows the loading dialog, replacing the one already shown.
     */
    public static void show(Context context, String title, String msg, boolean cancelable) {
        // Dismissing first means an old dialog is never left on screen without a reference to
        // close it.
        dismiss();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setTitle(title);
        // A null message falls back to a default loading text.
        loadingDialog.setMessage(msg == null ? "加载中..." : msg);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public static void dismiss() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Cleared even when not showing, so a second dismiss does nothing.
            loadingDialog = null;
        }
    }

    public static AlertDialog showConfirmDialog(Context context, String message, DialogInterface.OnClickListener onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onConfirm)
                .setNegativeButton("取消", (di, which) -> di.dismiss())
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Asks for one line of text; onInput gets the dialog and the text when the positive button
     * is pressed, and the dialog stays open until the callback dismisses it.
     */
    public static AlertDialog showInputDialog(Context context, String title, String text, String positiveText, InputCallback onInput) {
        // The inflated field is prefilled with text so the user can edit an existing value.
        DlgEditTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.dlgEditText, null, false);
        binding.etText.setText(text);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(binding.getRoot())
                .setPositiveButton(positiveText, null)
                .setNegativeButton("取消", (di, which) -> di.dismiss())
                .create();
        dialog.show();
        // getButton only returns the button once the dialog is shown, so this must follow show;
        // the builder got a null listener because its own button listener would close the dialog
        // on every press.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> onInput.onInput(dialog, binding.etText.getText().toString()));
        return dialog;
    }

    public interface InputCallback {
        void onInput(DialogInterface dialog, String text);
    }
}
