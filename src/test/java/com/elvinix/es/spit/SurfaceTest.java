/*
 * Plays stages on a Surface activity whose drawing thread paints into a bitmap held by the Screen
 * holder, and checks scoring, the end of a stage, music and per-stage setup. play swaps Screen in
 * as the view's holder between create and start, then waits for a first frame. The game changes
 * its state on its own thread, so tests poll with waitFor and count posted frames. spit and under
 * drive the player with multi-touch events; the static stage and screen are shared by Screen and
 * by the helpers.
 */
package com.elvinix.es.spit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A played stage, on a surface that draws into a bitmap once the view is laid out. */
public class SurfaceTest extends GameTest {

	/** The host part that Robolectric lacks: a holder whose surface is valid once laid out. */
	static class Screen implements SurfaceHolder {
		final View view;
		volatile Bitmap frame;
		/**
		 * Volatile because the drawing thread writes these and the test thread reads them.
		 */
		volatile int frames;
		volatile boolean laidOut;
		/** Whether a frame drew the score red. */
		volatile boolean red;

		Screen(View view) {
			this.view = view;
			// The surface counts as valid only once a layout gives the view a positive width, so
			// the game cannot draw before it has a size.
			view.addOnLayoutChangeListener((v, left, top, right, bottom, l, t, r, b) -> laidOut = right > left);
		}

		final android.view.Surface surface = new android.view.Surface() {
			@Override
			public boolean isValid() {
				return laidOut;
			}
		};

		public android.view.Surface getSurface() {
			return surface;
		}

		public Canvas lockCanvas() {
			// The bitmap is made on the first lock at the view's size and then reused, so the last
			// frame stays readable for pixel checks.
			if (frame == null) {
				frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			}
			return new Canvas(frame);
		}

		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		public void unlockCanvasAndPost(Canvas canvas) {
			try {
				// Sticky: once any posted frame has the game's color flag true, red stays true; it
				// reads the static stage, so play must have set it first.
				red |= (boolean) field(stage.get(), "color");
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			frames++;
		}

		/**
		 * These holder calls do nothing; getSurfaceFrame reports the view's size.
		 */
		public void addCallback(Callback callback) {}
		public void removeCallback(Callback callback) {}
		public boolean isCreating() { return false; }
		public void setType(int type) {}
		public void setFixedSize(int width, int height) {}
		public void setSizeFromLayout() {}
		public void setFormat(int format) {}
		public void setKeepScreenOn(boolean screenOn) {}
		public Rect getSurfaceFrame() { return new Rect(0, 0, view.getWidth(), view.getHeight()); }
	}

	static ActivityController<Surface> stage;
	static Screen screen;

	/** Starts the chosen stage as the menu does, with the screen in place before it resumes. */
	static Surface play(int escenario) throws Exception {
		// The stage is chosen through the same static the menu sets.
		Menu.Escenarios = escenario;
		Intent intent = new Intent("com.spit.spit.SURFACE");
		assertEquals(Surface.class.getName(), resolve(intent));
		stage = Robolectric.buildActivity(Surface.class, intent).create();
		// create builds the view first, and its holder is replaced by Screen before start and
		// resume, so the drawing loop only sees this holder.
		screen = new Screen(stage.get().vista);
		stage.get().vista.holder = screen;
		stage.start().resume().visible();
		// Idling runs layout, which makes the surface valid; the first posted frame shows the loop
		// is drawing.
		idle();
		waitFor(() -> screen.frames > 0);
		return stage.get();
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	static void waitFor(Condition condition) throws Exception {
		// Polls every 5 ms for up to 20 seconds.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the game never got there");
			}
			Thread.sleep(5);
		}
	}

