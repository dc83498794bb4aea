/* Stand-in for the Xiaomi ad mediation SDK (an ad service): no ad server is reached. */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/** What a load asks for, kept for the ad that it hands over. */
public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;

    public Activity insertActivity;
    public Activity bannerActivity;
    public Activity rewardVideoActivity;
    public ViewGroup templateContainer;
    public ViewGroup bannerContainer;

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public void setBannerActivity(Activity activity) {
        bannerActivity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }
}
