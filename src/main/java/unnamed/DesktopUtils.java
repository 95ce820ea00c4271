/*
 * Starts the launcher through a HOME intent from the application context. FLAG_ACTIVITY_NEW_TASK
 * is required because that context is not an activity.
 */
package unnamed;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/**
 * Sends the app to the background by opening the home screen.
 */
public final class DesktopUtils {
    private DesktopUtils() {
    }

    public static void backToDesktop() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
