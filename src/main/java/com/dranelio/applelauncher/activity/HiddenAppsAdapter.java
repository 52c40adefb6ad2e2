/*
 * Backs the hidden apps list with a raw list of AppInfo that the activity replaces through
 * setAppsList; each row is built by AppRows.bind with the activity's inflater and its two click
 * listeners.
 */
package com.dranelio.applelauncher.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.model.AppInfo;
import com.dranelio.applelauncher.view.AppRows;

import java.util.ArrayList;

/**
 * The hidden apps list: each row shows the app and an unhide button.
 */
public class HiddenAppsAdapter extends BaseAdapter {

    final HiddenAppsActivity activity;
    private ArrayList apps = new ArrayList();

    public HiddenAppsAdapter(HiddenAppsActivity activity) {
        this.activity = activity;
    }

    public void setAppsList(ArrayList apps) {
        // Takes the caller's list as it is; notifyDataSetChanged makes the list view call getCount
        // and getView again.
        this.apps = apps;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id points to another app after the list is refreshed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row gets the unhide label for its button.
        return AppRows.bind(activity.inflater, parent, (AppInfo) apps.get(position),
                R.string.unhide, activity.itemClickListener, activity.actionClickListener);
    }
}
