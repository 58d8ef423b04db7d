/*
 * Checks the about screen under Robolectric. Opened from the main menu, it shows its two about
 * strings, and its close button finishes it. Its two texts are right-aligned when the default
 * locale is Hebrew, and not under English.
 */
package com.cymeza.truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	/**
	 * Captured when the test instance is built, so that restoreLocale can put it back after each
	 * test; otherwise the Hebrew or English default set below would carry into later tests in the
	 * same JVM.
	 */
	private final Locale defaultLocale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(defaultLocale);
	}

	private static int horizontalGravity(AboutActivity activity, int id) {
		// Masks out the vertical bits, so that a gravity such as RIGHT | TOP still compares equal
		// to Gravity.RIGHT.
		return ((TextView) activity.findViewById(id)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
	}

	@Test
	public void openedFromTheMenuShowsBothTextsAndCloseFinishes() {
		// y 360 falls in the second menu row (332..388), since the rows are 56 high from y 276.
		AboutActivity activity = TestSupport.openFromMainMenu(AboutActivity.class, 360);
		assertEquals(activity.getString(R.string.aboutTruthOrDare),
				((TextView) activity.findViewById(R.id.tvAboutTruthOrDare)).getText().toString());
		assertEquals(activity.getString(R.string.aboutRules),
				((TextView) activity.findViewById(R.id.tvAboutRules)).getText().toString());

		activity.findViewById(R.id.btnClose).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void textsAreRightAlignedOnlyForHebrew() {
		// Each activity is built only after its locale is set, so each one is checked under the
		// locale it was created with.
		Locale.setDefault(new Locale("he"));
		AboutActivity hebrew = Robolectric.setupActivity(AboutActivity.class);
		assertEquals(Gravity.RIGHT, horizontalGravity(hebrew, R.id.tvAboutTruthOrDare));
		assertEquals(Gravity.RIGHT, horizontalGravity(hebrew, R.id.tvAboutRules));

		Locale.setDefault(Locale.ENGLISH);
		AboutActivity english = Robolectric.setupActivity(AboutActivity.class);
		assertNotEquals(Gravity.RIGHT, horizontalGravity(english, R.id.tvAboutTruthOrDare));
		assertNotEquals(Gravity.RIGHT, horizontalGravity(english, R.id.tvAboutRules));
	}
}
