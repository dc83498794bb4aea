/*
 * Shows a full-screen interstitial ad on demand and reports failure or closing back through
 * callbacks the caller supplies. A single shared instance comes from get_interface. show_ad hops
 * to the UI thread and calls showFullInst, which builds a fresh ad object, loads it and, once
 * loaded, shows it at once. Load errors and render failures run the fail callback, and closing
 * runs the close callback. Each callback is cleared after it runs, so a caller who wants notice
 * must set it again before every show.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class Ad_Interst implements Ad_Interface {
    public static final String TAG = "qrj";
    /**
     * Created on the first get_interface call and reused after that.
     */
    static Ad_Interst _interface = null;

    Runnable _fail_event;

    Runnable _close_event;

    int state = 0;

    public static Ad_Interst get_interface(){
        if(_interface == null){
            _interface = new Ad_Interst();
        }
        return _interface;
    }

    @Override
    public void init_ad(AppActivity activity){
        // Nothing is prepared here beyond the id check, because every ad object is built per show
        // in showFullInst.
        if (get_ad_id() == null) return;

    }

    @Override
    public void show_ad(AppActivity activity){
        if(get_ad_id() == null) return;
        // show_ad returns before the ad has loaded, and the results arrive later through the fail
        // and close callbacks.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFullInst(activity);
            }


        });
    }

    @Override
    public void close_ad(AppActivity activity) {
        if (get_ad_id() == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }


    @Override
    public void set_fail_event(Runnable r) {
        _fail_event = r;
    }

    private void do_fail_event() {
        Log.v(TAG,"do_fail_event!!!");
        // One-shot: the callback is dropped after it runs, so repeated failure reports for the
        // same show reach the caller only once.
        if (_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }

    }

    @Override
    public void set_close_event(Runnable r) {
        _close_event = r;
    }

    private void do_close_event() {
        Log.v(TAG,"do_close_event!!!");
        // Also one-shot, cleared after running, like the fail callback.
        if (_close_event != null) {
            _close_event.run();
            _close_event = null;
        }

    }

    @Override
    public int get_state() {
        return state;
    }
    public void showFullInst(AppActivity activity) {
        // A new interstitial object is created and started on every show, and nothing keeps the
        // previous one, so each call loads from scratch.
        MMAdFullScreenInterstitial mFullScreenInterstitial = new MMAdFullScreenInterstitial(activity, get_ad_id());
        mFullScreenInterstitial.onCreate();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Requests portrait imagery of 720 by 1280.
        adConfig.imageHeight = 1280;
        adConfig.imageWidth = 720;
        //配置插屏容器
        adConfig.setInsertActivity(activity);
        // The listener decides the outcome: a load error goes to the fail callback, while a loaded
        // ad gets its interaction listener and is shown immediately.
        mFullScreenInterstitial.load(adConfig,
                new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                    @Override
                    public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                        Log.e(TAG,"=========== 全屏插屏错误");
                        Log.e(TAG,mmAdError.toString());

                        do_fail_event();

                    }

                    @Override
                    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenVodAd) {
                        mmFullScreenVodAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                            @Override
                            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenVodAd) {
                            }

                            @Override
                            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenVodAd) {
                                // Closing is the only path that runs the close callback.
                                do_close_event();
                            }

                            @Override
                            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenVodAd, int i, String s) {
                                Log.e("test", s);
                                // A render failure after a successful load is treated the same as
                                // a load error.
                                do_fail_event();

                            }

                            @Override
                            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenVodAd) {
                            }

                            @Override
                            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenVodAd) {
                            }

                            @Override
                            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenVodAd) {
                            }
                        });
                        // Shown right after loading with no preloading, so the wait for a network
                        // load comes before every interstitial.
                        mmFullScreenVodAd.showAd(activity);

                    }
                });

    }

    @Override
    public String get_ad_id() {
        // Mapplication.INTERST_ID is a non-null constant, so the null guards above never stop a
        // call.
        return Mapplication.INTERST_ID;
    }


}
