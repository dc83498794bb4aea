/*
 * Loads and plays a rewarded video on request and reports the outcome to the game through
 * AppActivity.callJs_video_end. It passes true when the reward is granted and false when the video
 * is skipped, closed or fails. init_ad must run first to create the reusable loader; show_ad then
 * loads a new ad on the UI thread and plays it as soon as it arrives. Load and playback errors
 * also show a toast through AppActivity.show_toast. Outcomes go to callJs_video_end instead of to
 * the fail and close callbacks.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class Ad_RewardVideo implements Ad_Interface {
    public static final String TAG = "qrj";
    /**
     * Created on the first get_interface call and reused after that.
     */
    static Ad_RewardVideo _interface = null;

    MMAdRewardVideo mAdRewardVideo;

    Runnable _fail_event = null;

    Runnable _close_event = null;

    int state = 0;

    public static Ad_RewardVideo get_interface() {
        if (_interface == null) {
            _interface = new Ad_RewardVideo();
        }

        return _interface;
    }

    @Override
    public void init_ad(AppActivity activity){
        // The loader is created once here; show_ad expects mAdRewardVideo to be set.
        init_videoAd(activity);
    }

    @Override
    public void show_ad(AppActivity app){
        if(get_ad_id() == null) return;

        // The load and play are posted to the UI thread, and show_ad returns before the video
        // starts.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVideoAd(app);
            }

        });

    }

    @Override
    public void set_fail_event(Runnable r) {
        _fail_event = r;
    }

    private void do_fail_event() {
        if (_fail_event != null) {
            // One-shot: the callback is dropped after it runs.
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
            // Cleared after running, so it fires at most once per setting.
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state() {
        return state;
    }

    private void init_videoAd(Activity activity){
        // Built once and reused for every show, unlike the interstitial class, which builds a new
        // object each time.
        mAdRewardVideo = new MMAdRewardVideo(activity, this.get_ad_id());
        mAdRewardVideo.onCreate();
    }

    private void showVideoAd(Activity app){
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;

        // Asks for portrait assets of 1080 by 1920.
        adConfig.imageHeight  = 1920;
        adConfig.imageWidth  = 1080;

        // The reward count, name and user id are fixed for every request. They are handed to the
        // SDK and not read back in this class.
        adConfig.rewardCount = 5;  //激励数量
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        // The passed activity hosts the video player.
        adConfig.setRewardVideoActivity(app);

        mAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Log.e(TAG,"=========== 激励视频错误");
                Log.e(TAG,error.errorMessage);
                // No ad is played, so the game gets false and the user gets a toast.
                AppActivity.callJs_video_end(false);
                AppActivity.show_toast("暂无广告,请稍后再试");

            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                        // This is the only path that reports true; every other outcome in this
                        // listener reports false.
                        AppActivity.callJs_video_end(true);

                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                        AppActivity.callJs_video_end(false);
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {

                    }

                    @Override
                    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {

                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                        // Closing reports false regardless of whether a reward was reported before
                        // it.
                        AppActivity.callJs_video_end(false);
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd mmRewardVideoAd,
                                          MMAdError error) {
                        // A playback error reports false and shows the same kind of toast as a
                        // load error.
                        AppActivity.callJs_video_end(false);
                        AppActivity.show_toast("暂无广告,请稍后再试.");
                    }
                });
                // Played immediately after loading, so every show waits for a fresh load.
                mmRewardVideoAd.showAd(app);

            }
        });

    }

    @Override
    public void close_ad(AppActivity activity) {

    }

    @Override
    public String get_ad_id() {
        // A non-null constant, so the guard in show_ad never stops a call.
        return Mapplication.VIDEO_ID;
    }

}
