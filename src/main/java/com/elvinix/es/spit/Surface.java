/*
 * Runs one round of a portrait shooting game on a SurfaceView. onCreate measures the screen, picks
 * the background art and looping music for the stage index read from Menu.Escenarios, and scales
 * the fixed bitmaps. A render thread in Vista locks the surface, builds that stage's targets on
 * the first valid frame, then draws and updates everything in Imagenes, sleeping velocidad
 * milliseconds per frame. Touch handling on the UI thread writes fields such as xchico,
 * actiflecha, activarfuego and yflecha, which the render thread reads on its next frame. Once the
 * remaining-target count puntact falls below one, the score and time go into Puntuname's static
 * fields and cerrar ends the round.
 */
package com.elvinix.es.spit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds all game state in fields that both the UI thread (touch, keys, lifecycle) and the Vista
 * render thread read and write.
 */
public class Surface extends Activity {
	public boolean spritesCreados = false;

	public static boolean activador;
	/**
	 * crecemocox and crecemocoy size the attack bitmap from the full screen width before ancho is
	 * divided; a 720 pixel wide screen gives 45 by 60.
	 */
	public static int crecemocox;
	public static int crecemocoy;
	/**
	 * Full screen height, kept static so it can be read without this instance.
	 */
	public static int altostatic;
	private Bitmap bmp;
	private Bitmap fondo;
	private Bitmap fondo1;
	private Bitmap medidor;
	private Bitmap medidor1;
	private Bitmap medidor2;
	private Bitmap medidor3;
	private Bitmap space;
	private Bitmap space1;
	private Bitmap bordi;
	private Bitmap bordi1;

	private Bitmap puntos;
	private Bitmap puntos1;

	private Bitmap chico;
	public static int monstruo;
	private Bitmap chico1;
	private Bitmap fuego;
	private Bitmap fuego1;
	private Bitmap mocosolo;
	private Bitmap mocosolo1;
	private Bitmap bmpmoco;
	private Bitmap bmpmoco1;
	private Bitmap bmpataque;
	private Bitmap bmpataque1;
	private Bitmap estrella;
	private Bitmap estrella1;
	private Bitmap reloj;
	private Bitmap reloj1;
	/**
	 * Set to 88 when a shot is fired (second finger lifted) and back to 0 when the shot hits a
	 * target or reaches the marker height.
	 */
	private int activarfuego;
	/**
	 * alto is the full screen height; ancho ends up as one third of the screen width, so
	 * full-width sizes in this class are written as ancho * 3.
	 */
	private int alto;
	private int ancho;
	private int cancelaciones = 0;
	/**
	 * Reset to 0 each frame in the collision block and raised when an attack touches the player; a
	 * nonzero value selects the hit pose.
	 */
	private int chicoelectro = 0;
	private int minuto = 0;
	private float xchico;
	private float ychico;
	/**
	 * 0 only until the first frame places the player vertically, after which it stays 44.
	 */
	private int chicocond = 0;
	/**
	 * Coordinates this large keep the flying shot off screen until a shot starts.
	 */
	private float xfuego = 100000;
	private float yfuego = 1000000;
	/**
	 * fuegomovido1 acts as a latch for the shot start, fuegomovido is how far the shot has risen
	 * and fuegomovido2 is its starting y.
	 */
	private float fuegomovido1;
	private int fuegomovido;
	private int fuegomovido2;
	private float xflecha;
	/**
	 * yflecha is both where the aiming markers are drawn and the height at which a rising shot
	 * stops.
	 */
	private float yflecha;
	private float xAtq;
	private float yAtq;
	/**
	 * Short-lived impact images; each TempSprite is given this list when it is created.
	 */
	private List<TempSprite> temps = new ArrayList<TempSprite>();

	/**
	 * Attacks spawned by the targets, tested against the player and drawn every frame.
	 */
	private List<TempAtaque> tempsA = new ArrayList<TempAtaque>();

