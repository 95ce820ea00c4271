/*
 * Close with no checked exception for callers. Only IOException is swallowed; a runtime exception
 * thrown by close still propagates.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream, ignoring a null one and a failure to close.
 */
public final class Closeables {
    private Closeables() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
