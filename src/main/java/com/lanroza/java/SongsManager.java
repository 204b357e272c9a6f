/*
 * Supplies the fixed radio station lists for each genre in RadioFragment's dropdown.
 * getRadioStations takes a dropdown index, reads the genre name from RadioFragment.genres and
 * compares it with the constants here, so both sets of strings must match exactly for a genre to
 * get any stations. Each RadioStation pairs a display name, a stream URL and a drawable resource.
 * The nested filter accepts file names ending in .mp3 or .MP3.
 */
package com.lanroza.java;

import com.lanroza.fragments.RadioFragment;
import com.lanroza.sholawatnissasabyan.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class SongsManager {

	/**
	 * Each constant must equal an entry in RadioFragment.genres, or that genre yields an empty
	 * list.
	 */
	public static final String ROCK_MUSIC = "Rock Music";

	public static final String BLUES_MUSIC = "Blues Music";

	public static final String METAL_MUSIC = "Metal Music";

	public static final String RAP_MUSIC = "Rap Music";
	
	public static final String POP_MUSIC="Pop Music";
	public SongsManager() {

	}

	/**
	 * Builds a new list on each call; position must be a valid index into RadioFragment.genres, or
	 * the array access throws. Index 0 is "Rap Music" and yields ten stations; rock yields four,
	 * and blues, metal and pop three each.
	 */
	public List<RadioStation> getRadioStations(int position) {
		List<RadioStation> radioStations = new ArrayList<RadioStation>();

		if (RadioFragment.genres[position].equals(RAP_MUSIC)) {
			radioStations.add(new RadioStation("Turkrapfm",
					"http://95.173.188.166:9984", R.drawable.turkrapfm));
			radioStations.add(new RadioStation("Pinoy Rap Radio",
					"http://198.178.123.23:7200", R.drawable.pinoyrapradio));

			radioStations.add(new RadioStation("TDI R'n'B",
					"http://95.140.115.227:9122", R.drawable.rnb));

			radioStations.add(new RadioStation("BMC",
					"http://streaming.radionomy.com/BMC", R.drawable.bmc));
			radioStations.add(new RadioStation("MoveRadio",
					"http://streaming.radionomy.com/~MoveRadio~",
					R.drawable.moveradio));
			radioStations
					.add(new RadioStation("True Beats: Radio Rewers",
							"http://91.121.25.89:8010", R.drawable.truebeats));
			radioStations.add(new RadioStation("Radio HIPHOP",
					"http://79.140.78.35:10400", R.drawable.radiohiphop));
			radioStations.add(new RadioStation("97thebeatfm",
					"http://69.4.230.77:80", R.drawable.thebeatfm));
			radioStations.add(new RadioStation("RCVI",
					"http://streaming.radionomy.com/rcvi", R.drawable.rcvi));
			radioStations
					.add(new RadioStation("Radio Rap Brasil",
							"http://184.154.89.186:9944", R.drawable.radiorapbrasil));

		} else if (RadioFragment.genres[position].equals(ROCK_MUSIC)) {

			radioStations.add(new RadioStation("Radio Jat",
					"http://148.251.52.243:80", R.drawable.radiojat));
			radioStations.add(new RadioStation("Rock FM Romania",
					"http://80.86.106.35:8064", R.drawable.rockfmromania));
			radioStations.add(new RadioStation("ChartHits.FM",
					"http://95.141.24.79:80", R.drawable.charthitsfm));
			radioStations.add(new RadioStation("Naxi Radio",
					"http://109.206.96.34:9160", R.drawable.naxiradio));
		} else if (RadioFragment.genres[position].equals(BLUES_MUSIC)) {

			radioStations
					.add(new RadioStation("Blues Radio",
							"http://205.164.36.58:80", R.drawable.bluesradio));
			radioStations.add(new RadioStation("Aardvark Blues FM",
					"http://50.7.77.114:8351", R.drawable.aardvarkbluesfm));
			radioStations.add(new RadioStation("1.FM - Blues Radio",
					"http://205.164.35.56:80", R.drawable.fmbluesradio));

		} else if (RadioFragment.genres[position].equals(METAL_MUSIC)) {

			radioStations.add(new RadioStation("RockRadio",
					"http://91.121.7.49:8000", R.drawable.rockradio));

			radioStations.add(new RadioStation("Idobi Howl",
					"http://69.46.88.26:80", R.drawable.idobihowl));
			radioStations.add(new RadioStation("Star FM from Hell",
					"http://91.250.82.237:7000", R.drawable.starfmfromhell));
		}
		else if(RadioFragment.genres[position].equals(POP_MUSIC)){
			radioStations.add(new RadioStation("Waizon Radio",
					"http://5.231.68.21:8012", R.drawable.waizonradio));
			radioStations.add(new RadioStation("Antena1 - 94 7 FM",
					"http://37.130.230.92:9092", R.drawable.antena1947fm));
			radioStations.add(new RadioStation("Narodni Radio",
					"http://173.192.137.34:8030", R.drawable.narodniradio));
		}
		// A genre with no matching branch returns an empty list.
		return radioStations;
	}

	/**
	 * Case is checked only for these two spellings, so "song.Mp3" is rejected.
	 */
	class FileExtensionFilter implements FilenameFilter {
		@Override
		public boolean accept(File dir, String name) {
			return (name.endsWith(".mp3") || name.endsWith(".MP3"));
		}
	}

}
