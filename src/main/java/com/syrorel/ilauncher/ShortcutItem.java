/*
 * Base type for every shortcut entry. It holds the context, the pressed item, an icon resource id,
 * a display title and an optional phone number. These fields are public so the factory, the
 * listeners and the subclasses read them directly. performAction does nothing here. Each subclass
 * shown overrides it and calls super first.
 */
package com.syrorel.ilauncher;

import android.content.Context;

import com.dranelio.applelauncher.view.AppItem;

public class ShortcutItem {
    public AppItem appItem;
    public String title;
    public  String phoneNumber;
    public Context context;
    public int iconResId;
    
    public ShortcutItem(Context context, AppItem appItem, int resId, String title, String phoneNum){
        setup(context, appItem, resId, title, phoneNum);
    }
    
    public void performAction() {
    }
    
    /**
     * Also public, so an existing entry can be pointed at new values without building a new one.
     */
    public void setup(Context context, AppItem appItem, int resId, String title, String phoneNum){
        this.context = context;
        this.appItem = appItem;
        this.iconResId = resId;
        this.title = title;
        this.phoneNumber = phoneNum;
    }
}
