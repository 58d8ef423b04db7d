// Stand-in for AndEngine (GLES1 API), which no registry serves: written from this app's calls, draws nothing.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite implements ITouchArea {
	private final float mX;
	private final float mY;
	private final float mWidth;
	private final float mHeight;
	private float mRotation;
	private boolean mVisible = true;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		mX = pX;
		mY = pY;
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void reset() {
		mRotation = 0;
		mVisible = true;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// An axis-aligned box that ignores mRotation, unlike AndEngine, whose containment check
		// follows the sprite's rotation.
		return pX >= mX && pX < mX + mWidth && pY >= mY && pY < mY + mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
