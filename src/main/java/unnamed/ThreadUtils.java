/*
 * Runs Kotlin function blocks. Main-thread work runs inline or is posted to the main looper, and
 * background work goes to one shared cached pool of daemon threads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs Kotlin-style blocks on the main thread or on background threads.
 */
public class ThreadUtils {

    /**
     * Daemon threads don't keep the JVM alive. The cached pool creates threads on demand and
     * reuses idle ones, all named "background".
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "background");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Runs the block at once when already on the main thread, otherwise posts it there.
     */
    public static void runOnUiThread(Function0<?> block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(block::invoke);
        }
    }

    public static void runInBackground(Function0<?> block) {
        BACKGROUND.execute(block::invoke);
    }

    /**
     * Uses the same pool as runInBackground, so I/O and other work share threads.
     */
    public static void runOnIoThread(Function0<?> block) {
        BACKGROUND.execute(block::invoke);
    }

    /**
     * Kotlin's applyIf: runs block on receiver only when condition holds; returns receiver.
     */
    public static <T> T applyIf(T receiver, boolean condition, Function1<? super T, ?> block) {
        // Example: applyIf(view, false, block) skips block and still returns view.
        if (condition) {
            block.invoke(receiver);
        }
        return receiver;
    }
}
