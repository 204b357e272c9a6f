/*
 * Holds one radio station's display name, stream URL and the resource id of its logo, all set by
 * the constructor.
 */
package com.lanroza.java;

public class RadioStation {

	String name;
	String url;
	int image;

	public RadioStation(String name, String url, int image) {
		this.name = name;
		this.url = url;
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public int getImage() {
		return image;
	}
}
