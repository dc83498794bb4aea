/* Stand-in for the Xiaomi game-centre SDK (a sign-in service): no account server is reached. */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final int INIT_SUCCESS = 0;
    private static final int LOGIN_SUCCESS = 0;
    private static final int LOGIN_NOT_AGREED = -102;
    private static final int EXIT_CONFIRMED = 10001;
    private static final int EXIT_CANCELLED = 10002;

    private static MiCommplatform instance;
    private static MiAppInfo appInfo;
    private boolean userAgreed;

    public static void Init(Context context, MiAppInfo info, OnInitProcessListener listener) {
        appInfo = info;
        Log.i(TAG, "Init " + appInfo);
        // Init reports success at once with an empty name list, then ends the splash straight
        // away, since nothing is contacted.
        listener.finishInitProcess(new ArrayList<String>(), INIT_SUCCESS);
        listener.onMiSplashEnd();
    }

    public static MiCommplatform getInstance() {
        if (instance == null)
            instance = new MiCommplatform();
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    /** Logs in once the user has agreed to the privacy policy. */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (userAgreed) {
            // Login succeeds at once with an empty account object, as no account server is
            // reached; the only check is whether onUserAgreed was called earlier on this same
            // instance.
            listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo());
        } else {
            listener.finishLoginProcess(LOGIN_NOT_AGREED, null);
        }
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(EXIT_CONFIRMED);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(EXIT_CANCELLED);
                    }
                })
                .show();
    }
}
