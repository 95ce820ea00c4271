/*
 * Gates actions on a stored login. Both entry points, a debounced click and a direct call from a
 * fragment, go through runAfterLogin, which asks PrefsHelper for a token and either runs the
 * action at once or starts LoginActivity.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.mingxiang.ui.common.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions that need a logged-in user: they run when logged in, and open the login screen instead
 * when not.
 */
public final class FragmentActions {
    private FragmentActions() {
    }

    /** A debounced click on view that runs action after the login check. */
    public static void bindClick(View view, FragmentActivity activity, Function0<Unit> action) {
        ViewExt.onDebouncedClick(view, 0L, v -> {
            runAfterLogin(activity, action);
            return Unit.INSTANCE;
        }, 1, null);
    }

    public static void runAfterCheck(Fragment fragment, Function0<Unit> action) {
        // requireContext throws when the fragment is not attached, so call this only while it is.
        runAfterLogin(fragment.requireContext(), action);
    }

    private static void runAfterLogin(Context context, Function0<Unit> action) {
        if (PrefsHelper.isLoggedIn()) {
            action.invoke();
        } else {
            // The action is not kept, so after logging in the user must trigger it again.
            LoginActivity.Companion.start(context);
        }
    }
}
