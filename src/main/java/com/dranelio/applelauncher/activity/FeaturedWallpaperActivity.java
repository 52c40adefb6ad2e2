/*
 * Shows the bundled wallpapers in a grid. Each cell is one column's share of the screen width, and
 * its height comes from the first wallpaper's aspect ratio. Tapping a cell opens
 * SetWallpaperFragment with that wallpaper's resource id. The close button and the back key both
 * finish with a slide-out animation, and resume and pause are reported to LifecycleTracker.
 */
package com.dranelio.applelauncher.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.daasuu.ei.R;
import com.dranelio.applelauncher.utils.ScreenMetrics;
import com.syrorel.ilauncher.LifecycleTracker;

/**
 * It is Featured Wallpaper screen for displaying Wallpapers.
 */
public class FeaturedWallpaperActivity extends BaseActivity implements OnClickListener {

    private final static String TAG = FeaturedWallpaperActivity.class.getSimpleName();
    private LayoutInflater inflater;
    private GridLayout gridLayout;
    private int[] wallpaperTags = new int[] {
        com.dranelio.applelauncher.iphonetheme.i10launcher.R.drawable.wallpaper_1,
        com.dranelio.applelauncher.iphonetheme.i10launcher.R.drawable.wallpaper_2,
        com.dranelio.applelauncher.iphonetheme.i10launcher.R.drawable.wallpaper_3
    };
    /**
     * Refers to the same array as wallpaperTags, so each cell's tag equals the resource id it
     * displays.
     */
    private int[] wallpaperResIds = wallpaperTags;

    /**
     * Method to get the details of width and height, populate the grid
     */
    private void populateGrid(){
    	// Clearing first keeps a repeated call from adding duplicate cells.
    	gridLayout.removeAllViews();
        Bitmap refBmp = ((BitmapDrawable) getResources().getDrawable(wallpaperResIds[0]))
                .getBitmap();
        int w = refBmp.getWidth();
        int h = refBmp.getHeight();

        // The column count comes from the layout, and integer division truncates. For example, a
        // 1080-pixel screen with 3 columns gives colWidth 360. A first wallpaper of 1080x1920 then
        // gives colHeight 360 * 1920 / 1080 = 640.
        int colWidth = ScreenMetrics.getScreenWidth() / gridLayout.getColumnCount();
        int colHeight = colWidth * h / w;
        
        // one cell per wallpaper, keeping the aspect ratio of the first one
        for (int i = 0; i < wallpaperResIds.length; i++) {
            // Inflated with no parent, because the grid layout params are supplied at addView.
            final View item = inflater.inflate(R.layout.notification_template_big_media, null);
            int resId = wallpaperResIds[i];
            ImageView imageView = (ImageView) item.findViewById(R.style.Base_Widget_AppCompat_Button_Borderless);
            imageView.setImageResource(resId);
            imageView.setTag(wallpaperTags[i]);
            imageView.setOnClickListener(itemClickListener);
            final GridLayout.LayoutParams glp = new GridLayout.LayoutParams(
                    new ViewGroup.LayoutParams(colWidth, colHeight));

            gridLayout.addView(item, glp);
        }
    }

    private void initViews() {
        inflater = LayoutInflater.from(this);
        findViewById(R.style.Theme_AppCompat_DayNight_Dialog_Alert).setOnClickListener(this);
        gridLayout = (GridLayout) findViewById(R.style.Base_TextAppearance_AppCompat_Title_Inverse);
        populateGrid();
    }

    OnClickListener itemClickListener = new OnClickListener(){
        public void onClick(View v) {
            // The int stored by setTag was autoboxed, so it is unboxed here.
            int tag = ((Integer)v.getTag()).intValue();
           SetWallpaperFragment.newInstance(FeaturedWallpaperActivity.this, tag).show(getFragmentManager());
            
        }
    };
    
   

    @Override
	public void onBackPressed() {
    	 finish();
   	  // Called right after finish so the closing uses the slide animations instead of the default
   	  // transition.
   	  this.overridePendingTransition(com.dranelio.applelauncher.iphonetheme.i10launcher.R.anim.slide_int_left,
   	          com.dranelio.applelauncher.iphonetheme.i10launcher.R.anim.slide_out_right);
	}

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.style.Theme_AppCompat_DayNight_Dialog_Alert) {
            finish();
              this.overridePendingTransition(com.dranelio.applelauncher.iphonetheme.i10launcher.R.anim.slide_int_left,
                      com.dranelio.applelauncher.iphonetheme.i10launcher.R.anim.slide_out_right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.abc_action_menu_layout);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        LifecycleTracker.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LifecycleTracker.onPause(this);
    }
}
