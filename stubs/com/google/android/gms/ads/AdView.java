// Stand-in for the ad SDK (com.google.android.gms.ads): the ad service isn't served here and isn't rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The banner, inflated from the layouts. Loading a request shows a plain placeholder in its place.
 */
public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setText("AD");
	}
}
