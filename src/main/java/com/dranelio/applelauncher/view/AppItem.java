/*
 * A vertical home-screen cell: an icon view sized by the icon-size setting above a single-line
 * title that ends in an ellipsis. A tap starts either the boost dialog or the app's activity in a
 * new task, then tells the shared ItemClickHandler, so quick repeat taps are dropped. A long press
 * builds quick actions from ShortcutFactory and shows them in a dialog, but only while the
 * 3D-touch setting holds its on value. After the info or themeDrawable changes, call refresh to
 * show the new values.
 */
package com.dranelio.applelauncher.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelio.applelauncher.activity.BoostDialogActivity;
import com.dranelio.applelauncher.activity.PreferenceActivity;
import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.model.AppInfo;
import com.dranelio.applelauncher.model.SettingsStore;
import com.dranelio.applelauncher.utils.ScreenMetrics;
import com.dranelio.applelauncher.utils.SettingKeys;
import com.syrorel.ilauncher.ShortcutFactory;
import com.syrorel.ilauncher.ShortcutItem;

import java.util.ArrayList;

/**
 * An item of the home screen: its icon and title. A tap opens it; a long press shows its quick
 * actions while the 3D-touch setting is on.
 */
public class AppItem extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    protected Context context;
    protected AppInfo itemInfo;
    protected int screenWidth;
    protected int screenHeight;
    /** Shown as the icon when set. */
    public Drawable themeDrawable;
    protected int enterAnim = R.anim.slide_in_right;
    protected int exitAnim = R.anim.slide_out_left;
    /**
     * Must be set before the first tap, because onItemClick calls it with no null check.
     */
    public ItemClickHandler clickHandler;

    private final ImageView iconView;
    private final TextView titleView;

    public AppItem(Context context, AppInfo info) {
        super(context);
        this.context = context;
        this.itemInfo = info;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        // The icon size is fixed when the item is built; changing the setting later does not
        // resize existing items.
        addView(iconView, new LayoutParams(ScreenMetrics.getIconWidth(), ScreenMetrics.getIconHeight()));
        titleView = new TextView(context);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public AppInfo getItemInfo() {
        return itemInfo;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setIcon(Bitmap icon) {
        iconView.setImageBitmap(icon);
    }

    /**
     * Shows the item's title and its icon: the theme drawable, else the custom icon, else the
     * app's own.
     */
    public void refresh() {
        setTitle(itemInfo.title);
        if (themeDrawable != null) {
            iconView.setImageDrawable(themeDrawable);
        } else {
            // The custom icon is used only when it is set, so clearing customIcon brings back the
            // app's own bitmap.
            setIcon(itemInfo.customIcon != null ? itemInfo.customIcon : itemInfo.iconBitmap);
        }
    }

    public void onItemClick(int fromX, int fromY) {
        // A tap during the busy period after an earlier tap is ignored, so a double tap does not
        // start the app twice.
        if (clickHandler.isBusy()) {
            return;
        }
        Intent intent;
        // The smart-boost item has no package of its own and opens the in-app dialog instead.
        if (itemInfo.itemType == AppInfo.TYPE_SMART_BOOST) {
            intent = new Intent(context, BoostDialogActivity.class);
        } else {
            intent = new Intent();
            intent.setClassName(itemInfo.packageName, itemInfo.className);
            // NEW_TASK lets the start work from a non-activity context and puts the app in its own
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Starts the busy period only after startActivity has returned.
        clickHandler.onItemClicked(this);
    }

    @Override
    public void onClick(View view) {
        // Passes the item's position within its parent as the origin of the tap.
        onItemClick((int) getX(), (int) getY());
    }

    @Override
    public boolean onLongClick(View view) {
        // The default is the on value, so quick actions show until some other value has been
        // stored.
        if (SettingsStore.getInt(context, SettingKeys.TOUCH_3D, PreferenceActivity.touch3dOn) != PreferenceActivity.touch3dOn) {
            // Returning false leaves the long press unconsumed.
            return false;
        }
        showShortcuts();
        // Returning true consumes the long press, so no tap follows it.
        return true;
    }

    /**
     * The quick-action menu: one row for each ShortcutItem, with its icon and title.
     */
    private void showShortcuts() {
        final ArrayList<ShortcutItem> shortcuts = ShortcutFactory.buildShortcuts(context, this);
        ArrayAdapter<ShortcutItem> adapter = new ArrayAdapter<ShortcutItem>(context,
                android.R.layout.simple_list_item_1, shortcuts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 rows are TextViews. The text is replaced with the shortcut's
                // title instead of its toString, and its icon is placed on the left.
                TextView row = (TextView) super.getView(position, convertView, parent);
                ShortcutItem shortcut = getItem(position);
                row.setText(shortcut.title);
                // Only the left drawable is set; an id of 0 leaves that side empty.
                row.setCompoundDrawablesWithIntrinsicBounds(shortcut.iconResId, 0, 0, 0);
                return row;
            }
        };
        new AlertDialog.Builder(context)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's position, and it matches the index in
                        // shortcuts because the adapter keeps their order.
                        shortcuts.get(which).performAction();
                    }
                })
                .show();
    }
}
