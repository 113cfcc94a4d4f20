/*
 * Drives the menu through taps, keys and dialogs on Robolectric and checks what it stores and what
 * it starts. Tests start the menu through the manifest with startMenu, tap views at their window
 * positions, and use page to move the slider to a position and find that page once it is laid out.
 * Settings and scores are checked as text dumps of their two tables; a settings row reads as id,
 * music flag, sound flag. Slider positions map to stages 0, 2, 4, 3, 1, 5, and a stage keeps its
 * records at score column stage + 1.
 */
package com.elvinix.es.spit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The menu: its slider, settings, exit, stage choice and the screens it opens. */
public class MenuTest extends GameTest {
	/**
	 * Image id expected on each slider page, indexed by position 0 to 5.
	 */
	static final int[] IMAGES = {R.id.imageonu, R.id.imagegrammy, R.id.imagegrammy, R.id.imageavenue,
			R.id.imageoscar, R.id.imagezombie};

	/** The slider's page at a position, once the pager has moved there and laid it out. */
	static View page(Menu menu, int position) {
		ViewPager vp = menu.findViewById(R.id.viewpager);
		// Jumping without smooth scroll and then idling lets the pager lay out the target page at
		// once.
		vp.setCurrentItem(position, false);
		idle();
		for (int c = 0; c < vp.getChildCount(); c++) {
			View page = vp.getChildAt(c);
			// Pages sit side by side at multiples of the pager's width, and only some pages are
			// children at a time, so the page for a position is the child whose left edge is
			// position times width; for position 2 and a 480-pixel pager that is the child at left
			// 960.
			if (page.getLeft() == position * vp.getWidth()) {
				return page;
			}
		}
		throw new AssertionError("no page at " + position);
	}

	static boolean shown(View page, int id) {
		return page.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void firstRunWritesDefaultsAndHidesDefaultMedals() throws Exception {
		Menu menu = startMenu();
		// A fresh database gets one settings row with music and sound on, and three score rows:
		// row 1 gold, row 2 silver, row 3 bronze, one column per stage.
		assertEquals("1 1 1\n", settingsTable());
		String scores = scoreTable();
		assertTrue(scores, scores.startsWith("1 1829 (Angela) 2859 (Brad) 2229 (Miley) 1799 (Brother)"
				+ " 1669 (Donatella) 2819 (Adolf)\n2 1809 (Mariano)"));
		assertTrue(scores, scores.endsWith("\n3 1639 (Barack) 2399 (Julia) 1959 (David) 1499 (Nen)"
				+ " 1499 (Alexander) 2499 (Michael)\n"));
		assertTrue(Menu.mplayer.isPlaying());
		// With only the first-run records, no page shows s1, s2 or s3.
		for (int position = 0; position < 6; position++) {
			View page = page(menu, position);
			assertNotNull(page.findViewById(IMAGES[position]));
			assertFalse(shown(page, R.id.s1) || shown(page, R.id.s2) || shown(page, R.id.s3));
		}
	}

	@Test
	public void aBeatenRecordShowsItsMedalOnly() throws Exception {
		// Settings and scores are written before the menu starts, so the menu loads them; only the
		// silver record at column 6 differs from the first-run rows.
		Telefonos tel = new Telefonos(RuntimeEnvironment.getApplication()).abrir();
		tel.crearEntrada("1", "1");
		tel.cerrar();
		Puntuacion pun = new Puntuacion(RuntimeEnvironment.getApplication()).abrir();
		pun.creaentrar(ORO[1], ORO[2], ORO[3], ORO[4], ORO[5], ORO[6]);
		pun.creaentrar(PLATA[1], PLATA[2], PLATA[3], PLATA[4], PLATA[5], "2750 (Sam)");
		pun.creaentrar(BRONCE[1], BRONCE[2], BRONCE[3], BRONCE[4], BRONCE[5], BRONCE[6]);
		pun.cerrar();

		// Page 5 holds stage 5, whose records sit at column 6, so the changed silver record lights
		// s2 there and neither other medal.
		View zombies = page(startMenu(), 5);
		assertEquals("2750 (Sam)", Menu.plata[6]);
		assertFalse(shown(zombies, R.id.s1));
		assertTrue(shown(zombies, R.id.s2));
		assertFalse(shown(zombies, R.id.s3));
	}

	@Test
	public void musicAndSoundIconsToggle() throws Exception {
		Menu menu = startMenu();
		View musicOff = menu.findViewById(R.id.imusicoff);
		View soundOff = menu.findViewById(R.id.isoundoff);

		// Music off shows the crossed icon, stores "0" in musica and stops the menu's player;
		// tapping the crossed icon undoes all three.
		tap(menu, menu.findViewById(R.id.imusic));
		assertEquals(View.VISIBLE, musicOff.getVisibility());
		assertEquals("0", menu.musica);
		assertFalse(Menu.mplayer.isPlaying());
		tap(menu, musicOff);
		assertEquals(View.INVISIBLE, musicOff.getVisibility());
		assertEquals("1", menu.musica);
		assertTrue(Menu.mplayer.isPlaying());

		// Sound off also sets the static act2 to 1, which the results screen reads to stay silent;
		// sound on puts it back to 0.
		tap(menu, menu.findViewById(R.id.isound));
		assertEquals(View.VISIBLE, soundOff.getVisibility());
		assertEquals("0", menu.sonido);
		assertEquals(1, Menu.act2);
		tap(menu, soundOff);
		assertEquals(View.INVISIBLE, soundOff.getVisibility());
		assertEquals("1", menu.sonido);
		assertEquals(0, Menu.act2);
	}

	@Test
	public void exitSavesSettingsAndScoresAndTheNextStartReadsThem() throws Exception {
		Menu menu = startMenu();
		// Sound goes off and a gold record changes in memory only; neither reaches the tables
		// until the exit is confirmed.
		tap(menu, menu.findViewById(R.id.isound));
		Menu.oro[4] = "1900 (Eve)";

		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Choosing no keeps the menu running and leaves the stored settings at 1 1 1.
		click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());
		assertEquals("1 1 1\n", settingsTable());

		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Yes finishes the menu, releases its player to END, writes the settings row as music on
		// and sound off, and saves the in-memory records.
		click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(Menu.mplayer).getState());
		assertEquals("1 1 0\n", settingsTable());
		assertTrue(scoreTable(), scoreTable().contains("1900 (Eve)"));

