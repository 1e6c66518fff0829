/*
 * Stand-in for the Cocos2d-x engine's Java-to-JS bridge: there is no script engine, so evalString
 * logs the script that the game would run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", "evalString: " + script);
    }
}
