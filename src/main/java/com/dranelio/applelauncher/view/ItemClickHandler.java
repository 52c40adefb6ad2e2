package com.dranelio.applelauncher.view;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared by the home items: after a tap is handled it stays busy for BUSY_MS, and taps meanwhile
 * are ignored.
 */
public class ItemClickHandler {

    static final long BUSY_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean busy;

    private final Runnable release = new Runnable() {
        public void run() {
            busy = false;
        }
    };

    public boolean isBusy() {
        return busy;
    }

    public void onItemClicked(AppItem item) {
        busy = true;
        handler.removeCallbacks(release);
        handler.postDelayed(release, BUSY_MS);
    }
}
