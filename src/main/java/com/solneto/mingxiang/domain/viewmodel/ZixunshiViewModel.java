/*
 * Loads a list of ZixunshiVO entries and the ZixunshiDetailVO of one entry through the
 * MingxiangApiService, publishing each response unchanged to its own LiveData. Both loads follow
 * the same path: show the loading indicator on the caller's thread, run the request in a
 * background task, post the response, then dismiss the indicator. The service is created on the
 * first getApi call through a lazy delegate and reused afterwards.
 */
package com.solneto.mingxiang.domain.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.mingxiang.MingxiangApiService;
import com.solneto.xbqcore.net.mingxiang.dto.ZixunshiDetailDto;
import com.solneto.xbqcore.net.mingxiang.vo.ZixunshiDetailVO;
import com.solneto.xbqcore.net.mingxiang.vo.ZixunshiVO;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ThreadUtils;
import kotlin.Unit;

public final class ZixunshiViewModel extends BaseViewModel {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ZixunshiViewModel.class), "api", "getApi()Lcom/solneto/xbqcore/net/mingxiang/MingxiangApiService;"))};
    private final Lazy api = LazyKt.lazy(ZixunshiApiFactory.INSTANCE);
    /**
     * This receives the raw list response, whether it succeeded or failed; nothing here checks it
     * or caches it.
     */
    private final MutableLiveData<DataResponse<List<ZixunshiVO>>> listResult = new MutableLiveData<>();
    /**
     * This holds the detail response; a later loadDetail call replaces the earlier value.
     */
    private final MutableLiveData<DataResponse<ZixunshiDetailVO>> detailResult = new MutableLiveData<>();

    public final void loadList() {
        showLoading();
        final class LoadZixunshiListTask extends Lambda implements Function0 {
            LoadZixunshiListTask() {
                super(0);
            }

            public final void run() {
                DataResponse<List<ZixunshiVO>> response = ZixunshiViewModel.this.getApi().zixunshiList(new BaseDto());
                // postValue is used because this runs on a background thread, and the indicator is
                // dismissed only after the response has been posted.
                ZixunshiViewModel.this.getListResult().postValue(response);
                ZixunshiViewModel.this.dismissLoding();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        ThreadUtils.runInBackground(new LoadZixunshiListTask());
    }

    public final MingxiangApiService getApi() {
        return (MingxiangApiService) this.api.getValue();
    }

    public final MutableLiveData<DataResponse<List<ZixunshiVO>>> getListResult() {
        return this.listResult;
    }

    public final MutableLiveData<DataResponse<ZixunshiDetailVO>> getDetailResult() {
        return this.detailResult;
    }

    public final void loadDetail(ZixunshiVO zixunshi) {
        Intrinsics.checkNotNullParameter(zixunshi, "zixunshi");
        showLoading();
        final class LoadZixunshiDetailTask extends Lambda implements Function0 {
            LoadZixunshiDetailTask() {
                super(0);
            }

            public final void run() {
                DataResponse<ZixunshiDetailVO> response = ZixunshiViewModel.this.getApi()
                        .zixunshiDetail(new ZixunshiDetailDto(zixunshi.getId()));
                ZixunshiViewModel.this.getDetailResult().postValue(response);
                ZixunshiViewModel.this.dismissLoding();
            }

            @Override
            public Object invoke() {
                // Function0 needs a return value, so invoke runs the task and returns Unit.
                run();
                return Unit.INSTANCE;
            }
        }
        ThreadUtils.runInBackground(new LoadZixunshiDetailTask());
    }
}
