// Stand-in for AndEngine (GLES1 API), which no registry serves: written from this app's calls, draws nothing.
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;

public class Layer {
	private final List<Sprite> mEntities = new ArrayList<Sprite>();

	public void addEntity(final Sprite pEntity) {
		mEntities.add(pEntity);
	}

	public boolean removeEntity(final Sprite pEntity) {
		return mEntities.remove(pEntity);
	}
}
