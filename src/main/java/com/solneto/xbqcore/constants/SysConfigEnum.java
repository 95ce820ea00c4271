/*
 * Each constant holds its key string. Lookups must use getKey, not name(), because the two differ:
 * WX_APPID's key is wxappId. The keys must stay unique, since one map and one store hold every
 * config under them.
 */
package com.solneto.xbqcore.constants;

/**
 * The server's configs, each under its key in the configs map (and in PrefsHelper's store, so
 * PrefsHelper.getString("wxappId", "") reads WX_APPID).
 */
public enum SysConfigEnum {
    WX_APPID("wxappId"),
    DISABLE_ALIPAY("disableAlipay"),
    KEFU_QQ("kefuQQ"),
    AD_ENABLED("adEnabled"),
    AD_APPID("adAppId"),
    AD_SPLASH_ENABLED("adSplashEnabled"),
    AD_SPLASH_CODEID("adSplashCodeId");

    private final String key;

    SysConfigEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
