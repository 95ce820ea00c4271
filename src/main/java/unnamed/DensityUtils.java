/*
 * Rounds half up for positive input: 10 dp at density 2.75 is 27.5, which gives 28 px.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Density-independent pixels to screen pixels.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
