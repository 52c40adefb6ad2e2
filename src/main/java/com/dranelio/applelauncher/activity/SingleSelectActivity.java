/*
 * Opens a list screen through show or showWithDescriptions. Title, message, rows and the selected
 * row go in as intent extras, while the listener waits in a static field. onCreate builds one text
 * row per name, with its description on a second line when present, and checks the selected row. A
 * tap hands the row position to the listener and finishes. The field holds only the latest
 * listener, so a second show before the first screen is tapped sends the first screen's answer to
 * the second listener.
 */
package com.dranelio.applelauncher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;

/**
 * A screen that lists options with the selected one marked; a tap on a row tells the listener and
 * closes the screen.
 */
public class SingleSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_NAMES = "names";
    private static final String EXTRA_DESCRIPTIONS = "descriptions";
    private static final String EXTRA_SELECTED = "selected";

    /** The listener of the screen last opened; it cannot travel in the intent. */
    static OnItemSelectListener listener;

    /**
     * A null message hides the message view; selected is the row checked when the screen opens.
     */
    public static void show(Context context, String title, String message, String[] names, int selected,
                            OnItemSelectListener listener) {
        showWithDescriptions(context, title, message, names, null, selected, listener);
    }

    /**
     * descriptions has one entry for each name, null where a name has none.
     */
    public static void showWithDescriptions(Context context, String title, String message, String[] names,
                                            String[] descriptions, int selected, OnItemSelectListener listener) {
        SingleSelectActivity.listener = listener;
        Intent intent = new Intent(context, SingleSelectActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_NAMES, names);
        intent.putExtra(EXTRA_DESCRIPTIONS, descriptions);
        intent.putExtra(EXTRA_SELECTED, selected);
        // A context that is not an activity, such as the application, has no task to start into,
        // so the new screen needs its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra(EXTRA_TITLE));
        setContentView(R.layout.single_select_activity);

        TextView messageView = (TextView) findViewById(R.id.single_select_message);
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        // A null message hides the view with GONE, so it takes no space.
        if (message == null) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }

        String[] names = intent.getStringArrayExtra(EXTRA_NAMES);
        String[] descriptions = intent.getStringArrayExtra(EXTRA_DESCRIPTIONS);
        // names must not be null; descriptions, when given, needs at least as many entries as
        // names, or the loop throws.
        String[] rows = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            boolean described = descriptions != null && descriptions[i] != null;
            rows[i] = described ? names[i] + "\n" + descriptions[i] : names[i];
        }
        ListView listView = (ListView) findViewById(R.id.single_select_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, rows));
        // Row 0 is checked when the extra is missing.
        listView.setItemChecked(intent.getIntExtra(EXTRA_SELECTED, 0), true);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is the index into names, so listeners map it straight into their own
        // arrays, for example row 2 to values[2].
        listener.onSelected(position);
        finish();
    }
}
