/*
 * Logs an uncaught exception with its thread's name, asks the system to open the splash screen,
 * then kills the current process.
 */
package com.callatra.documentscanner.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.callatra.documentscanner.splash.SplashActivity;

/**
 * Default uncaught-exception handler: logs the crash, then starts the app again at the splash
 * screen in a new process.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("MiniDocScanApplication", "Uncaught exception in " + thread.getName(), error);
        // NEW_TASK lets a non-activity context start an activity, and CLEAR_TASK drops the crashed
        // screens so the splash starts alone.
        context.startActivity(new Intent(context, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Process.killProcess(Process.myPid());
    }
}
