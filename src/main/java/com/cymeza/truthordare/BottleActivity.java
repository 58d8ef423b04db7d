/*
 * Runs the game screen on an AndEngine layout activity. It loads textures, a font, two music
 * tracks and the truth and dare string arrays, then builds a scene holding a title, a sound toggle
 * and the bottle, plus a three-item menu scene. Touching the idle bottle spins it. The bottle
 * listener plays the spin sound and, on stop, attaches the menu as a child scene. Picking truth or
 * dare opens a dialog filled from the matching array. Dismissing that dialog, pressing back in the
 * menu, pausing, or resuming after the first load all reset the game. gameState tracks the phase
 * and decides what the back key does.
 */
package com.cymeza.truthordare;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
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
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

@SuppressWarnings("deprecation")
public class BottleActivity extends LayoutGameActivity implements IOnMenuItemClickListener {

    private static final String TAG = "BottleActivity";

    /**
     * Virtual resolution with a 2:3 ratio that the resolution policy keeps; every sprite position
     * below is computed from these values.
     */
    private static final int CAMERA_WIDTH = 480;
    private static final int CAMERA_HEIGHT = 720;

    /**
     * Menu item IDs matched in onMenuItemClicked; MENU_OR has no case there, so touching it
     * returns unhandled.
     */
    protected static final int MENU_TRUTH = 0;
    protected static final int MENU_OR = MENU_TRUTH + 1;
    protected static final int MENU_DARE = MENU_OR + 1;

    /**
     * Dialog IDs passed to showDialog; onPrepareDialog picks the message array and header image
     * from them.
     */
    private static final int DIALOG_MESSAGE_TRUTH = 0;
    private static final int DIALOG_MESSAGE_DARE = 1;

    private static final int REQ_CODE_MESSAGE = 0;

    private Texture fontTexture;
    private Font font;

    private Texture bottleTexture;
    private TextureRegion bottleTextureRegion;

    private Texture titleTexture;
    private TextureRegion titleTextureRegion;

    private Texture soundOnTexture;
    private TextureRegion soundOnTextureRegion;

    private Texture soundOffTexture;
    private TextureRegion soundOffTextureRegion;

    private Bottle bottle;

    private RepeatingSpriteBackground activityBackground;

    private Scene bottleScene;

    private String[] truth;

    private String[] dare;

    private Sprite title;
    private Sprite soundOn;
    private Sprite soundOff;

    private Camera mCamera;

    /**
     * Stays INITIALIZE until onLoadComplete runs resetGame, which lets onResume skip its work
     * before loading is done.
     */
    private GameState gameState = GameState.INITIALIZE;

    private Music backgroundMusic;
    private Music bottleSpin;

    private Prefs.Settings settings;

    /**
     * Current sound toggle, seeded from saved settings and written back by changeSound.
     */
    private boolean isSoundon;

    /**
     * Time of the last accepted sound-toggle touch, used for the 300 ms debounce.
     */
    private long lastSoundClick = System.currentTimeMillis();

    private MenuScene menuTruthOrDareScene;

    @Override
    protected int getLayoutID() {
        return R.layout.bottle;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.andengineview;
    }

