/*
 * Runs the SDK under Robolectric against AscServer, which each test starts on localhost:8090
 * beforehand and stops afterwards. A test launches the game with GameLauncher.launch and drives it
 * through GameLauncher.call, AdControl and ASCUserInfo. It then checks the counts that
 * GameLauncher.logged returns for pieces of log text. Two tests stop the server midway to see what
 * happens when it cannot be reached.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.sollaza.adsdk.control.AdControl;
import com.sollaza.adsdk.platform.ASCAdPlatform;
import com.sollaza.adsdk.plugin.ASCUserInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The exchanges with the ASC server, through its stand-in in stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // AscServer.start binds localhost on this port and throws if the port is taken; the game
        // URL in aQuickGameGoesToTheServer uses the same port.
        server = AscServer.start(8090);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theServersAdRulesAreAppliedAtStartAndKeptWithoutIt() {
        AdControl.getInstance().setAdFlag("{}");
        AdControl.getInstance().setElectData("{}");
        GameLauncher.launch();
        assertTrue(AdControl.getInstance().getNativeBannerEnable());
        assertTrue(ASCAdPlatform.getInstance().getFeedFlag());
        assertTrue(ASCAdPlatform.getInstance().getElectFlag());
        // AdNetworkStub.initElect logs this text, and one launch is expected to log it twice.
        assertEquals(2, GameLauncher.logged("init elect view"));
        GameLauncher.call("showBanner", "");
        // Only the native banner show of AdNetworkStub logs this, so showBanner has to reach the
        // native banner while the server's rules allow it.
        assertEquals(1, GameLauncher.logged("show native banner"));

        // The second launch gets no answer to its rule request, and the stored rules were reset to
        // "{}" just before it.
        server.stop(0);
        AdControl.getInstance().setAdFlag("{}");
        GameLauncher.launch();
        assertEquals(1, GameLauncher.logged("The ad result is error"));
        assertFalse(AdControl.getInstance().getNativeBannerEnable());
    }

    @Test
    public void adStatisticsGoToTheServerAndStartAgainOnItsSuccess() {
        GameLauncher.launch();
        GameLauncher.call("logout", "");
        ASCUserInfo userInfo = ASCUserInfo.getInstance();
        // This show is recorded while logged out, and the assertion below expects no upload for
        // it.
        userInfo.setAdInfoMsg(1, 1);
        userInfo.saveDataForActive();
        // no user id yet: nothing is sent
        assertEquals(0, GameLauncher.logged("json = "));
        GameLauncher.call("login", "{}");
        userInfo.setAdInfoMsg(1, 2);
        userInfo.setUserInlineTime("60");
        userInfo.saveDataForActive();
        GameLauncher.settle();
        // The show recorded before login gives bannerShowNum 1 and the (1, 2) after it gives
        // bannerClickNum 1, so a count that could not go out is sent with the next upload.
        assertEquals(1, GameLauncher.logged("json = {\"bannerShowNum\":1,\"bannerClickNum\":1,\"onlineTime\":60}"));
        // AscServer replies with the saved message only to an upload that carries a userId.
        assertEquals(1, GameLauncher.logged("The user result is saved"));
        userInfo.setAdInfoMsg(1, 1);
        userInfo.saveDataForActive();
        GameLauncher.settle();
        // Only the one show since the successful upload is sent, so the counts started again from
        // zero.
        assertEquals(1, GameLauncher.logged("json = {\"bannerShowNum\":1}"));
    }

    @Test
    public void refusedAdStatisticsAreKept() {
        // without ASC_SINGLE_GAME no user id goes with the upload, and the server refuses it
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData.remove("ASC_SINGLE_GAME");
        GameLauncher.launch();
        GameLauncher.call("login", "{}");
        ASCUserInfo.getInstance().setAdInfoMsg(1, 1);
        ASCUserInfo.getInstance().saveDataForActive();
        GameLauncher.settle();
        // AscServer refuses an upload whose JSON has no "userId" with this message.
        assertEquals(1, GameLauncher.logged("the msg is no userId"));
        ASCUserInfo.getInstance().setAdInfoMsg(1, 1);
        ASCUserInfo.getInstance().saveDataForActive();
        GameLauncher.settle();
        // The refused show is kept and added to the new one: 1 + 1 = 2.
        assertEquals(1, GameLauncher.logged("json = {\"bannerShowNum\":2}"));
    }

    @Test
    public void aQuickGameGoesToTheServer() {
        GameLauncher.launch();
        ASCUserInfo.getInstance().startuploadQuickTask("http://localhost:8090/game1");
        GameLauncher.settle();
        // Each / of the URL appears as \/ in the logged request JSON.
        assertEquals(1, GameLauncher.logged("\"gameUrl\":\"http:\\/\\/localhost:8090\\/game1\""));
        assertEquals(1, GameLauncher.logged("The uploadQuickGameMsg result is {\"status\":200"));
    }

    @Test
    public void giftCodesAreExchangedWithTheServer() {
        GameLauncher.launch();
        GameLauncher.call("exchangeGift", "{\"code\":\"VIP888\"}");
        // The data is the gifts.properties value for VIP888, which AscServer.answer sends
        // unchanged.
        assertEquals(1, GameLauncher.logged("The exchangeGift result is {\"status\":200,\"data\":{\"code\":\"VIP888\",\"gold\":500}"));
        GameLauncher.call("exchangeGift", "{\"code\":\"NOSUCH\"}");
        // NOSUCH has no entry in gifts.properties, so AscServer answers 404.
        assertEquals(1, GameLauncher.logged("The exchangeGift result is {\"status\":404"));
        server.stop(0);
        GameLauncher.call("exchangeGift", "{\"code\":\"VIP888\"}");
        // With the server stopped, the result is logged as null.
        assertEquals(1, GameLauncher.logged("The exchangeGift result is null"));
    }
}