		// A new start reads the saved settings back: only the sound-off icon shows and act2 is 1
		// again.
		Menu again = startMenu();
		assertEquals(View.VISIBLE, again.findViewById(R.id.isoundoff).getVisibility());
		assertEquals(View.INVISIBLE, again.findViewById(R.id.imusicoff).getVisibility());
		assertEquals(1, Menu.act2);
	}

	@Test
	public void aTapOnAStageStartsItOnce() throws Exception {
		Menu menu = startMenu();
		int[] stages = {0, 2, 4, 3, 1, 5};
		for (int position = 0; position < 6; position++) {
			// A tap sets parador so that a second tap starts nothing; resetting it here, and
			// restarting the music that the last tap stopped, lets each position start its stage
			// afresh.
			Menu.parador = 0;
			Menu.mplayer.start();
			View image = page(menu, position).findViewById(IMAGES[position]);
			tap(menu, image);
			assertEquals(stages[position], Menu.Escenarios);
			Intent game = nextStarted(menu);
			assertEquals("com.spit.spit.SURFACE", game.getAction());
			assertEquals(Surface.class.getName(), resolve(game));
			assertFalse(Menu.mplayer.isPlaying());
			// The repeated tap on the same image must start no second stage.
			tap(menu, image);
			assertNull(nextStarted(menu));
		}
	}

	@Test
	public void trophySavesScoresAndOpensTheRanking() throws Exception {
		Menu menu = startMenu();
		// A gold change at column 3, made in memory, is written by the trophy tap before the
		// ranking opens.
		Menu.oro[3] = "2500 (Zoe)";
		tap(menu, menu.findViewById(R.id.trofeo));
		assertTrue(scoreTable(), scoreTable().startsWith("1 1829 (Angela) 2859 (Brad) 2500 (Zoe) "));

		Ranking ranking = (Ranking) follow(nextStarted(menu)).get();
		// Tab t shows the records at column indexes[t], which is stage + 1 in slider order, in
		// views named toronu, tplataonu and tbronceonu with no suffix on the first tab and 2 to 6
		// on the rest.
		int[] indexes = {1, 3, 5, 4, 2, 6};
		String[] suffixes = {"", "2", "3", "4", "5", "6"};
		for (int tab = 0; tab < 6; tab++) {
			assertNotNull(shadowOf(ranking.jtabs).getSpecByTag("tag" + (tab + 1)));
			assertEquals(Menu.oro[indexes[tab]], text(ranking, "toronu" + suffixes[tab]));
			assertEquals(Menu.plata[indexes[tab]], text(ranking, "tplataonu" + suffixes[tab]));
			assertEquals(Menu.bronce[indexes[tab]], text(ranking, "tbronceonu" + suffixes[tab]));
		}
		// Column 3 belongs to the second tab, so the changed gold shows in toronu2.
		assertEquals("2500 (Zoe)", text(ranking, "toronu2"));
	}

	static String text(Ranking ranking, String id) {
		// The suffixed ids are built from strings, so they are looked up by name at run time.
		int res = ranking.getResources().getIdentifier(id, "id", ranking.getPackageName());
		return ((TextView) ranking.findViewById(res)).getText().toString();
	}

	/** Opens a screen from a menu icon, checks its banner and follows the link of its image. */
	static Activity opensLink(int icon, int image, String url) throws Exception {
		Menu menu = startMenu();
		tap(menu, menu.findViewById(icon));
		Activity screen = follow(nextStarted(menu)).get();
		// The banner's text becomes AD once the screen has loaded its ad request.
		assertEquals("AD", ((TextView) screen.findViewById(R.id.adView)).getText().toString());
		tap(screen, screen.findViewById(image));
		Intent link = nextStarted(screen);
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(url, link.getDataString());
		return screen;
	}

	@Test
	public void helpOpensTheTutorialAndItsVideo() throws Exception {
		assertTrue(opensLink(R.id.ihelp, R.id.tutube, "http://www.youtube.com/watch?v=2Fouf7MnuGk") instanceof Tutorial);
	}

	@Test
	public void infoOpensTheStoreLink() throws Exception {
		assertTrue(opensLink(R.id.info, R.id.googleplay,
				"https://play.google.com/store/apps/developer?id=Sample+Studio") instanceof Info);
	}

	@Test
	public void tableViewsShowTheRawTables() throws Exception {
		// The menu is started twice before both raw tables are shown as dialogs.
		startMenu();
		Menu menu = startMenu();
		menu.VerBD();
		assertDialog("1 1 2 1", settingsTable());
		menu.verBDpuntuacion();
		assertDialog("1-2-3-4-5-6", scoreTable());
	}

	static void assertDialog(String title, String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		// The dump must appear as the exact text of some TextView inside the dialog.
		assertTrue(holds(dialog.getWindow().getDecorView(), text));
	}

	static boolean holds(View view, String text) {
		// Depth-first search over the view tree for a TextView whose text equals the given string
		// exactly.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
				if (holds(((ViewGroup) view).getChildAt(c), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
