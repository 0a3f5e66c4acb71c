/*
 * Shows the connection help layout, with back closing it through its close listener; onResume and
 * onPause report the start and end of the help page to StatsTracker, so each period it is visible
 * is tracked as one page view.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.os.Bundle;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;

/**
 * How to make the TV reachable for the activation; back closes it.
 */
public class ActivateConnectHelpActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_connect_help);
        findViewById(R.id.back).setOnClickListener(new ActivateConnectHelpCloseListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsTracker.onPageStart(StatsTracker.pageActivateImeHelp);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatsTracker.onPageEnd(StatsTracker.pageActivateImeHelp);
    }
}