	/**
	 * Up to 8 sounds can play at once on the music stream.
	 */
	private SoundPool spool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
	private int cruji = 0;
	private int grito = 0;
	private int rayoso = 0;
	private int gapo = 0;
	private int gapo1 = 0;
	/**
	 * Counts frames of contact with attacks to space out the scream: it sounds at 1, at 7 the
	 * count drops to -4, so after the first scream they come 6 and 5 contacts apart in turn.
	 */
	private int grit;
	private MediaPlayer natio;
	private MediaPlayer gramm;
	private MediaPlayer osca;
	private MediaPlayer tbron;
	private MediaPlayer fashi;
	private MediaPlayer zomb;
	/**
	 * Player pose: 0 idle, 1 aiming (second finger down), 2 shooting (second finger up).
	 */
	private int chicotactil = 0;
	private Bitmap ange;

	Bitmap cara;
	/**
	 * Frames left in the shooting pose; counts down from 8 while chicotactil is 2.
	 */
	private int tempochico3 = 8;
	private int activadordepausa = 0;
	/**
	 * y used for the hit test; kept far off screen except in the frames just after a shot stops.
	 */
	private int Ymocomatador = 10000000;

	private Typeface fuentes;

	private boolean color;

	int contadorItem = 0;

	int temper = 0;

	private String puntuletra;
	Paint letras;
	/**
	 * Score: +200 per target hit, -10 per frame per attack touching the player.
	 */
	int puntuacion = 0;
	/**
	 * Milliseconds the render thread sleeps each frame.
	 */
	int velocidad = 50;
	/**
	 * Targets still to hit; createSprites sets it per stage and each hit takes one off.
	 */
	int puntact = 0;
	int numpollo;
	private String numpolloletra;
	/**
	 * Frames for which the stopped shot is still drawn; set to 8 when a shot reaches the marker.
	 */
	private int contadormoco;
	int tiempoM = 0;
	/**
	 * tiempo is the seconds part of the clock shown on screen; tiemporesul is the running total
	 * used for the final penalty.
	 */
	double tiemporesul = 0;
	double tiempo = 0;
	int puntuacionM = 0;
	/**
	 * Counts target checks across frames; attacks may only spawn once it passes 250.
	 */
	private int SumatorioRayo = 0;
	/**
	 * True while the second finger is down, which makes the aiming markers climb and be drawn.
	 */
	private boolean actiflecha = false;
	private boolean Acboton = false;
	
	// Escenario elegido en el menu
	
	int recuperacion=Menu.Escenarios;


	List<Sprite> sprites = new ArrayList<Sprite>();

	Vista vista;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Sizes are taken before anything is scaled; a 720 by 1280 screen gives crecemocox 45,
		// crecemocoy 60 and, after the division, ancho 240.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		ancho = dm.widthPixels;
		altostatic = alto = dm.heightPixels;
		crecemocox = ancho / 16;
		crecemocoy = ancho / 12;
		ancho = ancho / 3;
		super.onCreate(savedInstanceState);

		// Ocultamos el titulo
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Forzamos a que aparezca en modo vertical
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The title feature is requested above before setContentView, as Android requires.
		vista = new Vista(this);
		setContentView(vista);
		Menu.parador=0;
		
		
		// Only the chosen stage's MediaPlayer is created; the other five fields stay null, which
		// musicaEscenario relies on by indexing with the same value.
		switch(recuperacion){
		
		case 0:
			
			natio = MediaPlayer.create(this, R.raw.onu);
			natio.setLooping(true);
			natio.start();
			fondo = BitmapFactory.decodeResource(getResources(),
					R.drawable.naciones);
			
			break;
			
		case 1:
			
			fondo = BitmapFactory.decodeResource(getResources(),
					R.drawable.oscar);
			gramm = MediaPlayer.create(this, R.raw.oscar);
			gramm.setLooping(true);
			gramm.start();
			
			break;
			
		case 2:
			fondo = BitmapFactory.decodeResource(getResources(),
					R.drawable.grammy);
			osca = MediaPlayer.create(this, R.raw.grammy);
			osca.setLooping(true);
			osca.start();
			break;
		
		case 3:
			fondo = BitmapFactory.decodeResource(getResources(),
					R.drawable.avenue);

			tbron = MediaPlayer.create(this, R.raw.bronx);
			tbron.setLooping(true);
			tbron.start();
			break;
		
		case 4:
			
			fondo = BitmapFactory.decodeResource(getResources(),
					R.drawable.pasarela);
			fashi = MediaPlayer.create(this, R.raw.fashion);
			fashi.setLooping(true);
			fashi.start();
			break;
		
		case 5:
			fondo = BitmapFactory.decodeResource(getResources(),
					R.drawable.zombie);
			zomb = MediaPlayer.create(this, R.raw.zombie);
			zomb.setLooping(true);
			zomb.start();
			break;
		
		
		}
		
		
		
