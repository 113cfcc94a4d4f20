/*
 * Shows the end-of-round result screen and records a medal in the shared ranking arrays held by
 * Menu. The caller sets the static fields star, time, tota and valorArray before this Activity
 * starts. onCreate fills the views and requests an interstitial ad. The name dialog opens either
 * at once or after the ad closes. When the player presses OK, tota is compared with the four-digit
 * score prefix of the gold, silver and bronze entries for stage valorArray. At most one tier is
 * replaced, a sound plays, and Menu's adapter is told to refresh.
 */
package com.elvinix.es.spit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Puntuname extends Activity{
	
		
		/**
		 * Static inputs written before launch. tota must parse as an integer, because the OK
		 * handler calls Integer.parseInt on it.
		 */
		public static String star;
		public static String time;
		public static String tota;
		public static String tor;
		public static String tpla;
		public static String tbro;
		
		/**
		 * Stage index from 1 to 6. It selects the slot in Menu.oro/plata/bronce and the fondofb
		 * label.
		 */
		public static int valorArray; 
		public static String fondofb;
		
		private static String ID_FB="YOUR_FACEBOOK_APP_ID";
		
		/**
		 * Holds up to 8 simultaneous streams. It is created with the Activity and released in
		 * onDestroy.
		 */
		private SoundPool spool=new SoundPool(8,AudioManager.STREAM_MUSIC,0);
		private int orow;
		private int plataw;
		private int broncew;
		private int ohhw;
		
		/**
		 * Guards dialogo(), which can be reached both from onCreate and from onAdClosed, so that
		 * the name dialog is shown at most once.
		 */
		private int activador_intelbanner = 0;
		/**
		 * Set when any medal tier is reached. While it stays false, the "ooh" sound plays instead.
		 */
		private boolean actohh = false;
		private boolean actfb=false;
		
		TextView testrella;
		TextView ttiempo;
		TextView ttotal;
		EditText name;
		TextView tbronce;
		TextView tplata;
		TextView toro;
		Editable nombre;
		
		InterstitialAd mInterstitialAd;
		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setContentView(R.layout.name);
			
			orow=spool.load(this,R.raw.or,1);
			plataw=spool.load(this,R.raw.plat,1);
			broncew=spool.load(this,R.raw.bronc,1);
			ohhw=spool.load(this,R.raw.ooh,1);
			
			// A valorArray outside 1 to 6 leaves fondofb at its previous value.
			switch(valorArray){
			case 1: {fondofb="United Nations"; break;}
			case 2: {fondofb="Oscar Awards";break;}
			case 3: {fondofb="Grammys Awards";break;}
			case 4: {fondofb="The Bronx";break;}
			case 5: {fondofb="Fashion Party";break;}
			case 6: {fondofb="Zombie Invasion";break;}
			default: break;
			}
			
	
			ttiempo=(TextView) findViewById(R.id.TextView02);
			ttotal=(TextView) findViewById(R.id.TextView10);
			
			testrella=(TextView) findViewById(R.id.TextView01);
			toro=(TextView) findViewById(R.id.ttoro);
			tplata=(TextView) findViewById(R.id.tplata);
			tbronce=(TextView) findViewById(R.id.tbronce);
			name=(EditText) findViewById(R.id.nombre_usuario);
					
		
			
			testrella.setText(star);
			ttiempo.setText(time);
			ttotal.setText(tota);
			
			////////////////////////////////////////////////////ANUNCIO GRANDE
			
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
			requestNewInterstitial();
			
			// If the ad is already loaded, it shows and the dialog waits for onAdClosed. Otherwise
			// the dialog opens now.
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
				
			}else{
				dialogo();
			}
			
			// When the ad closes, the next ad is preloaded and dialogo is called again. The guard
			// inside dialogo keeps the prompt from appearing twice.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
					dialogo();
				}
				});
			AdView adView = (AdView) findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder()
		            .addTestDevice("YOUR_TEST_DEVICE_ID")
		            .build();
	        adView.loadAd(adRequest); 
	        
		}
		private void requestNewInterstitial() {
	        AdRequest adRequestGrande = new AdRequest.Builder()
	        .addTestDevice("YOUR_TEST_DEVICE_ID")
	        .build();
	        mInterstitialAd.loadAd(adRequestGrande);
	        
	    }
		
		
		/**
		 * The prompt cannot be cancelled, so only OK dismisses it and runs the medal update.
		 */
		void dialogo(){
			final LayoutInflater layinf = LayoutInflater.from(this);
			final View prompt = layinf.inflate(R.layout.dialogo, null);
	 
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setView(prompt);
			
			final EditText nombreUsuario = (EditText) prompt.findViewById(R.id.nombre_usuario);
			
			alertDialogBuilder
			.setCancelable(false)
			.setPositiveButton("OK",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int id) {
					
					ttotal.setText(tota+" (" + nombreUsuario.getText() + ")");

					toro.setText(Menu.oro[valorArray]);
					tplata.setText(Menu.plata[valorArray]);
					tbronce.setText(Menu.bronce[valorArray]);
					
					int tota2=Integer.parseInt(tota);
					
					String ork2;
					String prk2;
					String brk2;
					
					// The first four characters are taken as the stored score, so an entry must
					// begin with four digits. For example, "0850 ..." gives 850. A shorter entry
					// makes substring throw.
					ork2=Menu.oro[valorArray].substring(0, 4);
			
					int comparar=Integer.parseInt(ork2);
					
					// The tiers are mutually exclusive. Silver and bronze are compared against the
					// old gold and silver scores read earlier. Worked example: with gold 900,
					// silver 600 and bronze 300, a total of 700 replaces only silver, while 950
					// replaces only gold.
					if(tota2>=comparar){	
							toro.setText(tota+" (" + nombreUsuario.getText() + ")");
							Menu.oro[valorArray]=(String) toro.getText();
									
						// Menu.act2 equal to 0 enables sound effects. Each medal sound also sets
						// actohh.
						if(Menu.act2==0){
							spool.play(orow, 1, 1, 0, 0, 1f);
							actohh=true;
									}				
								}
				
					prk2=Menu.plata[valorArray].substring(0, 4);
			
					int comparar2=Integer.parseInt(prk2);
					
					if(tota2>=comparar2&&tota2<comparar){
							tplata.setText(tota+" (" + nombreUsuario.getText() + ")");
							Menu.plata[valorArray]=(String) tplata.getText();
									
							if(Menu.act2==0){
								spool.play(plataw, 1, 1, 0, 0, 1f);
							actohh=true;
								}
									}
				
					brk2=Menu.bronce[valorArray].substring(0, 4);
			
					int comparar3=Integer.parseInt(brk2);
					
					if(tota2>=comparar3&&tota2<comparar2){
							tbronce.setText(tota+" (" + nombreUsuario.getText() + ")");
							Menu.bronce[valorArray]=(String) tbronce.getText();						
						
							if(Menu.act2==0){
								spool.play(broncew, 1, 1, 0, 0, 1f);
							actohh=true;
								}
									}
				
					// Sin medalla: sonido OHH
					if(actohh==false){
						if(Menu.act2==0){
							spool.play(ohhw, 1, 1, 0, 0, 1f);
						}
									}
				// Menu's list reads the same arrays, so it must be refreshed after they are
				// modified.
				Menu.miAdapter.notifyDataSetChanged();
				// Shows a preloaded ad after OK. Its close calls dialogo again, but the guard is
				// already spent.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
					
					}
					
					
				}//fin OK
			}); /// FIN botton OK
			// The first call increments the guard and shows the dialog. Every later call does
			// nothing.
			if (activador_intelbanner<1){
				activador_intelbanner++;
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		}
		
		
		
		/////////////////////// BD ////////////////////	
		
		public void editarBDpuntuname(){ 
			// Only opens and closes the score database. Any exception is shown in a dialog that
			// contains its text.
			try{
				Puntuacion editarN=new Puntuacion(this);
				editarN.abrir();
					
				editarN.cerrar();

				}catch(Exception e){
					String errror=e.toString();
					Dialog d=new Dialog(this);
					d.setTitle("Error DataBase");
					TextView tw=new TextView(this);
					tw.setText(errror);
					d.setContentView(tw);
					d.show();
			}		
		}
		/////////////////////// FIN - BD ////////////////////
		
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Frees the loaded sounds. The pool cannot be used after this point.
			spool.release();
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			
			// On back, Menu's music restarts when Menu.act is 0. The super call then handles back
			// as usual, which closes this screen.
			if(keyCode==KeyEvent.KEYCODE_BACK)
			{
				if (actfb==false){
					
				actfb=true;
				}
				
				if(Menu.act==0){
					Menu.mplayer.start();
				}
					}
			return super.onKeyDown(keyCode, event);
					}
		
		
	
		
			/**
			 * When onComplete is called, it shows a toast and finishes this Activity.
			 */
			public class SampleDialogListener extends BaseDialogListener {

				public void onComplete(Bundle values) {
				Toast.makeText(Puntuname.this, "Return to Menu", Toast.LENGTH_SHORT).show();
				finish();
					
				}
			}
		
		
}
