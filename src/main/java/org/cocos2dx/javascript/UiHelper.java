/*
 * Each getter fills a new DisplayMetrics from the window's default display on every call. Nothing
 * is cached, so a rotation shows up in the next call.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size of the activity's display in pixels.
 */
public class UiHelper {
    public static int getScreenWidth(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
