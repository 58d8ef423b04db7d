/*
 * Spins a sprite by stepping its angle on an engine timer until it reaches a target angle, and
 * reports start, stop and reset to an optional listener. A touch while idle folds the stored angle
 * back to at most 360, picks a random target, and calls spin. Spin registers a repeating timer
 * that adds 10 degrees every 0.04 seconds and unregisters itself once the target is reached. The
 * rotation and target fields are shared by the touch path and the timer callback, and isRunning
 * makes touches during a spin go unhandled.
 */
package com.cymeza.truthordare;

import android.util.Log;

import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * The spinning bottle.
 */
public class Bottle extends Sprite {
    /**
     * Class constants.
     */
    private static final String TAG = "BOTTLE";

     /**
      * Bounds for the random target angle in degrees: two full turns up to eight full turns.
      */
     private static final int MINIMUM_ROTATION = 720;
     private static final int MAXIMUM_ROTATION = 2880;

    /**
     * Class fields.
     */

    private Engine mEngine;

    private volatile int rotation = 0;
    private volatile int rotationTarget = MINIMUM_ROTATION;

    private IBottleListener listener = null;

    public boolean isRunning = false;

    private Random random = new Random(System.currentTimeMillis());

    /**
     * Ctor.
     */
    public Bottle(final float pX, final float pY, final TextureRegion pTextureRegion, final Engine engine) {
     super(pX, pY, pTextureRegion);

     mEngine = engine;
     }

    public void setListener(final IBottleListener listener) {
        this.listener = listener;
    }

    public void spin() {
    	Log.i(TAG, "spin");
        if (listener != null)
        	listener.onStart();
        this.isRunning = true;

        mEngine.registerUpdateHandler(new TimerHandler(0.04f, true,
                new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        // The check comes before the add, so the final angle can pass the target
                        // by up to 9 degrees. For example, going from 0 to a 720 target takes 72
                        // ticks, about 2.9 seconds.
                        if (rotation < Bottle.this.rotationTarget) {
                            rotation += 10;
                            Bottle.this
                                    .setRotation(rotation);
                        } else {
                            mEngine.unregisterUpdateHandler(pTimerHandler);
                            isRunning = false;
                        	if (listener != null)
                        		listener.onStop();
                        }
                    }
                }));
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    	Log.i(TAG, "clicked");

        final boolean eventHandled;
        if (this.isRunning) {
            eventHandled = false;
        } else {
            // Folding keeps the start angle within 0..360, so the target range is measured from
            // near the current heading; for example, 1000 becomes 280, and exactly 360 is left as
            // is.
            if (rotation > 360)
                rotation %= 360;
            // nextInt(2161) yields 0..2160, so the target falls in 720..2880 inclusive.
            rotationTarget = random.nextInt(MAXIMUM_ROTATION - MINIMUM_ROTATION
                    + 1) + MINIMUM_ROTATION;
            spin();
            eventHandled = true;
        }
        return eventHandled;
    }

    @Override
    public void reset() {
    	super.reset();
    	// Reapplies the stored angle after the base reset, so the bottle keeps its current
    	// heading.
    	setRotation(rotation);
    	if (listener != null)
    		listener.onReset();
    }

    public interface IBottleListener {

        public void onStart();

        public void onStop();

        public void onReset();

    }

}
