/*
 * Drives the bottle game under Robolectric by tapping its render view at camera coordinates and by
 * advancing the main looper's clock, which steps the engine's frames. Private state such as
 * gameState, the Music play flags and the volumes is read by reflection through TestSupport.field.
 * A round goes like this: a tap on the bottle starts a spin (BOTTLE_TURING); once it stops, the
 * truth / or / dare menu takes touches (SELECT_TRUTH_DARE); a choice opens a dialog, and
 * dismissing it returns to BOTTLE_WAIT. Other tests cover the saved sound toggle, the back and
 * menu keys, pause and resume, and the limits of a spin.
 */
package com.cymeza.truthordare;

import static com.cymeza.truthordare.TestSupport.field;
import static com.cymeza.truthordare.TestSupport.idle;
import static com.cymeza.truthordare.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bottle (96x320) stands at x 192..288, y 360..680; the truth / or / dare rows are 56 high
 * from y = 276; the sound icon is at 2..66, 651..715. A spin takes at most 11.5 s.
 */
@RunWith(RobolectricTestRunner.class)
public class BottleActivityTest {

	/**
	 * Above the 11.5 s longest spin, so one idle always lets a spin finish, whatever rotation it
	 * draws.
	 */
	private static final long SPIN_MILLIS = 12000;

	private static View renderView(BottleActivity activity) {
		return activity.findViewById(R.id.andengineview);
	}

	private static void spinToMenu(BottleActivity activity) throws Exception {
		// (240, 500) lies inside the bottle's box, x 192..288 and y 360..680.
		tap(renderView(activity), 240, 500);
		assertEquals(GameState.BOTTLE_TURING, field(activity, "gameState"));
		idle(SPIN_MILLIS);
		assertEquals(GameState.SELECT_TRUTH_DARE, field(activity, "gameState"));
	}

	/**
	 * y picks the row: 300 falls in truth (276..332) and 416 in dare (388..444). The dialog must
	 * be showing, its message must be one of the strings in the given array, and its title image
	 * must come from the given drawable.
	 */
	private static Dialog choose(BottleActivity activity, float y, int array, int drawable) {
		tap(renderView(activity), 240, y);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String message = ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
		// The message itself is the failure text, so a failing run shows which string was picked.
		assertTrue(message, Arrays.asList(activity.getResources().getStringArray(array)).contains(message));
		ImageView title = (ImageView) dialog.findViewById(R.id.imgTitle);
		assertEquals(drawable, shadowOf(title.getDrawable()).getCreatedFromResId());
		return dialog;
	}

	private static void pressBack(BottleActivity activity) {
		// Only the down event is sent, so these tests expect the activity to act on the key down.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void playedFromTheMenuSpinChooseTruthDismissAndSpinAgain() throws Exception {
		// y 300 is the first menu row, which starts this activity.
		BottleActivity activity = TestSupport.openFromMainMenu(BottleActivity.class, 300);
		Music spinSound = field(activity, "bottleSpin");
		tap(renderView(activity), 240, 500);
		// mPlaying is the flag that the Music class sets in play and clears in pause.
		assertTrue((Boolean) field(spinSound, "mPlaying"));
		idle(SPIN_MILLIS);
		assertFalse((Boolean) field(spinSound, "mPlaying"));

		// The menu takes every touch: the bottle does not spin, and "or" does nothing.
		tap(renderView(activity), 240, 600);
		// 600 lies on the bottle and 360 in the "or" row; neither tap may leave the menu or open a
		// dialog.
		tap(renderView(activity), 240, 360);
		assertEquals(GameState.SELECT_TRUTH_DARE, field(activity, "gameState"));
		// Robolectric resets the shadows between tests, so null here means that no dialog has been
		// shown yet in this test.
		assertNull(ShadowDialog.getLatestDialog());

		Dialog dialog = choose(activity, 300, R.array.truth, R.drawable.truth);
		dialog.findViewById(R.id.btnDismiss).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(GameState.BOTTLE_WAIT, field(activity, "gameState"));

		// A second full spin shows that the bottle can turn again after a dismissed dialog.
		spinToMenu(activity);
	}

	@Test
	public void chooseDare() throws Exception {
		BottleActivity activity = Robolectric.setupActivity(BottleActivity.class);
		spinToMenu(activity);
		choose(activity, 416, R.array.dare, R.drawable.dare);
	}

