/*
 * A titleless screen whose three buttons close it, open the featured wallpaper screen with a slide
 * in from the right, or hand off to the system's set-wallpaper picker.
 */
package com.dranelio.applelauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;

/**
 * Offers the featured wallpapers and the system's wallpaper picker.
 */
public class WallpaperSettingActivity extends BaseActivity implements OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wallpaper_setting_activity);
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        findViewById(R.id.wallpaper_featured).setOnClickListener(this);
        findViewById(R.id.wallpaper_system).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_back) {
            finish();
        } else if (id == R.id.wallpaper_featured) {
            startActivity(new Intent(this, FeaturedWallpaperActivity.class));
            // Called right after startActivity, so the slide animations replace the default
            // transition for this one switch.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (id == R.id.wallpaper_system) {
            // An implicit intent: any app that can set a wallpaper may handle it, and the system
            // may show a chooser.
            startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
        }
    }
}
