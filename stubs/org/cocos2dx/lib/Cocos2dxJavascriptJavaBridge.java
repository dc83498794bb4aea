/* Stand-in for the cocos2d-x engine's JavaScript bridge: the game's scripts are not in this project, so each script is logged. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
