/*
 * Turns a file-scheme Uri into a java.io.File by its path; any other scheme, or a uri without a
 * path, throws IllegalArgumentException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileUtils {

    /**
     * The file a file:// uri names. Other uris must go through ContentResolverUtils.resolve first.
     */
    public static File fromUri(Context context, Uri uri) {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            throw new IllegalArgumentException("not a file uri: " + uri);
        }
        return new File(uri.getPath());
    }
}
