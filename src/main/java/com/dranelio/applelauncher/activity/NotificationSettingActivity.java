/*
 * A titleless screen: its back button closes it, and the second button opens the system list of
 * apps allowed to read notifications.
 */
package com.dranelio.applelauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;

/**
 * Sends the user to the system's notification access settings.
 */
public class NotificationSettingActivity extends BaseActivity implements OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.notification_setting_activity);
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        findViewById(R.id.notification_access).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_back) {
            finish();
        } else {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
    }
}
