/*
 * Test helpers built on Robolectric. add registers an activity with a launcher filter, plus any
 * extra filters, so that it shows as an installed app. The other helpers read the home grid of a
 * launcher activity and drive its items. menu, menuTitles and tapAction each long-press the item
 * and read the latest alert dialog, so each call opens a new dialog.
 */
package com.dranelio.applelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.widget.GridLayout;
import android.widget.ListAdapter;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.view.AppItem;
import com.syrorel.ilauncher.ShortcutItem;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** Registers apps with Robolectric's package manager and reads what the home screen shows. */
public class TestApps {

    public static ComponentName add(String packageName, String className, String label, IntentFilter... filters) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, className);
        ActivityInfo info = pm.addActivityIfNotPresent(component);
        // nonLocalizedLabel is what loadLabel returns when there is no label resource.
        info.nonLocalizedLabel = label;
        // Every added app gets MAIN with LAUNCHER, the filter that launchers query to list apps.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            pm.addIntentFilterForActivity(component, launcher);
            for (IntentFilter filter : filters) {
                pm.addIntentFilterForActivity(component, filter);
            }
        } catch (Exception e) {
            // Exceptions from registering are rethrown as AssertionError so the test fails at
            // once.
            throw new AssertionError(e);
        }
        return component;
    }

    public static List<AppItem> items(Activity launcher) {
        GridLayout grid = launcher.findViewById(R.id.home_grid);
        List<AppItem> items = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every grid child is taken to be an AppItem; any other view throws
            // ClassCastException.
            items.add((AppItem) grid.getChildAt(i));
        }
        return items;
    }

    public static List<String> titles(Activity launcher) {
        List<String> titles = new ArrayList<>();
        for (AppItem item : items(launcher)) {
            titles.add(item.getItemInfo().title);
        }
        return titles;
    }

    public static AppItem item(Activity launcher, String title) {
        for (AppItem item : items(launcher)) {
            if (title.equals(item.getItemInfo().title)) {
                return item;
            }
        }
        // Null when no item has exactly this title.
        return null;
    }

    /** Long-presses the item and returns the rows of the quick-action menu that opens. */
    public static List<ShortcutItem> menu(AppItem item) {
        item.performLongClick();
        // Reads the dialog the long press just opened; if 3D touch is off, no new dialog opens and
        // an older one, or null, is read.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListAdapter adapter = dialog.getListView().getAdapter();
        List<ShortcutItem> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The items are ShortcutItems because AppItem builds its ArrayAdapter over them.
            rows.add((ShortcutItem) adapter.getItem(i));
        }
        return rows;
    }

    public static List<String> menuTitles(AppItem item) {
        List<String> titles = new ArrayList<>();
        for (ShortcutItem row : menu(item)) {
            titles.add(row.title);
        }
        return titles;
    }

    /** Long-presses the item and taps the quick action with this title. */
    public static void tapAction(AppItem item, String title) {
        List<String> titles = menuTitles(item);
        // The title's position in the menu is the row index that gets clicked.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(titles.indexOf(title));
    }

    public static Intent nextStarted() {
        // Each call takes the next started intent from Robolectric's queue, or null when the queue
        // is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
