/*
 * Finds the NavController of the nav host holding the fragment and navigates to a destination id;
 * it throws when no NavHostFragment is found.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Navigation from a fragment to a destination of the nav graph that hosts it.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void navigate(Fragment fragment, int destId) {
        NavHostFragment.findNavController(fragment).navigate(destId);
    }
}
