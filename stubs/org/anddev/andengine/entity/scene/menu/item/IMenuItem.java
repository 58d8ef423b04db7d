// Stand-in for AndEngine (GLES1 API), which no registry serves: written from this app's calls, draws nothing.
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	public int getID();

	public float getHeight();

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction);
}
