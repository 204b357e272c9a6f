/*
 * Lets the user pick a genre from the action bar's list navigation and shows that genre's radio
 * stations in a grid; tapping a station opens RadioPlayerActivity. onAttach installs the genre
 * dropdown with this fragment as its callback, and onCreateView builds the grid. Each navigation
 * selection rebuilds the adapter from SongsManager. The last selected genre index and the loaded
 * station list are static, so they outlive the fragment instance and let onActivityCreated restore
 * the previous genre.
 */
package com.lanroza.fragments;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.lanroza.adapter.RadioListAdapter;
import com.lanroza.java.InternetConnection;
import com.lanroza.java.RadioStation;
import com.lanroza.java.SongsManager;
import com.lanroza.java.ViewUtils;
import com.lanroza.sholawatnissasabyan.R;
import com.lanroza.sholawatnissasabyan.RadioPlayerActivity;

import java.util.List;

public class RadioFragment extends Fragment implements AdapterView.OnItemClickListener,
		ActionBar.OnNavigationListener {

	/**
	 * Replaced on every updateUI call; the position sent to the player is a grid position within
	 * this list.
	 */
	public static List<RadioStation> stationsList;

	public static final String ACTION = "radio_list";
	/**
	 * -1 means no genre has been chosen yet; it is static so the choice survives recreation of the
	 * fragment.
	 */
	private static int LAST_SELECTED_NAV = -1;

	/**
	 * SongsManager.getRadioStations reads this array by navigation index and compares each name
	 * with its own constants, so the names and their order matter.
	 */
	public static String[] genres = { "Rap Music", "Rock Music",
			"Blues Music", "Metal Music", "Pop Music" };

	private RadioListAdapter adapter;

	private GridView radioStationsListView;

	public RadioFragment() {
		super();

	}

	@Override
	public void onAttach(Activity activity) {
		setUpAction(activity);
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The grid exists by now because onCreateView runs before onActivityCreated, so updateUI
		// can set its adapter.
		if (LAST_SELECTED_NAV != -1) {
			updateUI(LAST_SELECTED_NAV);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.listview, container, false);
		radioStationsListView = (GridView) view.findViewById(R.id.song_grid_view);
		// The column count comes from ViewUtils for the current activity.
		radioStationsListView.setNumColumns(ViewUtils.getInstance().getNoOfColumns(
				getActivity()));
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Without a network connection only the warning dialog appears and no player starts.
		if (InternetConnection.checkNetworkConnection(getActivity())) {
			Intent i = new Intent(getActivity(), RadioPlayerActivity.class);
			i.setAction(ACTION);
			i.putExtra("position", position);
			startActivity(i);
		} else {
			showDialog(getActivity());
		}

	}

	private void setUpAction(Activity activity) {
		ArrayAdapter<String> navigator_adapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_dropdown_item_1line,
				genres);
		ActionBar actionBar = activity.getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setListNavigationCallbacks(navigator_adapter, this);
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		LAST_SELECTED_NAV = itemPosition;
		updateUI(itemPosition);
		// Returning false reports the navigation event as not handled.
		return false;
	}

	private void updateUI(int position) {
		// Each selection builds a fresh station list and adapter rather than updating the old one.
		SongsManager manager = new SongsManager();
		stationsList = manager.getRadioStations(position);
		adapter = new RadioListAdapter(getActivity(), stationsList);
		radioStationsListView.setAdapter(adapter);
		radioStationsListView.setOnItemClickListener(this);
	}

	/**
	 * Static so other screens can show the same warning with just an activity.
	 */
	public static void showDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("It seems like your internet connection is not active\n"
				+ "Enable it..");
		builder.setTitle("Caution");
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
