/*
 * Drives the ad features through GameLauncher the way the game's scripts do. Results are checked
 * through log lines, toasts, dialogs, SharedPreferences and the strings that flag queries return.
 * Each test sets AdControl's rules as JSON and then launches. Here a video request opens a
 * simulated dialog whose buttons stand for watching the video or giving it up.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sollaza.adsdk.control.AdControl;
import com.sollaza.adsdk.platform.ASCAdInitListener;
import com.sollaza.adsdk.platform.ASCAdPlatform;
import com.sollaza.adsdk.plugin.ASCAdNative;
import com.sollaza.sdk.ASCCocosActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The ad SDK's jobs, as the game's scripts call them, and AdControl's rules under them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

    /**
     * Starts the game with these ad rules: with no server they stay as they are.
     */
    private ASCCocosActivity start(String adFlag) {
        // Set before launch, because launch runs the whole start-up, including ad loads that
        // depend on these rules.
        AdControl.getInstance().setAdFlag(adFlag);
        return GameLauncher.launch().get();
    }

    @Test
    public void aWatchedVideoRewardsTheGameAndAGivenUpOneDoesNot() {
        ASCCocosActivity activity = start("{}");
        GameLauncher.call("showVideo", "useProp");
        assertEquals("模拟视频回调(Analog video callback)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Positive stands for a finished video: the game's callback runs and both the day counter
        // and the total counter reach 1.
        GameLauncher.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, GameLauncher.logged("androidCallBack()"));
        SharedPreferences counts = activity.getSharedPreferences("ASCAdControl", 0);
        assertEquals(1, counts.getInt("videoDayCount", 0));
        assertEquals(1, counts.getInt("videoTotalCount", 0));
        GameLauncher.call("showVideo", "useProp");
        // Neutral stands for giving up: the failure callback gets the same parameter back, and the
        // total stays at 1.
        GameLauncher.press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(1, GameLauncher.logged("videofaill('useProp')"));
        assertEquals(1, counts.getInt("videoTotalCount", 0));
    }

    @Test
    public void videosStopAtTheDayLimitAndAskForAClickWhenRewarded() {
        start("{\"videoDayMax\":1,\"videoClickReward\":true}");
        GameLauncher.call("showVideo", "useProp");
        // With videoClickReward on, showing a video first toasts a prompt to click the ad.
        assertEquals("点击广告才能获得提示，记得点击哦！", ShadowToast.getTextOfLatestToast());
        GameLauncher.press(AlertDialog.BUTTON_POSITIVE);
        // One rewarded video reaches the videoDayMax of 1, so the flag now reads false.
        assertEquals("false", GameLauncher.call("getVideoFlag", ""));
    }

    @Test
    public void videosFollowTheVideoTypesInTurn() {
        start("{\"nativeVideo\":true,\"videoTypes\":[6,4]}");
        // Loads a native video by hand so that type 6, first in videoTypes, has something ready.
        ASCAdNative.getInstance().loadNativeAdVideo();
        assertEquals("true", GameLauncher.call("getVideoFlag", ""));
        GameLauncher.call("showVideo", "useProp");
        assertEquals(1, GameLauncher.logged("show native video"));
        assertEquals(1, GameLauncher.logged("androidCallBack()"));
        // type 4: a native interstitial, which is not loaded
        assertEquals("false", GameLauncher.call("getVideoFlag", ""));
        // Shown even though the flag is false: the rotation has moved on to type 4, and the native
        // interstitial show is still attempted.
        GameLauncher.call("showVideo", "useProp");
        assertEquals(1, GameLauncher.logged("show native inters"));
    }

    @Test
    public void interstitialsFollowTheIntersTypesInTurn() {
        start("{\"intersTypes\":[1,4,7,2]}");
        // Expected log text for types 1, 4, 7 and 2, in that order; each show moves the rotation
        // on to the next type.
        String[] shown = {"showInters ===================== ", "show native inters", "show feed at 0.5,0.5", "showSplash ===================== "};
        for (String ad : shown) {
            assertEquals("false", GameLauncher.call("getIntersFlag", ""));
            GameLauncher.call("showInters", "1");
            assertEquals(ad, 1, GameLauncher.logged(ad));
        }
    }

    @Test
    public void interstitialsKeepTheirIntervalAndDelay() {
        ASCCocosActivity activity = start("{\"intersTypes\":[4],\"intersInterval\":30}");
        GameLauncher.call("getIntersFlag", "");
        GameLauncher.call("showInters", "1");
        // Falls inside the 30-second intersInterval, so this show is rejected and logs the control
        // message instead.
        GameLauncher.call("showInters", "1");
        assertEquals(1, GameLauncher.logged("Inters Control not pass"));
        // Moving the clock forward 30 seconds lets the third show through, for two native shows in
        // all.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        GameLauncher.call("showInters", "1");
        assertEquals(2, GameLauncher.logged("show native inters"));

        AdControl.getInstance().setAdFlag("{\"intersTypes\":[4],\"delayRatio\":100,\"delayTimes\":500}");
        GameLauncher.call("getIntersFlag", "");
        // Called on the activity rather than through GameLauncher.call, because settle also runs
        // delayed posts and would show the ad at once.
        activity.showInters("1");
        assertEquals(2, GameLauncher.logged("show native inters"));
        // Only after the main looper idles for the 500 ms does the count reach 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, GameLauncher.logged("show native inters"));

        // The parameter is parsed as a number, so a non-numeric one throws.
        assertThrows(NumberFormatException.class, () -> activity.showInters("x"));
    }

    @Test
    public void splashAndBannerAreNativeWhenEnabled() {
        start("{\"nativeSplash\":true,\"nativeBanner\":true,\"nativeVideo\":true,\"feed\":true}");
        for (String ad : new String[]{"load native splash", "load native banner", "load native video", "load feed"}) {
            assertEquals(ad, 1, GameLauncher.logged(ad));
        }
        assertEquals("true", GameLauncher.call("getSplashFlag", ""));
        GameLauncher.call("showSplash", "");
        GameLauncher.call("showBanner", "");
        GameLauncher.call("hideBanner", "");
        for (String ad : new String[]{"show native splash", "show native banner", "hide native banner"}) {
            assertEquals(ad, 1, GameLauncher.logged(ad));
        }
        // With the flags cleared, the same calls go to the plain splash and banner, and the banner
        // call shows a toast.
        AdControl.getInstance().setAdFlag("{}");
        GameLauncher.call("showSplash", "");
        GameLauncher.call("showBanner", "");
        GameLauncher.call("hideBanner", "");
        assertEquals(1, GameLauncher.logged("showSplash ===================== "));
        assertEquals(1, GameLauncher.logged("showBanner ===================== "));
        assertEquals(1, GameLauncher.logged("hideBanner ===================== "));
        assertEquals("调用[横幅]接口成功，还需要经过打包工具来打出最终的渠道包", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedAndElectViewsShowWhereTheScriptSays() {
        start("{}");
        GameLauncher.call("showFeed", "{\"x\":0.2,\"y\":0.8}");
        // A parameter that is not JSON falls back to 0.5,0.5, which is the second expected line.
        GameLauncher.call("showFeed", "oops");
        GameLauncher.call("hideFeed", "");
        GameLauncher.call("showElect", "{\"x\":0.3,\"y\":0.6}");
        GameLauncher.call("hideElect", "");
        for (String view : new String[]{"show feed at 0.2,0.8", "show feed at 0.5,0.5", "hide feed", "show elect gif at 0.3,0.6", "hide elect gif"}) {
            assertEquals(view, 1, GameLauncher.logged(view));
        }
        ASCAdPlatform platform = ASCAdPlatform.getInstance();
        assertFalse(platform.getFeedFlag());
        AdControl.getInstance().setElectData("{\"electMain\":true,\"electRatio\":0}");
        assertTrue(platform.getElectFlag());
        // At electRatio 0, "finished" and "click" still open the popup but "level" does not, which
        // gives 2.
        platform.showElect("finished");
        platform.showElect("click");
        platform.showElect("level");
        assertEquals(2, GameLauncher.logged("show elect popup"));
        AdControl.getInstance().setElectData("{\"electMain\":true,\"electRatio\":100}");
        // At electRatio 100, "level" opens it too, which makes 3.
        platform.showElect("level");
        assertEquals(3, GameLauncher.logged("show elect popup"));
    }

    @Test
    public void pluginResultsReachTheirListener() {
        ASCCocosActivity activity = start("{}");
        final List<String> results = new ArrayList<>();
        ASCAdPlatform.getInstance().initAdSdk(activity, new ASCAdInitListener() {
            @Override
            public void onVideoResult(String data) {
                results.add("video " + data);
            }

            @Override
            public void onSplashResult(String data) {
                results.add("splash " + data);
            }

            @Override
            public void onIntersResult(String data) {
                results.add("inters " + data);
            }

            @Override
            public void onBannerResult(String data) {
                results.add("banner " + data);
            }
        });
        // Codes 100 to 103 map, in order, to video, interstitial, splash and banner; for example,
        // 101 reaches onIntersResult with "0".
        for (int code = 100; code <= 103; code++) {
            com.sollaza.adsdk.ASCAdManager.getInstance().onBackResult(code, "0");
        }
        assertEquals(Arrays.asList("video 0", "inters 0", "splash 0", "banner 0"), results);
    }
}
