/*
 * Ends the background processes of every installed app except this one as soon as the activity is
 * created, then shows the share of device memory in use as a single text view. Tapping the text
 * closes the activity.
 */
package com.dranelio.applelauncher.activity;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;

import java.util.HashMap;

public class BoostDialogActivity extends BaseActivity implements OnClickListener {

    private HashMap entries = new HashMap();
    private int boostPercent = 100;

    /**
     * Ends the background processes of the other installed apps, then shows the memory in use.
     */
    private void boost() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ApplicationInfo app : getPackageManager().getInstalledApplications(0)) {
            if (!app.packageName.equals(getPackageName())) {
                activityManager.killBackgroundProcesses(app.packageName);
            }
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memory);
        // Multiplying before dividing keeps whole-percent precision in long arithmetic. For
        // example, totalMem 4000 MB and availMem 1000 MB give (3000 * 100) / 4000 = 75.
        boostPercent = (int) ((memory.totalMem - memory.availMem) * 100 / memory.totalMem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the text is built, so boostPercent already holds the fresh reading rather
        // than its starting value of 100.
        boost();
        TextView percentView = new TextView(this);
        percentView.setText(getString(R.string.boost_memory_used, boostPercent));
        percentView.setOnClickListener(this);
        setContentView(percentView);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
