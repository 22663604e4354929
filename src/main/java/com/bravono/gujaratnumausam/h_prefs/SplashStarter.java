package com.bravono.gujaratnumausam.h_prefs;

/**
 * Posted by SplashActivity after a delay; it opens the language chooser (Bhs).
 */
final class SplashStarter implements Runnable {

	private SplashActivity splash;

	SplashStarter(SplashActivity splash) {
		this.splash = splash;
	}

	@Override
	public final void run() {
		this.splash.startMainActivity();
	}
}
