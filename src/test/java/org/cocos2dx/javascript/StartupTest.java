/*
 * Checks startup: the application starts each SDK when it is created, the activity logs in, and
 * the exit guide opened by the back key either ends the process or leaves the game running. Checks
 * read the Android log by tag through logs, which AdsTest and GameStart also use. The expected
 * strings are therefore tied to the exact messages the code and the SDK classes log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * Returns the messages for one tag in log order. ShadowLog is reset between tests, so only the
     * current test's lines are returned.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void applicationStartsTheSdks() {
        // No activity is built here. Robolectric creates the application for each test, so these
        // lines come from its startup alone.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Mapplication);
        assertTrue(logs("MiCommplatform").contains("Init appId=YOUR_XIAOMI_APP_ID appKey=YOUR_XIAOMI_APP_KEY"));
        assertTrue(logs("qrj").contains("Init success"));
        assertTrue(logs("MiMoNewSdk").contains("init appId=YOUR_XIAOMI_APP_ID appName=Game debug=false staging=false"));
        assertTrue(logs("qrj").contains("mediation config init success"));
        // UMConfigure logs "analytics started" only after preInit with the same key and a granted
        // policy, so this line also proves that order.
        assertTrue(logs("UMConfigure").contains("analytics started appKey=YOUR_UMENG_APP_KEY channel=vivo deviceType=1"));
        assertTrue(logs("MobclickAgent").contains("page collection mode AUTO"));
    }

    @Test
    public void activityLogsInAfterConsent() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // setup() alone must be enough: consent and login both complete inside it, with no dialog
        // clicked.
        assertTrue(logs("qrj").contains("========================登录成功"));
        assertFalse(logs("qrj").contains("========================登录失败"));
    }

    private static AlertDialog openExitGuide(AppActivity activity) {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void confirmingTheExitGuideFinishesAndEndsTheProcess() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AlertDialog dialog = openExitGuide(activity);
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws, so System.exit does not end the test JVM and its status can be read
        // from the exception message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Everything else is allowed, including restoring the previous manager in finally.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog's button listener is delivered through a looper message, so the exit
            // happens only once the looper runs.
            shadowOf(Looper.getMainLooper()).idle();
            fail("System.exit was not called");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restoring the manager in finally keeps exits from staying blocked for later tests
            // when an assertion fails.
            System.setSecurityManager(previous);
        }
        // Because exit threw, nothing after it ran. So finish must have been called before
        // System.exit for this to hold.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheExitGuideLeavesTheGameRunning() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        openExitGuide(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling must not call finish. Exit is not trapped in this test, so a call to
        // System.exit here would end the whole test run.
        assertFalse(activity.isFinishing());
    }
}
