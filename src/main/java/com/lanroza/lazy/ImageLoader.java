/*
 * Loads images from URLs into ImageViews off the main thread. DisplayImage records which URL each
 * view should show and shows a cached bitmap if there is one. Otherwise it starts a LoadImage
 * task. The task downloads the bytes and decodes them scaled down. Back on the main thread it
 * caches the result and sets it only if the view still maps to the same URL, so a reused row never
 * gets an image meant for another one.
 */
package com.lanroza.lazy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageLoader {

	/**
	 * Smallest side, in pixels, that decode keeps both dimensions at or above while halving.
	 */
	int requiredSize;
	/**
	 * Null when caching is off; otherwise bitmaps keyed by URL, and no entries are removed in this
	 * class.
	 */
	Map<String, Bitmap> memoryCache;
	// the url that each view shows now; a row that is recycled gets another
	Map<ImageView, String> imageViews = new WeakHashMap<ImageView, String>();

	public ImageLoader(Context context, int requiredSize, boolean memoryCache) {
		this.requiredSize = requiredSize;
		if (memoryCache) {
			this.memoryCache = new HashMap<String, Bitmap>();
		}
	}

	public void DisplayImage(String url, ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache == null ? null : memoryCache.get(url);
		// A null bitmap clears a recycled view's old image while the download runs.
		imageView.setImageBitmap(bitmap);
		if (bitmap == null) {
			new LoadImage(url, imageView).execute();
		}
	}

	/* Decodes the image scaled down by a power of two while both sides stay at least requiredSize */
	Bitmap decode(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		// Example with requiredSize 70 and a 400x300 image: 200x150 passes, so scale becomes 2.
		// 100x75 passes, so scale becomes 4. Then 50 is below 70 and the loop stops, giving a
		// 100x75 bitmap.
		int scale = 1;
		while (options.outWidth / scale / 2 >= requiredSize
				&& options.outHeight / scale / 2 >= requiredSize) {
			scale *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = scale;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	class LoadImage extends AsyncTask<Void, Void, Bitmap> {
		String url;
		ImageView imageView;

		LoadImage(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			try {
				InputStream in = new URL(url).openStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// Reads to the end of the stream. Any failure, such as a bad URL or an HTTP error
				// status, ends in a null result.
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				in.close();
				return decode(out.toByteArray());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// Runs on the main thread. Failed loads are not cached, so a later DisplayImage for
			// that URL downloads again.
			if (bitmap != null && memoryCache != null) {
				memoryCache.put(url, bitmap);
			}
			// The view may have been reused for another URL meanwhile; the cache still keeps this
			// bitmap.
			if (url.equals(imageViews.get(imageView))) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
