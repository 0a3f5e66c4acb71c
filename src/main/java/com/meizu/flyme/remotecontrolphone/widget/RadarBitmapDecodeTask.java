/*
 * Decodes the radar drawable into ScanView.radarBitmap in doInBackground. In onPostExecute it sets
 * that bitmap as the radar view's background and marks the scan view loaded. The two-argument
 * ScanView constructor runs it.
 */
package com.meizu.flyme.remotecontrolphone.widget;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.util.BackgroundTask;

class RadarBitmapDecodeTask extends BackgroundTask<Void, Void, Void> {
    final ScanView scanView;

    RadarBitmapDecodeTask(ScanView scanView) {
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
        scanView.loaded = true;
        // start() records started even before loading ends, so a call made too early is replayed
        // here.
        if (scanView.started) {
            scanView.start();
        }
    }
}
