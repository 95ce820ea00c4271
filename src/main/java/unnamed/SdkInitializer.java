/*
 * Binds the utility library to the Application reached from any given context; helpers that read
 * Utils.getApp, such as ToastUtils, depend on this call running first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Starts the outside SDKs the base module relies on: the utility library, whose helpers
 * (toasts, preferences, activities) need the Application.
 */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void init(Context context) {
        Utils.init((Application) context.getApplicationContext());
    }
}
