package com.dranelio.applelauncher.utils;

/**
 * Keys of the settings kept by SettingsStore, and the constants that go with them.
 */
public class SettingKeys {

    public static final String EFFECTS = "effects";
    public static final String TOUCH_3D = "touch_3d";
    public static final String THEME_ID = "theme_id";
    public static final String TEXT_COLOR = "text_color";
    public static final String ICON_SIZE = "icon_size";
    public static final String TEXT_SIZE = "text_size";
    public static final String PAGE_APP_ROW = "page_app_row";
    public static final String PAGE_APP_COLUMN = "page_app_column";
    public static final String DOCK_APP_COLUMN = "dock_app_column";
    public static final String SMART_BOOST_LEVEL = "smart_boost_level";
    public static final String AD_SETTING = "ad_setting";
    public static final String HIDDEN_APPS = "hidden_apps";
    /** Followed by the app's component, e.g. "title:com.example/.Main". */
    public static final String APP_TITLE_PREFIX = "title:";
    /** Where UpdateChecker reads the newest version code. */
    public static final String UPDATE_URL = "update_url";
    public static final String DEFAULT_UPDATE_URL = "http://localhost:8642/version";

    public static final String DEFAULT_THEME_NAME = "Default";
    public static final String MARKET_PACKAGE = "com.android.vending";
}
