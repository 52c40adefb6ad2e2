package com.dranelio.applelauncher.activity;

import android.app.Activity;

/**
 * The Activity every screen of the launcher extends.
 */
public class BaseActivity extends Activity {
}
