package com.dranelio.applelauncher.app;

import android.app.Application;
import android.content.Context;

/**
 * The launcher's Application; keeps the application context for the classes that have none.
 */
public class LaucherApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
