package com.ixmerex.coach.global;

import com.ixmerex.coach.MyApp;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * The app's handler of uncaught exceptions: writes the crash to crash.log in the app's files, then
 * hands it on to the handler that was there before.
 */
public class UncaughtException implements Thread.UncaughtExceptionHandler {
    private static final UncaughtException instance = new UncaughtException();
    private Thread.UncaughtExceptionHandler previous;

    private UncaughtException() {
    }

    public static UncaughtException getInstance() {
        return instance;
    }

    public void init() {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File log = new File(MyApp.getInstance().getFilesDir(), "crash.log");
        try (PrintWriter out = new PrintWriter(new FileWriter(log, true))) {
            out.println(new Date() + " in " + thread.getName());
            ex.printStackTrace(out);
        } catch (Exception ignored) {
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
