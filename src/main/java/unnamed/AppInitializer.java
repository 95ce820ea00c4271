/*
 * One-time setup guarded by a static flag. The first setup call registers a LogLifecyclerObserver
 * on the process lifecycle, and later calls return at once.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.solneto.mingxiang.ui.misc.LogLifecyclerObserver;

/**
 * What starts only once the user has passed the start-up gate: the app-wide lifecycle log.
 */
public final class AppInitializer {
    private static boolean done;

    private AppInitializer() {
    }

    public static void setup(Context context) {
        if (done) {
            return;
        }
        // The flag is set before registering, so a re-entrant call cannot add a second observer.
        done = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LogLifecyclerObserver());
    }
}
