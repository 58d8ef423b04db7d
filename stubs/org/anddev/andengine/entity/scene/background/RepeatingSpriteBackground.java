// Stand-in for AndEngine (GLES1 API), which no registry serves: written from this app's calls, draws nothing.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;

/** Tiles its image over the camera; it loads the image's texture itself. */
public class RepeatingSpriteBackground {
	public RepeatingSpriteBackground(final float pCameraWidth, final float pCameraHeight, final TextureManager pTextureManager, final AssetTextureSource pTextureSource) {
		pTextureManager.loadTexture(new Texture(pTextureSource.getWidth(), pTextureSource.getHeight(), TextureOptions.BILINEAR_PREMULTIPLYALPHA));
	}
}
