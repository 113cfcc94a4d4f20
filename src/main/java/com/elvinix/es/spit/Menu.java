/*
 * Runs the portrait main menu: onCreate loads the music and sound flags through Telefonos and
 * three score rows through Puntuacion into the static oro, plata and bronce arrays, then starts
 * looping music when MU is 1. The inner vpAdapter builds six scene pages and hides each medal
 * whose stored score still matches the default in those arrays. A tap on a page stores the scene
 * number in static Escenarios and starts the SURFACE intent, guarded by parador. Icon clicks
 * toggle the musica and sonido strings or open ranking, tutorial and info screens. Back asks for
 * confirmation, then saves settings and scores, releases the player and finishes.
 */
package com.elvinix.es.spit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Menu extends Activity  implements OnClickListener {
	 
	ViewPager vp;
	static vpAdapter miAdapter;
	
	//quitar o poner sonido
	ImageView imusic;
	ImageView imusicoff;
	ImageView isound;
	ImageView isoundoff;
	/**
	 * Click counters for the music and sound icons: 1 means the off overlay is showing, and
	 * reaching 2 resets the counter to 0 as the setting turns back on. BuscarBD seeds them from
	 * the stored flags, and because they are static they keep their values across instances of
	 * this activity.
	 */
	static int act, act2;
	int act3;
	ImageView help, trofeo;
	private float anch, alt;
	/**
	 * Static so that the static parar() can reach it; onCreate creates it, the music toggle
	 * replaces it and the Yes branch of the exit dialog releases it.
	 */
	static MediaPlayer mplayer;
	
	//puntuacion
	static String puno,pdos,ptres,pcuatro,pcinco,pseis;
	/**
	 * Counts taps on scene images; only the tap that takes it from 0 to 1 launches a scene, so a
	 * repeated or held tap starts no second activity.
	 */
	static int parador=0;
	/**
	 * Every scene tap reuses this one intent with a custom action; the chosen scene travels only
	 * through the static Escenarios, not through extras.
	 */
	Intent i=new Intent("com.spit.spit.SURFACE");
	
	ImageView info;
	ImageView infoff;
	ImageView helpoff;
	
	/**
	 * Row id kept as a string and parsed to a long for each Telefonos read and write of the music
	 * and sound flags.
	 */
	public String b="1";
	public String bMu,bSo;
	/**
	 * Copies of musica and sonido that RemplazarBD hands to Telefonos.editar.
	 */
	public String eMu,eSo;
	
	/**
	 * Current settings, "1" for on and "0" for off; the icon clicks change them and RemplazarBD
	 * stores them when the user confirms exit.
	 */
	String musica;
	String sonido;
	/**
	 * Integer forms of the flags, parsed by BuscarBD or forced to 1 by CrearBD.
	 */
	static int MU,SO;
	
	ImageView flechad;
	ImageView flechai;
	
	/**
	 * Scene number from 0 to 5, set just before the SURFACE intent starts; that scene's score
	 * entries sit at index Escenarios + 1 in oro, plata and bronce.
	 */
	static int Escenarios;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		anch = dm.widthPixels;
		alt = dm.heightPixels;
		
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.menu_spit);
		
		//definir viewpager
		vp = (ViewPager) findViewById(R.id.viewpager);
		miAdapter = new vpAdapter();
		miAdapter.notifyDataSetChanged();
		vp.setAdapter(miAdapter);

		flechad = (ImageView) findViewById(R.id.flechad);
		flechai = (ImageView) findViewById(R.id.flechai);
		
		imusic =(ImageView) findViewById(R.id.imusic);
		imusicoff =(ImageView) findViewById(R.id.imusicoff);
		help = (ImageView) findViewById(R.id.ihelp);
		isound =(ImageView) findViewById(R.id.isound);
		isoundoff =(ImageView) findViewById(R.id.isoundoff);
		info = (ImageView) findViewById(R.id.info);
		trofeo = (ImageView) findViewById(R.id.trofeo);
		infoff = (ImageView) findViewById(R.id.infoff);
		helpoff = (ImageView) findViewById(R.id.ihelpoff);
		
		// The off overlays start hidden, and BuscarBD later shows them again when a stored flag is
		// 0, so all these views must be looked up before BuscarBD runs.
		imusicoff.setVisibility(View.INVISIBLE);
		isoundoff.setVisibility(View.INVISIBLE);
		infoff.setVisibility(View.INVISIBLE);
		helpoff.setVisibility(View.INVISIBLE);
		
		// The pager opens on page 0, so the left arrow starts hidden.
		flechai.setVisibility(View.INVISIBLE);
		
		//para el boton music o sound y help
		help.setOnClickListener(this);
		info.setOnClickListener(this);
		trofeo.setOnClickListener(this);
		imusic.setOnClickListener(this);
		isound.setOnClickListener(this);
		
		// All six score fields are set to "0" before the lookup, because the failure path in
		// BuscarBD creates score rows from them.
		pseis="0";
        pcinco="0";
        pcuatro="0";
        ptres="0";
        pdos="0";
        puno="0";
        //llamar a las bases de datos
		BuscarBD();//musica y sonido
		buscarBDpuntuacion();//Rancking
		
		// The player is created whether or not MU is 1, so parar(), the music toggle and the exit
		// dialog always have an instance to pause or release.
		mplayer = MediaPlayer.create(this, R.raw.music1);
		mplayer.setLooping(true);
		// MU is 1 either from the stored setting or from CrearBD's first-run default.
		if(MU==1){
			mplayer.start();
		}
		
	}
	/**
	 * Score tables in which index 0 holds a label and indexes 1 to 6 hold default entries, each
	 * four digits followed by a name in parentheses; buscarBDpuntuacion overwrites indexes 1 to 6
	 * from Puntuacion and editarBDpuntuacion writes them back.
	 */
	static String [] oro={"oro","1829 (Angela)","2859 (Brad)","2229 (Miley)","1799 (Brother)","1669 (Donatella)","2819 (Adolf)"};
	static String [] plata={"plata","1809 (Mariano)","2759 (George)","2009 (Justin)","1639 (Nelson)","1599 (Giorgio)","2719 (Francisco)"};
	static String [] bronce={"bronce","1639 (Barack)","2399 (Julia)","1959 (David)","1499 (Nen)","1499 (Alexander)","2499 (Michael)"};
	
	
	
	/**
	 * Pauses the shared static player without releasing it, so the music toggle can still release
	 * and recreate it; each scene tap calls this right after starting the scene.
	 */
	public static void parar(){
	mplayer.pause();
	
	}
	
	
	/**
	 * Reads row b through Telefonos, parses both flags into MU and SO, and sets the off overlays
	 * and click counters to match. Any exception, including a null or non-numeric flag rejected by
	 * parseInt, falls into the catch, which builds the first-run data.
	 */
	public void BuscarBD(){
		
		try{
			
			Long b = Long.parseLong(this.b);
                Telefonos tel = new Telefonos(this);
                
                tel.abrir();
                bMu = tel.getM(b);
                bSo = tel.getS(b);
                tel.cerrar();
                
                musica = bMu;
                sonido = bSo;
                
                MU = Integer.parseInt(musica);
                SO = Integer.parseInt(sonido);
               
                // Example: MU 0 sets act to 1 and shows the overlay, so the next music click
                // raises act to 2 and turns music on; MU 1 leaves act at 0, so the next click
                // turns music off. Values other than 0 and 1 match no branch and change nothing.
                if(MU==0){
                	act=1;
                	imusicoff.setVisibility(View.VISIBLE);
                }
                
                if(MU==1){
                	imusicoff.setVisibility(View.INVISIBLE);
                	act=0;
                }
                if(SO==0){
                	act2=1;
                	isoundoff.setVisibility(View.VISIBLE);
                	
                }
                if(SO==1){
                	isoundoff.setVisibility(View.INVISIBLE);
                	act2=0;
                	
                }
                
			
		}catch (Exception e){
			
			// On first run, CrearBD stores both flags as "1", and creaentrar is then called three
			// times with the "0" score fields, once for each of the ids 1, 2 and 3 that
			// editarBDpuntuacion then fills with the default tables.
			CrearBD();
			crearBDpuntuacion();
			crearBDpuntuacion();
			crearBDpuntuacion();
			editarBDpuntuacion();
		}
		
	}
	
	
	/**
	 * Writes musica and sonido into row b through Telefonos.editar; the Yes branch of the exit
	 * dialog calls this, so toggles made in the menu are stored when exit is confirmed.
	 */
	public void RemplazarBD(){
        
		try{
			
                
                eMu = musica;
                eSo = sonido;
                Long b = Long.parseLong(this.b);
                Telefonos editar = new Telefonos(this);
                editar.abrir();
                editar.editar(b, eMu, eSo);
                
                editar.cerrar();
	
	
	}catch(Exception e){
		// A failure is shown to the user as a dialog holding the exception text instead of being
		// thrown.
		String error = e.toString();
       Dialog di = new Dialog(this);
       di.setTitle("Error in Data Base");
       TextView ttv = new TextView(this);
       ttv.setText(error);
       di.setContentView(ttv);
       di.show();
		}
		
    }
        
        /**
         * Shows all of Telefonos.recibir's output in a dialog whose title holds the bMu and bSo
         * values that BuscarBD last read.
         */
        public void VerBD(){
        	Telefonos info = new Telefonos(this);
        	try{
        	info.abrir();
        	}catch (Exception e){
        		// A failed abrir is only logged, and recibir and cerrar still run afterwards.
        		e.printStackTrace();
        	}
        	String datos = info.recibir();
        	
        	info.cerrar();
        	
        	Dialog dia = new Dialog(this);
        	dia.setTitle(1+" "+ bMu + " 2 "+ bSo);
        	
        	TextView tvv = new TextView(this);
        	tvv.setText(datos);
        	dia.setContentView(tvv);
        	dia.show();
        	
        }
        
        
    
      //para el rancking
        
        public void editarBDpuntuacion(){
        	
        	try{
        	// Row 1 takes oro, row 2 plata and row 3 bronce.
        	long b1 = Long.parseLong("1");
        	long b2 = Long.parseLong("2");
        	long b3 = Long.parseLong("3");
        	
        	Puntuacion editar = new Puntuacion (this);
        	editar.abrir();
        	
        	// Only indexes 1 to 6 are passed; index 0, the label, is not stored.
        	editar.editar(b1, oro[1], oro[2],oro[3],oro[4], oro[5],oro[6]);
        	editar.editar(b2, plata[1], plata[2],plata[3],plata[4], plata[5],plata[6]);
        	editar.editar(b3, bronce[1], bronce[2],bronce[3],bronce[4], bronce[5],bronce[6]);
        	
        	
        	editar.cerrar();
        	
        	
        	}catch(Exception e){
        		String errror = e.toString();
        		Dialog d = new Dialog(this);
        		d.setTitle("Error DataBase");
        		TextView tw = new TextView(this);
        		tw.setText(errror);
        		d.setContentView(tw);
        		d.show();
        	}
        
        }
        
        /**
         * Refreshes indexes 1 to 6 of oro, plata and bronce from Puntuacion rows 1, 2 and 3,
         * opening and closing Puntuacion once per index. There is no try here, so any exception
         * from Puntuacion reaches the caller.
         */
        public void buscarBDpuntuacion(){
        	int bucle=0;
        		
        	Puntuacion pun = new Puntuacion(this);
               
	        while(true){
	        
	        	// The check comes before the increment, so bucle runs from 1 to 6: at 5 it becomes
	        	// 6 and fills index 6, then 6 > 5 breaks. Index 0 is left untouched.
	        	if(bucle>5)break;
	        	
	        	bucle++;
	        	pun.abrir();
	        	
	        	oro[bucle]=pun.recibo(1);
	        	plata[bucle]=pun.recibo(2);
	        	bronce[bucle]=pun.recibo(3);
	        	
	        	pun.cerrar();
	        }
        	
        	
        }
        
        /**
         * Shows the full Puntuacion.recibir output in a dialog; exceptions are not caught here.
         */
        public void verBDpuntuacion(){
        
        	
        	Puntuacion info = new Puntuacion(this);
        	info.abrir();
        	String datos = info.recibir();
        	info.cerrar();
    	
        	Dialog d = new Dialog(this);
        	d.setTitle("1-2-3-4-5-6");
        	
        	TextView tx = new TextView (this);
        	tx.setText(datos);
        	d.setContentView(tx);
        	d.show();
        
        	
        }
        
        /**
         * Calls creaentrar with the six p fields; BuscarBD's failure path calls this three times
         * while those fields still hold "0".
         */
        public void crearBDpuntuacion(){
    	
            try{
                    Puntuacion entrar = new Puntuacion (this);
                    entrar.abrir();
                    entrar.creaentrar(puno, pdos, ptres,pcuatro,pcinco,pseis);
                    entrar.cerrar();
                    
            }catch (Exception e){
                    String erro = e.toString();
                    
                    Dialog d = new Dialog(this);
                    d.setTitle("Error Puntuacion");
                    TextView tv = new TextView(this);
                    tv.setText(erro);
                    d.setContentView(tv);
                    d.show();
                    }
    	
    }
        
        
    
    /**
     * Sets MU, SO, musica and sonido to on before creating the Telefonos entry, so a first run
     * plays music and the toggles start from on even if the write throws.
     */
    public void CrearBD(){
    	
        try{
        	
                Telefonos entrada = new Telefonos(this);
                entrada.abrir();
                MU=1;SO=1;
                musica="1";
                sonido="1";
                entrada.crearEntrada(musica,sonido );
            
                entrada.cerrar();
                
        }catch (Exception e){
        	String error = e.toString();
        	Dialog d = new Dialog(this);
        	d.setTitle("Error in DataBase");
        	TextView tv = new TextView(this);
        	tv.setText(error);
        	d.setContentView(tv);
        	d.show();
        	}
    }
        
	
	//adapter del slider de escenarios
	public class vpAdapter extends PagerAdapter{ 
		
		@Override
		public int getCount() {
			// Must match the six cases in instantiateItem; a larger count would reach no case and
			// hand a null view to addView.
			return 6;//# de layout (pantallas)
		}
		@Override
		public Object instantiateItem(View container, int position) {
			// Counts instantiateItem calls on this adapter. The first two calls leave the arrows
			// as onCreate set them; from the third call onward both arrows are shown, and
			// destroyItem hides one again near either end.
			posiflechas++;
			
			if(posiflechas>2){
			flechad.setVisibility(View.VISIBLE);
			flechai.setVisibility(View.VISIBLE);            	
        }
			
			
			LayoutInflater inflater = (LayoutInflater)container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = null;
			// Page order differs from scene order: pages 0 to 5 set Escenarios to 0, 2, 4, 3, 1
			// and 5, and read score indexes Escenarios + 1, that is 1, 3, 5, 4, 2 and 6.
			switch(position){//hacer cada case por cada layout
			case 0:
				 v = inflater.inflate(R.layout.onu, null);//cargar el layout y asignarle al objeto
				 
				//ocultar las medallas que siguen con la puntuacion por defecto
					ImageView b1 = (ImageView) v.findViewById(R.id.imageonu);

					ImageView oro1 = (ImageView) v.findViewById(R.id.s1);
					ImageView pla1 = (ImageView) v.findViewById(R.id.s2);
					ImageView bro1 = (ImageView) v.findViewById(R.id.s3);
					
					// substring(0,4) takes the leading score digits, so each entry needs four
					// leading digits. Example: the default oro[1] begins 1829, which equals the
					// constant, so the gold image stays hidden until a different score is stored
					// there.
					int Or1 = Integer.parseInt(oro[1].substring(0,4));
					int Pl1 = Integer.parseInt(plata[1].substring(0,4));
					int Br1 = Integer.parseInt(bronce[1].substring(0,4));
					
					if(Or1==1829)oro1.setVisibility(View.INVISIBLE);
					if(Pl1==1809)pla1.setVisibility(View.INVISIBLE);
					if(Br1==1639)bro1.setVisibility(View.INVISIBLE);
					
					
					b1.setOnClickListener(new OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                                 // Every tap raises parador, but only the tap that makes it 1
                                 // launches a scene.
                                 parador++;
                                 if(parador==1){//metodo para no mantener pulsado
                                 Escenarios=0;
                                 startActivity (i);
                                 // parar() runs after startActivity, pausing the menu music as the
                                 // scene starts.
                                 parar();
                                 }
                                 
                                 
                        }
                });
					break;
			case 1:
				 v = inflater.inflate(R.layout.grammy, null);//lo mismo de antes cargar los otros layout y asignarle al objeto
				 
				  ImageView b2 = (ImageView) v.findViewById(R.id.imagegrammy);
				  
				  ImageView oro2 = (ImageView) v.findViewById(R.id.s1);
					ImageView pla2 = (ImageView) v.findViewById(R.id.s2);
					ImageView bro2 = (ImageView) v.findViewById(R.id.s3);

					
					// Page 1 reads index 3, which matches the Escenarios 2 that its tap sets.
					int Or2 = Integer.parseInt(oro[3].substring(0,4));
					int Pl2 = Integer.parseInt(plata[3].substring(0,4));
					int Br2 = Integer.parseInt(bronce[3].substring(0,4));
					
					if(Or2==2229)oro2.setVisibility(View.INVISIBLE);
					if(Pl2==2009)pla2.setVisibility(View.INVISIBLE);
					if(Br2==1959)bro2.setVisibility(View.INVISIBLE);

				  b2.setOnClickListener(new OnClickListener() {
                      
                      @Override
                      public void onClick(View v) {
                      
                       parador++;
                       if(parador==1){//metodo para no mantener pulsado
                    	   Escenarios=2;
                       startActivity (i);
                       parar();

                       }
                      }
              });
					break;
			case 2:
				 v = inflater.inflate(R.layout.fashion, null);//lo mismo de antes cargar los otros layout y asignarle al objeto
				 
				  ImageView b3 = (ImageView) v.findViewById(R.id.imagegrammy);

				  ImageView oro3 = (ImageView) v.findViewById(R.id.s1);
					ImageView pla3 = (ImageView) v.findViewById(R.id.s2);
					ImageView bro3 = (ImageView) v.findViewById(R.id.s3);
					
					
					// Page 2 reads index 5, which pairs with Escenarios 4.
					int Or3 = Integer.parseInt(oro[5].substring(0,4));
					int Pl3 = Integer.parseInt(plata[5].substring(0,4));
					int Br3 = Integer.parseInt(bronce[5].substring(0,4));
					
					if(Or3==1669)oro3.setVisibility(View.INVISIBLE);
					if(Pl3==1599)pla3.setVisibility(View.INVISIBLE);
					if(Br3==1499)bro3.setVisibility(View.INVISIBLE);

				  b3.setOnClickListener(new OnClickListener() {
                      
                      @Override
                      public void onClick(View v) {
                      
                       parador++;
                       if(parador==1){//metodo para no mantener pulsado
                    	   Escenarios=4;
                       startActivity (i);
                       parar();

                       }
                      }
              });
					break;

			case 3:
				
				 v = inflater.inflate(R.layout.avenue, null);//lo mismo de antes cargar los otros layout y asignarle al objeto
				  ImageView b4 = (ImageView) v.findViewById(R.id.imageavenue);
				  
				  ImageView oro4 = (ImageView) v.findViewById(R.id.s1);
					ImageView pla4 = (ImageView) v.findViewById(R.id.s2);
					ImageView bro4 = (ImageView) v.findViewById(R.id.s3);
					
					// Page 3 reads index 4, which pairs with Escenarios 3.
					int Or4 = Integer.parseInt(oro[4].substring(0,4));
					int Pl4 = Integer.parseInt(plata[4].substring(0,4));
					int Br4 = Integer.parseInt(bronce[4].substring(0,4));
					
					if(Or4==1799)oro4.setVisibility(View.INVISIBLE);
					if(Pl4==1639)pla4.setVisibility(View.INVISIBLE);
					if(Br4==1499)bro4.setVisibility(View.INVISIBLE);

				  b4.setOnClickListener(new OnClickListener() {
                      
                      @Override
                      public void onClick(View v) {
                      
                       parador++;
                       if(parador==1){//metodo para no mantener pulsado
                    	   Escenarios=3;
                       startActivity (i);
                       parar();

                       }
                      }
              });
					break;
			case 4:
				 v = inflater.inflate(R.layout.oscar, null);//lo mismo de antes cargar los otros layout y asignarle al objeto
				 
				  ImageView b5 = (ImageView) v.findViewById(R.id.imageoscar);
				 
				  ImageView oro5 = (ImageView) v.findViewById(R.id.s1);
					ImageView pla5 = (ImageView) v.findViewById(R.id.s2);
					ImageView bro5 = (ImageView) v.findViewById(R.id.s3);
					
					
					// Page 4 reads index 2, which pairs with Escenarios 1.
					int Or5 = Integer.parseInt(oro[2].substring(0,4));
					int Pl5 = Integer.parseInt(plata[2].substring(0,4));
					int Br5 = Integer.parseInt(bronce[2].substring(0,4));

					if(Or5==2859)oro5.setVisibility(View.INVISIBLE);
					if(Pl5==2759)pla5.setVisibility(View.INVISIBLE);
					if(Br5==2399)bro5.setVisibility(View.INVISIBLE);

				  b5.setOnClickListener(new OnClickListener() {
                      
                      @Override
                      public void onClick(View v) {
                      
                       parador++;
                       if(parador==1){//metodo para no mantener pulsado
                    	   Escenarios=1;
                       startActivity (i);
                       parar();

                       }
                      }
              });
					break;
				
			case 5:
				
				 v = inflater.inflate(R.layout.muertos, null);//lo mismo de antes cargar los otros layout y asignarle al objeto
				 
				  ImageView b6 = (ImageView) v.findViewById(R.id.imagezombie);
				 
				  ImageView oro6 = (ImageView) v.findViewById(R.id.s1);
					ImageView pla6 = (ImageView) v.findViewById(R.id.s2);
					ImageView bro6 = (ImageView) v.findViewById(R.id.s3);
					
					
					// Page 5 reads index 6, which pairs with Escenarios 5.
					int Or6 = Integer.parseInt(oro[6].substring(0,4));
					int Pl6 = Integer.parseInt(plata[6].substring(0,4));
					int Br6 = Integer.parseInt(bronce[6].substring(0,4));

					if(Or6==2819)oro6.setVisibility(View.INVISIBLE);
					if(Pl6==2719)pla6.setVisibility(View.INVISIBLE);
					if(Br6==2499)bro6.setVisibility(View.INVISIBLE);

				  b6.setOnClickListener(new OnClickListener() {
                      
                      @Override
                      public void onClick(View v) {
                      
                       parador++;
                       if(parador==1){//metodo para no mantener pulsado
                    	   Escenarios=5;
                       startActivity (i);
                       parar();

                       }
                      }
              });
					break;
				
			
			}
			
			
			((ViewPager)container).addView(v,0);
			return v;
		}
		/**
		 * Flag that is set to 100 when page 0 or 4 is destroyed and reset to 0 when page 2 is
		 * destroyed; while it is 100, destroying page 3 leaves the arrows unchanged.
		 */
		int corrector=0;
		int posiflechas;
		
		
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The root of each scene layout must be a LinearLayout, both here and in
			// isViewFromObject, or the cast throws ClassCastException.
			container.removeView((LinearLayout)object);
			
			// When page 2 is removed, only the right arrow is shown.
			if(position==2){
				flechai.setVisibility(View.INVISIBLE);
				flechad.setVisibility(View.VISIBLE);
				corrector=0;
			}
			
			if(position==0||position==4){
				corrector=100;
			}
			// When page 3 is removed and corrector is below 100, only the left arrow is shown.
			if(position==3&&corrector<100){
				flechad.setVisibility(View.INVISIBLE);
				flechai.setVisibility(View.VISIBLE);
				corrector=0;
			}
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// An identity comparison works because instantiateItem returns the same view it added.
			return view == ((LinearLayout)object);
		}
		@Override
		public void finishUpdate(ViewGroup container) {}
		@Override
		public Parcelable saveState() {return null;}
		@Override
		public void startUpdate(View container) {}
       
		
       @Override
         public int getItemPosition(Object object){ 
             // POSITION_NONE makes the pager treat every page as removed when notifyDataSetChanged
             // runs, so pages are inflated again and the medal checks run again.
             return PagerAdapter.POSITION_NONE; 
         }
    } 
	
	
	/**
	 * Dispatches the icon clicks registered in onCreate by view id.
	 */
	public void onClick(View v) {
		
		switch (v.getId()){
		
		case R.id.trofeo:
			
        	// Scores are written and then read back before the ranking screen opens, so the stored
        	// rows and the arrays agree.
        	editarBDpuntuacion();
        	buscarBDpuntuacion();
        	
        	Intent irank=new Intent("com.spit.spit.RANKING");
			startActivity (irank);
			break;
		
		case R.id.ihelp:
			
			// These screens open through custom action strings; an activity declaring each action
			// must exist, or startActivity throws ActivityNotFoundException.
			Intent itutorial=new Intent("com.spit.spit.TUTORIAL");
			startActivity (itutorial);
			break;
			
		case R.id.info:
			
			Intent iinfor=new Intent("com.spit.spit.INFO");
			startActivity (iinfor);
			
			break;
		
		case R.id.isound:
			
			// The sound toggle only flips the flag and the overlay; no sound plays here. Example:
			// act2 going from 0 to 1 shows the overlay and sets sonido to "0", and the next click
			// makes it 2, which hides the overlay, resets act2 to 0 and sets "1".
			act2++;
			if(act2==1){
				isoundoff.setVisibility(View.VISIBLE);
				sonido="0";
			}
			if(act2==2){
				isoundoff.setVisibility(View.INVISIBLE);
				act2=0;
				sonido="1";
			}
			
			break;
			
		case R.id.imusic:
			
			act++;
			if(act==1){
				imusicoff.setVisibility(View.VISIBLE);
				musica="0";
				// Pausing instead of releasing keeps the instance alive for parar() and for the
				// release in the branch below.
				mplayer.pause();
			}
			if(act==2){
				imusicoff.setVisibility(View.INVISIBLE);
				act=0;
				// Turning music back on releases the paused player and starts a fresh looping one
				// in the static reference that parar() pauses.
				mplayer.release();
				mplayer = MediaPlayer.create(this, R.raw.music1);
				mplayer.setLooping(true);
				mplayer.start();
				musica="1";
			}
			break;
			
		}
		
		
	}
	
	
	
	
	//salir
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //on button press
            // Back opens a confirmation dialog; No closes it with no other effect.
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {//salir
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setIcon(R.drawable.ic_launcher)
            		.setTitle("EXIT")
                    .setMessage("Are you sure?")
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            
                            public void onClick(DialogInterface dialog, 
                                            int which) {
                                    
                            }
                    })
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            
                            public void onClick(DialogInterface dialog, 
                            		int which) {
                            	
                            	// Settings and scores are saved before the player stops, is
                            	// released and the activity finishes.
                            	RemplazarBD();//poner base de datos
                            	
                            	editarBDpuntuacion();
                            	buscarBDpuntuacion();
                            	
                                     // After release, the static player cannot be played or paused
                                     // again until onCreate creates a new one.
                                     mplayer.pause();
                                     mplayer.stop();
                                     mplayer.release();
                                     
                                   //finalizar
                                     finish();//fin de la app
                            }
                    })
                    .show();
                    
                    // Returning true consumes the Back press, so the activity stays open until Yes
                    // calls finish().
                    return true;
            }
            return super.onKeyDown(keyCode, event);
    }
    
}
