/*
 * Drives the four ad wrappers through AppActivity's static methods under Robolectric and checks
 * what the player sees (overlays, dialogs, toasts) and which callbacks and scripts reach the game.
 * Each test resets the wrapper singletons and builds a fresh activity, and listen hooks the shared
 * failed and closed counters per wrapper. Going offline is done by clearing the active network,
 * which makes each ad load report an error. Dialogs are dismissed and the main looper idled so
 * that the close callbacks run before assertions.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.talvovia.dsbmnq.mi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppActivity activity;
    /**
     * These counters are shared by every wrapper hooked up through listen within one test.
     * AtomicInteger supplies an increment method reference that serves as a Runnable.
     */
    private final AtomicInteger failed = new AtomicInteger();
    private final AtomicInteger closed = new AtomicInteger();

    @Before
    public void launch() {
        // The wrappers are singletons: each test starts with fresh ones, as a new process would.
        Ad_banner._interface = null;
        Ad_Interst._interface = null;
        Ad_Native_interst._interface = null;
        Ad_RewardVideo._interface = null;
        // setup() runs create, start and resume, so onCreate has already set up all four ads.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * When several wrappers are registered, their events add into the same counters.
     * adsRunTheFailCallbackOnceWithoutNetwork relies on this for its running totals of 1, 2 and 3.
     */
    private void listen(Ad_Interface ad) {
        ad.set_fail_event(failed::incrementAndGet);
        ad.set_close_event(closed::incrementAndGet);
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, StandInAds.loadError reports ERROR_NO_NETWORK for every later
        // load.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private ViewGroup bannerOverlay() {
        // AppActivity sets the banner up first, so its overlay is the content's first child.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private View templateOverlay() {
        // The overlay is the template container's parent, and that parent's visibility is what the
        // tests read.
        return (View) activity.findViewById(R.id.view_ad_container_ins).getParent();
    }

    private static void closeLatestAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This fails early if the ad never showed its dialog.
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // Dialog dismiss listeners are delivered through a main-looper message. Idling the looper
        // runs them, so the ad's close reaches the wrapper before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String[] scripts() {
        // Returns the scripts sent to the game, in send order, read back from the log under the
        // bridge's tag.
        return StartupTest.logs("Cocos2dxJavascriptJavaBridge").toArray(new String[0]);
    }

    @Test
    public void bannerShowsAtTheBottomAndCloses() {
        AppActivity.show_banner();
        ViewGroup overlay = bannerOverlay();
        // A single child shows that the load placed exactly one ad view in the overlay.
        assertEquals(1, overlay.getChildCount());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        AppActivity.close_banner();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    @Test
    public void bannerRefusesASecondShowWithin30sAndShowsAgainAfter() {
        Ad_banner banner = Ad_banner.get_interface();
        listen(banner);
        AppActivity.show_banner();
        AppActivity.close_banner();
        // This view is kept so the test can prove that the refused show below neither adds nor
        // replaces a view.
        View shown = bannerOverlay().getChildAt(0);
        AppActivity.show_banner();
        assertEquals(1, failed.get());
        assertEquals(shown, bannerOverlay().getChildAt(0));
        assertEquals(View.INVISIBLE, bannerOverlay().getVisibility());

        // Moving the last show time back by 30 s simulates the wait, so the next show passes the
        // cooldown. The overlay still holds one child afterwards, so the test expects the view to
        // be reused and not added again.
        banner._ad_time -= 30 * 1000;
        AppActivity.show_banner();
        assertEquals(1, failed.get());
        assertEquals(View.VISIBLE, bannerOverlay().getVisibility());
        assertEquals(1, bannerOverlay().getChildCount());
    }

    @Test
    public void interstitialShowsAndClosesOnce() {
        listen(Ad_Interst.get_interface());
        AppActivity.show_interst();
        assertEquals(0, closed.get());
        closeLatestAd();
        assertEquals(1, closed.get());
        // After a second show and dismiss, closed stays at 1, so the close callback is expected
        // not to run again.
        AppActivity.show_interst();
        closeLatestAd();
        assertEquals(1, closed.get());
        assertEquals(0, failed.get());
    }

    @Test
    public void templateInterstitialShowsInItsOverlayAndHides() {
        // Before any show, the template overlay is GONE.
        assertEquals(View.GONE, templateOverlay().getVisibility());
        AppActivity.show_native_interst();
        assertEquals(View.VISIBLE, templateOverlay().getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.view_ad_container_ins)).getChildCount());
        AppActivity.close_native_interst();
        assertEquals(View.GONE, templateOverlay().getVisibility());
    }

    @Test
    public void templateInterstitialDismissedByThePlayerHidesAndRunsTheCloseCallbackOnce() {
        listen(Ad_Native_interst.get_interface());
        AppActivity.show_native_interst();
        ViewGroup container = activity.findViewById(R.id.view_ad_container_ins);
        // A click on the shown ad view is how this test dismisses the ad as a player would.
        container.getChildAt(0).performClick();
        assertEquals(View.GONE, templateOverlay().getVisibility());
        assertEquals(1, closed.get());
        // After a second show and click, closed stays at 1, so the close callback is not run
        // again.
        AppActivity.show_native_interst();
        container.getChildAt(0).performClick();
        assertEquals(1, closed.get());
        assertEquals(0, failed.get());
    }

    @Test
    public void adsRunTheFailCallbackOnceWithoutNetwork() {
        goOffline();
        listen(Ad_banner.get_interface());
        AppActivity.show_banner();
        assertEquals(1, failed.get());
        assertEquals(0, bannerOverlay().getChildCount());

        listen(Ad_Interst.get_interface());
        AppActivity.show_interst();
        AppActivity.show_interst();
        assertEquals(2, failed.get());

        listen(Ad_Native_interst.get_interface());
        AppActivity.show_native_interst();
        assertEquals(3, failed.get());
        assertEquals(View.GONE, templateOverlay().getVisibility());
        assertEquals(0, closed.get());
    }

    @Test
    public void rewardedVideoRewardsThenCloses() {
        AppActivity.show_video();
        // The reward arrives during showAd, so true is sent before any close. Closing then sends
        // false as well.
        assertEquals(Arrays.asList("window.video_end(true)"), Arrays.asList(scripts()));
        closeLatestAd();
        assertEquals(Arrays.asList("window.video_end(true)", "window.video_end(false)"), Arrays.asList(scripts()));
    }

    @Test
    public void rewardedVideoWithoutNetworkTellsTheGameAndThePlayer() {
        goOffline();
        AppActivity.show_video();
        // Offline, the game gets false at once, and the player also gets a toast.
        assertEquals(Arrays.asList("window.video_end(false)"), Arrays.asList(scripts()));
        assertEquals("暂无广告,请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultsFromAnotherThreadReachTheGameOnItsThread() throws InterruptedException {
        Thread sdkThread = new Thread(new Runnable() {
            @Override
            public void run() {
                AppActivity.callJs_video_end(true);
                AppActivity.show_toast("done");
            }
        });
        sdkThread.start();
        sdkThread.join();
        // Both calls only post work, so nothing has arrived until the main looper idles below.
        assertEquals(0, scripts().length);
        assertFalse("done".equals(ShadowToast.getTextOfLatestToast()));
        // Idling the main looper delivers both the script and the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("window.video_end(true)"), Arrays.asList(scripts()));
        assertEquals("done", ShadowToast.getTextOfLatestToast());
    }
}
