/*
 * Displays a native ad rendered from a template as a centred overlay on top of the activity's
 * content, and reports failure or dismissal through one-shot callbacks. init_ad must run first: it
 * creates the template loader, adds a hidden container sized to the shorter screen side and
 * inflates the ad frame into it. show_ad and close_ad rely on those fields. Each show loads a
 * fresh template ad, renders the first result into the container, and makes the overlay visible
 * only when the SDK reports the ad as shown. Dismissal hides the overlay and runs the close
 * callback, while any error or empty result runs the fail callback.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.talvovia.dsbmnq.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class Ad_Native_interst implements Ad_Interface {
    private static final String TAG = "qrj";
    /**
     * Created on the first get_interface call and reused after that.
     */
    static Ad_Native_interst _interface = null;

    private MutableLiveData<MMTemplateAd> mAd;
    private MutableLiveData<MMAdError> mAdError;
    private MMAdTemplate mAdTemplate;
    /**
     * The view inside the inflated layout that the SDK renders into; it is set once in init and
     * reused for every load.
     */
    private ViewGroup mTemplateContainer;
    /**
     * The outer overlay added to the activity. Its visibility is the ad's on-screen state: GONE
     * while hidden and VISIBLE after onAdShow.
     */
    private LinearLayout adTemplateLayout;

    Runnable _fail_event;

    Runnable _close_event;

    int state = 0;

    public static Ad_Native_interst get_interface() {
        if (_interface == null) {
            _interface = new Ad_Native_interst();
        }
        return _interface;
    }

    @Override
    public void init_ad(AppActivity activity) {
        // Unlike show_ad, there is no id check here; the layout must exist before any show or
        // close.
        initNativeExpressAdInit(activity);
    }

    @Override
    public void show_ad(AppActivity activity) {
        if (get_ad_id() == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ShowNativeExpressAd();
            }

        });
    }

    @Override
    public void close_ad(AppActivity activity) {
        // Only hides the overlay, so the rendered ad stays in the container. init_ad must have run
        // first, because adTemplateLayout is null until then.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                adTemplateLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void set_fail_event(Runnable r) {
        _fail_event = r;
    }

    /**
     * One-shot: cleared after running, so at most one of onError, onAdRenderFailed, a load error
     * or an empty result reaches the game.
     */
    private void do_fail_event() {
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
        // One-shot like the fail callback, so it is dropped after the first dismissal.
        if (_close_event != null) {
            _close_event.run();
            _close_event = null;
        }

    }

    @Override
    public int get_state() {
        return state;
    }
    private void initNativeExpressAdInit(AppActivity activity) {
        mAdTemplate = new MMAdTemplate(activity, get_ad_id());
        mAdTemplate.onCreate();

        adTemplateLayout = new LinearLayout(activity);
        adTemplateLayout.setOrientation(LinearLayout.VERTICAL);
        // Uses the shorter screen side so the overlay fits in both orientations; for example,
        // 1080x2340 or 2340x1080 both give 1080.
        int screenWidth = UiHelper.getScreenWidth(activity);
        int screenHeight = UiHelper.getScreenHeight(activity);

        int layoutWidth = Math.min(screenWidth, screenHeight);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Centred both ways within the activity's content frame.
        layoutParams.gravity = Gravity.CENTER;
        // addContentView layers the overlay above the existing content view instead of replacing
        // it.
        activity.addContentView(adTemplateLayout, layoutParams);

        // Inflated with no parent and then added to adTemplateLayout, so the ad frame sits inside
        // the overlay.
        View adView = LayoutInflater.from(activity).inflate(R.layout.fragment_ins_ad, null);
        adTemplateLayout.addView(adView);
        mTemplateContainer = adView.findViewById(R.id.view_ad_container_ins);

        // Kept hidden until a loaded ad reports that it has been shown.
        adTemplateLayout.setVisibility(View.GONE);

        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
    }

    public void ShowNativeExpressAd() {
        // A new config on every show, asking for portrait assets of 1080 by 1920.
        MMAdConfig adConfig = new MMAdConfig();

        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        //配置模板容器
        adConfig.setTemplateContainer(mTemplateContainer);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                // Only the first ad in the list is shown, and any others are ignored.
                if (ads != null && ads.size() > 0) {
                    ads.get(0).showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onError(MMAdError mmAdError) {
                            Log.e("===原生Error", mmAdError.errorMessage + mmAdError.errorCode +mmAdError.toString());
                            do_fail_event();
                        }

                        @Override
                        public void onAdShow() {
                            Log.e("==TemplateAd","Show");
                            // The overlay becomes visible only here, so a failed render never
                            // leaves an empty frame on screen.
                            adTemplateLayout.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onAdDismissed() {
                            // The overlay is hidden before the close callback runs, so the game
                            // resumes with it already gone.
                            adTemplateLayout.setVisibility(View.GONE);
                            do_close_event();
                        }

                        @Override
                        public void onAdLoaded() {
                            Log.e("===TemplateAd","Load");
                        }

                        @Override
                        public void onAdRenderFailed() {
                            // A render failure takes the same one-shot fail path as a load error.
                            do_fail_event();

                        }

                        @Override
                        public void onAdClicked() {
                        }

                    });
                } else {
                    // An empty result is stored in mAdError with code -100 and fails the show.
                    mAdError.setValue(new MMAdError(-100));
                    do_fail_event();

                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Log.e("===原生TemplateAd", mmAdError.errorMessage + mmAdError.errorCode +mmAdError.toString());
                // A load error is logged with its message and code, then reported as a failure.
                do_fail_event();

            }
        });
    }

    @Override
    public String get_ad_id() {
        // A non-null constant, so the guard in show_ad never stops a call.
        return Mapplication.NATIVED_INSTERST;
    }


}
