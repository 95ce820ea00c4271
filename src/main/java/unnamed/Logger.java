/*
 * Writes debug and error lines to Logcat under a fixed tag; String.valueOf turns a null message
 * into the text "null" before it reaches Log.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log lines, under one tag unless a caller names its own.
 */
public class Logger {

    private static final String TAG = "xbq";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void log(String tag, String message) {
        Log.d(tag == null ? TAG : tag, String.valueOf(message));
    }
}
