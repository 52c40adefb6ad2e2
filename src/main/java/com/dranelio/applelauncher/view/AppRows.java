/*
 * Inflates one app_list_item row, fills its icon and title from the app, and sets its button text.
 * The app is set as the tag of both the row and its button, so one shared listener can tell which
 * app was tapped.
 */
package com.dranelio.applelauncher.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.model.AppInfo;

/**
 * A list row for an app (search results, hidden apps): its icon, title and one button, each
 * tagged with the app.
 */
public class AppRows {

    public static View bind(LayoutInflater inflater, ViewGroup parent, AppInfo app, int buttonText,
                            View.OnClickListener rowListener, View.OnClickListener buttonListener) {
        // Not attached: the parent only supplies layout params, and the caller adds the row
        // itself.
        View row = inflater.inflate(R.layout.app_list_item, parent, false);
        ((ImageView) row.findViewById(R.id.app_icon)).setImageBitmap(app.iconBitmap);
        ((TextView) row.findViewById(R.id.app_title)).setText(app.title);
        Button button = (Button) row.findViewById(R.id.app_button);
        // buttonText is a string resource id, so setText looks up the text.
        button.setText(buttonText);
        button.setTag(app);
        button.setOnClickListener(buttonListener);
        row.setTag(app);
        row.setOnClickListener(rowListener);
        return row;
    }
}
