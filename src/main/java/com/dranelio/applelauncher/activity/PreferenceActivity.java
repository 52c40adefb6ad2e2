/*
 * Launcher settings screen. onCreate fills the localized option-name arrays, wires each settings
 * row to onClick through bindViews and loads the theme list once. onResume then reads every stored
 * setting from SettingsStore into a field and shows its label, so values changed in dialogs or
 * sub-screens appear when the screen comes back. A row click either opens SingleSelectActivity
 * with a names array, the index of the current value and a listener object built around this
 * activity, or starts another screen, broadcasts a restart or opens the store listing. bindViews
 * must run before any load method, and loadThemes before loadThemeName.
 */
package com.dranelio.applelauncher.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.meme.sdk_2x.com.binder.proxy.Events;
import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.model.EffectsCatalog;
import com.dranelio.applelauncher.model.IconLoader;
import com.dranelio.applelauncher.model.SettingsStore;
import com.dranelio.applelauncher.model.ThemeItem;
import com.dranelio.applelauncher.model.ThemeResolver;
import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.utils.DeviceCompat;
import com.dranelio.applelauncher.utils.LauncherUtils;
import com.dranelio.applelauncher.utils.ScreenMetrics;
import com.dranelio.applelauncher.utils.SettingKeys;
import com.dranelio.applelauncher.utils.UpdateCallback;
import com.dranelio.applelauncher.utils.UpdateChecker;
import com.dranelio.applelauncher.view.GuideOverlay;
import com.syrorel.ilauncher.LifecycleTracker;

import java.util.ArrayList;

/**
 * Handles clicks for every settings row itself. The fields below keep the values last loaded in
 * onResume, and the show methods use them to preselect the current option.
 */
