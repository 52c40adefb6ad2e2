/*
 * A confirm dialog that carries a wallpaper resource id in its arguments and sets that resource as
 * the system wallpaper through WallpaperManager when the user accepts. The id is read back in
 * onCreateDialog, so it survives the fragment being recreated.
 */
package com.dranelio.applelauncher.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;

import java.io.IOException;

/**
 * Asks whether to set a featured wallpaper; yes sets it.
 */
public class SetWallpaperFragment extends DialogFragment {

    private static final String ARG_TAG = "wallpaper";

    /**
     * tag is the raw resource of the wallpaper to set. It goes into the arguments bundle, not a
     * field, so the system restores it along with the fragment.
     */
    public static SetWallpaperFragment newInstance(Activity activity, int tag) {
        SetWallpaperFragment fragment = new SetWallpaperFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentManager manager) {
        // The arguments key doubles as the fragment's tag in the manager.
        show(manager, ARG_TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int tag = getArguments().getInt(ARG_TAG);
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.set_wallpaper_confirm)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // setResource reads the raw resource and replaces the wallpaper; an
                            // IOException is only logged, and the dialog closes either way.
                            WallpaperManager.getInstance(getActivity()).setResource(tag);
                        } catch (IOException e) {
                            Log.e("SetWallpaperFragment", "cannot set wallpaper", e);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
