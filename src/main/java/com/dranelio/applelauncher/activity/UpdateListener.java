/*
 * Receives the three outcomes of the update check and answers each on the settings screen. A newer
 * version gets a dialog whose confirm button calls rateApp; no update and a failed check each get
 * a short toast.
 */
package com.dranelio.applelauncher.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.utils.UpdateCallback;

/**
 * Tells the user the answer of the update check; a newer version is offered on the store page.
 */
class UpdateListener implements UpdateCallback {

    final PreferenceActivity activity;

    UpdateListener(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateAvailable(int newestVersionCode) {
        // The dialog is built on the activity, so this callback must arrive on the main thread
        // while the activity is still showing; cancel has no listener and only closes it.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.update_available)
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.rateApp();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onNoUpdate() {
        Toast.makeText(activity, R.string.update_none, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckFailed() {
        Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
    }
}
