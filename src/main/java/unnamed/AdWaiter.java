/*
 * Either invokes next synchronously or registers an observer that invokes it on the owner's next
 * ON_RESUME.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the next step of the launch once the screen is in front again: at once when it is, or when
 * it resumes (an ad may have taken the user away).
 */
public final class AdWaiter {
    private AdWaiter() {
    }

    public static void await(LifecycleOwner owner, Function0<Unit> next) {
        Lifecycle lifecycle = owner.getLifecycle();
        // An owner destroyed before resuming never delivers ON_RESUME, so next then never runs.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            next.invoke();
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The observer removes itself before running next, so each await call runs
                    // next at most once, however often the screen resumes.
                    source.getLifecycle().removeObserver(this);
                    next.invoke();
                }
            }
        });
    }
}
