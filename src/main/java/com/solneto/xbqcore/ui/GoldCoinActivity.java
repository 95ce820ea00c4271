/*
 * Lists purchasable products, takes a phone number and a payment choice, and runs an in-app
 * payment through Alipay or WeChat Pay. ProductViewModel is the hub: initViews asks it for the
 * product list, submitOrder asks it to create an order, and the confirmed order that comes back on
 * confirmOrderResult starts the matching payment SDK. Both payment paths end by posting into
 * view-model LiveData (payParams or wxPayResult). Their observers either toast a failure or ask
 * the view model to sync the order's status, and a successful operationResult closes the screen
 * with RESULT_OK. onCreate must create the view model and attach the observers before initViews
 * triggers the first fetch.
 */
package com.solneto.xbqcore.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.CheckableBean;
import com.solneto.xbqcore.base.LoadingBean;
import com.solneto.xbqcore.base.WxPayAppOrderResult;
import com.solneto.xbqcore.base.WxPayResultEvent;
import com.solneto.xbqcore.DrawableRes;
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.constants.SysConfigEnum;
import com.solneto.xbqcore.databinding.ActivityGoldCoinBinding;
import com.solneto.xbqcore.LayoutIds;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;
import com.solneto.xbqcore.viewmodel.ProductViewModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FluentList;
import unnamed.AppInstallChecker;
import unnamed.ToastUtils;
import unnamed.PrefsHelper;
import unnamed.LoadingDialog;
import unnamed.JsonUtils;

public class GoldCoinActivity extends BaseActivity<ActivityGoldCoinBinding> {
    /**
     * Holds the CheckableBean list; submitOrder reads it back to find the one checked product.
     */
    GoldCoinAdapter adapter;
    /**
     * Assigned in onCreate; all observers and click handlers read it, so none of them may run
     * before onCreate.
     */
    ProductViewModel viewModel;
    /**
     * Registered in onCreate and unregistered in onDestroy, so its broadcast receiver lives only
     * as long as this activity.
     */
    WxApiHelper wxHelper = new WxApiHelper();
    // 在线支付支付方式
    PayTypeEnum payType = PayTypeEnum.ALIPAY_APP;
    // 本次在线支付的订单
    ConfirmOrderVO confirmOrder;
    /**
     * Filled from the "title" Intent extra in initViews, like buyDesc below.
     */
    public String title;
    // 在线支付说明
    public String buyDesc;

    public GoldCoinActivity() {
        super(LayoutIds.activityGoldCoin);
        new AtomicBoolean(true);
    }

    /**
     * payV2 waits for the Alipay flow to finish, so it is kept off the main thread here. The
     * result comes back through payParams, not as a return value.
     */
    private void runAlipayAsync(ConfirmOrderVO confirmOrderVO) {
        AppExecutors.runNetworkIO(() -> payWithAlipay(confirmOrderVO));
    }

    private void onAlipayClick(View view) {
        selectPayType(PayTypeEnum.ALIPAY_APP);
    }

