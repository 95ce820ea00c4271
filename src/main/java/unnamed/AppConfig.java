/*
 * Singleton that reads build flags from resources through the application Utils holds, so callers
 * pass no Context. The value is read on each call, not cached.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.xiwei.hesleep.R;

/**
 * The app build's settings, from its resources.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    /**
     * Whether the main screen shows its tab row (R.bool.tabs_enabled).
     */
    public boolean isTabsEnabled() {
        return Utils.getApp().getResources().getBoolean(R.bool.tabs_enabled);
    }
}
