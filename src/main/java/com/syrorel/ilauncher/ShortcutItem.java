package com.syrorel.ilauncher;

import android.content.Context;

import com.dranelio.applelauncher.view.AppItem;

/**
 * Base quick action entry holding its display data; subclasses override performAction.
 */
public class ShortcutItem {
    public AppItem appInfo;
    public String title;
    public  String phoneNumber;
    public Context context;
    public int iconResId;
    
    public ShortcutItem(Context context, AppItem appInfo, int resId, String title, String phoneNum){
        setup(context, appInfo, resId, title, phoneNum);
    }
    
    /**
     * No-op by default; subclasses call super first and then do their own work.
     */
    public void performAction() {
    }
    
    public void setup(Context context, AppItem appInfo, int resId, String title, String phoneNum){
        this.context = context;
        this.appInfo = appInfo;
        this.iconResId = resId;
        this.title = title;
        this.phoneNumber = phoneNum;
    }
}
