/*
 * Shows a portrait, untitled tutorial screen that loads a banner ad and opens a fixed video link
 * when its image is tapped.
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

public class Tutorial extends Activity implements OnClickListener{
	
	ImageView tutube;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The title feature has to be requested before setContentView, so this call stays first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.tutorial);
		
				
		tutube = (ImageView) findViewById(R.id.tutube);
		tutube.setOnClickListener(this);
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	}
	
	
	@Override
    public void onClick(View v)
    {
        // The image is the only view registered with this listener, so it is the only case.
        // ACTION_VIEW lets whichever installed app handles the link open it.
        switch (v.getId()) 
        {
           case R.id.tutube: 
        	   		     String link = "http://www.youtube.com/watch?v=2Fouf7MnuGk";
        	             Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        	             startActivity(intent);
        	             
                         break;		                    
        }
    }
}
