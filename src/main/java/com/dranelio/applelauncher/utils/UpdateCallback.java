package com.dranelio.applelauncher.utils;

/**
 * The answer of UpdateChecker, given on the main thread.
 */
public interface UpdateCallback {

    void onUpdateAvailable(int newestVersionCode);

    void onNoUpdate();

    void onCheckFailed();
}
