/* Stand-in for the Xiaomi ad mediation SDK (an ad service): no ad server is reached. */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.StandInAds;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.i("MiMoNewSdk", "init appId=" + appId + " appName=" + appName
                + " debug=" + config.debug + " staging=" + config.staging);
        if (appId != null && !appId.isEmpty()) {
            listener.onSuccess();
        } else {
            listener.onFailed(StandInAds.ERROR_NO_AD_ID);
        }
    }
}
