/*
 * Static helpers over the package manager, all using the application from Utils.getApp, so callers
 * pass no Context. Lookups of this app's own package turn NameNotFoundException into
 * IllegalStateException, because the running package must exist. The lookup of another package
 * turns the same exception into false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * What the package manager says about this app (name, version, manifest meta-data) and whether
 * another app is installed.
 */
public final class AppInstallChecker {
    private AppInstallChecker() {
    }

    /** The app's label. */
    public static String getAppName() {
        Context context = Utils.getApp();
        // loadLabel resolves a string-resource label as well as a literal one, so toString gives
        // the text shown to the user.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** getAppName under the name Kotlin callers use. */
    public static String appName() {
        return getAppName();
    }

    /** A manifest {@code <meta-data>} value of the application (for example COMPANY, QQ), or null. */
    public static String getMetaValue(String key) {
        Context context = Utils.getApp();
        try {
            // When the application declares no meta-data at all, metaData is null and this call
            // throws NullPointerException. A key that is merely absent returns null.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isInstalled(String packageName) {
        try {
            // Flags 0 fetches no extra data. On Android 11 and later the answer also depends on
            // the package visibility the manifest declares.
            Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** This app's package info (versionName, versionCode). */
    public static PackageInfo getPackageInfo() {
        Context context = Utils.getApp();
        try {
            // Flags 0 returns only basic fields such as versionName and the version codes.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