public class PreferenceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stored 3D-touch values. They also serve as indices into touch3dNames, because touch3dValues
     * lists them in the same order.
     */
    public static int touch3dOn = 0;
    public static int touch3dOff = 1;

    /**
     * Stored label-color values. loadTextColor maps only these two to a label text.
     */
    public static int textColorWhite = 0;
    public static int textColorBlack = 1;

    /**
     * Each boost level equals its own position, so a stored level doubles as an index into
     * smartBoostNames. The names array is static, shared by every instance, and refilled in each
     * onCreate.
     */
    public static int[] smartBoostValues = new int[] {0, 1, 2, 3, 4, 5};
    public static String[] smartBoostNames = new String[smartBoostValues.length];

    /**
     * Stored value, used directly as the index into touch3dNames and as the preselected dialog
     * index, so it must be 0 or 1.
     */
    int touch3dIndex;

    /**
     * Stored effect position, used unchanged as the index into EffectsCatalog names and as the
     * dialog selection.
     */
    int effectsIndex;

    /**
     * Stays null when no theme is stored or the theme list is empty. null stands for the default
     * entry at themeNames[0].
     */
    String themeId;

    int textColor;

    int iconSize;

    int textSize;

    int pageAppRow;
    int pageAppColumn;
    int dockAppColumn;

    int smartBoost;

    /**
     * Ad values pair by position with the names and descriptions filled in onCreate.
     */
    int adSetting;
    int[] adSettingValues = new int[] {0, 1};
    String[] adSettingNames = new String[adSettingValues.length];
    String[] adSettingDescriptions = new String[adSettingValues.length];

    /**
     * Built at field initialization from the static constants, in the same order as
     * textColorNames.
     */
    int[] textColorValues = new int[] {textColorWhite, textColorBlack};
    String[] textColorNames = new String[textColorValues.length];

    int[] touch3dValues = new int[] {touch3dOn, touch3dOff};
    String[] touch3dNames = new String[touch3dValues.length];

    /**
     * Positions here line up with sizeNames. Both icon size and text size use this pairing.
     */
    int[] iconSizeValues = new int[] {
        ScreenMetrics.ICON_SIZE_XXS,
        ScreenMetrics.ICON_SIZE_XS,
        ScreenMetrics.ICON_SIZE_S,
        ScreenMetrics.ICON_SIZE_M,
        ScreenMetrics.ICON_SIZE_L,
        ScreenMetrics.ICON_SIZE_XL,
        ScreenMetrics.ICON_SIZE_XXL,
    };
    String[] sizeNames = new String[] {
        "XXS",
        "XS",
        "S",
        "M",
        "L",
        "XL",
        "XXL"
    };

    /**
     * Each values array pairs by position with the names array beside it. columnValues and
     * columnNames serve both the page-column dialog and the dock-column dialog.
     */
    int[] pageAppRowValues = new int[] {4, 5, 6};
    String[] pageAppRowNames = new String[] {"4", "5", "6"};

    int[] columnValues = new int[] {4, 5};
    String[] columnNames = new String[] {"4", "5"};

    /**
     * One entry longer than themes. Slot 0 holds the default theme name, and slot i+1 holds the
     * name of themes[i].
     */
    String[] themeNames;
    /**
     * Raw list whose elements are cast to ThemeItem wherever they are read.
     */
    ArrayList themes;
    /**
     * Cleared while refreshDefaultLauncher sets the checkbox state in code, and set again once it
     * is done. It stays false until that method first runs on a device that has the chooser.
     */
    boolean suppressCheckListener;

    TextView themeView;
    TextView effectsView;
    TextView textColorView;
    TextView iconSizeView;
    TextView textSizeView;
    TextView smartBoostView;
    TextView adSettingView;
    TextView touch3dView;

    View themeRow;

    TextView pageAppRowView;
    TextView pageAppColumnView;
    TextView dockAppColumnView;

    CheckBox defaultLauncherCheckBox;

    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds the
     * activity.
     */
    Handler handler = new Handler();

    /**
     * Each listener is created once per activity with a reference to it, and the same instance is
     * handed to SingleSelectActivity every time its dialog opens.
     */
    CompoundButton.OnCheckedChangeListener defaultLauncherListener = new DefaultLauncherListener(this);
    /**
     * Handed to UpdateChecker when the check-update row is clicked.
     */
    UpdateCallback updateListener = new UpdateListener(this);

    OnItemSelectListener pageAppRowListener = new PageAppRowListener(this);
    OnItemSelectListener pageAppColumnListener = new PageAppColumnListener(this);
    OnItemSelectListener dockAppColumnListener = new DockAppColumnListener(this);

    OnItemSelectListener smartBoostListener = new SmartBoostListener(this);
    OnItemSelectListener textColorListener = new TextColorListener(this);
    OnItemSelectListener themeListener = new ThemeListener(this);
    OnItemSelectListener iconSizeListener = new IconSizeListener(this);
    OnItemSelectListener effectsListener = new EffectsListener(this);
    OnItemSelectListener touch3dListener = new Touch3dListener(this);
    OnItemSelectListener adSettingListener = new AdSettingListener(this);
    OnItemSelectListener textSizeListener = new TextSizeListener(this);



    private void showTouch3dDialog() {
        // The stored value is used directly as the selection, because touch3dValues matches the
        // positions of touch3dNames.
        int index = touch3dIndex;
        Analytics.logEvent("3D_TOUCH_HINT");
        // The message is the hint label followed by the position-change hint wrapped in double
        // quotes.
        String message = getString(R.string.touch3d_hint_label) + "\"" + getString(R.string.change_app_position_hint) + "\"";
        SingleSelectActivity.show(this,
                getString(R.string.touch3d_hint),
                message,
                touch3dNames,
                index,
                touch3dListener);
    }

    private void showAdSettingDialog() {
        // Linear search for the position of the current value. If no value matches, index stays 0
        // and the first option is preselected.
        int index = 0;
        for (int i = 0; i < adSettingValues.length; i++) {
            if (adSetting == adSettingValues[i]) {
                index = i;
                break;
            }
        }
        // The descriptions array runs parallel to the names. The second entry is null, so that
        // option is given no description.
        SingleSelectActivity.showWithDescriptions(this,
                getString(R.string.setting_ad),
                null,
                adSettingNames,
                adSettingDescriptions,
                index,
                adSettingListener);
    }

    private void showTextSizeDialog() {
        int index = 0;
        // Text size is matched against the icon size values because both share the same scale and
        // the same sizeNames labels.
        for (int i = 0; i < iconSizeValues.length; i++) {
            if (textSize == iconSizeValues[i]) {
                index = i;
                break;
            }
        }
        SingleSelectActivity.show(this,
                getString(R.string.setting_label_size),
                null,
                sizeNames,
                index,
                textSizeListener);
    }

    /**
     * Must follow setContentView, since every lookup here reads the inflated layout. It stores the
     * value views that the load methods later write to.
     */
    private void bindViews() {
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        themeRow = findViewById(R.id.setting_theme_row);
        themeRow.setOnClickListener(this);
        findViewById(R.id.setting_notification).setOnClickListener(this);
        findViewById(R.id.setting_hidden_apps).setOnClickListener(this);
        findViewById(R.id.setting_3d_touch_hint).setOnClickListener(this);
        findViewById(R.id.setting_effects).setOnClickListener(this);
        findViewById(R.id.setting_wallapper).setOnClickListener(this);
        findViewById(R.id.setting_page_app_row).setOnClickListener(this);
        findViewById(R.id.setting_page_app_column).setOnClickListener(this);
        findViewById(R.id.setting_dock_app_column).setOnClickListener(this);
        findViewById(R.id.setting_icon_size).setOnClickListener(this);
        findViewById(R.id.setting_text_size).setOnClickListener(this);
        findViewById(R.id.setting_text_color).setOnClickListener(this);
        findViewById(R.id.setting_smart_boost).setOnClickListener(this);
        findViewById(R.id.setting_check_update).setOnClickListener(this);
        findViewById(R.id.setting_rate_app).setOnClickListener(this);
        findViewById(R.id.setting_ad).setOnClickListener(this);
        // The check listener is attached here, before refreshDefaultLauncher first sets the
        // checked state. Android calls an OnCheckedChangeListener for state changes made in code
        // too.
        defaultLauncherCheckBox = (CheckBox)findViewById(R.id.default_launcher_checkbox);
        defaultLauncherCheckBox.setOnCheckedChangeListener(defaultLauncherListener);

        findViewById(R.id.setting_restart_launcher).setOnClickListener(this);
        TextView versionView = (TextView)findViewById(R.id.setting_version);
        // The version label is set once here rather than in onResume.
        versionView.setText(LauncherUtils.getVersionName(this));

        textColorView = (TextView)findViewById(R.id.setting_text_color_val);
        effectsView = (TextView)findViewById(R.id.setting_effects_val);
        themeView = (TextView)findViewById(R.id.setting_theme_name);
        iconSizeView = (TextView)findViewById(R.id.setting_icon_size_name);
        textSizeView = (TextView)findViewById(R.id.setting_text_size_name);
        smartBoostView = (TextView)findViewById(R.id.setting_smart_boost_value);
        adSettingView = (TextView)findViewById(R.id.setting_ad_value);
        pageAppRowView = (TextView)findViewById(R.id.setting_page_app_row_name);
        pageAppColumnView = (TextView)findViewById(R.id.setting_page_app_column_name);
        dockAppColumnView = (TextView)findViewById(R.id.setting_dock_app_column_name);
        touch3dView = (TextView)findViewById(R.id.setting_3d_touch_hint_value);
    }

    private void loadEffects() {
        // A missing key yields effect 0.
        effectsIndex = SettingsStore.getInt(this, SettingKeys.EFFECTS, 0);
        effectsView.setText(EffectsCatalog.getName(effectsIndex));
    }

    private void loadTouch3d() {
        touch3dIndex = SettingsStore.getInt(this, SettingKeys.TOUCH_3D, 0);
        // Throws ArrayIndexOutOfBoundsException if the stored value is anything but 0 or 1.
        touch3dView.setText(touch3dNames[touch3dIndex]);
    }

    private void loadPageAppRow() {
        // The defaults come from ScreenMetrics when nothing is stored. The raw number is shown,
        // not a name from pageAppRowNames.
        pageAppRow = SettingsStore.getInt(this, SettingKeys.PAGE_APP_ROW, ScreenMetrics.DEFAULT_PAGE_APP_ROW);
        pageAppRowView.setText(String.valueOf(pageAppRow));
    }

    private void loadPageAppColumn() {
        pageAppColumn = SettingsStore.getInt(this, SettingKeys.PAGE_APP_COLUMN, ScreenMetrics.DEFAULT_PAGE_APP_COLUMN);
        pageAppColumnView.setText(String.valueOf(pageAppColumn));
    }

    private void loadDockAppColumn() {
        dockAppColumn = SettingsStore.getInt(this, SettingKeys.DOCK_APP_COLUMN, ScreenMetrics.DEFAULT_DOCK_APP_COLUMN);
        dockAppColumnView.setText(String.valueOf(dockAppColumn));
    }

    private void loadTextColor() {
        textColor = SettingsStore.getInt(this, SettingKeys.TEXT_COLOR, textColorWhite);
        // Any stored value other than the two constants leaves the view showing whatever text it
        // already had.
        if (textColor == textColorWhite) {
            textColorView.setText(R.string.setting_text_color_white);
        } else if (textColor == textColorBlack) {
            textColorView.setText(R.string.setting_text_color_black);
        }
    }

    private void loadThemes() {
        // Read only from onCreate, so a theme installed while this screen is alive is not picked
        // up until it is recreated.
        themes = ThemeResolver.getInstance().getThemes();
        if (themes == null || themes.size() == 0) {
            // With no themes the row is hidden, which also keeps showThemeDialog from running
            // while themeNames is still null.
            themeRow.setVisibility(View.GONE);
        } else {
            themeRow.setVisibility(View.VISIBLE);
            themeNames = new String[themes.size() + 1];
            themeNames[0] = SettingKeys.DEFAULT_THEME_NAME;
            for (int i = 0; i < themes.size(); ++i) {
                ThemeItem themeItem = (ThemeItem)themes.get(i);
                themeNames[i + 1] = themeItem.name;
            }
        }
    }

    private void loadThemeName() {
        // Returns before reading the key, so themeId keeps its previous value, null on first run,
        // whenever there are no themes.
        if (themes == null || themes.size() == 0) {
            return;
        }
        themeId = SettingsStore.getString(this, SettingKeys.THEME_ID, null);
        // For example, with themes [A(id "a"), B(id "b")] and stored "b", the view shows B's name.
        // A stored id that matches no theme leaves the view text unchanged.
        if (themeId != null) {
            for (int i = 0; i < themes.size(); ++i) {
                ThemeItem themeItem = (ThemeItem)themes.get(i);
                if (themeId.equals(themeItem.id)) {
                    themeView.setText(themeItem.name);
                    break;
                }
            }
        } else {
            themeView.setText(themeNames[0]);
        }
    }

    private void loadAdSetting() {
        adSetting = SettingsStore.getInt(this, SettingKeys.AD_SETTING, 0);
        // Values other than 0 and 1 leave the label unchanged.
        if (adSetting == 0) {
            adSettingView.setText(R.string.setting_ad_1);
        } else if (adSetting == 1) {
            adSettingView.setText(R.string.setting_ad_2);
        }
    }

    private void loadSmartBoost() {
        smartBoost = SettingsStore.getInt(this, SettingKeys.SMART_BOOST_LEVEL, 0);
        // A level outside 0..5 matches no case and leaves the previous label in place.
        switch (smartBoost) {
            case 0:
                smartBoostView.setText(R.string.smart_boost_never);
                break;
            case 1:
                smartBoostView.setText(R.string.smart_boost_60);
                break;
            case 2:
                smartBoostView.setText(R.string.smart_boost_70);
                break;
            case 3:
                smartBoostView.setText(R.string.smart_boost_80);
                break;
            case 4:
                smartBoostView.setText(R.string.smart_boost_90);
                break;
            case 5:
                smartBoostView.setText(R.string.smart_boost_allways);
                break;
        }
    }

    private void loadIconSize() {
        iconSize = SettingsStore.getInt(this, SettingKeys.ICON_SIZE, ScreenMetrics.ICON_SIZE_M);
        // The stored value is used directly as the index into sizeNames, so it must lie between 0
        // and 6, the positions of XXS through XXL. Otherwise the lookup throws.
        iconSizeView.setText(sizeNames[iconSize]);
    }

    private void loadTextSize() {
        textSize = SettingsStore.getInt(this, SettingKeys.TEXT_SIZE, ScreenMetrics.ICON_SIZE_M);
        // Same indexing rule as loadIconSize: the stored text size must be a valid sizeNames
        // position.
        textSizeView.setText(sizeNames[textSize]);
    }

    private void refreshDefaultLauncher() {
        // Without the system chooser the set-default button is hidden, and the checkbox is left as
        // it is.
        if (!hasResolverActivity()) {
            findViewById(R.id.deafult_home_button).setVisibility(View.GONE);
        } else {
            suppressCheckListener = false;
            String defaultPackage = LauncherUtils.getDefaultHomePackage(this);
            // For example, if getDefaultHomePackage returns this app's own package, the checkbox
            // is checked and the button hidden. Any other result, including null, shows the button
            // and unchecks the box.
            if (getPackageName().equals(defaultPackage)) {
                defaultLauncherCheckBox.setChecked(true);
                findViewById(R.id.deafult_home_button).setVisibility(View.GONE);
            } else {
                findViewById(R.id.deafult_home_button).setVisibility(View.VISIBLE);
                defaultLauncherCheckBox.setChecked(false);
            }
            suppressCheckListener = true;
        }
    }

    private void hideUnsupportedViews() {
        // The notification settings row is hidden below API 18. onClick still handles its id if
        // the row is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            findViewById(R.id.setting_notification).setVisibility(View.GONE);
        }
    }

    // Whether the system's app chooser activity can be launched directly
    private boolean hasResolverActivity() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Names the framework's internal chooser component explicitly. resolveActivity returns
        // null when the device has no such component.
        intent.setComponent(new ComponentName("android", "com.android.internal.app.ResolverActivity"));
        if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            return true;
        }
        return false;
    }

    /**
     * Opens the system chooser with CATEGORY_HOME so the user can pick a home app. NEW_TASK lets
     * the chooser start in its own task.
     */
    final void openHomeChooser() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setComponent(new ComponentName("android", "com.android.internal.app.ResolverActivity"));
        startActivity(intent);

        // On pre-Lollipop devices where DeviceCompat reports no system chooser, the app's own
        // ResolverActivity is started as well, on top of the first request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !DeviceCompat.hasSystemChooser()) {
            startActivity(new Intent(this, ResolverActivity.class));
        }

    }

    void rateApp() {
        Analytics.logEvent("SETTING_RATE");
        // If the store app is installed, a market-scheme details URI is sent to that package only.
        // Otherwise the store's web details page is opened by any viewer. Both use this app's
        // package name as the id.
        if (IconLoader.getInstance().isAppInstalled(SettingKeys.MARKET_PACKAGE)) {
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(SettingKeys.MARKET_PACKAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void showPageAppRowDialog() {
        // For example, a stored row count of 5 selects index 1 ("5"). A value not in {4, 5, 6},
        // such as 7, falls back to index 0 ("4").
        int index = 0;
        for (int i = 0; i < pageAppRowValues.length; i++) {
            if (pageAppRow == pageAppRowValues[i]) {
                index = i;
                break;
            }
        }
        Analytics.logEvent("SETTING_PAGE_APP_ROW");
        SingleSelectActivity.show(this,
                getString(R.string.page_app_row),
                null,
                pageAppRowNames,
                index,
                pageAppRowListener);
    }

    private void showPageAppColumnDialog() {
        int index = 0;
        // Searches the shared columnValues, so a stored column count outside {4, 5} preselects
        // "4".
        for (int i = 0; i < columnValues.length; i++) {
            if (pageAppColumn == columnValues[i]) {
                index = i;
                break;
            }
        }
        Analytics.logEvent("SETTING_PAGE_APP_COLUMN");
        SingleSelectActivity.show(this,
                getString(R.string.page_app_column),
                null,
                columnNames,
                index,
                pageAppColumnListener);
    }

    private void showDockAppColumnDialog() {
        int index = 0;
        // Uses the same columnValues and columnNames as the page-column dialog. Only the field
        // compared and the listener differ.
        for (int i = 0; i < columnValues.length; i++) {
            if (dockAppColumn == columnValues[i]) {
                index = i;
                break;
            }
        }
        Analytics.logEvent("SETTING_DOCK_APP_COLUMN");
        SingleSelectActivity.show(this,
                getString(R.string.dock_app_column),
                null,
                columnNames,
                index,
                dockAppColumnListener);
    }

    private void showSmartBoostDialog() {
        // Since each level equals its position, this search returns smartBoost itself for 0..5,
        // and 0 for anything else.
        int index = 0;
        for (int i = 0; i < smartBoostValues.length; i++) {
            if (smartBoost == smartBoostValues[i]) {
                index = i;
                break;
            }
        }
        Analytics.logEvent("SETTING_SMART_BOOST");
        SingleSelectActivity.show(this,
                getString(R.string.setting_smart_boost),
                getString(R.string.smart_boost_description),
                smartBoostNames,
                index,
                smartBoostListener);
    }

    private void showTextColorDialog() {
        int index = 0;
        for (int i = 0; i < textColorValues.length; i++) {
            if (textColor == textColorValues[i]) {
                index = i;
                break;
            }
        }
        Analytics.logEvent("SETTING_TEXT_COLOR");
        SingleSelectActivity.show(this,
                getString(R.string.setting_text_color),
                null,
                textColorNames,
                index,
                textColorListener);
    }

    private void showThemeDialog() {
        // The offset is one because themeNames[0] is the default entry. Matching themes[1] gives
        // index 2, and a null or unmatched themeId keeps 0. themeId is only non-null after
        // loadThemeName found a non-empty list, so themes is set whenever the loop runs.
        int index=0;
        if(themeId!=null) {
            for (int i = 0; i < themes.size(); i++) {
                ThemeItem themeItem = (ThemeItem) themes.get(i);
                if (themeItem.id.equals(themeId)) {
                    index = i + 1;
                    // The matching entry opens the dialog and returns at once, so the fallback
                    // call below runs only when nothing matched.
                    SingleSelectActivity.show(this,
                            getString(R.string.setting_theme),
                            null,
                            themeNames,
                            index,
                            themeListener);
                    return;
                }
            }
        }
        SingleSelectActivity.show(this,
                getString(R.string.setting_theme),
                null,
                themeNames,
                index,
                themeListener);
    }

    private void showIconSizeDialog() {
        int index = 0;
        // If the stored size matches none of the values, index falls back to 0, the XXS entry.
        for (int i = 0; i < iconSizeValues.length; i++) {
            if (iconSize == iconSizeValues[i]) {
                index = i;
                break;
            }
        }
        SingleSelectActivity.show(this,
                getString(R.string.setting_icon_size),
                null,
                sizeNames,
                index,
                iconSizeListener);
    }

    private void showEffectsDialog() {
        // effectsIndex is passed unchanged. The names and descriptions from EffectsCatalog must
        // run parallel and cover that index.
        int index = effectsIndex;
        SingleSelectActivity.showWithDescriptions(this,
                getString(R.string.setting_effects),
                null,
                EffectsCatalog.getNames(),
                EffectsCatalog.getDescriptions(),
                index,
                effectsListener);
    }

    /**
     * Public and taking a View, the shape Android needs for a handler named in a layout's onClick
     * attribute. It opens the policy page with ACTION_VIEW.
     */
    public void showPolicy(View view){
        Intent intentWEB = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example"));
        startActivity(intentWEB);
    }

    @Override
    public void onClick(View view) {
        Log.d("_MyLog:","mes");
        // Runs for every click before the id dispatch, including the back button.
        Events.loadAndShowAds("item_click",this);
        // Dispatch by view id. An id not listed below does nothing beyond the two calls above.
        int id = view.getId();
        if (id == R.id.toolbar_back) {
            finish();

        } else if (id == R.id.setting_3d_touch_hint) {
            Analytics.logEvent("3D_TOUCH_HINT");
            showTouch3dDialog();

        } else if (id == R.id.setting_theme_row) {
            Analytics.logEvent("SETTING_ICON_STYLE");
            showThemeDialog();

        } else if (id == R.id.setting_ad) {
            Analytics.logEvent("SETTING_AD");
            showAdSettingDialog();

        } else if (id == R.id.setting_text_size) {
            Analytics.logEvent("SETTING_TEXT_SIZE");
            showTextSizeDialog();

        } else if (id == R.id.setting_rate_app) {
            Analytics.logEvent("SETTING_RATE");
            rateApp();

        } else if (id == R.id.setting_page_app_row) {
            Analytics.logEvent("SETTING_PAGE_APP_ROW");
            showPageAppRowDialog();

        } else if (id == R.id.setting_page_app_column) {
            Analytics.logEvent("SETTING_PAGE_APP_COLUMN");
            showPageAppColumnDialog();

        } else if (id == R.id.setting_dock_app_column) {
            Analytics.logEvent("SETTING_DOCK_APP_COLUMN");
            showDockAppColumnDialog();

        } else if (id == R.id.setting_icon_size) {
            Analytics.logEvent("SETTING_ICON_SIZE");
            showIconSizeDialog();

        } else if (id == R.id.setting_smart_boost) {
            Analytics.logEvent("SETTING_SMART_BOOST");
            showSmartBoostDialog();

        } else if (id == R.id.setting_text_color) {
           Analytics.logEvent("SETTING_TEXT_COLOR");
            showTextColorDialog();

        } else if (id == R.id.setting_check_update) {
            Analytics.logEvent("SETTING_CHECK_UPDATE");
            // Passes updateListener, so any result of the check comes back through that object.
            UpdateChecker.getInstance().checkForUpdate(this, updateListener);

        } else if (id == R.id.setting_hidden_apps) {
            Analytics.logEvent("SETTING_HIDDEN_APPS");
            startActivity(new Intent(this, HiddenAppsActivity.class));
            // The slide animation applies to the transition that the startActivity just above
            // begins.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } else if (id == R.id.setting_restart_launcher) {
            Analytics.logEvent("SETTING_RESTART_LAUNCHER");
            // Sends the launcher's restart action as a broadcast, then closes this screen.
            sendBroadcast(new Intent(Launcher.ACTION_RESTART));
            finish();

        } else if (id == R.id.setting_wallapper) {
            Analytics.logEvent("WALLPAPER_CLICK");
            startActivity(new Intent(this, WallpaperSettingActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } else if (id == R.id.setting_notification) {
            Analytics.logEvent("SETTING_NOTIFICATION");
            startActivity(new Intent(this, NotificationSettingActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } else if (id == R.id.setting_effects) {
            Analytics.logEvent("SETTING_EFFECTS");
            showEffectsDialog();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting_activity_main);

        // Name arrays are filled here, before any dialog can open. Each position must match the
        // order of the corresponding values array.
        textColorNames[0] = getString(R.string.setting_text_color_white);
        textColorNames[1] = getString(R.string.setting_text_color_black);

        touch3dNames[0] = getString(R.string.touch3d_hint_on);
        touch3dNames[1] = getString(R.string.touch3d_hint_off);

        smartBoostNames[0] = getString(R.string.smart_boost_never);
        smartBoostNames[1] = getString(R.string.smart_boost_60);
        smartBoostNames[2] = getString(R.string.smart_boost_70);
        smartBoostNames[3] = getString(R.string.smart_boost_80);
        smartBoostNames[4] = getString(R.string.smart_boost_90);
        smartBoostNames[5] = getString(R.string.smart_boost_allways);

        adSettingNames[0] = getString(R.string.setting_ad_1);
        adSettingNames[1] = getString(R.string.setting_ad_2);
        adSettingDescriptions[0] = getString(R.string.setting_ad_1_description);
        adSettingDescriptions[1] = null;


        // Runs before loadThemes, because loadThemes changes the visibility of the theme row that
        // bindViews looks up.
        bindViews() ;

        loadThemes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the LifecycleTracker.onResume call in onResume.
        LifecycleTracker.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleTracker.onResume(this);

        GuideOverlay.hide();

        // Refreshed on every resume, so returning from the home chooser updates the checkbox and
        // button.
        refreshDefaultLauncher();
        hideUnsupportedViews();

        // Each load reads its key again, so changes saved by the dialogs or sub-screens appear
        // here. loadThemeName depends on the themes list loaded in onCreate.
        loadTextColor();
        loadThemeName();
        loadIconSize();
        loadTextSize();
        loadSmartBoost();
        loadAdSetting();
        loadPageAppRow();
        loadPageAppColumn();
        loadDockAppColumn();
        loadEffects();
        loadTouch3d();
    }
}
