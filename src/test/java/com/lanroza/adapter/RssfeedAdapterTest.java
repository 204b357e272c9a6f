/*
 * Checks RssfeedAdapter against a local HTTP server. Titles must appear in the rows, and a served
 * PNG must be downloaded and scaled down. A missing address must leave the image empty, and a
 * recycled row must reuse the cached bitmap. AsyncTask work runs inline on the calling thread, so
 * downloads finish inside getView, but their results reach the views only when the main looper is
 * idled.
 */
package com.lanroza.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanroza.java.RssFeedDetails;
import com.lanroza.sholawatnissasabyan.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RssfeedAdapterTest {

	/**
	 * Builds an entry with a title and the address its image is loaded from.
	 */
	static RssFeedDetails feed(String title, String url) {
		RssFeedDetails details = new RssFeedDetails();
		details.setTitle(title);
		details.setUrl(url);
		return details;
	}

	/**
	 * Yields null both when the view has no drawable and when its drawable holds no bitmap.
	 */
	static Bitmap shown(View row) {
		BitmapDrawable drawable = (BitmapDrawable) ((ImageView) row.findViewById(R.id.lcSongImage)).getDrawable();
		return drawable == null ? null : drawable.getBitmap();
	}

	@Test
	public void showsTitlesAndScaledImagesFromTheirAddresses() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A blank 400x300 PNG; only its size matters to the test.
		Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// Port 0 lets the system choose a free port, which is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/cover.png", exchange -> {
			// Only this path has a handler, so a request for the other address gets a 404 and its
			// download fails.
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		try {
			String address = "http://127.0.0.1:" + server.getAddress().getPort();
			Activity activity = Robolectric.setupActivity(Activity.class);
			RssfeedAdapter adapter = new RssfeedAdapter(activity, Arrays.asList(
					feed("Deen Assalam", address + "/cover.png"), feed("Missing", address + "/none.png")));
			FrameLayout parent = new FrameLayout(activity);
			View first = adapter.getView(0, null, parent);
			View second = adapter.getView(1, null, parent);
			// Delivers the queued onPostExecute calls that set the images.
			shadowOf(getMainLooper()).idle();

			assertEquals("Deen Assalam", ((TextView) first.findViewById(R.id.lcSongTitle)).getText().toString());
			// 400x300 halved while both sides stay at least 70
			Bitmap image = shown(first);
			assertEquals(100, image.getWidth());
			assertEquals(75, image.getHeight());
			// The failed load stored nothing, and the view was cleared when it was bound.
			assertNull(shown(second));

			// a recycled row shows the kept image at once
			adapter.getView(0, second, parent);
			// assertEquals compares the Bitmap objects here, so this holds only if the cached
			// instance was reused without a new download.
			assertEquals(image, shown(second));
		} finally {
			// Runs even when an assertion fails, so the port is freed.
			server.stop(0);
		}
	}
}
