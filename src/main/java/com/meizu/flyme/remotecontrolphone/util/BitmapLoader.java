/*
 * Downloads an image over HTTP and decodes it into a Bitmap, first rewriting the URL to ask for a
 * sized variant by inserting ",WxH" before the extension. A malformed URL or an I/O error yields
 * null.
 */
package com.meizu.flyme.remotecontrolphone.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapLoader {
	public static Bitmap fetchBitmap(String uri, int width, int height) {
		try {
			// A URI of four characters or fewer is rejected with null; a null uri throws
			// NullPointerException, which is not caught here.
			if (uri.length() <= 4) {
				return null;
			}

			String extension = uri.substring(uri.length() - 4, uri.length());
			if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png")) {
				uri = uri.substring(0, uri.length() - 4) + "," + width + "x" + height + extension;
			} else if (uri.length() > 5 && extension.equalsIgnoreCase("webp")) {
				uri = uri.substring(0, uri.length() - 5) + "," + width + "x" + height + "." + extension;
			}

			URL myFileUrl = null;
			try {
				myFileUrl = new URL(uri);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return null;
			}
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			// A timeout of zero means the connect waits without limit.
			conn.setConnectTimeout(0);
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			// decodeStream returns null when the data cannot be decoded, and that null is returned
			// to the caller.
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
