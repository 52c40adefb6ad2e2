/*
 * Lists the apps held by HiddenAppsModel. Each resume reloads the list and posts a message, and
 * the handler then shows either the list or the empty text and feeds the adapter. The add button
 * opens SelectHiddenAppActivity, sliding unless the intent carried the "from3dtouch" extra. On
 * destroy, a hidden-apps-changed broadcast is sent if any refresh message was handled.
 */
package com.dranelio.applelauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.daasuu.ei.R;
import com.dranelio.applelauncher.model.HiddenAppsModel;
import com.dranelio.applelauncher.utils.Analytics;
import com.syrorel.ilauncher.LifecycleTracker;

import java.util.ArrayList;

/**
 * Hidden Application Activity for handling Hidden Application list.
 * It populates the hidden application name.
 *
 */
public class HiddenAppsActivity extends BaseActivity implements OnClickListener {

    final String TAG = HiddenAppsActivity.class.getSimpleName();
    HiddenAppsAdapter adapter;
    private ListView listView;
    TextView emptyView;
    ArrayList apps = new ArrayList();
    LayoutInflater inflater;
    ArrayList hiddenApps;
    boolean hiddenChanged;
    OnClickListener itemClickListener = new HiddenAppItemClickListener(this);
    OnClickListener actionClickListener = new HiddenAppActionClickListener(this);

    private void initViews() {
        inflater = LayoutInflater.from(this);
        listView = (ListView) findViewById(R.style.Platform_Widget_AppCompat_Spinner);
        adapter = new HiddenAppsAdapter(this);
        listView.setAdapter(adapter);
        listView.setDividerHeight(1);
        emptyView = (TextView) findViewById(R.style.Platform_V11_AppCompat_Light);
        findViewById(R.style.Platform_V11_AppCompat).setOnClickListener(this);
        findViewById(R.style.Theme_AppCompat_DayNight_Dialog_Alert).setOnClickListener(this);
    }

    private final int refreshMessage = 1;
    /**
     * Created during construction on the main thread, so messages are handled on the main looper
     * after the current work finishes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == refreshMessage) {
                // Relies on refreshList having set hiddenApps before sending the message. Until
                // then the field is null.
                if (hiddenApps.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }

                adapter.setAppsList(hiddenApps);
                // Set on every handled refresh, not only when the list actually changed. As a
                // result, onDestroy broadcasts whenever the list was shown at least once.
                hiddenChanged = true;
            }
        }
    };

    final void refreshList() {
        HiddenAppsModel model = HiddenAppsModel
                .getInstance();
        hiddenApps = model.getHiddenApps();
        // The view update is posted rather than done inline, so it runs in its own main-thread
        // pass after onResume returns.
        handler.sendEmptyMessage(refreshMessage);
    }

    @Override
	public void onBackPressed() {
    	 finish();
   	  this.overridePendingTransition(com.dranelio.applelauncher.iphonetheme.i10launcher.R.anim.slide_int_left,
   	          com.dranelio.applelauncher.iphonetheme.i10launcher.R.anim.slide_out_right);
	}

    /**
     * Handles the close button and the button that opens the app picker
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.style.Theme_AppCompat_DayNight_Dialog_Alert) {
            finish();
            this.overridePendingTransition(com.dranelio.applelauncher.iphonetheme.i10launcher.R.anim.slide_int_left,
                    com.dranelio.applelauncher.iphonetheme.i10launcher.R.anim.slide_out_right);
        } else if (id == R.style.Platform_V11_AppCompat) {
            Analytics.logEvent("SETTING_SETTING_HIDDEN_APPS_ADD");
            Intent intent = new Intent(this, SelectHiddenAppActivity.class);
            startActivity(intent);
            // When opened through the 3D Touch path, the picker opens with the default transition.
            if(!from3DTouch) {
            	this.overridePendingTransition(com.dranelio.applelauncher.iphonetheme.i10launcher.R.anim.slide_in_right,
            	        com.dranelio.applelauncher.iphonetheme.i10launcher.R.anim.slide_out_left);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.abc_activity_chooser_view);
        initViews();
        // Read after initViews and before any click can reach onClick. It defaults to false when
        // the extra is absent.
        from3DTouch=getIntent().getBooleanExtra("from3dtouch", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hiddenChanged) {
            // Lets the launcher reload its hidden-app state once this screen closes.
            sendBroadcast(new Intent(Launcher.ACTION_HIDDEN_APPS_CHANGED));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleTracker.onResume(this);
        // Refreshing on every resume picks up apps hidden in SelectHiddenAppActivity after
        // returning from it.
        refreshList();
    }

    @Override
    public void onPause() {
        super.onPause();
        LifecycleTracker.onPause(this);
    }

    private boolean from3DTouch=false;
    

}
