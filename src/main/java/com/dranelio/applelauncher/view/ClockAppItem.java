package com.dranelio.applelauncher.view;

import android.content.Context;

import com.dranelio.applelauncher.model.AppInfo;

/**
 * The clock app's item; its quick actions set an alarm and list the alarms.
 */
public class ClockAppItem extends AppItem {

    public ClockAppItem(Context context, AppInfo info) {
        super(context, info);
    }
}
