/*
 * Runs product, order and payment-status requests on the network executor and posts each result to
 * a LiveData field for the screen to observe. Product lists, whether for a feature or for gold
 * coins, land in products, and order confirmation lands in confirmOrderResult. syncPayStatus shows
 * a loading dialog and starts a loop that queries the order every three seconds until it reaches a
 * final state or fails. A PAID order also reloads the user's features into the stored login data
 * before operationResult is posted. The polling flag is shared by syncPayStatus, the loop and
 * onCleared, and it is what ends the loop.
 */
package com.solneto.xbqcore.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.base.LoadingBean;
import com.solneto.xbqcore.base.WxPayResultEvent;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.dto.OrderStatusDto;
import com.solneto.xbqcore.net.common.dto.ProductListDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.OrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;
import com.solneto.xbqcore.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.PrefsHelper;

public class ProductViewModel extends BaseViewModel {

    /**
     * Both loaders post here, so if both are fetched, an observer ends up with whichever list
     * arrived last.
     */
    public final MutableLiveData<DataResponse<List<ProductVO>>> products = new MutableLiveData<>();
    public final MutableLiveData<DataResponse<ConfirmOrderVO>> confirmOrderResult = new MutableLiveData<>();
    public final MutableLiveData<Map<String, String>> payParams = new MutableLiveData<>();
    public final MutableLiveData<WxPayResultEvent> wxPayResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> operationResult = new MutableLiveData<>();

    /**
     * Atomic because the loop reads it on a network thread while onCleared can write it from
     * another thread.
     */
    private AtomicBoolean polling = new AtomicBoolean(true);

    private void confirmOrder2(ConfirmOrderDto dto) {
        // This is a blocking call, so it must run off the main thread, as payOrder does. The
        // response is posted whether or not it succeeded.
        DataResponse<ConfirmOrderVO> result = HttpUtils.getService(CommonApiService.class).confirmOrder(dto);
        confirmOrderResult.postValue(result);
    }

    /**
     * Only confirms the order in the background. The outcome reaches the screen through
     * confirmOrderResult.
     */
    public void payOrder(PayTypeEnum payTypeEnum, ConfirmOrderDto dto) {
        AppExecutors.runNetworkIO(() -> confirmOrder2(dto));
    }

    public void syncPayStatus(String tradeNo) {
        // postValue lets this be called from any thread.
        loadingDialogLiveData.postValue(LoadingBean.create(true, "正在同步支付数据,请稍后..."));
        CommonApiService apiService = HttpUtils.getService(CommonApiService.class);
        // Resets the flag before scheduling, since a finished earlier poll or onCleared leaves it
        // false and the new loop would exit at once.
        polling.set(true);
        AppExecutors.runNetworkIO(() -> pollPayStatus(apiService, tradeNo));
    }

    // Polls the order status until it reaches a final state
    private void pollPayStatus(CommonApiService apiService, String tradeNo) {

        // A successful response with PAID, REFUNDED or CLOSED clears the flag, and so does a
        // failed request, whose message is posted. PENDING queries again.
        while (polling.get()) {
            DataResponse<OrderVO> res2 = apiService.orderStatus(new OrderStatusDto(tradeNo));
            if (res2.success()) {
                switch (res2.getData().getPayStatus()) {
                    case PENDING:
                        polling.set(true);
                        try {
                            // Three seconds between queries, so an order that turns PAID after
                            // about ten seconds is queried roughly four times.
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            // An interrupt is only printed. Polling goes on until the flag is
                            // cleared.
                            e.printStackTrace();
                        }
                        break;
                    case PAID:
                        // The flag is cleared first so the loop ends after this pass, even though
                        // the feature request below blocks.
                        polling.set(false);
                        loadingDialogLiveData.postValue(LoadingBean.create(false));
                        // After payment, the user's features are reloaded into the stored login
                        // data so the purchase is reflected locally.
                        DataResponse<List<UserFeatureVO>> res3 = apiService.userFeatures(new BaseDto());
                        if (res3.success()) {
                            // Read-modify-write of the stored login data: only the feature list is
                            // replaced.
                            LoginVO loginVO = PrefsHelper.getLoginVO();
                            loginVO.setUserFeatures(res3.getData());
                            PrefsHelper.saveLoginVO(loginVO);

                            operationResult.postValue(ApiResponse.ok());
                        } else {
                            Log.d("lhp", "获取功能出错");
                            operationResult.postValue(ApiResponse.fail("支付成功,获取信息出错,请重启软件"));
                        }
                        break;
                    case REFUNDED:
                        polling.set(false);
                        loadingDialogLiveData.postValue(LoadingBean.create(false));
                        operationResult.postValue(ApiResponse.fail("已退款"));
                        break;
                    case CLOSED:
                        polling.set(false);
                        loadingDialogLiveData.postValue(LoadingBean.create(false));
                        operationResult.postValue(ApiResponse.fail("交易已关闭"));
                        break;
                }
            } else {
                polling.set(false);
                loadingDialogLiveData.postValue(LoadingBean.create(false));
                // A failed status request ends polling and passes the server's own response on as
                // the operation result.
                operationResult.postValue(res2);
            }
        }
    }

    @Override
    protected void onCleared() {
        // The screen is gone: a loop still waiting on a pending order stops.
        polling.set(false);
    }

    private void loadProductList(FeatureEnum feature) {
        CommonApiService apiService = HttpUtils.getService(CommonApiService.class);
        // Blocking call. The response is posted whatever its outcome, leaving success checks to
        // the observer.
        DataResponse<List<ProductVO>> result = apiService.productList(new ProductListDto(feature));
        products.postValue(result);
    }

    private void loadGoldCoinList() {
        CommonApiService apiService = HttpUtils.getService(CommonApiService.class);
        DataResponse<List<ProductVO>> result = apiService.listGoldCoin(new BaseDto());
        products.postValue(result);
    }

    public void fetchProductList(FeatureEnum feature) {

        AppExecutors.runNetworkIO(() -> loadProductList(feature));
    }

    public void fetchGoldCoinList() {
        AppExecutors.runNetworkIO(this::loadGoldCoinList);
    }
}
