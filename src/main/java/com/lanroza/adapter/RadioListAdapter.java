/*
 * Feeds a grid of radio stations: each cell is built from the song_gridview_items layout and shows
 * the station's name and its image resource. The adapter keeps the list it is given, so the count
 * and the items follow that list.
 */
package com.lanroza.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanroza.java.RadioStation;
import com.lanroza.sholawatnissasabyan.R;

import java.util.List;

public class RadioListAdapter extends BaseAdapter {

	List<RadioStation> stations;
	LayoutInflater inflater;

	public RadioListAdapter(Activity act, List<RadioStation> stations) {
		inflater = LayoutInflater.from(act);
		this.stations = stations;
	}

	@Override
	public int getCount() {
		return stations.size();
	}

	@Override
	public Object getItem(int position) {
		return stations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names the same station only while the list is
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is; the title and image set below overwrite everything
		// the previous station left in it.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.song_gridview_items, parent, false);
		}
		RadioStation station = stations.get(position);
		((TextView) convertView.findViewById(R.id.lcSongTitle)).setText(station.getName());
		((ImageView) convertView.findViewById(R.id.lcSongImage)).setImageResource(station.getImage());
		return convertView;
	}
}
