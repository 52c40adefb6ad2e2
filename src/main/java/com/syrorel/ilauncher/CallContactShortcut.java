/*
 * Places a call to the stored phoneNumber once the base action has run. The factory builds one of
 * these for each starred contact.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dranelio.applelauncher.view.AppItem;

public class CallContactShortcut extends ShortcutItem {
    
    public CallContactShortcut(Context context, AppItem appItem, int resId, String title, String phoneNum) {
        super(context, appItem, resId, title, phoneNum);
    }
    
    private void callContact() {
        // The number is appended as is, e.g. 5551234 becomes tel:5551234. ACTION_CALL dials at
        // once instead of opening the dialer.
        Uri uri = Uri.parse("tel:" + phoneNumber );
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        context.startActivity(intent);
    }
    
    @Override
    public void performAction() {
        super.performAction();
        callContact();
    }
    
}
