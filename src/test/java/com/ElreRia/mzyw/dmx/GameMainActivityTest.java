/*
 * Robolectric tests for GameMainActivity that read its effects back from the Android log, toasts
 * and the newest alert dialog. JUnit builds a new test instance per test, so each test gets its
 * own activity, opened from the package's launcher intent. The answer helper responds to GameSDK
 * prompts: it clicks a dialog button, then drains the main looper so posted work has run before
 * the assertions. GameSDK logs under the tag GameSDK and UnitySendMessage under the tag Unity, and
 * logs joins one tag's messages into a bracketed string for comparison.
 */
package com.ElreRia.mzyw.dmx;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.view.Window;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {

    private final GameMainActivity activity = launch();

    private static GameMainActivity launch() {
        var intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ElreRia.mzyw.dmx");
        // Fails unless the manifest's launcher entry points at GameMainActivity; setup() then runs
        // create, start and resume, and makes the activity visible.
        assertEquals(GameMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GameMainActivity.class, intent).setup().get();
    }

    private static String logs(String tag) {
        // Keeps messages in logging order, e.g. [resumed, paused]; a tag with no entries gives [].
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList().toString();
    }

    private static void answer(int button, String account) {
        // Null skips typing, for dialogs such as the exit prompt that have no EditText view.
        if (account != null) {
            ((EditText) shadowOf(getLatestAlertDialog()).getView()).setText(account);
        }
        getLatestAlertDialog().getButton(button).performClick();
        idleMainLooper();
    }

    @Test
    public void start() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(shadowOf(activity).getContentView() instanceof UnityPlayer);
        activity.initSdk(activity, true);
        assertTrue(getLatestAlertDialog().isShowing());
    }

    @Test
    public void lifecycleOnUiThread() throws Exception {
        // Calls from a non-UI thread must not reach GameSDK until the main looper runs, which
        // shows that the activity posts them rather than calling directly.
        Thread unity = new Thread(() -> {
            activity.GameOnResume(activity);
            activity.GameOnPause(activity);
        });
        unity.start();
        unity.join();
        assertEquals("[]", logs("GameSDK"));
        idleMainLooper();
        assertEquals("[resumed, paused]", logs("GameSDK"));
    }

    @Test
    public void backKeyStay() {
        activity.onBackPressed();
        answer(BUTTON_NEGATIVE, null);
        assertEquals("游戏恢复", getTextOfLatestToast());
    }

    @Test
    public void loginAtInit() {
        activity.initSdk(activity, true);
        answer(BUTTON_POSITIVE, "alice");
        assertTrue(showedToast("通知cp的账号alice"));
        assertEquals("登录成功", getTextOfLatestToast());
        // The first GameMainActivity log line holds the user id, which must reappear in the second
        // of the three __Base messages sent to Unity.
        String id = ShadowLog.getLogsForTag("GameMainActivity").get(0).msg;
        assertTrue(logs("Unity").matches("\\[__Base.GetUserName.alice., __Base.GetUserId." + id + "., __Base.GetSign.\\w+.]"));
    }

    @Test
    public void loginOnDemandWithNoAccount() {
        activity.initSdk(activity, false);
        assertNull(getLatestAlertDialog());
        activity.login(activity);
        // An empty name makes the SDK report a cancel, so a failure toast shows and nothing is
        // sent to Unity.
        answer(BUTTON_POSITIVE, "");
        assertEquals("登录失败", getTextOfLatestToast());
        assertEquals("[]", logs("Unity"));
    }

    @Test
    public void roleReportAndPayment() {
        activity.levelUp(activity, "s", "e", "h", 1);
        activity.pay(activity, "s", 1, "e", "h", "o", 2, 3, "g");
        assertEquals("[role [s, e, h, 1], order [s, 1, e, h, o, 2, 3, g]]", logs("GameSDK"));
    }
}
