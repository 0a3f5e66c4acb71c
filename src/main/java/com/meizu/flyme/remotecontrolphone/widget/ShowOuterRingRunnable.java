package com.meizu.flyme.remotecontrolphone.widget;

import android.view.View;

/**
 * Runs after a delay to reveal the outer ring and start its animation.
 */
class ShowOuterRingRunnable implements Runnable {
    final ScanView scanView;

    ShowOuterRingRunnable(ScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void run() {
        scanView.outerRing.setVisibility(View.VISIBLE);
        scanView.outerRing.startAnimation(scanView.outerAnim);
    }
}
