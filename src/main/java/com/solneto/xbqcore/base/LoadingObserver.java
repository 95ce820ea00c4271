/*
 * LiveData observer that shows a LoadingDialog with the bean's message and cancelable flag while
 * isLoading is true, and dismisses it otherwise, using the Context given at construction.
 */
package com.solneto.xbqcore.base;

import android.content.Context;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadingDialog;

public final class LoadingObserver implements Observer<LoadingBean> {

    private final Context context;
    public LoadingObserver(Context context) {
       Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onChanged(LoadingBean loadingBean) {
        // A null value is ignored, so any dialog already shown stays as it is.
        if (loadingBean != null) {
            if (loadingBean.isLoading()) {
                LoadingDialog.show(context, null, loadingBean.getMessage(), loadingBean.isCancelable());
            } else {
                LoadingDialog.dismiss();
            }
        }
    }

    public final Context getContext() {
        return this.context;
    }
}
