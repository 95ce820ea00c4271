/*
 * Lets the user pick a product for one feature, pay for it with Alipay or WeChat, and then polls
 * the server until the order settles. start passes title, feature and buyDesc as extras, and
 * initView reads them and asks ProductViewModel for the product list. Submitting builds a
 * ConfirmOrderDto; the confirmed order comes back through confirmOrderResult and launches the
 * matching pay SDK. SDK outcomes return through payParams for Alipay or wxPayResult for WeChat,
 * and a success starts queryPayStatus. Its background loop posts to operationResult, which closes
 * the screen with RESULT_OK. The polling flag is shared between the UI thread and that network
 * thread.
 */
package com.solneto.xbqcore.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.CheckableBean;
import com.solneto.xbqcore.base.WxPayAppOrderResult;
import com.solneto.xbqcore.base.WxPayResultEvent;
import com.solneto.xbqcore.DrawableRes;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.constants.SysConfigEnum;
import com.solneto.xbqcore.databinding.ActivityCommonProductBinding;
import com.solneto.xbqcore.LayoutIds;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.dto.OrderStatusDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.OrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;
import com.solneto.xbqcore.net.common.vo.UserFeatureVO;
import com.solneto.xbqcore.viewmodel.ProductViewModel;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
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
import kotlin.Unit;
import unnamed.RecoverVipUtilsKt;
import unnamed.JsonUtils;
import kotlin.jvm.functions.Function0;

/**
 * 通用的购买界面
 */
public class CommonProductActivity extends BaseActivity<ActivityCommonProductBinding> {

    /**
     * Filled from intent extras in initView; title falls back to a text built from the feature's
     * description when the extra is empty.
     */
    public String title;
    public String feature;
    public String buyDesc;
    ProductViewModel viewModel;
    /**
     * Last order confirmed by the server; the Alipay result observer reads its order number to
     * start status polling.
     */
    ConfirmOrderVO order;
    /**
     * Starts as ALIPAY_APP, and initPayTypes or a tap on a pay row replaces it; submitOrder sends
     * whatever value it holds.
     */
    PayTypeEnum payType = PayTypeEnum.ALIPAY_APP;
    CommonProductAdapter adapter;

    /**
     * Keeps pollOrderStatus looping until a final pay status, a failed query or onDestroy clears
     * it; queryPayStatus sets it back to true before each new loop.
     */
    AtomicBoolean polling = new AtomicBoolean(true);

    /**
     * Hands the layout id to BaseActivity, which inflates it into viewBinding.
     */
    public CommonProductActivity() {
        super(LayoutIds.activityCommonProduct);
    }

    /**
     * Created in initWxApi, which runs last in onCreate, so WeChat code paths must not run before
     * onCreate completes.
     */
    IWXAPI wxApi = null;
    WxApiHelper wxPayHelper = new WxApiHelper();

