/*
 * init installs the handler as the process-wide default and keeps whatever handler was there
 * before. If the current default is already a CrashHandler, it returns early, so calling it again
 * doesn't wrap a second one. On an uncaught exception the handler appends the thread name and
 * stack trace to the file, closes it, and then calls the previous handler. With no previous
 * handler, nothing more happens here.
 */
package com.solneto.xbqcore.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace to files/crash.log, then hands the exception on to
 * the handler that was installed before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final File logFile;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(File logFile, Thread.UncaughtExceptionHandler previous) {
        this.logFile = logFile;
        this.previous = previous;
    }

    public static void init(Context context) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof CrashHandler) {
            return;
        }
        // The file lives in the application context's files directory, so it's the same file
        // whatever kind of Context is passed in.
        File logFile = new File(context.getApplicationContext().getFilesDir(), "crash.log");
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(logFile, previous));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // true opens the file for appending, so each crash is added after the earlier ones.
        // try-with-resources closes the writer even if printing fails.
        try (PrintWriter writer = new PrintWriter(new FileWriter(logFile, true))) {
            writer.println("Thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            // A write failure is only logged, and the exception is still handed on below.
            Log.e("CrashHandler", "crash log not written", e);
        }
        // Handing on comes after the writer has closed, so the trace is already in the file when
        // the previous handler runs.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
