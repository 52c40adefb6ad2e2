/*
 * Polls once a second whether this app has become the default home app. When it has, or a minute
 * has passed since the last start, it hides the guide overlay and stops itself. onStartCommand
 * resets the start time and restarts polling on the handler, and onDestroy removes any pending
 * check.
 */
package com.dranelio.applelauncher.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import com.dranelio.applelauncher.utils.LauncherUtils;
import com.dranelio.applelauncher.view.GuideOverlay;

/**
 * Started once the set-default-home guide is shown: hides it when this app has become the
 * default home, or after TIME_LIMIT_MS, then stops itself.
 */
public class GuidingService extends Service {

    static final long CHECK_INTERVAL_MS = 1000;
    static final long TIME_LIMIT_MS = 60000;

    private final Handler handler = new Handler();
    private long startTime;

    private final Runnable check = new Runnable() {
        public void run() {
            boolean isDefault = getPackageName().equals(LauncherUtils.getDefaultHomePackage(GuidingService.this));
            // Elapsed time uses uptimeMillis, so clock changes don't move the limit; a start at
            // 10000 ends at the first check at or after 70000.
            if (isDefault || SystemClock.uptimeMillis() - startTime >= TIME_LIMIT_MS) {
                GuideOverlay.hide();
                stopSelf();
            } else {
                handler.postDelayed(this, CHECK_INTERVAL_MS);
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTime = SystemClock.uptimeMillis();
        // A pending check is removed first so that a repeated start does not run two polling
        // chains.
        handler.removeCallbacks(check);
        handler.post(check);
        // If the process is killed, the service is not recreated.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
