/*
 * Delegates to Uri.normalizeScheme, so the case of the scheme stops mattering.
 */
package unnamed;

import android.net.Uri;

public class UriUtils {

    /**
     * The uri with its scheme in lower case (FILE:// and file:// are the same).
     */
    public static Uri normalize(Uri uri) {
        return uri.normalizeScheme();
    }
}
