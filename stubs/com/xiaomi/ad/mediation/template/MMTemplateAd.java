/* Stand-in for the Xiaomi ad mediation SDK (an ad service): no ad server is reached. */
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAds;

public class MMTemplateAd {
    public interface TemplateAdInteractionListener {
        void onError(MMAdError error);

        void onAdShow();

        void onAdDismissed();

        void onAdLoaded();

        void onAdRenderFailed();

        void onAdClicked();
    }

    private final MMAdConfig config;

    MMTemplateAd(MMAdConfig config) {
        this.config = config;
    }

    /** Puts the placeholder into the config's template container. */
    public void showAd(TemplateAdInteractionListener listener) {
        config.templateContainer.addView(StandInAds.placeholder(config.templateContainer.getContext()));
        listener.onAdLoaded();
        listener.onAdShow();
    }
}
