/*
 * Process-wide singleton for the ad flags and ids. Only same-package code such as ConfigStore can
 * call the package-private load; other code reads through the getters.
 */
package unnamed;

import com.solneto.xbqcore.constants.SysConfigEnum;

import java.util.Map;

/**
 * The ad switches the ad module reads, filled from the server's configs by ConfigStore. Ads stay
 * off until a config turns them on.
 */
public class AdSettings {

    public static final AdSettings INSTANCE = new AdSettings();

    /**
     * Volatile, so values written by load on one thread are visible to readers on another.
     */
    private volatile boolean enabled;
    private volatile String appId = "";
    private volatile boolean splashEnabled;
    private volatile String splashCodeId = "";

    private AdSettings() {
    }

    void load(Map<String, String> configs) {
        // Boolean.parseBoolean is true only for "true" in any letter case; a missing key or any
        // other text turns the switch off.
        enabled = Boolean.parseBoolean(configs.get(SysConfigEnum.AD_ENABLED.getKey()));
        // Missing ids become empty strings, so these getters never return null.
        appId = valueOf(configs.get(SysConfigEnum.AD_APPID.getKey()));
        splashEnabled = Boolean.parseBoolean(configs.get(SysConfigEnum.AD_SPLASH_ENABLED.getKey()));
        splashCodeId = valueOf(configs.get(SysConfigEnum.AD_SPLASH_CODEID.getKey()));
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    public String getSplashCodeId() {
        return splashCodeId;
    }
}
