/*
 * Forces AppCompat to the non-night configuration regardless of the system dark-mode setting. This
 * applies to activities created afterwards and to ones already running.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Sets the app-wide defaults of the base module's UI components: the screens follow the light
 * theme they are drawn for.
 */
public final class ComponentInitializer {
    private ComponentInitializer() {
    }

    public static void init(Context context) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
