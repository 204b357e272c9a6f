/*
 * Hosts the app's two tabs in one container: the my_music tab shows ScanLocalMusicFragment, any
 * other id shows RadioFragment. Startup and each tab click go through changeTab, which builds a
 * new fragment every time and replaces the current one.
 */
package com.lanroza.sholawatnissasabyan;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lanroza.fragments.RadioFragment;
import com.lanroza.fragments.ScanLocalMusicFragment;
import com.lanroza.interfaces.OnTabClickListener;

public class MainActivity extends FragmentActivity implements OnTabClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		changeTab(R.id.radio);
	}

	public void onTabClick(View view) {
		changeTab(view.getId());
	}

	@Override
	public void changeTab(int id) {
		Fragment fragment;
		// Any id other than my_music, including an unknown one, falls back to the radio tab.
		if (id == R.id.my_music) {
			// the radio tab's genre list leaves with it
			getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			fragment = new ScanLocalMusicFragment();
		} else {
			fragment = new RadioFragment();
		}
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, fragment).commit();
	}
}
