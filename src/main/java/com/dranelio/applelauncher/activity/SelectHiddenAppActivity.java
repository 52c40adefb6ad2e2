/*
 * Shows every launchable app's title in a multiple-choice list whose checks start from
 * HiddenAppsModel's hidden set, and writes each tap straight back to that set. The apps field maps
 * a list position back to its AppInfo, so titles and apps must stay in the same order.
 */
package com.dranelio.applelauncher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dranelio.applelauncher.model.AppInfo;
import com.dranelio.applelauncher.model.HiddenAppsModel;

import java.util.ArrayList;

/**
 * Lists the launchable apps, the hidden ones marked; a tap hides or unhides an app.
 */
public class SelectHiddenAppActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ArrayList apps;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiddenAppsModel model = HiddenAppsModel.getInstance();
        // Loaded once: an app installed while this screen is open does not appear until the screen
        // is created again.
        apps = model.getAllApps();
        String[] titles = new String[apps.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((AppInfo) apps.get(i)).title;
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, titles));
        for (int i = 0; i < titles.length; i++) {
            listView.setItemChecked(i, model.isHidden((AppInfo) apps.get(i)));
        }
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list view has already toggled the check when this runs, so the new check state is
        // the new hidden state.
        HiddenAppsModel.getInstance().setHidden((AppInfo) apps.get(position), listView.isItemChecked(position));
    }
}
