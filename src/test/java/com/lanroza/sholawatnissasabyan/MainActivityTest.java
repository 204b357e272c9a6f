/*
 * Drives the whole app under Robolectric from its launcher intent. It covers the radio tab's genre
 * filter, playing a station and the offline caution. On the my_music tab it covers the scan,
 * search filter, playback, long-press share and the fragment's own playback. MediaStoreProvider
 * answers the media query with the .mp3 files of a temporary folder. ShadowMediaPlayer plays only
 * sources registered with it, and AsyncTask work either runs inline or is queued so a test can run
 * it at a chosen moment.
 */
package com.lanroza.sholawatnissasabyan;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanroza.fragments.RadioFragment;
import com.lanroza.fragments.ScanLocalMusicFragment;
import com.lanroza.java.RadioStation;
import com.lanroza.stubs.MediaStoreProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public TemporaryFolder music = new TemporaryFolder();

	Intent launch;
	MainActivity activity;

	@Before
	public void startApp() {
		// Runs AsyncTask work inline so startup loads finish before the activity is inspected; one
		// test replaces this with a queue.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Registers the provider under the media authority so the music scan's query reaches it.
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		Context context = RuntimeEnvironment.getApplication();
		launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		shadowOf(getMainLooper()).idle();
	}

	static void registerSource(String uri) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static void assertPlays(String uri, MediaPlayer mediaPlayer) {
		assertEquals(DataSource.toDataSource(uri), shadowOf(mediaPlayer).getDataSource());
		assertTrue(mediaPlayer.isPlaying());
	}

	@Test
	public void radioTabListsStationsByGenreAndPlaysTheClickedOne() {
		// Confirms the manifest's launcher is MainActivity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		GridView grid = (GridView) activity.findViewById(R.id.song_grid_view);
		assertEquals(2, grid.getNumColumns());
		assertEquals(10, grid.getCount());
		assertEquals("Turkrapfm", ((RadioStation) grid.getItemAtPosition(0)).getName());

		// Selects the third genre in the action bar's list; the grid then holds only that genre's
		// stations.
		activity.getActionBar().setSelectedNavigationItem(2);
		shadowOf(getMainLooper()).idle();
		assertEquals(3, grid.getCount());
		assertEquals("Blues Radio", ((RadioStation) grid.getItemAtPosition(0)).getName());

		// Clicks the second station; position and id are both 1, as RadioListAdapter uses the
		// position as id.
		grid.performItemClick(null, 1, 1);
		// The started intent is only recorded, so the player is built from it by hand below.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(RadioPlayerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(RadioFragment.ACTION, intent.getAction());
		assertEquals(1, intent.getIntExtra("position", -1));

		String url = RadioFragment.stationsList.get(1).getUrl();
		// Registered before the player is built, because the player sets its data source in
		// onCreate.
		registerSource(url);
		RadioPlayerActivity player = Robolectric.buildActivity(RadioPlayerActivity.class, intent).setup().get();
		// Lets the asynchronous prepare finish so onPrepared starts playback.
		shadowOf(getMainLooper()).idle();
		assertEquals("Aardvark Blues FM", ((TextView) player.findViewById(R.id.title)).getText().toString());
		assertPlays(url, player.mediaPlayer);
		// The first click pauses the running player and the second resumes it, each time swapping
		// the label.
		player.playPause.performClick();
		assertFalse(player.mediaPlayer.isPlaying());
		assertEquals("Play", player.playPause.getText().toString());
		player.playPause.performClick();
		assertTrue(player.mediaPlayer.isPlaying());
		assertEquals("Pause", player.playPause.getText().toString());
	}

	@Test
	public void stationClickWhenOfflineShowsCaution() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the app treats the device as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		((GridView) activity.findViewById(R.id.song_grid_view)).performItemClick(null, 0, 0);
		// The click stops before the player starts and shows a dialog titled Caution instead.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Caution", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			// Asks the adapter for a fresh row at each position, so titles are read even for rows
			// not laid out on screen.
			titles.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		return titles;
	}

	@Test
	public void myMusicTabListsSearchesAndPlaysThePhonesSongs() throws Exception {
		for (String name : new String[] { "Bintang.mp3", "Deen Assalam.mp3", "Rahman ya Rahman.mp3" }) {
			music.newFile(name);
		}
		// Points MediaStoreProvider at the temporary folder holding three empty .mp3 files.
		System.setProperty("music.dir", music.getRoot().getPath());
		List<Runnable> load = new ArrayList<Runnable>();
		// Queues AsyncTask work instead of running it, so the test decides when each scan runs.
		ShadowPausedAsyncTask.overrideExecutor(load::add);
		// The song list is static and shared with the player, so it is reset to keep earlier state
		// out of this test.
		ScanLocalMusicFragment.songList = null;
		activity.findViewById(R.id.my_music).performClick();
		shadowOf(getMainLooper()).idle();
		EditText search = (EditText) activity.findViewById(R.id.edit_search_music);
		// Text typed before the scan runs does not filter: all three songs appear once it loads.
		search.setText("B");
		// Runs the first queued task, the scan the tab started.
		load.get(0).run();
		shadowOf(getMainLooper()).idle();
		// Switching to my_music drops the radio tab's list navigation.
		assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, activity.getActionBar().getNavigationMode());
		// No dialog stays open once loading ends.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		ListView list = (ListView) activity.findViewById(R.id.localSongList);
		// Titles are the file names without .mp3, in the provider's sorted order.
		assertEquals(Arrays.asList("Bintang", "Deen Assalam", "Rahman ya Rahman"), titles(list));

		search.setText("AN");
		// Matching ignores case: AN is found in Bintang and Rahman ya Rahman but not in Deen
		// Assalam.
		assertEquals(Arrays.asList("Bintang", "Rahman ya Rahman"), titles(list));

		String path = new File(music.getRoot(), "Rahman ya Rahman.mp3").getAbsolutePath();
		registerSource(path);
		// Position 1 of the filtered list is Rahman ya Rahman, so the player must get that song,
		// not the second song overall.
		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LocalMusicPlayerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(ScanLocalMusicFragment.ACTION, intent.getAction());
		// The local-music action alone makes this subclass read the song list.
		LocalMusicPlayerActivity player = Robolectric.buildActivity(LocalMusicPlayerActivity.class, intent).setup().get();
		shadowOf(getMainLooper()).idle();
		assertEquals("Rahman ya Rahman", ((TextView) player.findViewById(R.id.title)).getText().toString());
		assertPlays(path, player.mediaPlayer);

		View row = list.getChildAt(1);
		long down = SystemClock.uptimeMillis();
		// A press held past the long-press timeout and then released triggers the row's long click
		// instead of a plain click.
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row.getLeft() + 1, row.getTop() + 1, 0));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2));
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, row.getLeft() + 1, row.getTop() + 1, 0));
		shadowOf(getMainLooper()).idle();
		// The long press must not also start the player.
		assertNull(shadowOf(activity).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rahman ya Rahman.mp3", shadowOf(dialog).getTitle().toString());
		// Share wraps the send intent in a chooser, so the inner intent is read from EXTRA_INTENT.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));

		ScanLocalMusicFragment fragment = (ScanLocalMusicFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
		// Index 2 counts in the full sorted list (Bintang, Deen Assalam, Rahman ya Rahman), giving
		// the same file as the filtered click. The fragment's own player field is read by
		// reflection.
		fragment.playSong(2);
		shadowOf(getMainLooper()).idle();
		assertPlays(path, (MediaPlayer) ReflectionHelpers.getField(fragment, "mediaPlayer"));

		// Opening my_music again queues a second scan, whose dialog is cancelled before that scan
		// runs.
		activity.findViewById(R.id.my_music).performClick();
		shadowOf(getMainLooper()).idle();
		ShadowDialog.getLatestDialog().cancel();
		// The scan runs after the cancel, and the switch back to radio must still show all ten
		// stations.
		load.get(1).run();
		activity.findViewById(R.id.radio).performClick();
		// Forces the replace transaction through, so the radio grid exists before it is looked up.
		activity.getSupportFragmentManager().executePendingTransactions();
		shadowOf(getMainLooper()).idle();
		assertEquals(10, ((GridView) activity.findViewById(R.id.song_grid_view)).getCount());
	}
}
