package com.example.meme.sdk_2x.com.binder.proxy;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for an ad SDK that cannot be had here: it shows no ad and only logs the request.
 */
public class Events {

    public static void loadAndShowAds(String placement, Activity activity) {
        Log.d("Events", "no ad shown for " + placement);
    }
}
