package com.meizu.flyme.remotecontrolphone.activity;

import android.content.Intent;
import android.os.Bundle;

import com.meizu.flyme.remotecontrolphone.R;

/**
 * The launcher: on the first launch the guide page, whose button enters the app; later launches
 * go straight to discovery.
 */
public class LaunchActivity extends AppBaseActivity {
    /**
     * Static, so it lasts for the process and is shared by every instance of this activity.
     */
    static boolean isFirstLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view is set here. The task decides between the guide page and entering the
        // app.
        new LaunchFirstLoadTask(this).execute();
    }

    void showGuidePage() {
        findViewById(R.id.guide_start).setOnClickListener(new LaunchStartClickListener(this));
    }

    void enterApp() {
        startActivity(new Intent(this, DeviceDiscoverActivity.class));
    }
}
