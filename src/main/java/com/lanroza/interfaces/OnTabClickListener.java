/*
 * Declares a callback for switching to the tab with a given id.
 */
package com.lanroza.interfaces;

public interface OnTabClickListener {
	public void changeTab(int id);
}
