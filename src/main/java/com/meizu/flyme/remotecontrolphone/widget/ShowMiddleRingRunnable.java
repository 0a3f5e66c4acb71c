package com.meizu.flyme.remotecontrolphone.widget;

import android.view.View;

/**
 * Runs after a delay from ScanView.start() to reveal the middle ring and start its animation.
 */
class ShowMiddleRingRunnable implements Runnable {
    final ScanView scanView;

    ShowMiddleRingRunnable(ScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void run() {
        scanView.middleRing.setVisibility(View.VISIBLE);
        scanView.middleRing.startAnimation(scanView.middleAnim);
    }
}
