/*
 * Holds one integer mode with a getter and setter; it defaults to 0.
 */
package com.lanroza.java;

public class Mode {

	int mode;

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
}
