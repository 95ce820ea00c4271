/*
 * Both executors are made once, when the class loads, and are never shut down. runNetworkIO tasks
 * run in parallel, on a new thread whenever none is idle. runDbIO tasks run one at a time, in the
 * order they were submitted. A task that throws goes to its thread's uncaught-exception handler.
 */
package com.solneto.xbqcore.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Background executors: network calls (a cached pool, since some of them poll for long) and
 * database/disk work (one thread, in order).
 */
public class AppExecutors {

    private static final ExecutorService NETWORK_IO = Executors.newCachedThreadPool(daemon("network-io"));
    /**
     * There is a single thread, so one slow task holds up every runDbIO task queued after it.
     */
    private static final ExecutorService DB_IO = Executors.newSingleThreadExecutor(daemon("db-io"));

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }

    public static void runDbIO(Runnable runnable) {
        DB_IO.execute(runnable);
    }

    private static ThreadFactory daemon(String name) {
        return runnable -> {
            // Every thread from one factory gets the same name, so all the network pool's threads
            // show as network-io.
            Thread thread = new Thread(runnable, name);
            // These are daemon threads, so tasks still running or queued don't keep the process
            // alive at exit.
            thread.setDaemon(true);
            return thread;
        };
    }
}
