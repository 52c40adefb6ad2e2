/*
 * Builds a single-text screen from two resource strings that name this app and the chooser's
 * always button in quotes, and finishes on a tap.
 */
package com.dranelio.applelauncher.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;

/**
 * The in-app guide shown over the system's home chooser on old systems; closes on a tap.
 */
public class ResolverActivity extends BaseActivity implements OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The quotes are added here, so the format strings hold only the surrounding words.
        String first = getString(R.string.set_home_first, "\"" + getString(R.string.app_name) + "\"");
        String then = getString(R.string.set_home_then, "\"" + getString(R.string.chooser_always) + "\"");
        TextView guideView = new TextView(this);
        guideView.setText(first + "\n" + then);
        guideView.setOnClickListener(this);
        // There is no layout resource; this TextView is the whole content and the tap target.
        setContentView(guideView);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
