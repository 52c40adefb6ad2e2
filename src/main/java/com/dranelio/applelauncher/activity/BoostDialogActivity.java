package com.dranelio.applelauncher.activity;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.HashMap;

public class BoostDialogActivity extends BaseActivity implements OnClickListener {

    private HashMap entries = new HashMap();
    /**
     * Boost value kept as a percentage, starting at the full 100.
     */
    private int boostPercent = 100;

    @Override
    public void onClick(View v) {
    }
}
