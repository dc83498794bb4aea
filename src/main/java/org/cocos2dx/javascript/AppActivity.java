/*
 * Keeps the running activity in a static field so that the static methods, which the game's
 * scripts reach through the engine's bridge, can act on it. onCreate fills that field before it
 * starts the platform and each ad wrapper, so the static methods must not run before onCreate.
 * Results go back to the game on the GL thread, and toasts go to the UI thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. It starts consent and login, sets up the four ads, and serves the game's
 * scripts through the static methods that the engine's bridge calls.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * This is set in onCreate and never cleared. callJs_video_end and show_toast dereference it,
     * so a call to either before onCreate throws NullPointerException.
     */
    private static AppActivity app = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;

        Platform.onInit(this);

        Ad_banner.get_interface().init_ad(this);
        Ad_Interst.get_interface().init_ad(this);
        Ad_Native_interst.get_interface().init_ad(this);
        Ad_RewardVideo.get_interface().init_ad(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity here. StartupTest expects
        // Platform to open an exit guide instead.
        Platform.onExit(this);
    }

    public static void show_banner() {
        Ad_banner.get_interface().show_ad(app);
    }

    public static void close_banner() {
        Ad_banner.get_interface().close_ad(app);
    }

    public static void show_interst() {
        Ad_Interst.get_interface().show_ad(app);
    }

    public static void show_native_interst() {
        Ad_Native_interst.get_interface().show_ad(app);
    }

    public static void close_native_interst() {
        Ad_Native_interst.get_interface().close_ad(app);
    }

    public static void show_video() {
        Ad_RewardVideo.get_interface().show_ad(app);
    }

    public static void callJs_video_end(final boolean result) {
        // The script is evaluated on the engine's GL thread, not on the caller's. The boolean is
        // spliced in as true or false.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.video_end(" + result + ")");
            }
        });
    }

    public static void show_toast(final String text) {
        // Toasts need the UI thread, so posting lets any thread call this.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
