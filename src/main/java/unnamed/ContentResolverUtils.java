/*
 * Reads the whole stream on the calling thread, so a large content uri blocks the caller until the
 * copy finishes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a content:// uri into a file:// uri by copying its bytes into the cache folder; other
 * uris are returned as they are.
 */
public class ContentResolverUtils {

    public static Uri resolve(Context context, Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri;
        }
        // A uri without a path segment is named upload.
        String name = uri.getLastPathSegment() == null ? "upload" : uri.getLastPathSegment();
        // getName keeps only the text after the last slash, so the copy always lands directly in
        // the cache folder. The millisecond prefix keeps repeated copies apart, as in
        // upload_<millis>_photo.jpg.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + "_" + new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null; that case joins the IOException path below.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A read or write failure surfaces as an unchecked IllegalArgumentException carrying
            // the cause.
            throw new IllegalArgumentException("cannot read " + uri, e);
        }
        return Uri.fromFile(file);
    }
}
