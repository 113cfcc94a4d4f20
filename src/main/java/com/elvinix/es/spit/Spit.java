/*
 * Splash screen that keeps its progress bar hidden until the first touch is released. On that
 * release it shows the bar, sets the text to "LOADING...", starts the menu through an intent
 * action string, and finishes itself so that back does not return here.
 */
package com.elvinix.es.spit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Spit extends Activity {
	
	ProgressBar pgbar;
	TextView jedtext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		setContentView(R.layout.activity_spit);
		
		jedtext=(TextView)findViewById(R.id.textspit);
		
		pgbar=(ProgressBar)findViewById(R.id.pgBar);
		pgbar.setVisibility(View.INVISIBLE);
		
	}
	

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only a finger lift acts. Every touch event is reported as consumed.
		switch(event.getAction()){
			
			case MotionEvent.ACTION_UP: {
				pgbar.setVisibility(View.VISIBLE);
				jedtext.setText("LOADING...");
				// The action string must match an intent filter declared for the menu activity, or
				// startActivity throws ActivityNotFoundException.
				Intent iMENU=new Intent("com.spit.spit.MENU");
				startActivity(iMENU);
				finish();
				}
		}
		return true;
	}

}
