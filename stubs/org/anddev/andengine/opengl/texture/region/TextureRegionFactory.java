// Stand-in for AndEngine (GLES1 API), which no registry serves: written from this app's calls, draws nothing.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;

public class TextureRegionFactory {
	/** The region has the image's size; an image that does not fit the texture at (x, y) is refused. */
	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final AssetTextureSource source = new AssetTextureSource(pContext, pAssetPath);
		if (pTexturePositionX + source.getWidth() > pTexture.getWidth() || pTexturePositionY + source.getHeight() > pTexture.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " does not fit its texture");
		}
		return new TextureRegion(source.getWidth(), source.getHeight());
	}
}
