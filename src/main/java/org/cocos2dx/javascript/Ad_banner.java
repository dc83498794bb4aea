/*
 * Shows a banner ad pinned to the bottom centre of the screen, at most once every 30 seconds, and
 * reports failures through a one-shot callback. init_ad must run first to add the empty banner
 * container to the activity. Every show then creates a new banner loader, clears the container and
 * loads into it on the UI thread. A successful load shows the first banner and makes the container
 * visible, while close_ad only makes it invisible. Load errors, empty results, render failures and
 * throttled requests all run the fail callback.
 */
package org.cocos2dx.javascript;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class Ad_banner implements Ad_Interface {
    private static final String TAG = "qrj";
    /**
     * Created on the first get_interface call and reused after that.
     */
    static Ad_banner _interface = null;


    Runnable _fail_event;

    Runnable _close_event;



    int state = 0;

    /**
     * The overlay container added to the activity in init_layout; each load empties it and renders
     * the new banner into it.
     */
    private LinearLayout adMiniLayout;



    MMAdBanner mAdBanner;

    /**
     * Holds the time of the last accepted show in milliseconds from System.currentTimeMillis.
     * Starting at 0 lets the first show through.
     */
    long _ad_time = 0;

    public static Ad_banner get_interface(){
        if(_interface == null){
            _interface = new Ad_banner();
        }
        return _interface;
    }


    @Override
    public void init_ad(AppActivity activity){
        if (get_ad_id() == null) return;
        init_layout(activity);
    }

    @Override
    public void show_ad(AppActivity activity){
        if(get_ad_id() == null) return;

        // Throttle example: with _ad_time at 100000, a call at 125000 is refused because 125000 <
        // 130000, while a call at 130000 goes through.
        if (System.currentTimeMillis() < _ad_time + 30*1000)//30秒限制;
        {
            // A refused request counts as a failure, so the caller hears back without a load.
            do_fail_event();
            return;
        }
        // The timestamp is set before loading, so a failed load still starts the 30-second window.
        _ad_time = System.currentTimeMillis();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                LoadBannerAd(activity);
            }


        });
    }

    @Override
    public void close_ad(AppActivity activity) {
        if (get_ad_id() == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                close_banner();
            }
        });
    }


    @Override
    public void set_fail_event(Runnable r) {
        _fail_event = r;
    }

    public void do_fail_event() {
        // One-shot: the callback is dropped after it runs.
        if (_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }

    }

    @Override
    public void set_close_event(Runnable r) {
        _close_event = r;
    }

    public void do_close_event() {
        if (_close_event != null) {
            _close_event.run();
            _close_event = null;
        }

    }

    @Override
    public int get_state() {
        return state;
    }
    public void init_layout(AppActivity activity){
        adMiniLayout = new LinearLayout(activity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Uses the shorter screen side as the width, so the banner fits in both orientations.
        int layoutWidth = Math.min(width, height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom edge and centred horizontally.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;

        // addContentView layers the banner above the existing content view.
        activity.addContentView(adMiniLayout, layoutParams);

    }

    public void LoadBannerAd(AppActivity activity){

        // A new banner loader on every show. removeAllViews drops the previous banner view before
        // the new one is loaded.
        mAdBanner = new  MMAdBanner(activity, get_ad_id());
        mAdBanner.onCreate();
        adMiniLayout.removeAllViews();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;

        // Requests 640 by 320 imagery rendered into a 600 by 90 view.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;

        // The SDK renders into adMiniLayout, using this activity.
        adConfig.setBannerContainer(adMiniLayout);
        adConfig.setBannerActivity(activity);

        mAdBanner.load(adConfig,new MMAdBanner.BannerAdListener(){

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                // A load error runs the fail callback. Visibility is unchanged.
                Log.e(TAG,"onBannerAdLoadError "+mmAdError.errorMessage);
                do_fail_event();

            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // Only the first banner is shown, and an empty or null list is reported as a
                // failure.
                if (list !=null && list.size() > 0) {
                    MMBannerAd mmBannerAd = list.get(0);
                    showBannerAd(mmBannerAd);
                    // Making the container visible again undoes a previous close_ad, which left it
                    // INVISIBLE.
                    adMiniLayout.setVisibility(View.VISIBLE);
                } else {
                    do_fail_event();
                }

            }
        });
    }
    private void showBannerAd(MMBannerAd bannerAd){
        bannerAd.show(new MMBannerAd.AdBannerActionListener(){
            @Override
            public void onAdShow() {
                Log.e(TAG,"bannner onAdShow");

            }

            @Override
            public void onAdClicked() {
                Log.e(TAG,"bannner Click");

            }


            @Override
            public void onAdDismissed() {
                Log.e(TAG,"bannner Dismissed");

            }

            @Override
            public void onAdRenderFail(int i, String s) {
                Log.e(TAG,"bannner err "+i+s);
                // A render failure after a successful load also takes the one-shot fail path.
                do_fail_event();

            }

        });
        Log.e(TAG,"showBannerAd()");
    }
    private void close_banner()
    {
        // INVISIBLE hides the banner but keeps it in the layout. The null check makes a close
        // before init_layout do nothing.
        if (adMiniLayout != null)
            adMiniLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public String get_ad_id() {
        // A non-null constant, so the null guards above never stop a call.
        return Mapplication.BANNER_ID;
    }


}
