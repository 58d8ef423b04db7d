/*
 * Runs the game's start screen on AndEngine: a tiled floor background, a centred title image, a
 * logo that opens a market search, and a three-item text menu laid over them. The engine sets the
 * order of work: onLoadEngine builds the 480 by 720 portrait camera, onLoadResources loads the
 * font and textures, and onLoadScene builds the main scene and then the menu scene, which is
 * attached as its child. Menu taps come back through onMenuItemClicked, which starts the bottle or
 * about screen or finishes the activity.
 */
package com.cymeza.truthordare;

import javax.microedition.khronos.opengles.GL10;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MainMenuActivity extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {

	//==========================================================================================
	// Constants
	//==========================================================================================
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 720;
	/**
	 * Menu item IDs run 0, 1, 2; onMenuItemClicked switches on these to pick the action.
	 */
	protected static final int MENU_PLAY = 0;
	protected static final int MENU_ABOUT = MENU_PLAY + 1;
	protected static final int MENU_EXIT = MENU_ABOUT + 1;
	
	/**
	 * Search query the logo hands to a view intent.
	 */
	private static final String URL = "market://search?q=pub:Sample+Studio";
	
	/**
	 * Request code sent with the bottle activity launch.
	 */
	protected static final int ACT_BOTTLE = 0;
	private static final int LOGO_TOUCH_EVENT = TouchEvent.ACTION_DOWN;
	
	//==========================================================================================
	// Fields
	//==========================================================================================
	private Texture titleTexture;
	private TextureRegion titleTextureRegion;

	private Texture logoTexture;
	private TextureRegion logoTextureRegion;

	private Texture fontTexture;
	private Font font;
	private Camera mCamera;

	private CameraScene mainScene;
	private MenuScene mainMenuScene;

	private RepeatingSpriteBackground activityBackground;

	private Sprite logo;
	private Sprite title;
	/**
	 * Starts at construction time, so logo taps in the first 300 ms after the activity is created
	 * are ignored as well.
	 */
	private long lastLogoClick = System.currentTimeMillis();

	//==========================================================================================
	// BaseGameActivity methods
	//==========================================================================================
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// true asks for full screen; the ratio policy keeps the 2:3 aspect of 480 by 720 and
		// letterboxes on screens of another shape.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera));
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public void onLoadResources() {
		FontFactory.setAssetBasePath(Consts.ASSETS_FONT_PATH);
		this.fontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Glyphs are rendered into the 512 by 512 font texture at 56 px, anti-aliased, in white.
		this.font = FontFactory.createFromAsset(this.fontTexture, this, Consts.ASSETS_FONT, 56, true, Color.WHITE);

		this.logoTexture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.logoTextureRegion = TextureRegionFactory.createFromAsset(this.logoTexture, this, Consts.ASSETS_GFX_LOGO, 0, 0);

		titleTexture = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		titleTextureRegion = TextureRegionFactory.createFromAsset(titleTexture, this, Consts.ASSETS_GFX_TITLE, 0, 0);
		
		// The background is given the texture manager in its constructor rather than being listed
		// in the loadTextures call below.
		activityBackground = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(), new AssetTextureSource(this, Consts.ASSETS_GFX_FLOOR_BG));
		
		// Textures and font are handed to the managers here, before onLoadScene builds sprites and
		// menu items from them.
		this.mEngine.getTextureManager().loadTextures(fontTexture, logoTexture, titleTexture);
		this.mEngine.getFontManager().loadFonts(font);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// Load main scene
		createMainScene();

		// Load menu scene
		createMainMenuScene();
		return mainScene;
	}

	//==========================================================================================
	// private methods
	//==========================================================================================
	protected void createMainScene() {
		// A single layer; the title and logo both go on its top layer.
		this.mainScene = new CameraScene(1, mCamera);
		this.mainScene.setBackground(activityBackground);

		// Sits at the left edge with its bottom 5 px above the bottom of the 720-high camera.
		logo = new Sprite(0, CAMERA_HEIGHT - this.logoTextureRegion.getHeight() - 5, this.logoTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (System.currentTimeMillis() - lastLogoClick < 300) return true; // ignore taps within 300 ms of the last one
				// Every event that passes the check resets the timer, whatever its action, so a
				// release within 300 ms of a down is dropped.
				lastLogoClick = System.currentTimeMillis();
				Log.d(TAG, "Touch event : " + pSceneTouchEvent.getAction());
				// Only the down action counts, so the market search opens as soon as the finger goes
				// down, not on release.
				if (pSceneTouchEvent.getAction() == LOGO_TOUCH_EVENT) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(URL));
					startActivity(i);
					return true;
				}
				return false;
			}
		};
		
		// Centred horizontally and 10 px from the top: a 400-wide title gives x = 240 - 200 = 40.
		this.title = new Sprite(CAMERA_WIDTH / 2 - this.titleTextureRegion.getWidth() / 2, 10, this.titleTextureRegion);
		this.mainScene.getTopLayer().addEntity(title);
		this.mainScene.getTopLayer().addEntity(logo);
		this.mainScene.registerTouchArea(logo);
		// Keeps the later move and up events of a touch that began on the logo bound to the logo.
		this.mainScene.setTouchAreaBindingEnabled(true);
	}

	protected void createMainMenuScene() {
		this.mainMenuScene = new MenuScene(mCamera);

		// The decorator tints the text red while selected and black otherwise; the blend function
		// applies standard alpha blending to the glyphs.
		final IMenuItem playMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_PLAY, this.font, getString(R.string.menu_play)), 1, 0, 0, 0, 0, 0);
		playMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mainMenuScene.addMenuItem(playMenuItem);

		final IMenuItem aboutMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_ABOUT, this.font, getString(R.string.menu_about)), 1, 0, 0, 0, 0, 0);
		aboutMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mainMenuScene.addMenuItem(aboutMenuItem);

		final IMenuItem exitMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_EXIT, this.font, getString(R.string.menu_exit)), 1, 0, 0, 0, 0, 0);
		exitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mainMenuScene.addMenuItem(exitMenuItem);

		// Lays out the items already added, so it runs after all three are in.
		this.mainMenuScene.buildAnimations();

		// With its own background off, the menu lets the main scene's floor, title and logo show
		// through.
		this.mainMenuScene.setBackgroundEnabled(false);

		this.mainMenuScene.setOnMenuItemClickListener(this);

		// Needs createMainScene to have run first, since mainScene must already exist here.
		this.mainScene.setChildScene(this.mainMenuScene);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_PLAY:
			Intent actBottle = new Intent(this, BottleActivity.class);
			// Started for a result under the ACT_BOTTLE request code.
			startActivityForResult(actBottle, ACT_BOTTLE);
			return true;
		case MENU_ABOUT:
			Intent aboutIntent = new Intent(getApplicationContext(), AboutActivity.class);
			// The about screen is cleared from the task when the task is reset from the launcher.
			aboutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			startActivity(aboutIntent);
			return true;
		case MENU_EXIT:
			finish();
			return true;
		default:
			// Returning false tells the menu scene the tap was not handled.
			return false;
		}
	}

	/**
	 * Log tag used by the logo's touch handler.
	 */
	private static final String TAG = "MainMenuActivity";
}
