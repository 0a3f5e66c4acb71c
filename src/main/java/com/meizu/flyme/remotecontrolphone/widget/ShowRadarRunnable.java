package com.meizu.flyme.remotecontrolphone.widget;

import android.view.View;

/**
 * Runs last in the start sequence to show the radar and start its rotation.
 */
class ShowRadarRunnable implements Runnable {
    final ScanView scanView;

    ShowRadarRunnable(ScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void run() {
        scanView.radarView.setVisibility(View.VISIBLE);
        scanView.radarView.startAnimation(scanView.radarAnim);
    }
}
