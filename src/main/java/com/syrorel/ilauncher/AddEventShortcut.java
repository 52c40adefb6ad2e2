/*
 * A shortcut entry that, once performed, runs the base action, opens the system calendar's
 * new-event editor and then logs an analytics event.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.view.AppItem;

public class AddEventShortcut extends ShortcutItem {
    
    public AddEventShortcut(Context context, AppItem appItem, int resId, String title, String phoneNum) {
        super(context, appItem, resId, title, phoneNum);
    }
    
    private void addCalendarEvent(){
        // ACTION_INSERT on the Events content URI asks a calendar app for its insert screen. No
        // title or time extras are set, so the form opens blank.
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);
        context.startActivity(intent);
    }

    @Override
    public void performAction() {
        super.performAction();
        addCalendarEvent();

        Analytics.logEvent("3D_TOUCH_CALENDER_ADD_EVENT");
    }
}