    @Override
    public Engine onLoadEngine() {
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT,
                new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
                .setNeedsMusic(true));
    }

    @Override
    public void onLoadResources() {
        // Settings are read first, so isSoundon holds the saved choice before changeSound applies
        // it in onLoadComplete.
        settings = Prefs.getSettings(BottleActivity.this);
        isSoundon = settings.playSound;

        // TRUTH and Dare messages
        truth = getResources().getStringArray(R.array.truth);
        dare = getResources().getStringArray(R.array.dare);

        // Font resource
        FontFactory.setAssetBasePath(Consts.ASSETS_FONT_PATH);
        // Textures are only created here; the loadTextures call at the end uploads them. Each
        // region sits at 0,0 in its own texture.
        fontTexture = new Texture(512, 512,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        font = FontFactory.createFromAsset(fontTexture, BottleActivity.this, Consts.ASSETS_FONT, 56,
                true, Color.WHITE);

        // Background image
        bottleTexture = new Texture(512, 512,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        bottleTextureRegion = TextureRegionFactory.createFromAsset(bottleTexture, BottleActivity.this,
                Consts.ASSETS_GFX_BOTTLE, 0, 0);

        // The floor background is handed the texture manager directly, and its texture is not
        // among those passed to loadTextures below.
        activityBackground = new RepeatingSpriteBackground(CAMERA_WIDTH,
                CAMERA_HEIGHT, mEngine.getTextureManager(), new AssetTextureSource(BottleActivity.this,
                Consts.ASSETS_GFX_FLOOR_BG));

        // Title image
        titleTexture = new Texture(512, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        titleTextureRegion = TextureRegionFactory.createFromAsset(
                titleTexture, BottleActivity.this, Consts.ASSETS_GFX_TITLE, 0, 0);

        // sound ON image
        soundOnTexture = new Texture(64, 64,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        soundOnTextureRegion = TextureRegionFactory.createFromAsset(
        		soundOnTexture, BottleActivity.this, Consts.ASSETS_GFX_SOUND_ON, 0, 0);

        soundOffTexture = new Texture(64, 64,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        soundOffTextureRegion = TextureRegionFactory.createFromAsset(
        		soundOffTexture, BottleActivity.this, Consts.ASSETS_GFX_SOUND_OFF, 0, 0);

        // Sound resources
        MusicFactory.setAssetBasePath(Consts.ASSETS_MUSIC_PATH);
        // On an IOException the error is only logged, and a track whose creation failed keeps its
        // prior null value.
        try {
            backgroundMusic = MusicFactory.createMusicFromAsset(
                    mEngine.getMusicManager(), BottleActivity.this, Consts.SOUND_BACKGROUND_MUSIC);
            // Background music loops at 0.3 volume. The spin sound also loops and is paused by the
            // bottle's onStop, so it lasts as long as the spin.
            backgroundMusic.setLooping(true);
            backgroundMusic.setVolume(0.3f);

            bottleSpin = MusicFactory.createMusicFromAsset(
                    mEngine.getMusicManager(), BottleActivity.this, Consts.SOUND_BOTTLE_SPIN);
            bottleSpin.setLooping(true);
            bottleSpin.setVolume(1f);
        } catch (final IOException e) {
            Debug.e(TAG, e);
        }

        mEngine.getTextureManager().loadTextures(bottleTexture, fontTexture,
                titleTexture, soundOnTexture, soundOffTexture);

        mEngine.getFontManager().loadFonts(font);

    }

    @Override
    public Scene onLoadScene() {
        mEngine.registerUpdateHandler(new FPSLogger());

        // Both scenes are built here so that resetGame and the bottle listener can use them from
        // onLoadComplete on.
        createBottleScene();

        createTruthorDareMenuScene();

        return bottleScene;
    }

    @Override
    public void onLoadComplete() {
        // resetGame sets BOTTLE_WAIT, which also enables onResume from now on. changeSound then
        // applies the saved sound choice, adding the off icon when muted.
        resetGame();
        changeSound();

        backgroundMusic.play();
    }

    /**
     * Maps the chosen type to a dialog ID; any other QuestionType shows nothing.
     */
    private void showMessage(QuestionType qtype) {
        switch (qtype) {
        case TRUTH:
            showDialog(DIALOG_MESSAGE_TRUTH);
            break;
        case DARE:
            showDialog(DIALOG_MESSAGE_DARE);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        // Only the message request code resets the game; every result still goes to the base
        // class.
        if (requestCode == REQ_CODE_MESSAGE) {
            resetGame();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scene(2) gives two layers. The title goes on the bottom layer and the sound icons and bottle
     * on the top one, and only soundOn and the bottle are registered as touch areas.
     */
    protected void createBottleScene() {
        bottleScene = new Scene(2);
        bottleScene.setBackground(activityBackground);

        // Centres the title 10 pixels from the top; for example, a 400-wide region gives x = 240 -
        // 200 = 40.
        title = new Sprite(CAMERA_WIDTH / 2 - titleTextureRegion.getWidth()
                / 2, 10, titleTextureRegion);
        bottleScene.getBottomLayer().addEntity(title);

        soundOn = new Sprite(2, CAMERA_HEIGHT
                - soundOnTextureRegion.getHeight() - 5, soundOnTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Touches within 300 ms of the last accepted one are swallowed, so a tap that
                // fires several touch events toggles only once.
                if (System.currentTimeMillis() - lastSoundClick < 300) {
                    return true; // avoid double click
                }
                lastSoundClick = System.currentTimeMillis();
                isSoundon = !isSoundon;
                // changeSound edits the scene's entity list, so it is queued on the update thread
                // rather than run inside the touch callback.
                runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        changeSound();
                    }
                });
                return true;
            }
        };
        soundOn.setVisible(true);
        bottleScene.getTopLayer().addEntity(soundOn);
        bottleScene.registerTouchArea(soundOn);

        // The off icon takes its y from the on icon's height and sits at the same spot. It is
        // drawn over soundOn when muted but is not a touch area, so taps still reach soundOn.
        soundOff = new Sprite(2, CAMERA_HEIGHT
                - soundOnTextureRegion.getHeight() - 5, soundOffTextureRegion);

        // Bottle sprite
        final int bottleX = (CAMERA_WIDTH - bottleTextureRegion.getWidth()) / 2;
        final int bottleY = CAMERA_HEIGHT - 40
                - bottleTextureRegion.getHeight();
        bottle = new Bottle(bottleX, bottleY, bottleTextureRegion, mEngine);
        bottleScene.getTopLayer().addEntity(bottle);
        bottleScene.registerTouchArea(bottle);

        bottle.setListener(new Bottle.IBottleListener() {

            @Override
            public void onStop() {
                // In AndEngine the setChildScene flags are modal draw, update and touch. Passing
                // false, true, true keeps the bottle scene drawn behind the menu while its updates
                // and touches stop until the menu is removed.
                bottleSpin.pause();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bottleScene.setChildScene(menuTruthOrDareScene, false, true, true);
                        gameState = GameState.SELECT_TRUTH_DARE;
                    }
                });
            }

            @Override
            public void onStart() {
                // BOTTLE_TURING makes the back key finish the activity during a spin, just as it
                // does while waiting.
                gameState = GameState.BOTTLE_TURING;
                bottleSpin.play();
            }

            @Override
            public void onReset() {
                // Bottle.reset calls this, so resetGame reaches BOTTLE_WAIT here and again at its
                // own end.
                gameState = GameState.BOTTLE_WAIT;
            }
        });
    }

    /**
     * Muting sets both tracks to volume 0 instead of pausing them, and shows soundOff by adding it
     * to the top layer. Unmuting restores 0.3 and 1 and removes the icon. The choice is saved on
     * every call.
     */
    private void  changeSound() {
        if (isSoundon) {
            backgroundMusic.setVolume(0.3f);
            bottleSpin.setVolume(1f);
            bottleScene.getTopLayer().removeEntity(soundOff);
        } else {
            backgroundMusic.setVolume(0f);
            bottleSpin.setVolume(0f);
            bottleScene.getTopLayer().addEntity(soundOff);
        }
        settings.playSound = isSoundon;
        Prefs.saveSettings(this, settings);
    }

    protected void createTruthorDareMenuScene() {
        this.menuTruthOrDareScene = new MenuScene(this.mCamera);

        // ColorMenuItemDecorator takes the selected colour and then the unselected one, so truth
        // and dare show red (1,0,0) while pressed and bluish (0.3,0.3,0.9) otherwise.
        IMenuItem truthMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_TRUTH, this.font, getString(R.string.menu_truth)),
                1.0f, 0, 0, 0.3f, 0.3f, 0.9f);
        truthMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.menuTruthOrDareScene.addMenuItem(truthMenuItem);

        // The OR item uses the same colour for both states, so it shows no highlight when pressed.
        IMenuItem orMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_OR, this.font, getString(R.string.menu_or)),
                0.6f, 0.6f, 0.9f, 0.6f, 0.6f, 0.9f);
        orMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.menuTruthOrDareScene.addMenuItem(orMenuItem);

        final IMenuItem DareMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_DARE, this.font, getString(R.string.menu_dare)),
                1.0f, 0, 0, 0.3f, 0.3f, 0.9f);
        DareMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.menuTruthOrDareScene.addMenuItem(DareMenuItem);

        this.menuTruthOrDareScene.buildAnimations();

        // With the menu background off, the bottle scene stays visible behind the three items.
        this.menuTruthOrDareScene.setBackgroundEnabled(false);

        this.menuTruthOrDareScene.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
        boolean handeled = true;
        switch(pMenuItem.getID()) {
            case MENU_TRUTH:
                // back() detaches the menu from the bottle scene before the dialog is shown.
                this.menuTruthOrDareScene.back();
                showMessage(QuestionType.TRUTH);
                break;
            case MENU_DARE:
                this.menuTruthOrDareScene.back();
                showMessage(QuestionType.DARE);
                break;
            default:
                // Any other ID, including MENU_OR, reports the click as unhandled.
                handeled = false;
                break;
        }
        return handeled;
    }

    /**
     * Resets the bottle, which keeps its heading and fires onReset, then the scene. It then
     * removes any menu child scene and resets the menu, ending in BOTTLE_WAIT. It is called from
     * onLoadComplete, the dialog's dismiss button, back during the menu phases, onPause and
     * onResume.
     */
    protected void resetGame() {
        bottle.reset();
        bottleScene.reset();
        bottleScene.clearChildScene();
        menuTruthOrDareScene.reset();
        gameState = GameState.BOTTLE_WAIT;
    }

    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
        boolean result = true;
        // The menu key always closes the screen. Back closes it while waiting or spinning, and
        // during the truth or dare choice returns to the waiting bottle instead. Both keys count
        // as handled, and key-up actions and other keys go to the base class.
        if ((pKeyCode == KeyEvent.KEYCODE_MENU) && (pEvent.getAction() == KeyEvent.ACTION_DOWN)) {

            finish();

        } else if ((pKeyCode == KeyEvent.KEYCODE_BACK)
                && (pEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (gameState) {
            case BOTTLE_WAIT:
            case BOTTLE_TURING:
                BottleActivity.this.finish();
                break;
            case SELECT_TRUTH_DARE:
            case SHOW_MESSAGE:
                resetGame();
                break;
            default:
                break;
            }
        } else {
            result = super.onKeyDown(pKeyCode, pEvent);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The base onPause runs first, and any exception from the music or reset calls is printed
        // and not rethrown.
        try {
            backgroundMusic.pause();
            bottleSpin.pause();
            resetGame();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume after launch neither plays music nor resets scenes that may not be
        // built yet. Later resumes play at whatever volume changeSound last set, so a muted game
        // stays silent.
        if (gameState != GameState.INITIALIZE) {
            backgroundMusic.play();
            resetGame();
        }
    }

    /***********************
     * Fill the message dialog with a random truth or dare message.
     ***********************/
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // Android runs this before every showing of a dialog ID, while the dialog itself is
        // created once. Each pick therefore draws a new entry via Rand.getNextInt over the array
        // length.
        TextView text = dialog.findViewById(R.id.txtMessage);
        ImageView img = dialog.findViewById(R.id.imgTitle);

        String tm, dm;
        switch (id) {
        case DIALOG_MESSAGE_TRUTH:
            tm = truth[Rand.getNextInt(truth.length)];
            Log.d(TAG, "truth message: " + tm);
            text.setText(tm);
            img.setImageResource(R.drawable.truth);
            break;
        case DIALOG_MESSAGE_DARE:
            dm = dare[Rand.getNextInt(dare.length)];
            Log.d(TAG, "dare message: " + dm);
            text.setText(dm);
            img.setImageResource(R.drawable.dare);
            break;
        default:
            break;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // One message layout serves both dialog IDs, and onPrepareDialog sets its text and header
        // image for each ID.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.message, null);
        dialog.setContentView(layout);

        Button btnDismiss = layout.findViewById(R.id.btnDismiss);
        btnDismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also resets the game, returning to BOTTLE_WAIT so the bottle can be
                // spun again.
                dialog.dismiss();
                resetGame();
            }
        });

        return dialog;
    }

}
