// Stand-in for the Unity engine's player: a plain, focusable view group with no engine, no
// rendering and no game. Lifecycle calls do nothing; input events take the view's own dispatch.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    /**
     * The lifecycleEvents argument is ignored, so this stub never calls onUnityPlayerUnloaded or
     * onUnityPlayerQuitted, unlike Unity's player, which reports unload and quit through it.
     */
    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void newIntent(Intent intent) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public boolean injectEvent(InputEvent event) {
        if (event instanceof KeyEvent) {
            return dispatchKeyEvent((KeyEvent) event);
        }
        // Pointer events up to ACTION_POINTER_UP are touches; hover, scroll and the rest are generic.
        MotionEvent motion = (MotionEvent) event;
        return motion.isFromSource(InputDevice.SOURCE_CLASS_POINTER)
                && motion.getActionMasked() <= MotionEvent.ACTION_POINTER_UP
                ? dispatchTouchEvent(motion) : dispatchGenericMotionEvent(motion);
    }
}