	@Test
	public void soundToggleIsSavedAndAppliedAtNextStart() throws Exception {
		BottleActivity activity = Robolectric.setupActivity(BottleActivity.class);
		Music music = field(activity, "backgroundMusic");
		assertTrue((Boolean) field(music, "mPlaying"));
		// Background music starts playing at volume 0.3 while the sound is on.
		assertEquals(0.3f, (Float) field(music, "mVolume"), 0f);
		idle(400);

		// (30, 680) lies inside the sound icon, x 2..66 and y 651..715. The second tap comes with
		// no engine time in between, and the asserts below expect the sound to be off, so only one
		// of the two taps toggles it.
		tap(renderView(activity), 30, 680);
		tap(renderView(activity), 30, 680);
		idle(100);
		assertEquals(0f, (Float) field(music, "mVolume"), 0f);
		// Turning the sound off also mutes the spin sound, not just the background music.
		assertEquals(0f, (Float) field(field(activity, "bottleSpin"), "mVolume"), 0f);
		// The soundOff sprite in the top layer is the visible sign that the sound is off.
		assertTrue(topLayer(activity).contains(field(activity, "soundOff")));
		assertFalse(Prefs.getSettings(activity).playSound);

		// A new activity reads the saved setting, so it starts muted and with soundOff shown.
		BottleActivity next = Robolectric.setupActivity(BottleActivity.class);
		assertEquals(0f, (Float) field(field(next, "backgroundMusic"), "mVolume"), 0f);
		assertTrue(topLayer(next).contains(field(next, "soundOff")));
		idle(400);
		tap(renderView(next), 30, 680);
		idle(100);
		assertEquals(0.3f, (Float) field(field(next, "backgroundMusic"), "mVolume"), 0f);
		assertFalse(topLayer(next).contains(field(next, "soundOff")));
		assertTrue(Prefs.getSettings(next).playSound);
	}

	/**
	 * Reads the entity list by reflection, because Layer offers no getter for it.
	 */
	private static List<?> topLayer(BottleActivity activity) throws Exception {
		Scene scene = field(activity, "bottleScene");
		return field(scene.getTopLayer(), "mEntities");
	}

	@Test
	public void backFinishesWhileWaitingOrSpinningAndStartsANewRoundFromTheMenuAndMenuKeyFinishes() throws Exception {
		BottleActivity waiting = Robolectric.setupActivity(BottleActivity.class);
		pressBack(waiting);
		assertTrue(waiting.isFinishing());

		BottleActivity menuKey = Robolectric.setupActivity(BottleActivity.class);
		menuKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(menuKey.isFinishing());

		BottleActivity spinning = Robolectric.setupActivity(BottleActivity.class);
		tap(renderView(spinning), 240, 500);
		pressBack(spinning);
		assertTrue(spinning.isFinishing());

		BottleActivity choosing = Robolectric.setupActivity(BottleActivity.class);
		spinToMenu(choosing);
		// Back in the menu does not finish the activity; it returns to BOTTLE_WAIT, and the spin
		// that follows shows that the round restarts.
		pressBack(choosing);
		assertFalse(choosing.isFinishing());
		assertEquals(GameState.BOTTLE_WAIT, field(choosing, "gameState"));
		spinToMenu(choosing);
	}

	@Test
	public void pauseStopsTheMusicAndResumePlaysIt() throws Exception {
		// setup() runs the activity through create, start and resume before the test reads its
		// fields.
		ActivityController<BottleActivity> controller = Robolectric.buildActivity(BottleActivity.class).setup();
		Music music = field(controller.get(), "backgroundMusic");
		spinToMenu(controller.get());
		controller.pause();
		assertFalse((Boolean) field(music, "mPlaying"));
		// Pausing while the menu is up drops the game back to waiting.
		assertEquals(GameState.BOTTLE_WAIT, field(controller.get(), "gameState"));
		controller.resume();
		assertTrue((Boolean) field(music, "mPlaying"));
	}

	@Test
	public void aTouchDuringASpinIsNotConsumedAndASpinStopsOnceWithinRange() throws Exception {
		// Builds an engine with the game's 480x720 camera, to test Bottle on its own, with no
		// activity.
		Engine engine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(480, 720), new Camera(0, 0, 480, 720)));
		// Frames are only posted after start, so without it the idle below would never move the
		// bottle.
		engine.start();
		Bottle bottle = new Bottle(0, 0, new TextureRegion(96, 320), engine);
		final int[] stops = new int[1];
		bottle.setListener(new Bottle.IBottleListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onStop() {
				stops[0]++;
			}

			@Override
			public void onReset() {
			}
		});
		TouchEvent down = new TouchEvent(TouchEvent.ACTION_DOWN, 10, 10);
		// The first down starts the spin and is consumed; a second down during the spin is not.
		assertTrue(bottle.onAreaTouched(down, 10, 10));
		assertFalse(bottle.onAreaTouched(down, 10, 10));
		idle(SPIN_MILLIS);
		assertEquals(1, stops[0]);
		int rotation = field(bottle, "rotation");
		// The final rotation lies between 720 and 2880 degrees, that is, two to eight full turns.
		assertTrue(String.valueOf(rotation), rotation >= 720 && rotation <= 2880);
		assertFalse(bottle.isRunning);
	}

	@Test
	public void soundIsOnUntilSaved() {
		// Each Robolectric test starts with empty preferences, so this shows that the sound
		// defaults to on.
		assertTrue(Prefs.getSettings(RuntimeEnvironment.getApplication()).playSound);
	}
}