    /**
     * Registered in initWxApi and unregistered in onDestroy; it registers the configured app id
     * with wxApi again whenever the refresh broadcast arrives.
     */
    BroadcastReceiver wxResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            wxApi.registerApp(PrefsHelper.getConfig(SysConfigEnum.WX_APPID));
        }
    };

    /**
     * Registers the app id once at creation and keeps the receiver so the registration is renewed
     * on later refresh broadcasts.
     */
    private void initWxApi() {
        String appId = PrefsHelper.getConfig(SysConfigEnum.WX_APPID);
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
        registerReceiver(wxResultReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Hides both pay rows and then shows only the allowed ones. Example: Alipay enabled, WX app id
     * set, WeChat installed and Alipay not installed shows both rows, and Alipay is the default.
     * If Alipay is disabled and no WX app id is set, it returns early, so payType keeps its field
     * value and neither radio icon is drawn.
     */
    private void initPayTypes() {
        viewBinding.layoutAlipay.setVisibility(View.GONE);
        viewBinding.layoutWxpay.setVisibility(View.GONE);
        boolean enableAlipay = !PrefsHelper.getBooleanConfig(SysConfigEnum.DISABLE_ALIPAY);
        boolean enableWxPay = !TextUtils.isEmpty(PrefsHelper.getConfig(SysConfigEnum.WX_APPID));

        if (enableAlipay) {
            viewBinding.layoutAlipay.setVisibility(View.VISIBLE);
        }
        // 支付宝可用时，仅在装有微信且未装支付宝的情况下显示微信支付
        if ((enableWxPay && (!enableAlipay || (isWechatInstalled() && !isAlipayInstalled())))) {
            viewBinding.layoutWxpay.setVisibility(View.VISIBLE);
        }
        PayTypeEnum defaultPayType = null;
        if (enableAlipay) {
            defaultPayType = PayTypeEnum.ALIPAY_APP;
        } else if (enableWxPay) {
            defaultPayType = PayTypeEnum.WXPAY_APP;
        } else return;
        selectPayType(defaultPayType);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start it from a Context that is not an Activity. The
     * feature travels as its enum name and is turned back into a FeatureEnum with valueOf in
     * initView.
     */
    public static void start(Context context, String title, FeatureEnum feature, String buyDesc) {
        Intent intent = new Intent(context, CommonProductActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("feature", feature.name());
        intent.putExtra("buyDesc", buyDesc);
        context.startActivity(intent);
    }

    /**
     * Builds a URL query for the mini-program path: the encoded login token comes first, followed
     * by one name=value pair for each public field of the DTO, all joined with "&". A field whose
     * read or encoding throws is logged and left out rather than failing the whole query.
     */
    private String buildQuery(ConfirmOrderDto order) {
        Field[] fields = order.getClass().getFields();
        List<String> list = new ArrayList<>();
        try {
            list.add("token=" + URLEncoder.encode(PrefsHelper.getToken(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        for (Field field : fields) {
            try {
                String value = field.get(order).toString();
                list.add(field.getName() + "=" + URLEncoder.encode(value, "utf-8"));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return FluentList.of(list).join("&");
    }

    /**
     * Copies the server's paymentData JSON into a WeChat PayReq. extData carries the order number,
     * so the later WxPayResultEvent can name the order to poll. If sendReq returns false, it posts
     * a failure event straight to wxPayResult, so the user sees the same toast path as a failed
     * payment.
     */
    private void payByWxApp(ConfirmOrderVO order) {
        WxPayAppOrderResult result = JsonUtils.fromJson(order.getPaymentData(), WxPayAppOrderResult.class);
        PayReq req = new PayReq();
        req.appId = result.getAppId();
        req.partnerId = result.getPartnerId();
        req.prepayId = result.getPrepayId();
        req.packageValue = result.getPackageValue();
        req.nonceStr = result.getNonceStr();
        req.timeStamp = result.getTimeStamp();
        req.sign = result.getSign();
        req.extData = order.getOrderNo();
        if (!wxApi.sendReq(req)) {
            viewModel.wxPayResult.postValue(new WxPayResultEvent(false, "支付失败", order.getOrderNo()));
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it is moved off the main thread.
     */
    private void payByAlipay(ConfirmOrderVO order) {
        AppExecutors.runNetworkIO(() -> doAlipayPay(order));
    }

    /**
     * Updates the field and both radio icons together. Pay types other than the two app types
     * change only the field.
     */
    private void selectPayType(PayTypeEnum payType) {
        this.payType = payType;
        int unchecked = DrawableRes.RADIO_UNCHECKED;
        int checked = DrawableRes.RADIO_CHECKED;
        if (payType == PayTypeEnum.WXPAY_APP) {
            viewBinding.ivAlipayCheck.setImageDrawable(ContextCompat.getDrawable(this, unchecked));
            viewBinding.ivWxpayCheck.setImageDrawable(ContextCompat.getDrawable(this, checked));
        } else if (payType == PayTypeEnum.ALIPAY_APP) {
            viewBinding.ivAlipayCheck.setImageDrawable(ContextCompat.getDrawable(this, checked));
            viewBinding.ivWxpayCheck.setImageDrawable(ContextCompat.getDrawable(this, unchecked));
        }
    }

    /**
     * Validates in order: a non-empty trimmed phone number, then a checked product from the
     * adapter. Each failure shows a toast and sends nothing. App pay types go to
     * viewModel.payOrder, and the answer arrives at the confirmOrderResult observer. MIAODAO_WXPAY
     * skips the server confirmation and opens the mini program, passing the order as a query
     * string built by buildQuery.
     */
    private void submitOrder() {
        String phone = viewBinding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请填写手机号码");
            return;
        }
        CheckableBean<ProductVO> selectedBean = FluentList.of(adapter.getData())
                .firstOrNull(bean -> bean.isChecked());
        if (selectedBean == null) {
            ToastUtils.showToast("请选择商品");
            return;
        }
        ConfirmOrderDto order = new ConfirmOrderDto(
                selectedBean.getData().getSku(),
                payType,
                phone,
                buildPayAppInfo(),
                BigDecimal.ZERO,
                ""
        );
        switch (payType) {
            case ALIPAY_APP:
            case WXPAY_APP:
                viewModel.payOrder(payType, order);
                break;
            case MIAODAO_WXPAY:
                order.payType = PayTypeEnum.MIAODAO_WXPAY;
                wxPayHelper.launchMiniProgram("YOUR_MINI_PROGRAM_ID", "pages/pay/pay?" + buildQuery(order), 2);
                break;
        }
    }

    /**
     * Sets polling back to true so a loop that ended earlier can run again. The loading dialog
     * cannot be cancelled and is only dismissed by the operationResult observer.
     */
    private void queryPayStatus(String orderNo) {
        polling.set(true);
        LoadingDialog.show(this, "温馨提示", "正在同步支付数据,请稍后...", false);
        CommonApiService commonApi = HttpUtils.getService(CommonApiService.class);
        AppExecutors.runNetworkIO(() -> pollOrderStatus(commonApi, orderNo));
    }

    /**
     * Depends on viewModel already being assigned, which onCreate does before calling it.
     * initPayTypes runs last, after the pay rows have their click listeners.
     */
    protected void initView() {
        title = getIntent().getStringExtra("title");
        feature = getIntent().getStringExtra("feature");
        buyDesc = getIntent().getStringExtra("buyDesc");
        FeatureEnum fe = FeatureEnum.valueOf(feature);
        if (fe == null) {
            ToastUtils.showToast("feature不存在");
            finish();
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = "购买" + fe.getDesc();
        }
        setTitle(title);

        showBackArrow();
        viewBinding.tvBuyDesc.setText(buyDesc);
        if (TextUtils.isEmpty(buyDesc)) {
            viewBinding.layoutBuyDesc.setVisibility(View.GONE);
        }
        adapter = new CommonProductAdapter();
        viewBinding.rvProducts.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvProducts.setAdapter(adapter);

        // The list is delivered to the products observer registered later in observeData; LiveData
        // hands the latest value to an observer that subscribes after it was set.
        viewModel.fetchProductList(fe);
        viewBinding.layoutAlipay.setOnClickListener(v -> onAlipayClick(v));
        viewBinding.layoutWxpay.setOnClickListener(v -> onWxPayClick(v));
        viewBinding.btnSubmit.setOnClickListener(v -> onSubmitClick(v));
        viewBinding.btnBack.setOnClickListener(v -> onBackClick(v));

        initPayTypes();
    }

    /**
     * Produces a short note on which pay apps are installed, e.g. "有支付宝；无微信。", which is sent with
     * every order.
     */
    private String buildPayAppInfo() {
        return new StringBuffer()
                .append(isAlipayInstalled() ? "有支付宝；" : "无支付宝；")
                .append(isWechatInstalled() ? "有微信。" : "无微信。")
                .toString();
    }

    private boolean isAlipayInstalled() {
        return AppInstallChecker.isInstalled("com.eg.android.AlipayGphone");
    }

    private boolean isWechatInstalled() {
        return AppInstallChecker.isInstalled("com.tencent.mm");
    }

    /**
     * Order matters here: viewModel must exist before initView fetches products, and EventBus
     * registration must come before any WeChat result can be posted.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN keeps the phone field visible above the soft keyboard without resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        wxPayHelper.registerWxApp(this, PrefsHelper.getConfig(SysConfigEnum.WX_APPID));
        viewModel = new ViewModelProvider(this).get(ProductViewModel.class);
        // WeChat Pay results arrive as WxPayResultEvent (posted by WXPayEntryActivity).
        EventBus.getDefault().register(this);
        initView();
        observeData();
        initWxApi();
    }

    /**
     * Clearing polling lets the background loop exit at its next check. The loop may still finish
     * a running request or its 3-second sleep first.
     */
    @Override
    protected void onDestroy() {
        wxPayHelper.unregisterWxApp(this);
        unregisterReceiver(wxResultReceiver);
        EventBus.getDefault().unregister(this);
        polling.set(false);
        super.onDestroy();
    }

    /**
     * Runs on the network executor, so the result is posted with postValue and handled on the main
     * thread by the payParams observer.
     */
    private void doAlipayPay(ConfirmOrderVO order) {
        PayTask alipay = new PayTask(this);
        Map<String, String> payResult = alipay.payV2(order.getPaymentData(), true);
        viewModel.payParams.postValue(payResult);
    }

    /**
     * Forwards the event into wxPayResult so WeChat callbacks and sendReq failures share one
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxpayResult(WxPayResultEvent event) {
        viewModel.wxPayResult.postValue(event);
    }

    // 轮询订单状态，直到已支付、已退款或已关闭
    private void pollOrderStatus(CommonApiService commonApi, String orderNo) {
        while (polling.get()) {
            DataResponse<OrderVO> dataResponse = commonApi.orderStatus(new OrderStatusDto(orderNo));
            if (dataResponse.success()) {
                OrderVO order = dataResponse.getData();
                switch (order.getPayStatus()) {
                    case PENDING:
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    case PAID:
                        polling.set(false);
                        DataResponse<List<UserFeatureVO>> featureResp = commonApi.userFeatures(new BaseDto());
                        if (featureResp.success()) {
                            LoginVO loginInfo = PrefsHelper.getLoginData();
                            loginInfo.setUserFeatures(featureResp.getData());
                            PrefsHelper.saveLoginData(loginInfo);
                            viewModel.operationResult.postValue(ApiResponse.ok());
                        } else {
                            Log.d("CommonProduct", "获取功能出错");
                            viewModel.operationResult.postValue(ApiResponse.fail("支付成功,获取信息出错,请重启软件"));
                        }
                        break;
                    case REFUNDED:
                        polling.set(false);
                        viewModel.operationResult.postValue(ApiResponse.fail("已退款"));
                        break;
                    case CLOSED:
                        polling.set(false);
                        viewModel.operationResult.postValue(ApiResponse.fail("交易已关闭"));
                        break;
                }
            } else {
                // A failed query ends the loop; its message is shown.
                polling.set(false);
                viewModel.operationResult.postValue(dataResponse);
            }
        }
    }

    /**
     * Registers all LiveData observers, bound to this activity's lifecycle, so callbacks stop
     * after it is destroyed.
     */
    protected void observeData() {
        viewModel.products.observe(this, response -> {
            if (response.success()) {
                List<CheckableBean<ProductVO>> list = FluentList.of(response.getData())
                        .map(vo -> new CheckableBean<>(vo))
                        .toList();
                // Pre-checks the first product so submitOrder has a selection by default. An empty
                // list leaves nothing checked, and submitting then shows "请选择商品".
                if (list.size() > 0) {
                    list.get(0).setChecked(true);
                }
                adapter.setList(list);
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });

        viewModel.confirmOrderResult.observe(this, dataResponse -> {
            if (dataResponse.success()) {
                // Stored in the field because the Alipay result arrives later through payParams
                // and needs this order's number.
                order = dataResponse.getData();
                if (order.getPayType() == PayTypeEnum.ALIPAY_APP) {
                    payByAlipay(order);
                } else if (order.getPayType() == PayTypeEnum.WXPAY_APP) {
                    payByWxApp(order);
                } else {
                    ToastUtils.showToast("请选择支付方式");
                }
            } else {
                ToastUtils.showToast(dataResponse.getMessage());
            }
        });

        // Each of the listed result statuses only shows its message. Any other status starts
        // polling the server with the stored order's number, so the server, not the SDK result,
        // decides whether payment succeeded.
        viewModel.payParams.observe(this, payResultMap -> {
            AlipayResult alipayResult = new AlipayResult(payResultMap);
            alipayResult.getResult();
            String resultStatus = alipayResult.getResultStatus();
            String statusMsg;
            if (TextUtils.equals(resultStatus, "4000")) {
                statusMsg = "订单支付失败";
            } else if (TextUtils.equals(resultStatus, "5000")) {
                statusMsg = "重复请求";
            } else if (TextUtils.equals(resultStatus, "6001")) {
                statusMsg = "用户取消";
            } else if (TextUtils.equals(resultStatus, "6002")) {
                statusMsg = "网络错误";
            } else if (TextUtils.equals(resultStatus, "其它")) {
                statusMsg = "其它支付错误";
            } else {
                queryPayStatus(order.getOrderNo());
                return;
            }
            ToastUtils.showToast(statusMsg);
        });

        viewModel.wxPayResult.observe(this, event -> handleWxPayResult(event));

        // The final step of every payment path: it closes the loading dialog, and on success
        // returns RESULT_OK to the caller and closes.
        viewModel.operationResult.observe(this, response -> {
            LoadingDialog.dismiss();
            if (response.success()) {
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });
    }

    /**
     * A successful WeChat event starts polling with the order number carried in extData; a failure
     * only shows its message.
     */
    private void handleWxPayResult(WxPayResultEvent event) {
        if (event.isSuccess()) {
            queryPayStatus(event.getOrderNo());
        } else {
            ToastUtils.showToast(event.getErrorMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Treats the toolbar home arrow like the system back action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onAlipayClick(View v) {
        selectPayType(PayTypeEnum.ALIPAY_APP);
    }

    private void onWxPayClick(View v) {
        selectPayType(PayTypeEnum.WXPAY_APP);
    }

    private void onSubmitClick(View v) {
        submitOrder();
    }

    /**
     * finish runs only when the recover-VIP dialog calls back, so the screen stays open until the
     * dialog completes.
     */
    private void onBackClick(View v) {
        RecoverVipUtilsKt.showRecoverVipDialog(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finish();
                return Unit.INSTANCE;
            }
        });
    }
}
