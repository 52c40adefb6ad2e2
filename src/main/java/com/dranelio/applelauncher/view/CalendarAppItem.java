package com.dranelio.applelauncher.view;

import android.content.Context;

import com.dranelio.applelauncher.model.AppInfo;

/**
 * The calendar app's item; its quick actions add an event and list the upcoming ones.
 */
public class CalendarAppItem extends AppItem {

    public CalendarAppItem(Context context, AppInfo info) {
        super(context, info);
    }
}
