/*
 * Checks upload uris for null and guesses a media type from a file name's extension, falling back
 * to a generic binary type when nothing matches.
 */
package unnamed;

import android.net.Uri;

import java.net.URLConnection;

/**
 * Media types of files to upload.
 */
public class MimeUtils {

    /**
     * Refuses a missing uri before any work is done on it.
     */
    public static void check(Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri is null");
        }
    }

    /**
     * The media type guessed from the file name, or application/octet-stream.
     */
    public static String getMimeType(String fileName) {
        // Looks only at the name, never at the file's bytes.
        String type = URLConnection.guessContentTypeFromName(fileName);
        return type == null ? "application/octet-stream" : type;
    }
}
