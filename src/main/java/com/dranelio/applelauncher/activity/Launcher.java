/*
 * Builds the home screen grid from HiddenAppsModel's launchable apps. It rebuilds the grid when
 * the hidden-apps broadcast arrives and recreates the activity on the restart broadcast. loadItems
 * asks the package manager which packages handle calendar, alarm, dial and SMS intents and uses
 * those sets to pick an item class or item type for each visible app. It then adds the settings
 * and smart boost items last. Every item shares one click handler, and the search page gets the
 * same AppInfo objects, without smart boost.
 */
package com.dranelio.applelauncher.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.view.Window;
import android.widget.GridLayout;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.model.AppInfo;
import com.dranelio.applelauncher.model.HiddenAppsModel;
import com.dranelio.applelauncher.view.AppItem;
import com.dranelio.applelauncher.view.CalendarAppItem;
import com.dranelio.applelauncher.view.ClockAppItem;
import com.dranelio.applelauncher.view.ItemClickHandler;
import com.dranelio.applelauncher.view.SearchPage;
import com.dranelio.applelauncher.view.SettingItemView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The home screen: the search page, an item for each launchable app that is not hidden, then the
 * settings and smart boost items.
 */
public class Launcher extends BaseActivity {

    /**
     * The two actions this activity listens for; the receiver is registered in onCreate and
     * dropped in onDestroy.
     */
    public static final String ACTION_RESTART = "com.dranelio.applelauncher.action.RESTART";
    public static final String ACTION_HIDDEN_APPS_CHANGED = "com.dranelio.applelauncher.action.HIDDEN_APPS_CHANGED";

    private final ItemClickHandler clickHandler = new ItemClickHandler();
    private GridLayout homeGrid;
    private SearchPage searchPage;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action, which is the hidden-apps change, only reloads the items instead of
            // recreating the whole activity.
            if (ACTION_RESTART.equals(intent.getAction())) {
                recreate();
            } else {
                loadItems();
            }
        }
    };

    /**
     * The packages of the activities that handle the intent.
     */
    private Set<String> getHandlers(Intent intent) {
        // A set, so a package with several matching activities counts once; only package names are
        // compared, so every launcher activity of a matching package is treated alike.
        Set<String> packages = new HashSet<String>();
        for (ResolveInfo info : getPackageManager().queryIntentActivities(intent, 0)) {
            packages.add(info.activityInfo.packageName);
        }
        return packages;
    }

    private void addItem(AppItem item) {
        // Every item gets the one shared handler before refresh and before it joins the grid.
        item.clickHandler = clickHandler;
        item.refresh();
        homeGrid.addView(item);
    }

    final void loadItems() {
        // loadItems runs again on each hidden-apps broadcast, so the grid is cleared first or
        // items would be appended twice.
        homeGrid.removeAllViews();
        // The handler sets are queried on every load, so an app installed since the last load is
        // matched too.
        Set<String> calendarApps = getHandlers(new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI));
        Set<String> clockApps = getHandlers(new Intent(AlarmClock.ACTION_SET_ALARM));
        Set<String> phoneApps = getHandlers(new Intent(Intent.ACTION_DIAL));
        Set<String> smsApps = getHandlers(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")));

        HiddenAppsModel model = HiddenAppsModel.getInstance();
        ArrayList<AppInfo> searchable = new ArrayList<AppInfo>();
        for (Object app : model.getAllApps()) {
            AppInfo info = (AppInfo) app;
            if (model.isHidden(info)) {
                continue;
            }
            AppItem item;
            // Calendar wins over clock: a package in both sets gets a CalendarAppItem. Phone
            // likewise wins over SMS for the item type, and both still use a plain AppItem.
            if (calendarApps.contains(info.packageName)) {
                item = new CalendarAppItem(this, info);
            } else if (clockApps.contains(info.packageName)) {
                item = new ClockAppItem(this, info);
            } else {
                if (phoneApps.contains(info.packageName)) {
                    info.itemType = AppInfo.TYPE_PHONE;
                } else if (smsApps.contains(info.packageName)) {
                    info.itemType = AppInfo.TYPE_SMS;
                }
                item = new AppItem(this, info);
            }
            addItem(item);
            searchable.add(info);
        }

        // The settings item has no package or class; what it does comes from TYPE_SETTINGS.
        AppInfo settings = new AppInfo();
        settings.title = getString(R.string.settings_title);
        settings.itemType = AppInfo.TYPE_SETTINGS;
        addItem(new SettingItemView(this, settings));
        // Settings is searchable, but smart boost, added below, never joins the searchable list.
        searchable.add(settings);

        AppInfo smartBoost = new AppInfo();
        smartBoost.title = getString(R.string.menu_smart_boost);
        smartBoost.itemType = AppInfo.TYPE_SMART_BOOST;
        AppItem smartBoostItem = new AppItem(this, smartBoost);
        // This AppInfo has no iconBitmap, so the item gets its picture through themeDrawable.
        smartBoostItem.themeDrawable = getDrawable(R.drawable.tm_icon_smart_boost);
        addItem(smartBoostItem);

        // The search page gets the same AppInfo objects the grid shows, including the phone and
        // SMS types set above.
        searchPage.setApps(searchable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.launcher);
        homeGrid = (GridLayout) findViewById(R.id.home_grid);
        searchPage = (SearchPage) findViewById(R.id.search_page);
        // homeGrid and searchPage must be found before this call, since loadItems uses both.
        loadItems();

        IntentFilter filter = new IntentFilter(ACTION_RESTART);
        filter.addAction(ACTION_HIDDEN_APPS_CHANGED);
        // On Android 13 and newer the receiver is registered as not exported, so broadcasts from
        // other apps do not reach it; older versions take no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; each instance, including one made by recreate,
        // registers and unregisters its own receiver.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
