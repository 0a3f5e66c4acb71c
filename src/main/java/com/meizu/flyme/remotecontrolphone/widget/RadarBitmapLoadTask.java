/*
 * Same steps as RadarBitmapDecodeTask, run by the one-argument ScanView constructor. radarBitmap
 * is decoded in doInBackground, and onPostExecute shows it on radarView and sets loaded.
 */
package com.meizu.flyme.remotecontrolphone.widget;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.util.BackgroundTask;

class RadarBitmapLoadTask extends BackgroundTask<Void, Void, Void> {
    final ScanView scanView;

    RadarBitmapLoadTask(ScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    protected Void doInBackground(Void... params) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.outWidth = scanView.scanWidth;
        opts.outHeight = scanView.scanHeight;
        scanView.radarBitmap = BitmapFactory.decodeResource(
                scanView.getResources(), R.drawable.radar, opts);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        scanView.radarView.setBackground(new BitmapDrawable(scanView.getResources(), scanView.radarBitmap));
        // loaded must be true before start() below, because start() only builds its child views
        // when it is set.
        scanView.loaded = true;
        if (scanView.started) {
            scanView.start();
        }
    }
}
