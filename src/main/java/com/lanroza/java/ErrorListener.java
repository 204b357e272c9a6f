/*
 * Reports MediaPlayer errors to the user as short toasts in the given activity, naming the code
 * received in what. The chain compares what with both MEDIA_ERROR and MEDIA_INFO constants, and
 * codes that match none of them show "other". Only what chooses the message; extra is ignored.
 * Returning false tells MediaPlayer the error was not handled, so the player goes on to call its
 * completion listener if one is set.
 */
package com.lanroza.java;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.Toast;

public class ErrorListener implements MediaPlayer.OnErrorListener {
	Activity act;

	public ErrorListener(Activity activity) {
		act = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (what == MediaPlayer.MEDIA_ERROR_IO) {
			// An I/O error shows the same text as an unmatched code.
			Toast.makeText(act, "other", Toast.LENGTH_SHORT).show();
		} else if (what == MediaPlayer.MEDIA_ERROR_MALFORMED) {
			Toast.makeText(act, "MEDIA_ERROR_MALFORMED", Toast.LENGTH_SHORT)
					.show();
		} else if (what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
			Toast.makeText(act, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK",
					Toast.LENGTH_SHORT).show();

		} else if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
			Toast.makeText(act, "MEDIA_ERROR_SERVER_DIED", Toast.LENGTH_SHORT)
					.show();

		} else if (what == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
			Toast.makeText(act, "MEDIA_ERROR_TIMED_OUT", Toast.LENGTH_SHORT)
					.show();

		} else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
			Toast.makeText(act, "MEDIA_ERROR_UNKNOWN", Toast.LENGTH_SHORT)
					.show();

		} else if (what == MediaPlayer.MEDIA_ERROR_UNSUPPORTED) {
			Toast.makeText(act, "MEDIA_ERROR_UNSUPPORTED", Toast.LENGTH_SHORT)
					.show();

		} else if (what == MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING) {
			Toast.makeText(act, "MEDIA_INFO_BAD_INTERLEAVING",
					Toast.LENGTH_SHORT).show();

		} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
			Toast.makeText(act, "MEDIA_INFO_BUFFERING_END", Toast.LENGTH_SHORT)
					.show();

		} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
			Toast.makeText(act, "MEDIA_INFO_BUFFERING_START", Toast.LENGTH_SHORT)
					.show();

		} else if (what == MediaPlayer.MEDIA_INFO_METADATA_UPDATE) {
			Toast.makeText(act, "MEDIA_INFO_METADATA_UPDATE", Toast.LENGTH_SHORT)
					.show();

		} else if (what == MediaPlayer.MEDIA_INFO_NOT_SEEKABLE) {
			Toast.makeText(act, "MEDIA_INFO_NOT_SEEKABLE", Toast.LENGTH_SHORT)
					.show();

		} else if (what == MediaPlayer.MEDIA_INFO_UNKNOWN) {
			Toast.makeText(act, "MEDIA_INFO_UNKNOWN", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(act, "other", Toast.LENGTH_SHORT)
					.show();
		}

		return false;

	}

}
