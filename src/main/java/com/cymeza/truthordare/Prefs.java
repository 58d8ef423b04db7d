/*
 * Keeps one boolean, whether to play sound, in a private SharedPreferences file. saveSettings
 * writes the Settings value under the public key, and getSettings builds a fresh Settings from the
 * stored value each call.
 */
package com.cymeza.truthordare;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Prefs {
	private static final String TAG = "Prefs";
	
	public static final String PLAY_SOUND = "sound";
	
	private static final String PREF_FILE = "prefsFile";
	public static void saveSettings(Context c, Settings settings) {
		Log.d(TAG, "SavePrefs");
		SharedPreferences myPrefs = c.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putBoolean(PLAY_SOUND, settings.playSound);
		Log.d(TAG, "Saving settings: " + settings);
		// commit writes to storage before returning.
		prefsEditor.commit();
	}
	public static Settings getSettings(Context c) {
		Settings settings = new Settings();
		SharedPreferences myPrefs = c.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		// A missing key reads as true, so sound is on until it is saved as off.
		settings.playSound = myPrefs.getBoolean(PLAY_SOUND, true);
		Log.d(TAG, "Loading settings: " + settings);
		return settings;
	}
	
	public static class Settings {
		public boolean playSound;

		@Override
		public String toString() {
			return "Settings [playSound=" + playSound + "]";
		}
	}
}
