// Stand-in for the ad SDK (com.google.android.gms.ads): the ad service isn't served here and isn't rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. The stand-in delivers none, so it is never loaded and show() has nothing to show.
 */
public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

	public void setAdListener(AdListener listener) {
	}
}
