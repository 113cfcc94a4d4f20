// Stand-in for the ad SDK (com.google.android.gms.ads): the ad service isn't served here and isn't rebuilt.
package com.google.android.gms.ads;

/**
 * A request for an ad. The stand-in keeps nothing of it: no ad is ever delivered.
 */
public class AdRequest {

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
