/*
 * Displays the medal ranking in six icon-only tabs, one per stage. Each tab shows the gold, silver
 * and bronze strings read from Menu's static arrays. All values are read once in onCreate, so
 * entries changed later appear only when the Activity is recreated. The tab containers are made
 * translucent, the TabHost is set up with the six containers as content, and a banner ad is
 * loaded.
 */
package com.elvinix.es.spit;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Ranking extends Activity{
	
		TabHost jtabs;
		
		/**
		 * The suffix is the tab's position, not the Menu array index. onCreate maps the two.
		 */
		TextView toronu1;
		TextView toronu2;
		TextView toronu3;
		TextView toronu4;
		TextView toronu5;
		TextView toronu6;
		
		TextView tplataonu1;
		TextView tplataonu2;
		TextView tplataonu3;
		TextView tplataonu4;
		TextView tplataonu5;
		TextView tplataonu6;
		
		TextView tbronceonu1;
		TextView tbronceonu2;
		TextView tbronceonu3;
		TextView tbronceonu4;
		TextView tbronceonu5;
		TextView tbronceonu6;
		
		
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.ranking);
		
		// The first tab's views use ids without a numeric suffix.
		toronu1=(TextView) findViewById(R.id.toronu);
		tplataonu1=(TextView) findViewById(R.id.tplataonu);
		tbronceonu1=(TextView) findViewById(R.id.tbronceonu);
		
		toronu2=(TextView) findViewById(R.id.toronu2);
		tplataonu2=(TextView) findViewById(R.id.tplataonu2);
		tbronceonu2=(TextView) findViewById(R.id.tbronceonu2);
		
		toronu3=(TextView) findViewById(R.id.toronu3);
		tplataonu3=(TextView) findViewById(R.id.tplataonu3);
		tbronceonu3=(TextView) findViewById(R.id.tbronceonu3);
		
		toronu4=(TextView) findViewById(R.id.toronu4);
		tplataonu4=(TextView) findViewById(R.id.tplataonu4);
		tbronceonu4=(TextView) findViewById(R.id.tbronceonu4);
		
		toronu5=(TextView) findViewById(R.id.toronu5);
		tplataonu5=(TextView) findViewById(R.id.tplataonu5);
		tbronceonu5=(TextView) findViewById(R.id.tbronceonu5);
		
		toronu6=(TextView) findViewById(R.id.toronu6);
		tplataonu6=(TextView) findViewById(R.id.tplataonu6);
		tbronceonu6=(TextView) findViewById(R.id.tbronceonu6);
		
		
		
		
		// Tab-to-stage mapping: tab 1 uses index 1, tab 2 uses 3, tab 3 uses 5, tab 4 uses 4, tab
		// 5 uses 2 and tab 6 uses 6. This matches the icons added below, for example the grammy
		// icon with index 3. Reordering tabs needs both places changed.
		toronu1.setText(Menu.oro[1]);
		tplataonu1.setText(Menu.plata[1]);
		tbronceonu1.setText(Menu.bronce[1]);
		
		toronu2.setText(Menu.oro[3]);
		tplataonu2.setText(Menu.plata[3]);
		tbronceonu2.setText(Menu.bronce[3]);
		
		toronu3.setText(Menu.oro[5]);
		tplataonu3.setText(Menu.plata[5]);
		tbronceonu3.setText(Menu.bronce[5]);
		
		toronu4.setText(Menu.oro[4]);
		tplataonu4.setText(Menu.plata[4]);
		tbronceonu4.setText(Menu.bronce[4]);
		
		toronu5.setText(Menu.oro[2]);
		tplataonu5.setText(Menu.plata[2]);
		tbronceonu5.setText(Menu.bronce[2]);
		
		toronu6.setText(Menu.oro[6]);
		tplataonu6.setText(Menu.plata[6]);
		tbronceonu6.setText(Menu.bronce[6]);
		
		

		// Fondos de las pestanas semitransparentes
		
		View backgroundimage = findViewById(R.id.tab1);
		// Alpha runs from 0 to 255, so 50 leaves the background about 20% opaque.
		Drawable background = backgroundimage.getBackground();
		background.setAlpha(50);
		
		View backgroundimage2 = findViewById(R.id.tab2);
		Drawable background2 = backgroundimage2.getBackground();
		background2.setAlpha(50);
		
		View backgroundimage3 = findViewById(R.id.tab3);
		Drawable background3 = backgroundimage3.getBackground();
		background3.setAlpha(50);
		
		View backgroundimage4 = findViewById(R.id.tab4);
		Drawable background4 = backgroundimage4.getBackground();
		background4.setAlpha(50);
		
		View backgroundimage5 = findViewById(R.id.tab5);
		Drawable background5 = backgroundimage5.getBackground();
		background5.setAlpha(50);
		
		View backgroundimage6 = findViewById(R.id.tab6);
		Drawable background6 = backgroundimage6.getBackground();
		background6.setAlpha(50);
		
		// A TabHost found by id needs setup() before addTab is called.
		jtabs=(TabHost)findViewById(R.id.thTab);
		jtabs.setup();
		
		// Each tab has an empty label and an icon, and its content is a container that was already
		// filled above.
		TabHost.TabSpec spec=jtabs.newTabSpec("tag1");
		spec.setIndicator("",getResources().getDrawable(R.drawable.rkonu));
		spec.setContent(R.id.tab1);
		jtabs.addTab(spec);

		spec=jtabs.newTabSpec("tag2");
		spec.setIndicator("",getResources().getDrawable(R.drawable.rkgrammy));
		spec.setContent(R.id.tab2);
		jtabs.addTab(spec);

		spec=jtabs.newTabSpec("tag3");
		spec.setIndicator("",getResources().getDrawable(R.drawable.rkfashion));
		spec.setContent(R.id.tab3);
		jtabs.addTab(spec);

		spec=jtabs.newTabSpec("tag4");
		spec.setIndicator("",getResources().getDrawable(R.drawable.rkbronx));
		spec.setContent(R.id.tab4);
		jtabs.addTab(spec);
		
		spec=jtabs.newTabSpec("tag5");
		spec.setIndicator("",getResources().getDrawable(R.drawable.rkoscar));
		spec.setContent(R.id.tab5);
		jtabs.addTab(spec);
		
		spec=jtabs.newTabSpec("tag6");
		spec.setIndicator("",getResources().getDrawable(R.drawable.rkzombie));
		spec.setContent(R.id.tab6);
		jtabs.addTab(spec);
	
		
		// The banner loads a default request with no test device.
		AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
            .build();
        adView.loadAd(adRequest);
	}	
}
