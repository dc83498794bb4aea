/*
 * Plays one session end to end in a single test and prints, rather than asserts, what each step
 * leaves on screen, as a readable trace. All steps share one activity and one log, so each printed
 * script list is cumulative. The video line lists true then false, and the offline line adds a
 * third entry. The network is cut only after every online show, and back is pressed last because
 * it opens the exit dialog.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvovia.dsbmnq.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the host creates Mapplication and launches AppActivity, then this plays the game's
 * scripts, calling AppActivity's static methods. Run it with: mvn test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    private AppActivity activity;

    private static void print(String what) {
        System.out.println("[game] " + what);
    }

    /**
     * Dismissing the dialog and idling the looper runs the ad's close callback before the next
     * step prints.
     */
    private static void closeLatestAd() {
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String visibility(View view) {
        // Any value other than VISIBLE or GONE prints as INVISIBLE.
        return view.getVisibility() == View.VISIBLE ? "VISIBLE" : view.getVisibility() == View.GONE ? "GONE" : "INVISIBLE";
    }

    @Test
    public void play() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Prints which application class was created, then the login lines logged during setup.
        print("started " + activity.getApplication().getClass().getSimpleName() + ", login: " + StartupTest.logs("qrj"));

        // The banner overlay is taken as the content's first child before any show, so the same
        // view is read after both show and close.
        View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        AppActivity.show_banner();
        print("show_banner: bottom overlay " + visibility(banner));
        AppActivity.close_banner();
        print("close_banner: bottom overlay " + visibility(banner));

        AppActivity.show_interst();
        print("show_interst: full-screen ad showing " + ShadowDialog.getLatestDialog().isShowing());
        closeLatestAd();
        // The dialog was dismissed above, so this prints false: getLatestDialog still returns that
        // dismissed dialog.
        print("full-screen ad closed, showing " + ShadowDialog.getLatestDialog().isShowing());

        View template = (View) activity.findViewById(R.id.view_ad_container_ins).getParent();
        AppActivity.show_native_interst();
        print("show_native_interst: centred overlay " + visibility(template));
        AppActivity.close_native_interst();
        print("close_native_interst: centred overlay " + visibility(template));

        AppActivity.show_video();
        closeLatestAd();
        print("show_video, then closed: scripts sent " + StartupTest.logs("Cocos2dxJavascriptJavaBridge"));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next video load fails, so the print shows a further false
        // script and the toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppActivity.show_video();
        print("show_video with no network: scripts sent " + StartupTest.logs("Cocos2dxJavascriptJavaBridge")
                + ", toast " + ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // AlertDialog creates its buttons only when shown, which onBackPressed has done, so
        // getButton returns them here.
        print("back key: exit dialog showing " + exit.isShowing() + ": " + shadowOf(exit).getMessage()
                + " [" + ((TextView) exit.getButton(AlertDialog.BUTTON_POSITIVE)).getText()
                + " / " + ((TextView) exit.getButton(AlertDialog.BUTTON_NEGATIVE)).getText() + "]");
    }
}
