/* Stand-in for the Xiaomi ad mediation SDK (an ad service): no ad server is reached. */
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAds;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }

    private final MMAdConfig config;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    /** Puts the placeholder into the config's banner container. */
    public void show(AdBannerActionListener listener) {
        config.bannerContainer.addView(StandInAds.placeholder(config.bannerActivity));
        listener.onAdShow();
    }
}
