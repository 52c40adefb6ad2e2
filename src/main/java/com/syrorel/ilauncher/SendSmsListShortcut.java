/*
 * Opens a message composer after the base action. The factory creates it as the send-new-SMS entry
 * with a null number.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dranelio.applelauncher.view.AppItem;

public class SendSmsListShortcut extends ShortcutItem {
    
    public SendSmsListShortcut(Context context, AppItem appItem, int resId, String title, String phoneNum) {
        super(context, appItem, resId, title, phoneNum);
    }
    
    private void sendSms() {
        Uri uri = null;
        // A null number, as the factory passes here, gives the bare smsto: URI and a blank
        // recipient. A number such as 5551234 gives smsto:5551234.
        if (phoneNumber != null) {
            uri = Uri.parse("smsto:" + phoneNumber);
        } else {
            uri = Uri.parse("smsto:");
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        context.startActivity(intent);
    }
    
    @Override
    public void performAction() {
        super.performAction();
        sendSms();
    }
}
