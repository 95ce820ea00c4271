/*
 * Invokes the supplied Kotlin action at once, on the calling thread, and discards its result.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Runs a screen's action.
 */
public final class ActionRunner {
    private ActionRunner() {
    }

    public static void run(Activity activity, Function0<?> action) {
        action.invoke();
    }
}
