/*
 * Opens a composer addressed to a recent sender. The factory passes the message body as the title
 * and the sender address as phoneNumber.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dranelio.applelauncher.view.AppItem;

public class SendSmsShortcut extends ShortcutItem {
    
    public SendSmsShortcut(Context context, AppItem appItem, int resId, String title, String phoneNum) {
        super(context, appItem, resId, title, phoneNum);
    }
    
    private void sendSms() {
        Uri uri = null;
        // With an address such as 5551234 the URI is smsto:5551234. A null address falls back to
        // plain smsto: with no recipient.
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
