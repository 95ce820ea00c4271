/*
 * Adapts a Kotlin Function1 to View.OnClickListener through a method reference; the function's
 * return value is ignored.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** onClick gets the clicked view. */
    public static void setOnClick(View view, Function1<? super View, ?> onClick) {
        view.setOnClickListener(onClick::invoke);
    }
}
