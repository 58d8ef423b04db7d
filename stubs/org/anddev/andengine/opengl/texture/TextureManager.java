// Stand-in for AndEngine (GLES1 API), which no registry serves: written from this app's calls, draws nothing.
package org.anddev.andengine.opengl.texture;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<Texture> mTextures = new HashSet<Texture>();

	public void loadTexture(final Texture pTexture) {
		mTextures.add(pTexture);
	}

	public void loadTextures(final Texture... pTextures) {
		mTextures.addAll(Arrays.asList(pTextures));
	}
}
