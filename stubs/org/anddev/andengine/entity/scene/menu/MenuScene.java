// Stand-in for AndEngine (GLES1 API), which no registry serves: written from this app's calls, draws nothing.
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends CameraScene {
	public interface IOnMenuItemClickListener {
		public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY);
	}

	private final List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	/**
	 * Stored but never used, because nothing is drawn; in AndEngine it decides whether the menu's
	 * background is drawn.
	 */
	private boolean mBackgroundEnabled = true;
	private float mTop;
	private IMenuItem mPressedMenuItem;

	public MenuScene(final Camera pCamera) {
		super(1, pCamera);
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
	}

	/** Stacks the items in one column centred on the camera, each row as wide as the camera. */
	public void buildAnimations() {
		float height = 0;
		for (final IMenuItem menuItem : mMenuItems) {
			height += menuItem.getHeight();
		}
		mTop = (getCamera().getHeight() - height) / 2;
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
		mBackgroundEnabled = pBackgroundEnabled;
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	public void reset() {
		super.reset();
		mPressedMenuItem = null;
	}

	/** A tap is a down and then an up inside the same item's row. */
	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		float top = mTop;
		IMenuItem touched = null;
		for (final IMenuItem menuItem : mMenuItems) {
			// Any x across the camera width counts, unlike AndEngine, where an item takes touches
			// only over its own bounds.
			if (x >= 0 && x < getCamera().getWidth() && y >= top && y < top + menuItem.getHeight()) {
				touched = menuItem;
				break;
			}
			top += menuItem.getHeight();
		}
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			mPressedMenuItem = touched;
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			final IMenuItem pressed = mPressedMenuItem;
			mPressedMenuItem = null;
			if (touched != null && touched == pressed && mOnMenuItemClickListener != null) {
				mOnMenuItemClickListener.onMenuItemClicked(this, touched, x, y - top);
			}
		}
		return touched != null;
	}
}
