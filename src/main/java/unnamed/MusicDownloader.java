/*
 * Downloads track files on the network executor into the path MusicCache gives each track, keeps a
 * status per track id and posts start, completion and error events to listeners on the main
 * thread. download checks getDownloadStatus, marks the track downloading, writes to a .part file
 * and renames it only when the transfer succeeded and wrote data, so this class never leaves a
 * partial download at the final path.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.solneto.mingxiang.domain.bean.MusicBean;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.net.HttpUtils;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Downloads a track's file from the server into the place MusicCache keeps it. A track's status:
 * 0 not downloaded, 1 downloading, 2 downloaded, 3 failed. Listeners hear about it on the main
 * thread.
 */
public final class MusicDownloader {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DONE = 2;
    public static final int STATUS_FAILED = 3;

    private final MusicCache musicCache;
    /**
     * Concurrent because the download task writes it from a background thread while callers read
     * it.
     */
    private final Map<Long, Integer> statuses = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so listeners can be added or removed during a notification.
     */
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public MusicDownloader(MusicCache musicCache) {
        this.musicCache = musicCache;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public int getDownloadStatus(MusicBean music) {
        if (musicCache.getMusicFile(music).isReady()) {
            return STATUS_DONE;
        }
        Integer status = statuses.get(music.getId());
        // The file on disk wins: a stored DONE whose file has since gone reads as NONE so the
        // track can be fetched again; FAILED is reported until a new download starts.
        return status == null || status == STATUS_DONE ? STATUS_NONE : status;
    }

    /** Starts the download unless the track is ready or already downloading. */
    public void download(MusicBean music) {
        int status = getDownloadStatus(music);
        // Failed and not-downloaded tracks both pass, so calling download again retries a failure.
        if (status == STATUS_DONE || status == STATUS_DOWNLOADING) {
            return;
        }
        statuses.put(music.getId(), STATUS_DOWNLOADING);
        notifyListeners(music, STATUS_DOWNLOADING, null);
        AppExecutors.runNetworkIO(() -> {
            File file = musicCache.getMusicFile(music).getFile();
            File part = new File(file.getPath() + ".part");
            // Creates the music folder on first use.
            file.getParentFile().mkdirs();
            // renameTo runs last, only after both checks passed; its failure also counts as an
            // error.
            boolean ok = HttpUtils.downloadAnyFile(music.getUrl(), part.getPath()).success()
                    && part.length() > 0 && part.renameTo(file);
            if (!ok) {
                // Removes the partial file so a retry starts from nothing.
                part.delete();
            }
            int result = ok ? STATUS_DONE : STATUS_FAILED;
            statuses.put(music.getId(), result);
            notifyListeners(music, result, ok ? file : null);
        });
    }

    private void notifyListeners(MusicBean music, int status, File file) {
        main.post(() -> {
            for (Listener listener : listeners) {
                if (status == STATUS_DOWNLOADING) {
                    listener.onDownloadStart(music);
                } else if (status == STATUS_DONE) {
                    listener.onDownloadComplete(music, file);
                } else {
                    listener.onDownloadError(music);
                }
            }
        });
    }

    public interface Listener {
        void onDownloadStart(MusicBean musicBean);

        void onDownloadComplete(MusicBean musicBean, File file);

        void onDownloadError(MusicBean musicBean);
    }
}
