/* Stand-in for the Xiaomi ad mediation SDK (an ad service): no ad server is reached. */
package com.xiaomi.ad.mediation.template;

import android.view.View;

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

    /** Puts the placeholder into the config's template container; tapping it dismisses the ad. */
    public void showAd(final TemplateAdInteractionListener listener) {
        View ad = StandInAds.placeholder(config.templateContainer.getContext());
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                config.templateContainer.removeView(view);
                listener.onAdDismissed();
            }
        });
        config.templateContainer.addView(ad);
        listener.onAdLoaded();
        listener.onAdShow();
    }
}
