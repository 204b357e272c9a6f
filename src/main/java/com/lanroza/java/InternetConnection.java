/*
 * Tells whether any network is connected or connecting by asking ConnectivityManager about the
 * active network and then about Wi-Fi and mobile separately. With no active network it returns
 * false at once; otherwise the result is true if any of the three checks reports connected or
 * connecting.
 */
package com.lanroza.java;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnection {

	public static boolean checkNetworkConnection(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo;
		boolean info = false, wifi = false, mobile = false;
		try {
			networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null) {
				return false;
			}
			info = networkInfo.isConnectedOrConnecting();
			networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// devices without a wifi or mobile radio report null for that type
			if (networkInfo != null) {
				wifi = networkInfo.isConnectedOrConnecting();
			}

			networkInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (networkInfo != null) {
				mobile = networkInfo.isConnectedOrConnecting();
			}

		} catch (NullPointerException nullPointException) {
			// A NullPointerException is only printed, and the flags gathered before it decide the
			// result.
			System.out.println(nullPointException.getMessage());
		}

		return info || wifi || mobile;

	}
}
