package com.solneto.xbqcore.net.common;

import android.app.Application;
import com.blankj.utilcode.util.Utils;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.constants.PayStatusEnum;
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.dto.OrderStatusDto;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.UserFeatureVO;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

import stubserver.StubServer;
import unnamed.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Register, login and a paid order through CommonApiService against the server stand-in, with
 * the login kept by PrefsHelper.
 */
// A plain Application: these tests need neither the app's start nor Koin.
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private CommonApiService api;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
        System.setProperty("xbq.base.url", StubServer.baseUrl());
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        api = HttpUtils.getService(CommonApiService.class);
    }

    @After
    public void tearDown() {
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    private LoginVO registerAndLogin(String user) {
        assertTrue(api.register(new RegisterUserDto(user, "pw1")).success());
        DataResponse<LoginVO> login = api.login(new RegisterUserDto(user, "pw1"));
        assertTrue(login.getMessage(), login.success());
        PrefsHelper.saveLoginVO(login.getData());
        return login.getData();
    }

    @Test
    public void registerThenLogin_storesTheLogin() {
        String user = "u" + System.nanoTime();
        LoginVO login = registerAndLogin(user);
        assertEquals(user, login.getUserId());
        assertTrue(PrefsHelper.isLoggedIn());
        assertEquals(login.getToken(), PrefsHelper.getToken());
        // The token header identifies the user.
        assertTrue(api.userFeatures(new BaseDto()).success());
        PrefsHelper.logout();
        assertFalse(PrefsHelper.isLoggedIn());
        assertFalse(api.userFeatures(new BaseDto()).success());
    }

    @Test
    public void wrongPassword_isRefusedWithTheServersMessage() {
        String user = "u" + System.nanoTime();
        assertTrue(api.register(new RegisterUserDto(user, "right")).success());
        ApiResponse response = api.login(new RegisterUserDto(user, "wrong"));
        assertFalse(response.success());
        assertEquals("用户名或密码错误", response.getMessage());
        assertFalse(PrefsHelper.isLoggedIn());
    }

    @Test
    public void paidOrder_grantsTheVip() {
        registerAndLogin("u" + System.nanoTime());
        assertTrue(PrefsHelper.isNotFree());
        DataResponse<ConfirmOrderVO> order = api.confirmOrder(new ConfirmOrderDto(
                "MX_MONTH", PayTypeEnum.ALIPAY_APP, "13800000000", "", BigDecimal.ZERO, ""));
        String orderNo = order.getData().getOrderNo();
        assertEquals(PayStatusEnum.PENDING, api.orderStatus(new OrderStatusDto(orderNo)).getData().getPayStatus());
        assertTrue(StubServer.payOrder(orderNo));
        assertEquals(PayStatusEnum.PAID, api.orderStatus(new OrderStatusDto(orderNo)).getData().getPayStatus());
        List<UserFeatureVO> features = api.userFeatures(new BaseDto()).getData();
        PrefsHelper.saveUserFeatures(features);
        assertTrue(PrefsHelper.hasFeature(FeatureEnum.MINGXIANG));
        assertFalse(PrefsHelper.isNotFree());
    }
}
