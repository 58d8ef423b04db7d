package com.cymeza.truthordare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Taps on the render view, engine time on the main looper's clock, and a look at private state.
 */
final class TestSupport {

	static void tap(View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The render view that the main menu's engine draws into and takes touches from. */
	static View menuView(MainMenuActivity menu) {
		return ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Starts the launcher, taps the menu row at y and opens the activity that the tap started. */
	static <T extends Activity> T openFromMainMenu(Class<T> type, float y) {
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		tap(menuView(menu), 240, y);
		return Robolectric.buildActivity(type, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws ReflectiveOperationException {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
