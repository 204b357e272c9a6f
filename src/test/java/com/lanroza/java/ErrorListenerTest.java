/*
 * Checks that ErrorListener reports a MediaPlayer error as a toast naming the error constant, and
 * shows the text other for a code it doesn't know.
 */
package com.lanroza.java;

import android.app.Activity;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ErrorListenerTest {

	@Test
	public void toastNamesTheError() {
		ErrorListener listener = new ErrorListener(Robolectric.setupActivity(Activity.class));
		listener.onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
		assertEquals("MEDIA_ERROR_SERVER_DIED", ShadowToast.getTextOfLatestToast());
		// 12345 matches none of the named constants, so it exercises the fallback.
		listener.onError(new MediaPlayer(), 12345, 0);
		assertEquals("other", ShadowToast.getTextOfLatestToast());
	}
}
