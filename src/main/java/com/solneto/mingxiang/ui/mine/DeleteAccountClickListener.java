/*
 * Handles the confirm button of the delete-account dialog by closing it and opening a password
 * prompt whose non-empty input is sent to the fragment's UserViewModel as a delete-account
 * request. An empty password only shows a toast, and this code does not dismiss the prompt in that
 * case.
 */
package com.solneto.mingxiang.ui.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import unnamed.LoadingDialog;
import unnamed.ToastUtils;

final class DeleteAccountClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final MeFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The which argument is not read, so this listener starts the same password prompt for any
        // button it is attached to.
        LoadingDialog.showInputDialog(this.context, "请输入您的密码", "", "确认删除", new LoadingDialog.InputCallback() {
            @Override
            public final void onInput(DialogInterface inputDialog, String password) {
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("密码不能为空");
                } else {
                    inputDialog.dismiss();
                    // The outcome of this request comes back through deleteResult, which
                    // MeFragment.observeDeleteAccountResult watches.
                    DeleteAccountClickListener.this.fragment.getUserViewModel().requestDeleteAccount(password);
                }
            }
        });
    }

    DeleteAccountClickListener(Context context, MeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }
}
