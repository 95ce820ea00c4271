/*
 * Singleton that builds a multi-line text from the package manager, Build and the display metrics,
 * each line under a fixed label.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * The device and app facts shown on the device-info screen, one per line.
 */
public final class DeviceInfoHelper {
    public static final DeviceInfoHelper INSTANCE = new DeviceInfoHelper();

    private DeviceInfoHelper() {
    }

    public CharSequence getDeviceInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        // If the package lookup fails, these defaults are used, so the version line still prints
        // with an empty name and code 0.
        String versionName = "";
        long versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName is appended as the text null.
            versionName = info.versionName;
            // getLongVersionCode requires API 28 or later and packs the major and regular version
            // codes into one long.
            versionCode = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        sb.append("包名：").append(context.getPackageName()).append('\n');
        sb.append("版本：").append(versionName).append(" (").append(versionCode).append(")\n");
        sb.append("品牌：").append(Build.BRAND).append('\n');
        sb.append("型号：").append(Build.MODEL).append('\n');
        sb.append("制造商：").append(Build.MANUFACTURER).append('\n');
        sb.append("系统版本：Android ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        // Shows the current display size in pixels and the density, such as 1080x2340, 440dpi.
        // This last line has no trailing newline.
        sb.append("屏幕：").append(metrics.widthPixels).append('x').append(metrics.heightPixels)
                .append(", ").append(metrics.densityDpi).append("dpi");
        return sb.toString();
    }
}
