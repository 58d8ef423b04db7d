// Stand-in for AndEngine (GLES1 API), which no registry serves: written from this app's calls, draws nothing.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.opengl.font.Font;

/** A row as tall as its font's size. */
public class TextMenuItem implements IMenuItem {
	private final int mID;
	private final Font mFont;
	private final String mText;

	public TextMenuItem(final int pID, final Font pFont, final String pText) {
		mID = pID;
		mFont = pFont;
		mText = pText;
	}

	@Override
	public int getID() {
		return mID;
	}

	@Override
	public float getHeight() {
		return mFont.getSize();
	}

	@Override
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}
}
