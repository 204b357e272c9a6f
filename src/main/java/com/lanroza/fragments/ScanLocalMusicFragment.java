/*
 * Loads music tracks from the device's external MediaStore on a background task, lists them, and
 * filters the list as the user types. onActivityCreated creates a MediaPlayer and starts
 * LoadTrackList, which shows a progress dialog, queries titles and file paths, stores them in the
 * static songList and passes them to updateUI. A tap opens LocalMusicPlayerActivity with the
 * song's index in the full songList, so filtered results map back correctly; a long press opens
 * LongClickDialog for the song's path. Search does nothing until songList has been loaded.
 */
package com.lanroza.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanroza.adapter.LocalSongListAdapter;
import com.lanroza.java.Song;
import com.lanroza.sholawatnissasabyan.LocalMusicPlayerActivity;
import com.lanroza.sholawatnissasabyan.R;
import com.lanroza.viewscomponents.LongClickDialog;

import java.util.ArrayList;
import java.util.List;

public class ScanLocalMusicFragment extends Fragment implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * Full, unfiltered track list filled by LoadTrackList; null until loading finishes.
	 */
	public static List<Song> songList;
	public static final String ACTION = "local_playlist";
	private ListView localSongList;
	private EditText searchItem;
	private LocalSongListAdapter adapter;
	private MediaPlayer mediaPlayer;

	public ScanLocalMusicFragment() {
		super();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Created before loading starts; only playSong uses it.
		mediaPlayer = new MediaPlayer();
		new LoadTrackList().execute();
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.scan_lm_activity_layout,
				container, false);
		localSongList = (ListView) view.findViewById(R.id.localSongList);
		searchItem = (EditText) view.findViewById(R.id.edit_search_music);
		searchItem.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Filters again on every change, deletions included.
				setSearchSong(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		return view;
	}

	public void setSearchSong(String songName) {
		if (songList == null) {
			return;
		}
		// Case-insensitive substring match on the title: typing "lov" keeps "Love Song" and
		// "Glove", and an empty string keeps every song because indexOf then returns 0.
		List<Song> searchMusicList = new ArrayList<Song>();
		for (Song song : songList) {
			int index = song.getTitle().toLowerCase()
					.indexOf(songName.toLowerCase());
			if (index != -1) {
				searchMusicList.add(song);
			}
		}
		// The filtered list gets a new adapter; the click listeners set in updateUI stay attached
		// to the ListView.
		adapter = new LocalSongListAdapter(getActivity(), searchMusicList);
		localSongList.setAdapter(adapter);
	}

	public void updateUI(List<Song> result) {
		adapter = new LocalSongListAdapter(getActivity(), result);
		localSongList.setAdapter(adapter);
		localSongList.setOnItemClickListener(this);
		localSongList.setOnItemLongClickListener(this);
	}

	private List<Song> getTrackList() {
		List<Song> songList = new ArrayList<Song>();
		String[] projection = { MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
				MediaStore.Audio.AudioColumns.TITLE };
		// Keeps only rows that MediaStore marks as music.
		String selection = MediaStore.Audio.Media.IS_MUSIC + "!=0";
		// managedQuery leaves closing the cursor to the activity.
		Cursor cursor = getActivity().managedQuery(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
				selection, null, null + " ASC");
		// With an empty result the cursor is already after the last row, so the loop adds nothing
		// and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Song song = new Song();
			int columnIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE);
			song.setTitle(cursor.getString(columnIndex));

			columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
			// DATA holds the file path, which is stored as the song's URI string.
			song.setUri(cursor.getString(columnIndex));

			songList.add(song);
			cursor.moveToNext();
		}
		return songList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), LocalMusicPlayerActivity.class);
		intent.setAction(ACTION);
		// The adapter may hold a filtered list, so the tapped item is mapped back to its index in
		// the full songList; for example, the second of two search hits might be index 7.
		intent.putExtra("position", songList.indexOf(parent.getItemAtPosition(position)));
		startActivity(intent);

	}

	/**
	 * Plays the song at this index in the full songList; prepareAsync returns at once, and
	 * playback starts in the prepared listener.
	 */
	public void playSong(int position) {
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			mediaPlayer.setDataSource(getActivity(), Uri
					.parse(songList.get(position).getUri()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		mediaPlayer.prepareAsync();
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mediaPlayer.start();

			}
		});

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		new LongClickDialog(getActivity(), ((Song) parent.getItemAtPosition(position)).getUri())
				.showDialog();
		// Returning true consumes the long press, so no ordinary click follows.
		return true;
	}

	/**
	 * Square button size: on screens up to 480 px wide, a quarter of the width less 16 px, so 480
	 * px gives (480 - 16) / 4 = 116 px; wider screens get a fixed 150 px.
	 */
	public LinearLayout.LayoutParams getBtnParams() {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		LinearLayout.LayoutParams btnparams = null;
		int width = dm.widthPixels;
		if (width <= 480) {
			int dimen = (width - 16) / 4;
			btnparams = new LinearLayout.LayoutParams(dimen, dimen);
			Log.i("dimen", "" + dimen);
		} else {
			btnparams = new LinearLayout.LayoutParams(150, 150);
		}
		return btnparams;
	}

	class LoadTrackList extends AsyncTask<Void, Void, List<Song>> {
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(getActivity());
			dialog.setMessage("Loading...");
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected List<Song> doInBackground(Void... params) {
			// Runs off the main thread and assigns the static list there, before onPostExecute
			// builds the UI.
			songList = getTrackList();
			return songList;
		}

		@Override
		protected void onPostExecute(List<Song> result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// Skips the update for an empty result, or when the fragment is no longer attached and
			// has no activity to build an adapter with.
			if (result.size() > 0 && isAdded()) {
				updateUI(result);
			}
			super.onPostExecute(result);
		}
	}
}