		// When Menu.act is 1 the music just started is stopped at once, so the stage stays silent;
		// onResume only restarts it when act is 0.
		if (Menu.act == 1) {
			parasonido();
		}

		// Background covers the top three quarters at full width plus 9 pixels; with ancho 240 and
		// height 1280 that is 729 by 960.
		fondo1 = Bitmap.createScaledBitmap(fondo, (ancho + 3) * 3,
				(int) (alto * 0.75), false);

		space = BitmapFactory.decodeResource(getResources(), R.drawable.space);
		// The floor strip is drawn from 0.76 of the height down, and the curb below sits at 0.75,
		// across the bottom of the background.
		space1 = Bitmap.createScaledBitmap(space, (ancho + 3) * 3,
				(int) (alto * 0.26), false);

		bordi = BitmapFactory.decodeResource(getResources(), R.drawable.bordillo);
		bordi1 = Bitmap.createScaledBitmap(bordi, ancho * 3,
				alto / 20, false);
		
		fuego = BitmapFactory
				.decodeResource(getResources(), R.drawable.mocoverde);
		// The flying shot and the stopped shot share one size; with ancho 240 and height 1280 that
		// is 40 by 102.
		fuego1 = Bitmap.createScaledBitmap(fuego, ancho / 6,
				(int) (alto / 12.5), false);
		mocosolo = BitmapFactory
				.decodeResource(getResources(), R.drawable.mocosolo);
		mocosolo1 = Bitmap.createScaledBitmap(mocosolo, ancho / 6,
				(int) (alto / 12.5), false);

		medidor = BitmapFactory.decodeResource(getResources(), R.drawable.flecha);
		// Two aiming markers, drawn at the left and right edges at height yflecha.
		medidor1 = Bitmap.createScaledBitmap(medidor, ancho / 8,
				(int) (alto / 29.6), false);

		medidor2 = BitmapFactory
				.decodeResource(getResources(), R.drawable.flecha2);
		medidor3 = Bitmap.createScaledBitmap(medidor2, ancho / 8,
				(int) (alto / 29.6), false);

		estrella = BitmapFactory
				.decodeResource(getResources(), R.drawable.estrella);
		estrella1 = Bitmap.createScaledBitmap(estrella, ancho / 6, alto / 25,
				false);
		reloj = BitmapFactory.decodeResource(getResources(), R.drawable.reloj);
		reloj1 = Bitmap.createScaledBitmap(reloj, ancho / 5, alto / 25, false);

		puntos = BitmapFactory.decodeResource(getResources(), R.drawable.puntuacion);
		puntos1 = Bitmap.createScaledBitmap(puntos, ancho * 3, alto, false);

		bmpmoco = BitmapFactory
				.decodeResource(getResources(), R.drawable.mocogrande);
		// Impact image placed where a target was hit.
		bmpmoco1 = Bitmap.createScaledBitmap(bmpmoco, (ancho / 2),
				alto / 10, false);

		bmpataque = BitmapFactory
				.decodeResource(getResources(), R.drawable.mocojo);
		bmpataque1 = Bitmap.createScaledBitmap(bmpataque, crecemocox,
				crecemocoy, false);

		// The player is scaled here too, so a touch before the first frame can centre on it.
		chico = BitmapFactory.decodeResource(getResources(), R.drawable.chico1);
		chico1 = Bitmap.createScaledBitmap(chico, ancho, (int) (alto / 3.33), false);

