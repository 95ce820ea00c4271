/*
 * Wraps the path of a track's file; isReady treats a missing or zero-length file as not
 * downloaded, and that same path is the one played.
 */
package unnamed;

import java.io.File;

/**
 * A track's downloaded file. It is ready to play once it exists and holds data.
 */
public final class MusicFile {
    private final File file;

    public MusicFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public boolean isReady() {
        return file.exists() && file.length() > 0;
    }

    public File getPlayFile() {
        return file;
    }
}
