/*
 * Launches the splash from the manifest's launcher entry and checks that a finger going down does
 * nothing, while lifting it shows the loading text and bar, finishes the splash and starts the
 * menu action, which resolves to Menu.
 */
package com.elvinix.es.spit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Starts the game from its launcher: the splash opens the menu when the finger lifts. */
public class SpitTest extends GameTest {

	@Test
	public void liftingTheFingerOpensTheMenu() throws Exception {
		// The package limits the launcher lookup to this app.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.elvinix.es.spit");
		ActivityController<Spit> splash = follow(launcher);
		Spit spit = splash.get();
		ProgressBar bar = spit.findViewById(R.id.pgBar);
		assertEquals(View.INVISIBLE, bar.getVisibility());

		// A press alone neither starts another screen nor ends the splash.
		spit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertNull(nextStarted(spit));
		assertFalse(spit.isFinishing());

		spit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		// Only the lift swaps in the loading text and shows the bar that was hidden.
		assertEquals("LOADING...", ((TextView) spit.findViewById(R.id.textspit)).getText().toString());
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertTrue(spit.isFinishing());
		Intent menu = nextStarted(spit);
		assertEquals("com.spit.spit.MENU", menu.getAction());
		assertTrue(follow(menu).get() instanceof Menu);
	}
}
