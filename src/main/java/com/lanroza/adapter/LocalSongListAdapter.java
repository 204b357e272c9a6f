/*
 * Lists songs in a one-line row each, showing every song's title instead of the object's default
 * text.
 */
package com.lanroza.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanroza.java.Song;

import java.util.List;

public class LocalSongListAdapter extends ArrayAdapter<Song> {

	public LocalSongListAdapter(Activity act, List<Song> songs) {
		super(act, android.R.layout.simple_list_item_1, songs);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter inflates or reuses simple_list_item_1, whose root is a TextView, so the
		// cast holds; its text is then replaced with the title.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).getTitle());
		return view;
	}
}
