package com.elvinix.es.spit;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Gives what Robolectric lacks (media info for MediaPlayer), puts back the game's static state
 * between tests, and follows intents the way Android does, through the manifest's filters.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	static final String[] ORO = Menu.oro.clone();
	static final String[] PLATA = Menu.plata.clone();
	static final String[] BRONCE = Menu.bronce.clone();

	@Before
	public void resetGame() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Menu.oro = ORO.clone();
		Menu.plata = PLATA.clone();
		Menu.bronce = BRONCE.clone();
		Menu.act = Menu.act2 = Menu.parador = 0;
		Menu.Escenarios = 0;
	}

	/** The activity class that the manifest resolves for an intent; only a launcher needs no DEFAULT. */
	static String resolve(Intent intent) {
		int flags = intent.hasCategory(Intent.CATEGORY_LAUNCHER) ? 0 : PackageManager.MATCH_DEFAULT_ONLY;
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, flags);
		assertNotNull("nothing resolves " + intent, info);
		return info.activityInfo.name;
	}

	/** Starts the activity that the intent resolves to, as Android would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> follow(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(resolve(intent));
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Starts the menu as the splash does, through the manifest. */
	static Menu startMenu() throws Exception {
		return GameTest.<Menu>follow(new Intent("com.spit.spit.MENU")).get();
	}

	/** A finger's tap on the middle of a view, sent to its window as a touch. */
	static void tap(Activity activity, View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		View window = activity.getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** The rows of a table dump, as Telefonos and Puntuacion give them. */
	static String settingsTable() throws Exception {
		Telefonos tel = new Telefonos(RuntimeEnvironment.getApplication()).abrir();
		String rows = tel.recibir();
		tel.cerrar();
		return rows;
	}

	static String scoreTable() {
		Puntuacion pun = new Puntuacion(RuntimeEnvironment.getApplication()).abrir();
		String rows = pun.recibir();
		pun.cerrar();
		return rows;
	}

	/** A private field of the game's, read as the game left it. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	/** What the private sound pool of a screen (Puntuname, Surface) has played. */
	static ShadowSoundPool sounds(Activity screen) throws Exception {
		return shadowOf((SoundPool) field(screen, "spool"));
	}

	static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog latestAlert() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}
}
