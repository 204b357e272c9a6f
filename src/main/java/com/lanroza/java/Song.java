/*
 * Holds a song's title and the location the player opens; both stay null until set.
 */
package com.lanroza.java;

public class Song {

	String title;
	String uri;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
}
