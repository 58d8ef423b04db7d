/*
 * Holds the string constants the activities share: the two language codes treated as Hebrew, the
 * asset folder prefixes for fonts and music with file names relative to them, and graphics paths
 * that include their own gfx folder.
 */
package com.cymeza.truthordare;

public class Consts {

	// Hebrew language tags
	public static final String PHONE_HEBREW_TAG = "iw";
	/**
	 * AboutActivity accepts either code, since Java's Locale has reported Hebrew as iw while he is
	 * the ISO 639-1 code.
	 */
	public static final String SAMSUNG_HEBREW_TAG = "he";

	// ASSETS
	public static final String ASSETS_MUSIC_PATH = "mfx/";
	public static final String ASSETS_FONT_PATH = "font/";
	public static final String ASSETS_FONT = "Blatant.ttf";

	// Music Assets
	public static final String SOUND_BACKGROUND_MUSIC = "smoke-in-the-hollow.mp3";
	public static final String SOUND_BOTTLE_SPIN = "bottle-spin.ogg";

	// GFX Assets
	public static final String ASSETS_GFX_SOUND_ON = "gfx/soundon.png";
	public static final String ASSETS_GFX_SOUND_OFF = "gfx/soundoff.png";
	public static final String ASSETS_GFX_TITLE = "gfx/title.png";
	public static final String ASSETS_GFX_FLOOR_BG = "gfx/floorbg.png";
	public static final String ASSETS_GFX_BOTTLE = "gfx/bottle.png";
	public static final String ASSETS_GFX_LOGO = "gfx/logo_bbg_100x40.png";

}
