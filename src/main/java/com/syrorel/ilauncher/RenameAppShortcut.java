/*
 * Shows a rename dialog for the pressed app. It inflates a layout, prefills an edit field with the
 * current title, shows the icon bitmap and attaches a RenameClickListener to the OK button. The
 * listener reads the field and applies the new name, so this class only builds and shows the
 * dialog.
 */
package com.syrorel.ilauncher;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.daasuu.ei.R;
import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.view.AppItem;

public class RenameAppShortcut extends ShortcutItem {

	public RenameAppShortcut(Context context, AppItem appItem, int resId, String title,
			String phoneNum) {
		super(context, appItem, resId, title, phoneNum);
	}
	
	private void showRenameDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.abc_list_menu_item_icon, null);
		final EditText editText = (EditText)dialogView.findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse);
        editText.setHint(context.getString(com.dranelio.applelauncher.iphonetheme.i10launcher.R.string.please_input_new_name));
        // Needs a non-null item info and title. The cursor goes after the last character, e.g. a
        // title of Mail puts the selection at index 4.
        editText.setText(appItem.getItemInfo().title);
        editText.setSelection(appItem.getItemInfo().title.length());
        ImageView iconImage = (ImageView)dialogView.findViewById(R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        iconImage.setImageBitmap(appItem.getItemInfo().iconBitmap);
				builder.setView(dialogView);
		// The listener keeps this shortcut and the edit field so it can read the text when OK is
		// clicked. The negative button has no listener, so it only dismisses the dialog.
		builder.setPositiveButton("Ok", new RenameClickListener(this, editText));
		builder.setNegativeButton(context.getString(R.bool.abc_action_bar_expanded_action_views_exclusive), null);
		builder.create().show();
	}

	@Override
	public void performAction() {
		super.performAction();
		// show() returns at once, so the event below is logged when the dialog appears, before the
		// user picks a button.
		showRenameDialog();
		Analytics.logEvent("3D_TOUCH_APP_RENAME");
	}
	
	
}
