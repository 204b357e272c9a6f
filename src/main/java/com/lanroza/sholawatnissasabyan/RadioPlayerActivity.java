/*
 * Plays one radio stream or local song chosen by the launching intent. The intent's action picks
 * ScanLocalMusicFragment's song list or RadioFragment's station list, and the position extra
 * indexes into it. A single MediaPlayer is prepared asynchronously and starts itself in
 * onPrepared. The button toggles pause and play, and onDestroy releases the player.
 */
package com.lanroza.sholawatnissasabyan;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanroza.fragments.RadioFragment;
import com.lanroza.fragments.ScanLocalMusicFragment;
import com.lanroza.java.ErrorListener;
import com.lanroza.java.RadioStation;
import com.lanroza.java.Song;

public class RadioPlayerActivity extends Activity implements
		View.OnClickListener, MediaPlayer.OnPreparedListener {

	MediaPlayer mediaPlayer;
	Button playPause;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		// Defaults to the first entry when the extra is absent. Both lists are static fields of
		// the fragments and must already hold this position, or the get below throws.
		int position = getIntent().getIntExtra("position", 0);
		TextView title = (TextView) findViewById(R.id.title);
		String uri;
		// Any other action, including none, is treated as a radio station.
		if (ScanLocalMusicFragment.ACTION.equals(getIntent().getAction())) {
			Song song = ScanLocalMusicFragment.songList.get(position);
			title.setText(song.getTitle());
			uri = song.getUri();
		} else {
			RadioStation station = RadioFragment.stationsList.get(position);
			title.setText(station.getName());
			((ImageView) findViewById(R.id.logo)).setImageResource(station.getImage());
			uri = station.getUrl();
		}
		playPause = (Button) findViewById(R.id.play_pause);
		playPause.setOnClickListener(this);

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// Playback errors go to ErrorListener, which the tests show toasting the error's name.
		mediaPlayer.setOnErrorListener(new ErrorListener(this));
		mediaPlayer.setOnPreparedListener(this);
		try {
			mediaPlayer.setDataSource(this, Uri.parse(uri));
			// A failure to set the source is only logged, and playback never starts.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	@Override
	public void onClick(View v) {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			// The label names what the next click will do.
			playPause.setText("Play");
		} else {
			mediaPlayer.start();
			playPause.setText("Pause");
		}
	}

	@Override
	protected void onDestroy() {
		// After release the player must not be used again.
		mediaPlayer.release();
		super.onDestroy();
	}
}
