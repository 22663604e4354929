package com.bravono.gujaratnumausam.h_prefs;

public interface Finishable {

	/**
	 * Single-method callback taking no arguments and returning nothing.
	 */
	void onFinished();

}
