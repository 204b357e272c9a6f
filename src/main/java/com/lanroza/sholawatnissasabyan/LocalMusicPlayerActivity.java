package com.lanroza.sholawatnissasabyan;

/* The player for the phone's songs: RadioPlayerActivity picks the song by the intent's action */
public class LocalMusicPlayerActivity extends RadioPlayerActivity {
}
