/*
 * Shows a dialog titled with a file's name that offers to share the file as audio through the
 * system chooser, or to cancel. The path becomes a File once in the constructor, and showDialog
 * may be called again.
 */
package com.lanroza.viewscomponents;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class LongClickDialog {

	Activity activity;
	File file;

	public LongClickDialog(Activity activity, String path) {
		this.activity = activity;
		file = new File(path);
	}

	public void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(file.getName());
		builder.setPositiveButton("Share", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("audio/*");
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
				activity.startActivity(Intent.createChooser(share, "Share"));
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
