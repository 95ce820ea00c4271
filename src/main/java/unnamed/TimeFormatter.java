/*
 * Formats a duration for display; sub-second remainders are dropped by integer division.
 */
package unnamed;

import java.util.Locale;

/**
 * Milliseconds as mm:ss, or h:mm:ss from one hour; 90000 gives "01:30".
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long millis) {
        // 59999 ms gives 59 s, so "00:59".
        long seconds = millis / 1000;
        // 3725000 ms is 3725 s: the hours are not padded, giving "1:02:05".
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
