package com.lanroza.java;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ViewUtils {

	private static ViewUtils instance;

	public static ViewUtils getInstance() {
		if (instance == null) {
			instance = new ViewUtils();
		}
		return instance;
	}

	/* One grid column for each 120dp of the screen's width */
	public int getNoOfColumns(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// For example, 720 px at density 2 is 360dp, which gives 3 columns; the result is never
		// below 1.
		return Math.max(1, (int) (dm.widthPixels / dm.density / 120));
	}
}
