/* Stand-in for the Xiaomi ad mediation SDK (an ad service): no ad server is reached. */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.TextView;

/** The stand-in's loaders: each is made for one ad id, and a load fails without an id or a network. */
public class StandInAds {
    public static final int ERROR_NO_AD_ID = -1;
    public static final int ERROR_NO_NETWORK = -2;

    protected final Context context;
    protected final String adId;

    protected StandInAds(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void onCreate() {
    }

    /** The error that a load reports, or null when it can hand over an ad. */
    protected MMAdError loadError() {
        if (adId == null || adId.isEmpty())
            return new MMAdError(ERROR_NO_AD_ID, "no ad id");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected())
            return new MMAdError(ERROR_NO_NETWORK, "no active network");
        return null;
    }

    /** The placeholder ad: one solid shape with the readable word "AD". */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 90, 170));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }

    /** A full-screen dialog holding the placeholder; dismissing it runs onDismissed. */
    public static void showDialog(Activity activity, final Runnable onDismissed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(activity));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onDismissed.run();
            }
        });
        dialog.show();
    }
}
