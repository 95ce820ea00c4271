package com.solneto.xbqcore.base;

import android.content.Context;

import androidx.lifecycle.Observer;

import unnamed.Intrinsics;
import unnamed.q40;

public final class LoadingObserver implements Observer<LoadingBean> {

    private final Context context;
    public LoadingObserver(Context context) {
       Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onChanged(LoadingBean loadingBean) {
        // A null value leaves the current loading state unchanged.
        if (loadingBean != null) {
            if (loadingBean.isLoading()) {
                // Message and cancelable flag are read only when loading starts.
                q40.b(context, loadingBean.getMessage(), loadingBean.isCancelable());
            } else {
                q40.a();
            }
        }
    }

    public final Context getContext() {
        return this.context;
    }
}
