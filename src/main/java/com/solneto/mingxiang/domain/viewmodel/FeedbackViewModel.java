/*
 * Submits user feedback and exposes the server's answer as LiveData. The API service is created on
 * the first getApi call through a lazy delegate and reused afterwards. submitFeedback shows the
 * loading indicator on the caller's thread. A background task then sends the request, posts the
 * ApiResponse to the LiveData and dismisses the indicator, in that order.
 */
package com.solneto.mingxiang.domain.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.AddFeedbackDto;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ThreadUtils;
import kotlin.Unit;

public final class FeedbackViewModel extends BaseViewModel {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), "api", "getApi()Lcom/solneto/xbqcore/net/common/CommonApiService;"))};
    private final Lazy api = LazyKt.lazy(CommonApiFactory.INSTANCE);
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();

    public final MutableLiveData<ApiResponse> getResponse() {
        return this.responseLiveData;
    }

    public final CommonApiService getApi() {
        return (CommonApiService) this.api.getValue();
    }

    public final void submitFeedback(String title, String content) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        // The indicator is shown before the task starts so it stays up for the whole request; the
        // background task is what dismisses it.
        showLoading();
        // Sends the feedback off the main thread and publishes the result
        final class SubmitFeedbackTask extends Lambda implements Function0 {
            SubmitFeedbackTask() {
                super(0);
            }

            public final void run() {
                AddFeedbackDto dto = new AddFeedbackDto(title, content);
                // addFeedback returns the response directly, so this call blocks until the server
                // answers, which is why it runs inside the background task.
                ApiResponse response = FeedbackViewModel.this.getApi().addFeedback(dto);
                // postValue is used because this runs off the main thread; observers receive the
                // value later on the main thread.
                FeedbackViewModel.this.getResponse().postValue(response);
                FeedbackViewModel.this.dismissLoding();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        ThreadUtils.runInBackground(new SubmitFeedbackTask());
    }
}
