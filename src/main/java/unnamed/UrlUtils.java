/*
 * Hashes the URL's UTF-8 bytes with MD5 and renders the 16-byte digest as hex.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a URL into a cache key: the MD5 of the URL in lower-case hex (32 characters, as
 * DiskLruCache keys must be [a-z0-9_-]{1,64}).
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String encodeUrl(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two digits. Formatter treats a negative Byte as unsigned, so
                // -1 yields "ff", and 16 bytes give 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
