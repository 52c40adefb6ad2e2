/*
 * Calls the stored number directly after the base action. The factory builds one of these per
 * recent call-log row, with the number as both title and target.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dranelio.applelauncher.view.AppItem;

public class CallNumberShortcut extends ShortcutItem {
    
    public CallNumberShortcut(Context context, AppItem appItem, int resId, String title, String phoneNum) {
        super(context, appItem, resId, title, phoneNum);
    }
    
    private void callNumber(){
        // For example, a number of 5551234 gives the URI tel:5551234. ACTION_CALL starts the call
        // without showing the dialer first.
        Uri uri = Uri.parse("tel:" + phoneNumber );
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        context.startActivity(intent);
    }
    
    @Override
    public void performAction() {
        super.performAction();
        callNumber();
    }
}
