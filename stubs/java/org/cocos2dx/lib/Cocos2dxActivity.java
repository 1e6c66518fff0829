/*
 * Stand-in for the Cocos2d-x engine's activity: a plain Activity without the engine, its GL view
 * or its scripts; runOnGLThread runs the Runnable on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
