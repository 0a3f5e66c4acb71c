/*
 * Task that fetches a bitmap for its first string parameter, scales it down so its width fits
 * maxSize, and sets it on the ImageView. doInBackground runs decodeImage, and onPostExecute passes
 * the result to showBitmap.
 */
package com.meizu.flyme.remotecontrolphone.loader;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.meizu.flyme.remotecontrolphone.util.BackgroundTask;
import com.meizu.flyme.remotecontrolphone.util.BitmapLoader;

public class ImageLoadTask extends BackgroundTask {

    private ImageView imageView;
    private int maxSize;

    public ImageLoadTask(ImageView imageView, int maxSize) {
        this.imageView = imageView;
        this.maxSize = maxSize;
    }

    protected Bitmap decodeImage(String... params) {
        Bitmap result;
        Bitmap b = BitmapLoader.fetchBitmap(params[0], maxSize, 9999);
        if (b == null){
            result = null;
        }else{
            int w = b.getWidth();
            int h = b.getHeight();
            float scale = 1.0f;
            // Scales only when the width reaches maxSize, keeping the aspect ratio; a maxSize of 0
            // turns scaling off. Example: 1200x800 with maxSize 600 gives scale 0.5 and a 600x400
            // bitmap.
            if (w >= maxSize && 0 != maxSize){
                scale = (float) maxSize / (float) w;
            }
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            result = Bitmap.createBitmap(b, 0, 0, w, h, m, true);
        }
        return result;
    }

    protected void showBitmap(Bitmap b) {
        // A failed fetch leaves the view's current image in place.
        if (b != null) {
            imageView.setImageBitmap(b);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        showBitmap((Bitmap) result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return decodeImage((String[]) params);
    }

}
