/*
 * Checks the SDK's non-ad features through GameLauncher: start-up init, sign-in capabilities,
 * login and logout, the exit dialog, pay, role data, analytics, rating and links, lifecycle
 * forwarding, and how the script bridge handles bad calls. Results are read from log lines written
 * by the SDK and by stub plugins, from toasts, dialogs and started intents, and from the strings
 * the bridge returns.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.sollaza.sdk.ASCCocosActivity;
import com.sollaza.sdk.ASCSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.PayStub;

/**
 * The SDK's jobs, as the game's scripts call them.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    @Test
    public void startInitsTheSdkWithTheSignInPluginsCapabilities() {
        GameLauncher.launch();
        // Init logs code 1 when it succeeds; the stub sign-in plugin supports logout and the
        // account center, but not exit.
        assertEquals(1, GameLauncher.logged("init result.code:1"));
        assertEquals("false", GameLauncher.call("isSupportExit", ""));
        assertEquals("true", GameLauncher.call("isSupportAccountCenter", ""));
        assertEquals("true", GameLauncher.call("isSupportLogout", ""));
    }

    @Test
    public void initWithoutAppIdFails() {
        Context context = RuntimeEnvironment.getApplication();
        // Removing ASC_APPID from the app's meta-data before launch makes init report code 2 and
        // show a failure toast.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData.remove("ASC_APPID");
        GameLauncher.launch();
        assertEquals(1, GameLauncher.logged("init result.code:2"));
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginKeepsTheUserIdUntilLogout() {
        GameLauncher.launch();
        GameLauncher.call("login", "{}");
        // Login logs a local test URL and leaves a user ID that begins with guest; logout then
        // clears it to an empty string.
        assertEquals(1, GameLauncher.logged("the login test url is http://localhost:8090/game"));
        assertTrue(ASCSDK.getInstance().getUserId().startsWith("guest"));
        GameLauncher.call("logout", "");
        assertEquals("", ASCSDK.getInstance().getUserId());
    }

    @Test
    public void exitShowsTheGamesDialogWhosePositiveButtonKeepsPlaying() {
        ASCCocosActivity activity = GameLauncher.launch().get();
        GameLauncher.call("exit", "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出确认", shadowOf(dialog).getTitle());
        // The positive button only closes the dialog, and the activity is not finishing.
        GameLauncher.press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void payAnswersUnpaidUnlessATestSetsItPaid() {
        GameLauncher.launch();
        // productName is missing: the rest stays at its defaults and is still paid
        GameLauncher.call("pay", "{\"productId\":\"hint10\",\"price\":6}");
        // By default the pay stub answers unpaid, which the SDK reports as code 11 while still
        // naming the product.
        assertEquals(1, GameLauncher.logged("pay productId=hint10 productName=null price=0: unpaid"));
        assertEquals(1, GameLauncher.logged("single pay callback. code:11"));
        assertEquals(1, GameLauncher.logged("onSinglePayResult result:hint10"));
        // The paid flag is set through a static method, so it outlives this test; the finally
        // block puts it back for later tests.
        PayStub.setPaid(true);
        try {
            GameLauncher.call("pay", "{\"productId\":\"hint20\"}");
        } finally {
            PayStub.setPaid(false);
        }
        // A paid answer is reported as code 10.
        assertEquals(1, GameLauncher.logged("single pay callback. code:10"));
        assertEquals(1, GameLauncher.logged("onSinglePayResult result:hint20"));
    }

    @Test
    public void roleDataAndAccountCenterReachTheSignInPlugin() {
        GameLauncher.launch();
        GameLauncher.call("submitExtraData", "{\"dataType\":2,\"roleID\":\"r1\",\"roleName\":\"Lin\",\"roleLevel\":\"5\",\"serverID\":1,"
                + "\"serverName\":\"s1\",\"moneyNum\":30,\"roleCreateTime\":\"1700000000\",\"roleLevelUpTime\":\" \"}");
        // A roleLevelUpTime of a single space is logged as 0, and the other fields pass through
        // unchanged.
        assertEquals(1, GameLauncher.logged("submitExtraData dataType=2 roleID=r1 roleName=Lin roleLevel=5 serverID=1 serverName=s1 moneyNum=30 roleCreateTime=1700000000 roleLevelUpTime=0"));
        GameLauncher.call("showAccountCenter", "");
        // The account center call reaches the stub, which logs the guest user.
        assertEquals(1, GameLauncher.logged("showAccountCenter of guest"));
    }

    @Test
    public void analyticsGetTheParsedValuesOrTheirDefaults() {
        GameLauncher.launch();
        GameLauncher.call("startLevel", "{\"level_start\":\"3\"}");
        GameLauncher.call("finishLevel", "{}");
        GameLauncher.call("failLevel", "{\"level_fail\":\"4\"}");
        GameLauncher.call("userCustomEvent", "{\"eventName\":\"share\"}");
        GameLauncher.call("userUseBoosterInfo", "{\"booster_item\":\"hint\",\"booster_num\":2,\"booster_price\":1.5}");
        GameLauncher.call("userUseBoosterInfo", "{\"booster_num\":2}");
        // Missing fields take defaults: finishLevel with no level gives 1, and a booster with no
        // item or price gives an empty name and 0.0, hence the double space.
        for (String event : new String[]{"startLevel 3", "finishLevel 1", "failLevel 4", "userCustomEvent share", "userUseBoosterInfo hint 2 1.5", "userUseBoosterInfo  0 0.0"}) {
            assertEquals(event, 1, GameLauncher.logged(event));
        }
    }

    @Test
    public void rateAndLinksOpenAsViewIntentsAndTheScriptsLogIsWritten() {
        ASCCocosActivity activity = GameLauncher.launch().get();
        assertEquals("true", GameLauncher.call("getRateFlag", ""));
        GameLauncher.call("OnRate", "{}");
        assertEquals("market://details?id=org.cocos2d.MusicCrossLine", shadowOf(activity).getNextStartedActivity().getDataString());
        GameLauncher.call("openLinkBySystem", "http://localhost:8090/more");
        assertEquals("http://localhost:8090/more", shadowOf(activity).getNextStartedActivity().getDataString());
        GameLauncher.call("showLog", "{\"msg\":\"level 3 loaded\"}");
        // showLog writes the msg field of its JSON to the log.
        assertEquals(1, GameLauncher.logged("showLog: level 3 loaded"));
    }

    @Test
    public void theLifecycleReachesTheActivityCallbacks() {
        ActivityController<ASCCocosActivity> controller = GameLauncher.launch();
        // Runs the activity through a background and foreground cycle and a new intent, then calls
        // the result callbacks directly, so the AnalyticsStub log records each forwarded event.
        controller.pause().stop().restart().start().resume().newIntent(new Intent());
        controller.get().onActivityResult(1, 0, null);
        controller.get().onRequestPermissionsResult(2, new String[0], new int[0]);
        controller.pause().stop().destroy();
        String events = ShadowLog.getLogsForTag("AnalyticsStub").toString();
        for (String event : new String[]{"onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent", "onActivityResult 1 0", "onRequestPermissionResult 2", "onDestroy"}) {
            assertTrue(event, events.contains(event));
        }
    }

    @Test
    public void theBridgeLogsAnUnknownNameOrBadJsonAndGivesEmpty() {
        GameLauncher.launch();
        // An unknown method name returns an empty string and writes a log line.
        assertEquals("", GameLauncher.call("noSuchMethod", ""));
        assertEquals(1, GameLauncher.logged("no method noSuchMethod to call"));
        assertEquals("", GameLauncher.call("login", "{oops"));
        assertEquals(1, GameLauncher.logged("login can't be called with {oops"));
        // Bad JSON stops the call before login runs, so no sign-in line is logged.
        assertEquals(0, GameLauncher.logged("login as"));
    }
}
