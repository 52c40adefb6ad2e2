/*
 * Holds only the title of an upcoming calendar event. It keeps the empty base performAction, so
 * pressing it starts nothing.
 */
package com.syrorel.ilauncher;

import android.content.Context;

import com.dranelio.applelauncher.view.AppItem;

public class CalendarEventShortcut extends ShortcutItem {
    
    public CalendarEventShortcut(Context context, AppItem appItem, int resId, String title, String phoneNum) {
        super(context, appItem, resId, title, phoneNum);
    }
}
