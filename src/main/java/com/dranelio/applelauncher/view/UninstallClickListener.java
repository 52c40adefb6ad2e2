/*
 * Asks the system to uninstall the app behind a tapped search result by sending ACTION_DELETE with
 * a package: URI built from the tag's AppInfo. Untagged views are ignored.
 */
package com.dranelio.applelauncher.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranelio.applelauncher.model.AppInfo;

class UninstallClickListener implements View.OnClickListener {
    final SearchPage page;

    UninstallClickListener(SearchPage searchPage) {
        this.page = searchPage;
    }

    @Override
    public void onClick(View view) {
        AppInfo item = (AppInfo) view.getTag();
        if (item != null) {
            Uri packageUri = Uri.parse("package:" + item.packageName);
            Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
            page.getContext().startActivity(intent);
        }
    }
}
