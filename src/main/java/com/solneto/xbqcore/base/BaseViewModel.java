/*
 * Both methods use postValue, so the state reaches observers later, on the main thread. Two posts
 * before delivery merge into the last one, so a show followed quickly by a dismiss may never show
 * the dialog.
 */
package com.solneto.xbqcore.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A ViewModel with a loading-dialog state that screens observe (LoadingObserver). Both calls may
 * come from any thread.
 */
public class BaseViewModel extends ViewModel {

    public final MutableLiveData<LoadingBean> loadingDialogLiveData = new MutableLiveData<>();

    public void showLoading() {
        // create(true) gives a state with no message that can't be cancelled.
        loadingDialogLiveData.postValue(LoadingBean.create(true));
    }

    public void dismissLoding() {
        loadingDialogLiveData.postValue(LoadingBean.create(false));
    }
}
