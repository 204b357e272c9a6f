/*
 * Stand-in for the phone's media store (authority "media"), which Robolectric does not have.
 * Its query of MediaStore.Audio.Media.EXTERNAL_CONTENT_URI lists the .mp3 files of the folder
 * that the system property music.dir names, a row a file, with the columns asked for.
 */
package com.lanroza.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;

public class MediaStoreProvider extends ContentProvider {

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// Selection and sortOrder are ignored in this stub, unlike the real media store, which
		// applies them.
		MatrixCursor cursor = new MatrixCursor(projection);
		File[] files = new File(System.getProperty("music.dir")).listFiles();
		Arrays.sort(files);
		for (File file : files) {
			String name = file.getName();
			if (!name.endsWith(".mp3")) {
				continue;
			}
			MatrixCursor.RowBuilder row = cursor.newRow();
			row.add(MediaStore.Audio.Media._ID, cursor.getCount());
			row.add(MediaStore.Audio.Media.DISPLAY_NAME, name);
			row.add(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
			row.add(MediaStore.Audio.Media.TITLE, name.substring(0, name.length() - 4));
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
