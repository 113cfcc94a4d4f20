// Stand-in for the ad SDK (com.google.android.gms.ads): the ad service isn't served here and isn't rebuilt.
package com.google.android.gms.ads;

/**
 * Told about an interstitial's life; the stand-in never delivers one, so it is never called.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
