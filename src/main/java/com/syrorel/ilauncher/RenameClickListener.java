/*
 * Handles the OK click of the rename dialog. Empty input is ignored. Otherwise the item's visible
 * title is updated and, when item info exists, its stored title is changed and saved and an
 * analytics event is logged.
 */
package com.syrorel.ilauncher;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dranelio.applelauncher.model.AppInfo;
import com.dranelio.applelauncher.utils.Analytics;

class RenameClickListener implements DialogInterface.OnClickListener {
	
	final RenameAppShortcut owner;
	private final EditText nameInput;
	
    RenameClickListener(final RenameAppShortcut shortcut, EditText editText) {
        owner = shortcut;
        this.nameInput = editText;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final String newName = nameInput.getText().toString();
		// An empty field returns early, so the item keeps its old name.
		if (newName == null || newName.equals("")) {
			return;
		}
				AppInfo info = owner.appItem.getItemInfo();
        // The visible title changes even when info is null. Only the saved record and the log
        // depend on info.
        owner.appItem.setTitle(newName);
		if (info != null) {
		    info.title = newName;
		    AppInfo.save(owner.context, info);
		    Analytics.logEvent("3D_TOUCH_APP_RENAME_APPLY");
		}
    }
}