		// The returned ids are what play uses later in the touch handler and the frame loop.
		cruji = spool.load(this, R.raw.cruji, 1);
		grito = spool.load(this, R.raw.scream, 1);
		rayoso = spool.load(this, R.raw.peo, 1);
		gapo = spool.load(this, R.raw.gapo, 1);

	}

	/**
	 * Stops only the MediaPlayer that onCreate created for this stage.
	 */
	public void parasonido() {
		
		// PARA EL SONIDO SEGUN LA RECUPERA
		
		switch(recuperacion){
		
		case 0: natio.stop();
		break;
		case 1: gramm.stop();
		break;
		case 2: osca.stop();
		break;
		case 3: tbron.stop();
		break;
		case 4: fashi.stop();
		break;
		case 5: zomb.stop();
		break;
		
		
		
		}
	}

	/** The one player that onCreate made, in the order of its cases. */
	private MediaPlayer musicaEscenario() {
		// The array lists the six fields in the same order as the cases in onCreate, so index
		// recuperacion picks the one that is not null.
		return new MediaPlayer[] { natio, gramm, osca, tbron, fashi, zomb }[recuperacion];
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops and joins the render thread, so no frame is drawn while the activity is paused.
		vista.pause();
		// Leaving by home or a task switch pauses the stage music; onResume starts it again.
		if (musicaEscenario().isPlaying()) {
			musicaEscenario().pause();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so this is where the first render thread
		// starts.
		vista.resume();
		if (Menu.act == 0) {
			musicaEscenario().start();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the stage music and all loaded sounds when the activity is gone.
		musicaEscenario().release();
		spool.release();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean valor;

		// The back key opens a confirmation dialog and returns true, so the activity only closes
		// if Yes is chosen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			new AlertDialog.Builder(this)
					.setIcon(R.drawable.ic_launcher)
					.setTitle("EXIT")
					.setMessage("Are you sure ?")
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

								}
							})
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

									// Yes stops the stage music, restarts the menu's player when
									// sound is on (Menu.act 0), then closes this screen.
									parasonido();
									if (Menu.act == 0) {
										Menu.mplayer.start();
										parasonido();
									}
									finish();
								}
							}).show();

			valor = true;

		} else {
			// Any other key gets the default Activity handling.
			valor = super.onKeyDown(keyCode, event);
		}

		return valor;

	}

	/**
	 * Called every frame once the round has ended, so the score screen is opened on the fifth such
	 * frame, reached through an implicit intent with that action string.
	 */
	public void cerrar() {

		// llamada a otra Activity
		contadorItem++;
		if (contadorItem == 5) {

			finish();
			parasonido();
			Intent iNAME = new Intent("com.spit.spit.PUNTUNAME");

			startActivity(iNAME);

		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// A cancel is rewritten as ACTION_DOWN, so the switch below treats it as a fresh press at
		// the same point.
		if (event.getAction() == MotionEvent.ACTION_CANCEL) {

			cancelaciones++;
			if (cancelaciones > 1) {
				Acboton = true;
				chicotactil = 2;
				activarfuego = 88;
				actiflecha = false;

			}
			event.setAction(MotionEvent.ACTION_DOWN);
		}

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: {
			cancelaciones = 0;
			// A touch above 0.7 of the height clears Acboton; below 0.75 it sets Acboton and
			// centres the player on the finger, e.g. x 360 with a 240 wide player gives xchico
			// 120.
			if (event.getY() < alto * 0.7) {
				Acboton = false;
			}

			if (event.getY() > alto * 0.75) {
				Acboton = true;
				xchico = event.getX() - chico1.getWidth() / 2;

			}

		}

		break;

		case MotionEvent.ACTION_UP:

			// Lifting or dragging the first finger in the bottom strip keeps the player centred
			// under it.
			if (event.getY() > alto * 0.75) {
				xchico = event.getX() - chico1.getWidth() / 2;

			}

			break;

		case MotionEvent.ACTION_MOVE: {

			if (event.getY() > alto * 0.75) {
				xchico = event.getX() - chico1.getWidth() / 2;

			}
			break;
		}

		}

		// The masked action is needed because POINTER_DOWN and POINTER_UP carry the pointer index
		// in the upper bits, which getAction above does not strip.
		switch (event.getActionMasked()) {

		// A second finger starts aiming: the markers start at the player's y, any shot in flight
		// is reset and numpollo goes down by one.
		case MotionEvent.ACTION_POINTER_DOWN:

			Acboton = false;
			if (Menu.act2 == 0) {
				spool.play(gapo, 1, 1, 0, 0, 1);
			}
			Acboton = false;

			chicotactil = 1;
			numpollo = numpollo - 1;
			actiflecha = true;

			yfuego = 1000000;
			fuegomovido1 = 0;
			fuegomovido = 0;
			activarfuego = 0;
			// ychico is 0 until the first frame has placed the player, so aiming before then
			// starts the markers at the top.
			yflecha = (int) ychico;
			contadormoco = 0;

			break;

		// Lifting the second finger fires: activarfuego 88 starts the shot, the shooting pose
		// shows and the markers stop climbing.
		case MotionEvent.ACTION_POINTER_UP: {

			Acboton = true;
			chicotactil = 2;
			activarfuego = 88;
			actiflecha = false;

			break;
		}
		}

		// Returning true consumes every event so later move and pointer events keep arriving here.
		return true;
	}

	/**
	 * Surface drawn by its own thread; correr keeps the loop going and is set by resume and pause.
	 */
	public class Vista extends SurfaceView implements Runnable {

		Thread t = null;
		boolean correr = false;
		/**
		 * The holder is taken once when the view is built and used for every frame.
		 */
		SurfaceHolder holder = getHolder();

		public Vista(Context context) {
			super(context);

		}

		// Funcion de redimension

		private Sprite createScaled(int recurso, int anch, int alt) {

			ange = BitmapFactory.decodeResource(getResources(), recurso);
			bmp = Bitmap.createScaledBitmap(ange, anch, alt, false);

			return new Sprite(this, bmp);
		}

		@Override
		public void run() {

			while (correr) {

				// Frames are skipped while the surface is not ready, so the loop keeps polling
				// until it is.
				if (holder.getSurface().isValid()) {

					Canvas c = holder.lockCanvas();

					// Sprites are built once, on the first frame with a valid surface.
					// spritesCreados stays true across pause and resume, so resuming does not
					// rebuild them.
					if (!spritesCreados) {
						spritesCreados = true;
						createSprites();
					}

					Imagenes(c);

					// The sleep happens with the canvas still locked, so each frame is posted
					// velocidad milliseconds after drawing ends.
					try {
						Thread.sleep(velocidad);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					holder.unlockCanvasAndPost(c);
				}

			}

		}

		/**
		 * Sets puntact to the number of hits that ends the round and numpollo to three more, then
		 * adds targets sized ancho*0.9 by ancho*1.6, e.g. 216 by 384 for ancho 240. Stage 0 adds
		 * eleven targets, the last one 1 by 1 pixel, while puntact is ten; stages 1 to 5 add
		 * exactly puntact targets.
		 */
		private void createSprites() {
		
			// Mete sprites en una coleccion (NO DIBUJA)
			
			// DEPENDIENDO DE LA RECUPERA METE LOS SPRITE
			
			if(recuperacion==0){
				
				puntact = 10;
				numpollo = puntact + 3;
				
				
				sprites.add(createScaled(R.drawable.oscar3, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.ange1, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.japo, (int)(ancho*0.9), (int)(ancho*1.6))); 
				sprites.add(createScaled(R.drawable.obama, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.ruso1, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.sarco1, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.silvio1, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.canoso, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.gordi, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.rajoy, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.gordi, 1, 1));
			}
			
			if(recuperacion==1){
				
				puntact = 15;
				numpollo = puntact + 3;
				
				
				sprites.add(createScaled(R.drawable.esteven, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.george, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.brad, (int)(ancho*0.9), (int)(ancho*1.6))); 
				sprites.add(createScaled(R.drawable.cero, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.andy, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.julia, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.jacki, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.vandan, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.chus, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.oscar2, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.jenifer, (int)(ancho*0.9), (int)(ancho*1.6))); 
				sprites.add(createScaled(R.drawable.parker, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.clint, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.tarant, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.spil, (int)(ancho*0.9), (int)(ancho*1.6)));
			}
			
			if(recuperacion==2){
				
				puntact = 12;
				numpollo = puntact + 3;
				
				
				sprites.add(createScaled(R.drawable.tokio, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.maison, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.bowie, (int)(ancho*0.9), (int)(ancho*1.6))); 
				sprites.add(createScaled(R.drawable.denis, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.gaga, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.gorri, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.jay, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.grammyn, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.prince, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.metal, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.justin, (int)(ancho*0.9), (int)(ancho*1.6))); 
				sprites.add(createScaled(R.drawable.cirus, (int)(ancho*0.9), (int)(ancho*1.6)));
				
			}
			
			if(recuperacion==3){
				
				puntact = 10;
				numpollo = puntact + 3;
				
				
				sprites.add(createScaled(R.drawable.oscar1, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.oscar5, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.oscar4, (int)(ancho*0.9), (int)(ancho*1.6))); 
				sprites.add(createScaled(R.drawable.negri, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.negri2, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.negri3, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.negri4, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.negri5, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.pandi, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.viejo, (int)(ancho*0.9), (int)(ancho*1.6)));
			}
			
			if(recuperacion==4){
				
				puntact = 9;
				numpollo = puntact + 3;
				
				
				sprites.add(createScaled(R.drawable.locking, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.valentino, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.alexander, (int)(ancho*0.9), (int)(ancho*1.6))); 
				sprites.add(createScaled(R.drawable.georgio, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.donatela, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.mark, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.galiano, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.jean, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.karl, (int)(ancho*0.9), (int)(ancho*1.6)));

			}
			
			if(recuperacion==5){
				
				puntact = 15;
				numpollo = puntact + 3;
				
				
				sprites.add(createScaled(R.drawable.adolf, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.stallin, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.muso, (int)(ancho*0.9), (int)(ancho*1.6))); 
				sprites.add(createScaled(R.drawable.mao, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.franco, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.napo, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.warhol, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.pica, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.vango, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.dali, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.senior, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.jackson, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.sopra, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.lee, (int)(ancho*0.9), (int)(ancho*1.6)));
				sprites.add(createScaled(R.drawable.kunfu, (int)(ancho*0.9), (int)(ancho*1.6)));
			}
			
		}

		/**
		 * Draws one frame and advances the game; later draws cover earlier ones, so the order is
		 * background, stopped shot, impacts, targets, floor, player, shot, markers, attacks, then
		 * text.
		 */
		protected void Imagenes(Canvas canvas) {
			// fondo
			canvas.drawBitmap(fondo1, 0, 0, null);

			///////////////////// MOCO SOLO
						if (contadormoco > 0
								&& yflecha < ychico) {
							// The stopped shot is drawn while frames remain and the markers are
							// above the player; the flying shot is hidden meanwhile.
							canvas.drawBitmap(mocosolo1, xfuego, yflecha,
									null);
							contadormoco = contadormoco - 1;
							yfuego = 100000;
							Ymocomatador = 100000;
						}

			// dibujamos los que bajan
			for (int mmm = temps.size() - 1; mmm >= 0; mmm--) {
				TempSprite temp = temps.get(mmm);
				temp.onDraw(canvas);

			}

			for (Sprite sprite : sprites) {
				sprite.onDraw(canvas);

			}
			
			
			// space
			canvas.drawBitmap(space1, 0, (float) (alto*0.76), null);
			// borde
			canvas.drawBitmap(bordi1, 0, (float) (alto*0.75), null);

			//////////////////// CHICO/////////////////////////////////

			if (tempochico3 < 1) {
				// With 8 frames counted down, the shooting pose lasts eight frames before the idle
				// pose returns and the count resets.
				chicotactil = 0;
			}

			// The pose bitmap is decoded from resources every frame and rescaled below.
			if (chicotactil == 0) {
				chico = BitmapFactory.decodeResource(getResources(),
						R.drawable.chico1);
				tempochico3 = 8;

			}
			if (chicotactil == 1) {

				chico = BitmapFactory.decodeResource(getResources(),
						R.drawable.chico2);
			}
			if (chicotactil == 2) {
				chico = BitmapFactory.decodeResource(getResources(),
						R.drawable.chico3);
				tempochico3 = tempochico3 - 1;
			}
			// chicoelectro still holds the previous frame's count here, since it is reset later in
			// this method, so the hit pose appears the frame after contact.
			if (chicoelectro > 0) {

				chico = BitmapFactory.decodeResource(getResources(),
						R.drawable.chico4);

			}

			// The first frame places the player at alto / 1.66, e.g. 771 on a 1280 pixel high
			// screen.
			if (chicocond == 0) {
				ychico = (float) (alto / 1.66);
				chicocond = 44;
			}

			chico1 = Bitmap.createScaledBitmap(chico, ancho,
					(int) (alto / 3.33), false);

			canvas.drawBitmap(chico1, xchico, ychico, null);

			/////////////// FUEGO/////////////
			

			if (activarfuego == 88 && fuegomovido1 < 1) {
				fuegomovido1 = (xchico + ancho / 10);
				fuegomovido2 = (int) (ychico - fuego.getHeight());
			}
			// Once the flying shot rises to within ancho / 3.5 below the markers (about 68 pixels
			// for ancho 240) it is hidden and the stopped shot is shown for 8 frames.
			if (yfuego < yflecha + (ancho / 3.5)) { // Cuando el moco llega a la
														// altura de la flecha
														// lo quita y deja
														// el moco solo
				yfuego = 100000;
				activarfuego = 0;
				contadormoco = 8;

			}

			// Buscando moco chico
			if (activarfuego == 88 && yflecha < ychico - (ancho / 4)) { 											
				xfuego = xchico + (chico1.getWidth() / 2 - fuego1.getWidth()/2);
				if (yfuego >= yflecha + (ancho / 3.5)) { 
					yfuego = fuegomovido2 - fuegomovido;
					fuegomovido = fuegomovido + (ancho / 2);
				}
				canvas.drawBitmap(fuego1, xfuego, yfuego, null);
			}

			

			if (contadormoco > 6) {
				Ymocomatador = (int) (yflecha);
			}

			// fin moco chico
			
			color = false;
			
			synchronized (getHolder()) {

				// Collision work runs while holding the holder's monitor.
				chicoelectro = 0;
				for (int iA = tempsA.size() - 1; iA >= 0; iA--) {
					TempAtaque temat = tempsA.get(iA);
					// The player's hit box is 76 percent of the scaled player size; every touching
					// attack costs 10 points each frame, while grit decides when the scream plays.
					if (temat.isCollition(xchico, ychico,
							chico1.getWidth() * 0.76,
							chico1.getHeight() * 0.76)) {
						grit=grit+1;
						if(grit==1){
							chicoelectro = chicoelectro + 1;
						
						if (Menu.act2 == 0) {
							spool.play(grito, 0.2f, 0.2f, 0, 0, 1);
						}
						color = true;}
						
						if(grit==7){
							chicoelectro = chicoelectro + 1;
							
							if (Menu.act2 == 0) {
								spool.play(grito, 0.2f, 0.2f, 0, 0, 1);
							}
							color = true;
							grit=-4;
						}
						puntuacion = puntuacion - 10;
					}
				}
		

				// The hit point is the shot's column and the armed height Ymocomatador.
				float x = xfuego;
				float y = Ymocomatador;
				xAtq = x;
				yAtq = y;

				for (int i = sprites.size() - 1; i >= 0; i--) {
					Sprite sprite = sprites.get(i);

					// Ataque monstruos

					float aleax = (float) (((3 * ancho) * (Math.random() * 1)));
					float aleay = (float) (((3 * ancho) * (Math.random() * 1)));

					// The counter grows once per target per frame and, once past 250, is held at
					// 280 then 281, so every target may try to attack each frame from then on;
					// with 10 targets that starts after about 26 frames.
					if (SumatorioRayo > 250) {
						SumatorioRayo = 280;
						if (sprite.iscreamostruo(aleax, aleay)) {

							tempsA.add(new TempAtaque(tempsA, this, aleax, aleay,
									bmpataque1));
							if (Menu.act2 == 0) {
								spool.play(cruji, 0.5f, 0.5f, 0, 0, 1);
							}

						}

					}

					SumatorioRayo = SumatorioRayo + 1;

					// DETECCION DE IMPACTO

					if (sprite.isCollition(x, y)) {
						fuegomovido1 = 0;
						fuegomovido = 0;
						activarfuego = 0;
						sprites.remove(sprite);

						if (Menu.act2 == 0) {
							spool.play(rayoso, 1, 1, 0, 0, 1);
						}

						puntuacion = puntuacion + 200;

						temps.add(new TempSprite(temps, this, x, y, bmpmoco1));
						puntact = puntact - 1;

						xfuego = 100000;
						yfuego = 100000;
						Ymocomatador = 100000;
						yflecha = 100000;
						break;

					}

				}
			}

			xflecha = (int) (xchico + (ancho / 2)) - (ancho / 16);
			// While aiming, the markers climb ancho / 3 per frame until they are at or above ancho
			// / 6, e.g. steps of 80 stopping at or above 40 for ancho 240.
			if (actiflecha) {

				if (yflecha > ancho / 6) {
					yflecha = yflecha - (ancho / 3);
				}

				canvas.drawBitmap(medidor3, (ancho * 3) - (ancho / 8), yflecha,
						null);
				canvas.drawBitmap(medidor1, 0, yflecha, null);

			}
			for (int iii = tempsA.size() - 1; iii >= 0; iii--) {
				TempAtaque temAt = tempsA.get(iii);
				temAt.onDraw(canvas);

			}

			Paint texto = new Paint();
			Paint texto1 = new Paint();
			// The score turns red in frames where a scream was triggered.
			if (color) {
				texto.setARGB(255, 252, 8, 8);

			} else {

				texto.setARGB(255, 255, 255, 255);

			}
			texto.setTextAlign(Align.LEFT); // alineacion a la izquierda dle
											// texto
			texto.setTextSize(ancho / 4);

			texto.setTypeface(fuentes);

			// TIEMPO
			texto1.setARGB(255, 255, 255, 255);
			texto1.setTextAlign(Align.LEFT);
			texto1.setTextSize(ancho / 4);

			texto1.setTypeface(fuentes);

			// PUNTUACION
			DecimalFormat df = new DecimalFormat("0");
			puntuletra = df.format(puntuacion);
			canvas.drawText(puntuletra, (ancho / 2), ancho / 3, texto);

			// TIEMPO

			tiempo = tiempo + 0.1;
			tiemporesul = tiemporesul + 0.1;

			String cero = "0";
			if (tiempo > 60) {

				tiempo = 0;
				minuto = minuto + 1;
			}

			if (tiempo > 10) {
				cero = "";
			}

			int tiempo1 = (int) Math.floor(tiempo);

			String tiempotexto = minuto + ":" + cero + Integer.toString(tiempo1);

			canvas.drawText(tiempotexto, (float) (ancho * 2.3), ancho / 3,
					texto1);

			// ICONOS DE PUNTUACION Y TIEMPO
			canvas.drawBitmap(estrella1, ancho / 5, ancho / 7, null);
			canvas.drawBitmap(reloj1, ancho * 2, ancho / 7, null);

			// The first frame with puntact at 0 saves score and time; total is score minus ten per
			// time unit, e.g. 1800 and 95.3 give 1800 - 950 = 850. puntact -33 keeps this block
			// running each later frame without changing the saved values, while cerrar counts to
			// five.
			if (puntact < 1) {

				DecimalFormat dpunta = new DecimalFormat("0");
				
				if (puntact>-1){
				puntuacionM = puntuacion;
				tiempoM=(int) tiemporesul;
				}
				String punta1 = dpunta.format(puntuacionM);

				String tiemporesul2 = "-" + Integer.toString(tiempoM) + " x10= -"
						+ Integer.toString(tiempoM*10);

				String total = Integer.toString(puntuacionM - (tiempoM*10));
				Puntuname.star = punta1;
				Puntuname.time = tiemporesul2;
				Puntuname.tota = total;
				Puntuname.valorArray = recuperacion + 1;
				puntact = -33;
				
				cerrar();
			}

		}

		/**
		 * Each resume starts a new thread running this view's loop.
		 */
		public void resume() {
			correr = true;
			t = new Thread(this);
			t.start();
		}

		/**
		 * Clears correr and waits for the current frame to finish before dropping the thread.
		 */
		public void pause() {
			correr = false;
			try {
				t.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			t = null;
		}

	}

}
