/*
 * Checks the launcher's menu and logo by tapping its render view. The rows at y 300, 360 and 416
 * start the bottle game for a result, start the about screen with
 * FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET, and finish the activity. A logo tap opens a market search,
 * and a second tap right after it starts nothing.
 */
package com.cymeza.truthordare;

import static com.cymeza.truthordare.TestSupport.idle;
import static com.cymeza.truthordare.TestSupport.menuView;
import static com.cymeza.truthordare.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Starts the launcher activity and taps its menu (rows 56 high from y = 276) and logo. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	@Test
	public void menuPlaysOpensAboutAndExits() {
		MainMenuActivity activity = Robolectric.setupActivity(MainMenuActivity.class);
		ShadowActivity shadow = shadowOf(activity);

		tap(menuView(activity), 240, 300);
		ShadowActivity.IntentForResult play = shadow.getNextStartedActivityForResult();
		assertEquals(BottleActivity.class.getName(), play.intent.getComponent().getClassName());
		// The request code tells the menu that a result comes back from the bottle game.
		assertEquals(MainMenuActivity.ACT_BOTTLE, play.requestCode);

		tap(menuView(activity), 240, 360);
		Intent about = shadow.getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		assertTrue((about.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET) != 0);

		tap(menuView(activity), 240, 416);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void logoOpensMarketSearchOnceWithin300Millis() {
		MainMenuActivity activity = Robolectric.setupActivity(MainMenuActivity.class);
		// Lets 400 ms pass first, so the first logo tap does not fall within the 300 ms window.
		idle(400);

		tap(menuView(activity), 50, 690);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market", market.getData().getScheme());

		tap(menuView(activity), 50, 690);
		// getNextStartedActivity takes the intent off the queue, so null means that the second
		// tap, with no time passed, started nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
