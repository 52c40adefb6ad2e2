/*
 * Filters the apps passed to setApps by a case-insensitive title substring whenever the search
 * field's text changes, rebuilding the result rows from scratch. Rows come from AppRows with the
 * app as their tag, and all rows share one launch listener and one uninstall listener.
 * onFinishInflate finds the results container and registers the watcher, so it must run before any
 * text change.
 */
package com.dranelio.applelauncher.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.model.AppInfo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The search field of the home screen: as the user types, the home items whose title contains the
 * text are listed; a row opens its app and its button uninstalls it.
 */
public class SearchPage extends LinearLayout implements TextWatcher {

    private final View.OnClickListener launchClickListener = new LaunchClickListener(this);
    private final View.OnClickListener uninstallClickListener = new UninstallClickListener(this);
    private LinearLayout results;
    /**
     * Empty until setApps is called, so typing before that lists nothing; setApps keeps the given
     * list itself.
     */
    private ArrayList<AppInfo> apps = new ArrayList<AppInfo>();

    public SearchPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        results = (LinearLayout) findViewById(R.id.search_results);
        ((EditText) findViewById(R.id.search_field)).addTextChangedListener(this);
    }

    public void setApps(ArrayList<AppInfo> apps) {
        this.apps = apps;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Old rows are cleared first so only the current matches show, and an empty field leaves
        // no rows.
        results.removeAllViews();
        // Locale.ROOT lowercases the same way on every device; the query "MAP" matches the title
        // "Street Maps".
        String query = text.toString().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (AppInfo app : apps) {
            if (app.title.toLowerCase(Locale.ROOT).contains(query)) {
                View row = AppRows.bind(inflater, results, app, R.string.uninstall,
                        launchClickListener, uninstallClickListener);
                // The settings item is no package that could be uninstalled.
                if (app.packageName == null) {
                    // GONE also frees the button's space in the row.
                    row.findViewById(R.id.app_button).setVisibility(View.GONE);
                }
                results.addView(row);
            }
        }
    }

    /**
     * The watcher only needs afterTextChanged, so the other two callbacks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
