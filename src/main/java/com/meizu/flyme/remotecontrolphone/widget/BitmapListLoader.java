package com.meizu.flyme.remotecontrolphone.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meizu.flyme.remotecontrolphone.util.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the key wheel's images off the UI thread, in the order the wheel gives them (the wheel
 * itself, then left, right, up, down and centre pressed), and puts them in its cache.
 */
class BitmapListLoader extends BackgroundTask<Integer, Integer, List<Bitmap>> {
    /**
     * Bitmap i goes under ORDER[i], so resource ids must be passed in this order.
     */
    private static final KeyDirection[] ORDER = {KeyDirection.UNDEFINE, KeyDirection.LEFT, KeyDirection.RIGHT,
            KeyDirection.UP, KeyDirection.DOWN, KeyDirection.CENTER};
    final SteeringWheelView view;

    BitmapListLoader(SteeringWheelView view) {
        this.view = view;
    }

    @Override
    protected List<Bitmap> doInBackground(Integer... resIds) {
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (Integer resId : resIds) {
            bitmaps.add(BitmapFactory.decodeResource(view.getResources(), resId));
        }
        return bitmaps;
    }

    @Override
    protected void onPostExecute(List<Bitmap> bitmaps) {
        // Bitmaps beyond six are ignored; fewer leave the later directions uncached.
        for (int i = 0; i < bitmaps.size() && i < ORDER.length; i++) {
            view.bitmapCache.put(ORDER[i], bitmaps.get(i));
        }
        // Redraws once, after all images are in the cache.
        view.invalidate();
    }
}