	static MotionEvent touch(int action, float... xy) {
		// xy holds x, y pairs, one per finger; pointer ids run 0, 1 in pair order.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			fingers[i] = new MotionEvent.PointerProperties();
			fingers[i].id = i;
			fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, count, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/**
	 * Puts pointer index 1 into an action's index bits, so ACTION_POINTER_DOWN | SECOND means the
	 * second finger went down.
	 */
	static final int SECOND = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

	/**
	 * Plays as a person does: the player goes under the first celebrity, a second finger aims
	 * until the arrow reaches it and lifts, and the player follows it while the shot climbs.
	 * True when a celebrity is hit.
	 */
	static boolean spit(Surface game, float bottom) throws Exception {
		// puntact counts the hits still needed; a hit lowers it.
		int left = game.puntact;
		Sprite target = game.sprites.get(0);
		float x = under(target);
		game.onTouchEvent(touch(MotionEvent.ACTION_DOWN, x, bottom));
		// A second finger a quarter of the way down starts the aim, and the arrow climbs while it
		// stays.
		game.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | SECOND, x, bottom, x, bottom / 4));
		// The shot is released once the arrow's y falls below the target's y plus 35.
		waitFor(() -> (float) field(game, "yflecha") < (int) field(target, "y") + 35);
		game.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | SECOND, x, bottom, x, bottom / 4));
		int fired = screen.frames;
		// After release, for at most 12 frames, the first finger follows the moving target once
		// per frame until a hit lowers puntact.
		while (game.puntact == left && screen.frames < fired + 12) {
			game.onTouchEvent(touch(MotionEvent.ACTION_MOVE, under(target), bottom));
			int frame = screen.frames;
			waitFor(() -> screen.frames > frame);
		}
		return game.puntact < left;
	}

	/** Where a finger puts the player so that its shot rises through a celebrity's middle. */
	static float under(Sprite target) throws Exception {
		int width = field(target, "width");
		// For a celebrity at x 100 with width 60 this gives 100 + 20 + 8 = 128.
		return (int) field(target, "x") + width / 3f + 8;
	}

	@Test
	public void aPlayedStageScoresHitsLosesPointsToAttacksAndEndsOnTheLastHit() throws Exception {
		Surface game = play(0);
		// The finger stays at 90% of the frame's height.
		float bottom = screen.frame.getHeight() * 0.9f;
		game.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, bottom));
		Bitmap player = field(game, "chico1");
		// The player is centred on the finger: a touch at 200 puts its left edge at 200 minus half
		// its width.
		assertEquals(200 - player.getWidth() / 2, (float) field(game, "xchico"), 0);

		List<TempSprite> splats = field(game, "temps");
		int points = game.puntuacion;
		int tries = 0;
		// Misses and attacks may change the score during a try, so the baseline is taken again
		// after each miss; tries counts across both hit loops and keeps their total below 5.
		while (!spit(game, bottom)) {
			assertTrue("no hit in 5 tries", ++tries < 5);
			points = game.puntuacion;
		}
		// One hit is worth exactly 200 points and leaves 10 celebrities and one splat.
		assertEquals(points + 200, game.puntuacion);
		assertEquals(10, game.sprites.size());
		assertEquals(1, splats.size());
		TempSprite splat = splats.get(0);
		float high = field(splat, "y");
		// The splat falls on each draw and removes itself on its fifteenth.
		waitFor(() -> (float) field(splat, "y") > high);
		waitFor(splats::isEmpty);

		int scored = game.puntuacion;
		// An attack takes points and draws the score red on some frame.
		waitFor(() -> game.puntuacion < scored && screen.red);

		// With one hit left, the next hit ends the stage.
		game.puntact = 1;
		while (!spit(game, bottom)) {
			assertTrue("no last hit in 5 tries", ++tries < 5);
		}
		waitFor(game::isFinishing);
		// The total is the score minus ten per second of tiempoM, recorded at column 1 for stage
		// 0.
		assertEquals(Integer.parseInt(Puntuname.star) - game.tiempoM * 10, Integer.parseInt(Puntuname.tota));
		assertEquals(1, Puntuname.valorArray);
		Intent results = nextStarted(game);
		assertEquals("com.spit.spit.PUNTUNAME", results.getAction());
		assertEquals(Puntuname.class.getName(), resolve(results));
		// Pausing stops the stage music, as the home test shows, before the next test starts.
		stage.pause();
	}

	@Test
	public void theEndHandsTheResultsOverOnce() throws Exception {
		Surface game = play(3);
		// No hits left ends the stage on a following frame.
		game.puntuacion = 2000;
		game.puntact = 0;
		waitFor(game::isFinishing);
		// Later frames with a new score must neither change the results already handed over nor
		// start the results screen again.
		game.puntuacion = 5000;
		int frames = screen.frames;
		waitFor(() -> screen.frames > frames + 3);

		assertEquals("2000", Puntuname.star);
		int seconds = game.tiempoM;
		// For 47 seconds the time line reads "-47 x10= -470" and the total is 2000 - 470 = 1530;
		// stage 3 records at column 4.
		assertEquals("-" + seconds + " x10= -" + seconds * 10, Puntuname.time);
		assertEquals(String.valueOf(2000 - seconds * 10), Puntuname.tota);
		assertEquals(4, Puntuname.valorArray);
		assertEquals("com.spit.spit.PUNTUNAME", nextStarted(game).getAction());
		assertNull(nextStarted(game));
		stage.pause();
	}

	@Test
	public void backThenYesLeavesTheStageForTheMenuMusic() throws Exception {
		Menu menu = startMenu();
		// Tapping page 0's image sets Escenarios and stops the menu music, as a real stage start
		// does.
		tap(menu, MenuTest.page(menu, 0).findViewById(R.id.imageonu));
		assertFalse(Menu.mplayer.isPlaying());
		Surface game = play(Menu.Escenarios);
		MediaPlayer music = field(game, "natio");

		// Back then yes finishes the stage, stops its music and brings the menu music back.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
		assertFalse(music.isPlaying());
		assertTrue(Menu.mplayer.isPlaying());
		stage.pause();
	}

	@Test
	public void aTouchBeforeTheFirstFrameMovesThePlayer() throws Exception {
		// Only created, with no holder swap and no frame drawn, yet a touch at 200 already centres
		// the player there; alto gives the touch height.
		Surface game = Robolectric.buildActivity(Surface.class, new Intent("com.spit.spit.SURFACE")).create().get();
		game.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, (int) field(game, "alto") * 0.9f));
		Bitmap player = field(game, "chico1");
		assertEquals(200 - player.getWidth() / 2, (float) field(game, "xchico"), 0);
	}

	@Test
	public void leavingByHomePausesTheStageMusicUntilTheStageComesBack() throws Exception {
		Surface game = play(2);
		MediaPlayer music = field(game, "osca");
		// Pause stops the stage music, resume restarts it, and destroying releases the player to
		// END.
		stage.pause();
		assertFalse(music.isPlaying());
		stage.resume();
		assertTrue(music.isPlaying());
		stage.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}

	@Test
	public void eachStageHasItsBackgroundMusicAndCelebrities() throws Exception {
		// Per stage, indexed by Escenarios: the expected pixel colour, the music resource, the
		// MediaPlayer field that plays it, and the starting puntact.
		int[] colours = {0xFF1B2A5C, 0xFF4A1616, 0xFF3A1850, 0xFF2B2B2B, 0xFF4C1640, 0xFF163A1C};
		int[] music = {R.raw.onu, R.raw.oscar, R.raw.grammy, R.raw.bronx, R.raw.fashion, R.raw.zombie};
		String[] players = {"natio", "gramm", "osca", "tbron", "fashi", "zomb"};
		int[] hits = {10, 15, 12, 10, 9, 15};
		for (int escenario = 0; escenario < 6; escenario++) {
			Surface game = play(escenario);
			// The pixel two in from the right edge at 70% of the height.
			int colour = screen.frame.getPixel(screen.frame.getWidth() - 2, screen.frame.getHeight() * 7 / 10);
			MediaPlayer player = field(game, players[escenario]);
			assertEquals(colours[escenario], colour);
			assertEquals(music[escenario], shadowOf(player).getSourceResId());
			assertTrue(player.isPlaying());
			assertEquals(hits[escenario], game.puntact);
			stage.pause();
		}
	}
}
