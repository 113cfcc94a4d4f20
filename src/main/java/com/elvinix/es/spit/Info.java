/*
 * Shows a portrait info screen without a title bar, loads a banner ad into the layout's adView,
 * and when the googleplay image is tapped opens a fixed Google Play developer page in whatever app
 * handles ACTION_VIEW.
 */
package com.elvinix.es.spit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Info extends Activity implements OnClickListener {

	ImageView gplay;
 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The no-title feature is requested before setContentView, because the platform only
		// accepts window features before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.info);
		
		gplay = (ImageView) findViewById(R.id.googleplay);
		gplay.setOnClickListener(this);
		
		// Look up the AdView as a resource and load a request.
		  AdView adView = (AdView) this.findViewById(R.id.adView);
		  AdRequest adRequest = new AdRequest.Builder().build();
		  adView.loadAd(adRequest);
      
	}
	
	
	public void onClick(View v) {
		Intent webintent;
		
		switch (v.getId()){
		
		case R.id.googleplay:
			String url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
			
			 webintent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
			 startActivity(webintent);
			 break;
		
		}
		
	}
	
}
