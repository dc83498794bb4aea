/* Stand-in for Umeng analytics' configuration: it keeps and logs what it gets, and sends nothing. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String preInitKey;
    private static boolean policyGranted;

    public static void preInit(Context context, String appKey, String channel) {
        preInitKey = appKey;
        Log.i(TAG, "preInit appKey=" + appKey + " channel=" + channel);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
        Log.i(TAG, "policy granted=" + granted);
    }

    /** Starts analytics only after preInit with the same key and a granted policy. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (appKey != null && appKey.equals(preInitKey) && policyGranted) {
            Log.i(TAG, "analytics started appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        } else {
            Log.w(TAG, "init ignored: preInit and a granted policy must come first");
        }
    }
}
