/*
 * Application subclass that stores itself in a static field on creation and starts the
 * game-centre, ad mediation and analytics SDKs before any activity runs. It also holds the app and
 * ad-unit identifiers as constants, which the ad classes and Platform read.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {
    private static Mapplication instance;

    /**
     * Passed as the debug flag to the ad SDK config in Platform.initAdInApp.
     */
    public static final boolean IS_DEBUG =  false;
    public static final  String APP_ID = "";
    public static final String GAME_ID = "YOUR_XIAOMI_APP_ID";
    public static final String GAME_KEY = "YOUR_XIAOMI_APP_KEY";

    public static final String BANNER_ID = "YOUR_BANNER_AD_ID";
    public static final String KAIPING_ID = "YOUR_SPLASH_AD_ID";
    public static final String VIDEO_ID = "YOUR_REWARD_VIDEO_AD_ID";
    public static final String INTERST_ID = "YOUR_INTERSTITIAL_AD_ID";

    public static final String NATIVED_INSTERST = "YOUR_NATIVE_INTERSTITIAL_AD_ID";
    public static final String NATIVED_ICON = "";
    public static final String NATIVED_BANNER_ID ="";
    public static final String UM_ID = "YOUR_UMENG_APP_KEY";
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init_sdk, because Platform reads Mapplication.getInstance() during
        // initialisation.
        instance = this;

        init_sdk();
    }
    public static Mapplication getInstance() {
        return instance;
    }

    public void init_sdk(){
         // The game-centre and ad mediation SDKs start first, then the analytics SDK.
         Platform.init_game_core();

         Platform.init_um();
    }

}
