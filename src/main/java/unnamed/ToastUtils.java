/*
 * Each overload builds a short toast on the Application from Utils.getApp and routes it through
 * runOnMain, so callers may be on any thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts from any thread; the toast itself is always shown on the main thread.
 */
public class ToastUtils {

    public static void showToast(String message) {
        show(message);
    }

    public static void show(String message) {
        // Relies on the utility library having been bound first, as SdkInitializer.init does.
        runOnMain(() -> Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show());
    }

    public static void show(int resId) {
        runOnMain(() -> Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show());
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
