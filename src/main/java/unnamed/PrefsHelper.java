/*
 * Wraps one SharedPreferences file reached through Utils.getApp(): server configs as flat string
 * entries, the login as a JSON LoginVO, and the account name and password. The token, logged-in
 * state and features are read by parsing the stored LoginVO again on each call, so a new
 * saveLoginData is seen at once. Several methods are plain aliases of others.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.constants.SysConfigEnum;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

/**
 * The app's one preferences store: the server's configs (each under its SysConfigEnum key), the
 * stored login (LoginVO as JSON: token, features, configs at login) and the saved account.
 */
public class PrefsHelper {

    private static final String PREFS_NAME = "xbq_prefs";
    private static final String KEY_LOGIN = "login_data";
    private static final String KEY_ACCOUNT_USER = "account_user";
    private static final String KEY_ACCOUNT_PASSWORD = "account_password";

    /**
     * Looked up on every call; no instance is kept here.
     */
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // ======== configs ========

    public static void saveConfigs(Map<String, String> configs) {
        // A null map is ignored; a non-null one adds or overwrites keys and never removes old
        // ones.
        if (configs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, String> entry : configs.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static String getConfig(SysConfigEnum config) {
        // An unset config reads as the empty string, never null.
        return getString(config.getKey(), "");
    }

    public static String getSysConfig(SysConfigEnum config) {
        return getConfig(config);
    }

    public static String getString(SysConfigEnum config) {
        return getConfig(config);
    }

    public static boolean getBooleanConfig(SysConfigEnum config) {
        // Only the text "true", in any letter case, gives true; empty or anything else gives
        // false.
        return Boolean.parseBoolean(getConfig(config));
    }

    // ======== login ========

    /**
     * The stored login, or an empty LoginVO (no token, no features, no configs) when logged out.
     */
    public static LoginVO getLoginData() {
        String json = prefs().getString(KEY_LOGIN, null);
        // Missing or empty JSON counts as logged out, and a null parse result also falls back to
        // an empty LoginVO.
        LoginVO loginVO = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, LoginVO.class);
        return loginVO == null ? new LoginVO() : loginVO;
    }

    public static LoginVO getLoginVO() {
        return getLoginData();
    }

    public static void saveLoginData(LoginVO loginVO) {
        prefs().edit().putString(KEY_LOGIN, JsonUtils.toJson(loginVO)).apply();
    }

    public static void saveLoginVO(LoginVO loginVO) {
        saveLoginData(loginVO);
    }

    public static void saveUserFeatures(List<UserFeatureVO> userFeatures) {
        LoginVO loginVO = getLoginData();
        // Read-modify-write of the whole LoginVO, so the stored token and configs are kept.
        loginVO.setUserFeatures(userFeatures);
        saveLoginData(loginVO);
    }

    public static void saveAccount(String userName, String password) {
        prefs().edit()
                .putString(KEY_ACCOUNT_USER, userName)
                .putString(KEY_ACCOUNT_PASSWORD, password)
                .apply();
    }

    /**
     * Forgets the login and the saved account; the configs stay.
     */
    public static void clearLoginInfo() {
        // One editor, so the three removals are applied together.
        prefs().edit()
                .remove(KEY_LOGIN)
                .remove(KEY_ACCOUNT_USER)
                .remove(KEY_ACCOUNT_PASSWORD)
                .apply();
    }

    public static void logout() {
        clearLoginInfo();
    }

    public static String getToken() {
        String token = getLoginData().getToken();
        // Never null, so callers can compare or send it directly.
        return token == null ? "" : token;
    }

    public static boolean isLoggedIn() {
        // Logged in means only that a non-empty token is stored; its validity is not checked here.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * True when the stored login holds a still valid feature of that kind.
     */
    public static boolean hasFeature(FeatureEnum feature) {
        List<UserFeatureVO> userFeatures = getLoginData().getUserFeatures();
        // No feature list, as when logged out, counts as having no feature.
        if (userFeatures == null) {
            return false;
        }
        for (UserFeatureVO userFeature : userFeatures) {
            // Kind and isValid must both match; an expired entry of the right kind is skipped and
            // the search goes on.
            if (userFeature.getFeature() == feature && userFeature.isValid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while the user lacks the app's VIP (MINGXIANG): VIP tracks are then locked.
     */
    public static boolean isNotFree() {
        return !hasFeature(FeatureEnum.MINGXIANG);
    }

    /**
     * The recover-VIP row is hidden once the user has the VIP.
     */
    public static boolean shouldHideRecoverVip() {
        return hasFeature(FeatureEnum.MINGXIANG);
    }
}