    /**
     * Stores the choice that submitOrder sends and swaps the two radio icons. Any other enum value
     * updates payType but leaves both icons as they were.
     */
    private void selectPayType(PayTypeEnum payTypeEnum) {
        payType = payTypeEnum;
        if (payTypeEnum == PayTypeEnum.WXPAY_APP) {
            viewBinding.ivWxpayCheck.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes.RADIO_CHECKED));
            viewBinding.ivAlipayCheck.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes.RADIO_UNCHECKED));
        } else if (payTypeEnum == PayTypeEnum.ALIPAY_APP) {
            viewBinding.ivWxpayCheck.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes.RADIO_UNCHECKED));
            viewBinding.ivAlipayCheck.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes.RADIO_CHECKED));
        }
    }

    private void onWxpayClick(View view) {
        selectPayType(PayTypeEnum.WXPAY_APP);
    }


    /**
     * Runs on the IO executor from runAlipayAsync, which is why it uses postValue. postValue hands
     * the result map to the payParams observer on the main thread.
     */
    private void payWithAlipay(ConfirmOrderVO confirmOrderVO) {
        PayTask alipay = new PayTask(GoldCoinActivity.this);
        Map<String, String> result = alipay.payV2(confirmOrderVO.getPaymentData(), true);
        viewModel.payParams.postValue(result);
    }

    /**
     * Receives WxPayResultEvent from the default EventBus on the main thread. It feeds the same
     * wxPayResult LiveData that payWithWxpay uses for a local send failure, so one observer
     * handles both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxpayResult(WxPayResultEvent event) {
        viewModel.wxPayResult.postValue(event);
    }

    /**
     * Parses the server's payment JSON into WxPayAppOrderResult and copies its fields one-to-one
     * into a PayReq. This only detects a failed send; the payment outcome itself arrives later
     * through onWxpayResult.
     */
    private void payWithWxpay(ConfirmOrderVO confirmOrderVO) {
        WxPayAppOrderResult wxPayAppOrderResult = JsonUtils.fromJson(confirmOrderVO.getPaymentData(), WxPayAppOrderResult.class);
        IWXAPI api = WXAPIFactory.createWXAPI(this, PrefsHelper.getConfig(SysConfigEnum.WX_APPID));
        PayReq request = new PayReq();
        request.appId = wxPayAppOrderResult.getAppId();
        request.partnerId = wxPayAppOrderResult.getPartnerId();
        request.prepayId = wxPayAppOrderResult.getPrepayId();
        request.packageValue = wxPayAppOrderResult.getPackageValue();
        request.nonceStr = wxPayAppOrderResult.getNonceStr();
        request.timeStamp = wxPayAppOrderResult.getTimeStamp();
        request.sign = wxPayAppOrderResult.getSign();
        // Attaches the order number to the request as extData.
        request.extData = confirmOrderVO.getOrderNo();
        boolean wxResult = api.sendReq(request);
        // On a failed send, an event with the order number is posted right away, so the
        // wxPayResult observer toasts "支付失败".
        if (!wxResult) {
            viewModel.wxPayResult.postValue(new WxPayResultEvent(false, "支付失败", confirmOrderVO.getOrderNo()));
        }
    }

    private void onSubmitClick(View view) {
        submitOrder();
    }

    /**
     * Checks run in order: phone number first, then a checked product. Only the first failing
     * check shows a toast, and nothing is sent.
     */
    private void submitOrder() {
        CheckableBean<ProductVO> selected;
        String phoneNumStr = viewBinding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumStr)) {
            ToastUtils.show("请填写手机号码");
        } else if ((selected = FluentList.of(adapter.getData()).firstOrNull(checkableBean -> checkableBean.isChecked())) == null) {
            ToastUtils.show("请选择商品");
        } else {
            // The last two constructor arguments are always zero and an empty string here.
            ConfirmOrderDto confirmOrderDto = new ConfirmOrderDto(selected.getData().getSku(),
                    payType, phoneNumStr, getInstalledPayApps(), BigDecimal.ZERO, "");
            // Only the two app pay types reach payOrder; any other value falls through and does
            // nothing.
            switch (payType) {
                case ALIPAY_APP:
                case WXPAY_APP:
                    viewModel.payOrder(payType, confirmOrderDto);
            }
        }
    }

    /**
     * Builds a readable note sent with the order. For example, with only Alipay installed the
     * result is "有支付宝；无微信。".
     */
    private String getInstalledPayApps() {
        return new StringBuffer()
                .append(AppInstallChecker.isInstalled("com.eg.android.AlipayGphone") ? "有支付宝；" : "无支付宝；")
                .append(AppInstallChecker.isInstalled("com.tencent.mm") ? "有微信。" : "无微信。")
                .toString();
    }

    /**
     * Mirrors the view model's loading state. It shows a dialog with the bean's message while
     * loading and dismisses it otherwise.
     */
    private void handleLoading(LoadingBean loadingDialogLiveData) {
        if (loadingDialogLiveData.isLoading()) {
            LoadingDialog.show(this, "提示", loadingDialogLiveData.getMessage(), false);
        } else {
            LoadingDialog.dismiss();
        }
    }

    protected void observeData() {
        viewModel.loadingDialogLiveData.observe(this, loadingBean -> handleLoading(loadingBean));
        viewModel.products.observe(this, new Observer<DataResponse<List<ProductVO>>>() {
            @Override
            public void onChanged(DataResponse<List<ProductVO>> productDataResponse) {
                if (productDataResponse.success()) {
                    List<CheckableBean<ProductVO>> checkableBeans = FluentList.of(productDataResponse.getData())
                            .map(productVO -> new CheckableBean<>(productVO))
                            .toList();
                    // The first product is pre-checked so the user can submit without tapping. An
                    // empty list leaves nothing checked, so submitOrder would toast "请选择商品".
                    if( checkableBeans.size()>0 ){
                        checkableBeans.get(0).setChecked(true);// 默认高亮第一个
                    }
                    adapter.setList(checkableBeans);
                } else {
                    ToastUtils.show(productDataResponse.getMessage());
                }
            }
        });
        viewModel.confirmOrderResult.observe(this, new Observer<DataResponse<ConfirmOrderVO>>() {
            @Override
            public void onChanged(DataResponse<ConfirmOrderVO> dataResponse) {
                // This default is shown only when the order succeeded with a pay type other than
                // the two handled below. Both payment branches return early, so the normal path
                // shows no toast.
                String toastMessage = "请选择正确的支付方式";
                if (dataResponse.success()) {
                    // Kept in a field because the payParams observer later needs its order number
                    // for syncPayStatus.
                    confirmOrder = dataResponse.getData();
                    switch (confirmOrder.getPayType()) {
                        case ALIPAY_APP:
                            runAlipayAsync(confirmOrder);
                            return;
                        case WXPAY_APP:
                            payWithWxpay(confirmOrder);
                            return;
                    }
                } else {
                    toastMessage = dataResponse.getMessage();
                }
                ToastUtils.show(toastMessage);
            }
        });
        viewModel.payParams.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> payMap) {
                String toastMessage;
                // Each listed status maps to a toast and stops there. Any other status, success
                // included, falls through to a server-side status sync. For example, "6001" shows
                // "用户取消" and no sync happens.
                AlipayResult resultObj = new AlipayResult(payMap);
                resultObj.getResult();
                // 同步返回需要验证的信息
                String resultStatus = resultObj.getResultStatus();
                if (TextUtils.equals(resultStatus, "4000")) {
                    toastMessage = "订单支付失败";
                } else if (TextUtils.equals(resultStatus, "5000")) {
                    toastMessage = "重复请求";
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    toastMessage = "用户取消";
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    toastMessage = "网络错误";
                } else if (TextUtils.equals(resultStatus, "其它")) {
                    toastMessage = "其它支付错误";
                } else {
                    // Depends on confirmOrder having been set by the confirmOrderResult observer
                    // before this Alipay result arrives.
                    viewModel.syncPayStatus(confirmOrder.getOrderNo());
                    return;
                }
                ToastUtils.show(toastMessage);
            }
        });
        viewModel.wxPayResult.observe(this, new Observer<WxPayResultEvent>() {
            @Override
            public void onChanged(WxPayResultEvent event) {
                // On success the order is synced by the event's own order number. On failure the
                // event's message is shown, including the "支付失败" event from payWithWxpay.
                if (event.isSuccess()) {
                    viewModel.syncPayStatus(event.getOrderNo());
                } else {
                    ToastUtils.show(event.getErrorMessage());
                }
            }
        });
        viewModel.operationResult.observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // The loading dialog is dismissed whatever the outcome. Success returns RESULT_OK
                // to the caller and closes the screen.
                LoadingDialog.dismiss();
                if (apiResponse.success()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show(apiResponse.getMessage());
                }
            }
        });
    }

    /**
     * Reads the Intent extras and hides the description block when buyDesc is null or empty.
     */
    protected void initViews() {
        title = getIntent().getStringExtra("title");
        buyDesc = getIntent().getStringExtra("buyDesc");
        setTitle(title);
        showBackArrow();
        viewBinding.tvBuyDesc.setText(buyDesc);
        if(TextUtils.isEmpty(buyDesc)){
            viewBinding.layoutBuyDesc.setVisibility(View.GONE);
        }

        adapter = new GoldCoinAdapter();
        viewBinding.rvProducts.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvProducts.setAdapter(adapter);

        // The fetched list is delivered to the products observer that observeData already
        // attached.
        viewModel.fetchGoldCoinList();

        viewBinding.layoutAlipay.setOnClickListener(view -> onAlipayClick(view));
        viewBinding.layoutWxpay.setOnClickListener(view -> onWxpayClick(view));
        viewBinding.btnSubmit.setOnClickListener(view -> onSubmitClick(view));
    }

    /**
     * Order matters here. The EventBus and WeChat app are registered first, and ADJUST_PAN keeps
     * the keyboard from resizing the layout around the phone field. Then the view model is
     * created, observed, and only after that used by initViews.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        wxHelper.registerWxApp(this, PrefsHelper.getString("wxappId", ""));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        viewModel = new ViewModelProvider(this).get(ProductViewModel.class);
        observeData();
        initViews();
    }

    /**
     * Undoes the two registrations from onCreate before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        wxHelper.unregisterWxApp(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The toolbar home arrow enabled by showBackArrow behaves like a back press.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
