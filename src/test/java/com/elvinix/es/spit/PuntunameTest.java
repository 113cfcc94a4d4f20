/*
 * Opens the results screen the way a finished stage does and checks which medal record a total
 * takes, which sound plays and what the menu shows afterwards. results sets the static inputs
 * Puntuname reads, fills the name dialog and confirms it, so each call records at most one total,
 * with the name in brackets, at column stage of Menu.oro, plata or bronce.
 */
package com.elvinix.es.spit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

/** The results screen after a stage: the name dialog and the medal records. */
public class PuntunameTest extends GameTest {

	/** Opens the results as a finished stage does, then types the name and presses OK. */
	static Puntuname results(String total, int stage, String name) throws Exception {
		// These statics must be set before the screen is started, since it shows and records them.
		Puntuname.star = "2400";
		Puntuname.time = "-50 x10= -500";
		Puntuname.tota = total;
		Puntuname.valorArray = stage;
		Puntuname screen = (Puntuname) follow(new Intent("com.spit.spit.PUNTUNAME")).get();
		((EditText) latestAlert().findViewById(R.id.nombre_usuario)).setText(name);
		click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		return screen;
	}

	static String text(Puntuname screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void okRecordsTheNameAndTheSliderRedraws() throws Exception {
		Menu menu = startMenu();
		// At column 1 the first-run records are 1829 gold, 1809 silver and 1639 bronze, so 1700
		// takes bronze, gold stays, and the bronze sound plays.
		Puntuname screen = results("1700", 1, "Ana");
		assertEquals("2400", text(screen, R.id.TextView01));
		assertEquals("-50 x10= -500", text(screen, R.id.TextView02));
		assertEquals("1700 (Ana)", text(screen, R.id.TextView10));
		assertEquals("1700 (Ana)", text(screen, R.id.tbronce));
		assertEquals("1700 (Ana)", Menu.bronce[1]);
		assertEquals(ORO[1], text(screen, R.id.ttoro));
		assertTrue(sounds(screen).wasResourcePlayed(R.raw.bronc));
		// The menu started before the results now shows only the bronze icon on page 0, whose
		// stage keeps its records at column 1.
		View united = MenuTest.page(menu, 0);
		assertTrue(MenuTest.shown(united, R.id.s3));
		assertFalse(MenuTest.shown(united, R.id.s1));

		// With the menu music stopped, back from the results starts it again.
		Menu.parar();
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(Menu.mplayer.isPlaying());
	}

	@Test
	public void eachTotalGetsOneMedalAtMost() throws Exception {
		startMenu();
		// 2819 equals the gold at column 6 and still takes gold; an empty name leaves empty
		// brackets.
		Puntuname tie = results("2819", 6, "");
		assertEquals("2819 ()", Menu.oro[6]);
		assertEquals(PLATA[6], Menu.plata[6]);
		assertTrue(sounds(tie).wasResourcePlayed(R.raw.or));
		assertFalse(sounds(tie).wasResourcePlayed(R.raw.ooh));

		// 2100 is below the 2229 gold at column 3 and takes silver alone.
		Puntuname between = results("2100", 3, "Bo");
		assertEquals(ORO[3], Menu.oro[3]);
		assertEquals("2100 (Bo)", Menu.plata[3]);
		assertEquals(BRONCE[3], Menu.bronce[3]);

		// 1000 is below the 2399 bronze at column 2: no record changes and only ooh plays.
		Puntuname below = results("1000", 2, "Cy");
		assertEquals(ORO[2], Menu.oro[2]);
		assertEquals(PLATA[2], Menu.plata[2]);
		assertEquals(BRONCE[2], Menu.bronce[2]);
		assertEquals("1000 (Cy)", text(below, R.id.TextView10));
		ShadowSoundPool sounds = sounds(below);
		assertTrue(sounds.wasResourcePlayed(R.raw.ooh));
		assertFalse(sounds.wasResourcePlayed(R.raw.or) || sounds.wasResourcePlayed(R.raw.plat)
				|| sounds.wasResourcePlayed(R.raw.bronc));

		// act2 at 1, as sound off leaves it, records gold for 1900 at column 1 with no sound.
		Menu.act2 = 1;
		Puntuname silent = results("1900", 1, "Di");
		assertEquals("1900 (Di)", Menu.oro[1]);
		assertFalse(sounds(silent).wasResourcePlayed(R.raw.or) || sounds(silent).wasResourcePlayed(R.raw.ooh));
	}
}
