/*
 * Connects the game to the ad plugins. init stores the activity and inits the user-info and four
 * ad plugin singletons. It then fetches the ad-flag and elect strings on a thread-pool AsyncTask,
 * and back on the main thread feeds them into AdControl before initing the elect views and loading
 * each native format that is switched on. Plugins report back through onBackResult, which routes
 * each code to the listener set by setSDKListener. The other methods read the stored activity's
 * manifest meta-data or build endpoints from ASCSDK's server URL, so init has to run first.
 */
package com.sollaza.adsdk;

import android.app.Activity;
import android.os.AsyncTask;

import com.sollaza.adsdk.base.IASCSDKAdListener;
import com.sollaza.adsdk.control.AdControl;
import com.sollaza.adsdk.plugin.ASCAd;
import com.sollaza.adsdk.plugin.ASCAdNative;
import com.sollaza.adsdk.plugin.ASCElect;
import com.sollaza.adsdk.plugin.ASCElectGif;
import com.sollaza.adsdk.plugin.ASCUserInfo;
import com.sollaza.adsdk.service.ASCAdProxy;
import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.SDKTools;
import com.sollaza.sdk.log.Log;

/**
 * The ad SDK's core: inits the ad plugins, loads the server's ad rules and hands the plugins'
 * results on to the listener.
 */
public class ASCAdManager {

    /**
     * Created by the first getInstance call and then kept for the life of the process.
     */
    private static ASCAdManager instance;

    /**
     * Null until init; isAdOpenFlag, isGmaeTypeAd and AdControl's preference reads all go through
     * this activity.
     */
    private Activity context;
    /**
     * onBackResult calls this without a null check, so it must be set before any plugin reports a
     * result.
     */
    private IASCSDKAdListener listener;

    public static ASCAdManager getInstance() {
        if (instance == null) {
            instance = new ASCAdManager();
        }
        return instance;
    }

    private ASCAdManager() {
    }

    public void setSDKListener(IASCSDKAdListener listener) {
        this.listener = listener;
    }

    /**
     * Inits the plugins, then fetches the ad-flag and elect data in the background; once they are
     * applied, inits the elect views and loads each native format that AdControl enables.
     */
    public void init(Activity activity) {
        // Stored first so the plugins initialised next can reach the activity through getContext.
        this.context = activity;
        ASCUserInfo.getInstance().init(activity);
        ASCAd.getInstance().init();
        ASCAdNative.getInstance().init();
        ASCElect.getInstance().init();
        ASCElectGif.getInstance().init();
        // Both server reads run off the main thread; onPostExecute runs on the main thread, so
        // AdControl updates and view setup happen there.
        new AsyncTask<Void, Void, String[]>() {
            @Override
            protected String[] doInBackground(Void... args) {
                // Either entry may be null, and AdControl's setters then keep their current values
                // (the defaults on a first run).
                return new String[]{ASCAdProxy.getAdFlagToApp(), ASCAdProxy.getElectData()};
            }

            @Override
            protected void onPostExecute(String[] data) {
                // Flags are applied before the enable checks below read them, and elect data
                // before the elect views are inited.
                AdControl.getInstance().setAdFlag(data[0]);
                AdControl.getInstance().setElectData(data[1]);
                ASCElect.getInstance().initView();
                ASCElectGif.getInstance().initView();
                // Each native format loads only if its key was true in the ad-flag JSON; for
                // example, {"nativeBanner":true} loads the banner alone.
                if (AdControl.getInstance().getNativeBannerEnable()) {
                    ASCAdNative.getInstance().loadNativeAdBanner();
                }
                if (AdControl.getInstance().getNativeSplashEnable()) {
                    ASCAdNative.getInstance().loadNativeAdSplash();
                }
                if (AdControl.getInstance().getNativeVideoEnable()) {
                    ASCAdNative.getInstance().loadNativeAdVideo();
                }
                if (AdControl.getInstance().getFeedEnable()) {
                    ASCAdNative.getInstance().loadFeed();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A plugin's result: 100 video, 101 interstitial, 102 splash, 103 banner.
     */
    public void onBackResult(int code, String msg) {
        Log.d("ASCSDK_AD", "onBackResult ===================== code:" + code + " msg:" + msg);
        // Codes other than 100 to 103 are logged and dropped; for example, code 101 with msg
        // "closed" becomes onIntersResult("closed").
        switch (code) {
            case 100:
                listener.onVideoResult(msg);
                break;
            case 101:
                listener.onIntersResult(msg);
                break;
            case 102:
                listener.onSplashResult(msg);
                break;
            case 103:
                listener.onBannerResult(msg);
                break;
        }
    }

    public Activity getContext() {
        return context;
    }

    public void runOnMainThread(Runnable runnable) {
        ASCSDK.getInstance().runOnMainThread(runnable);
    }

    /**
     * True only when ASC_AD_OPEN reads exactly "true"; a boolean meta-data true qualifies, because
     * getMetaData turns it into the text "true".
     */
    public boolean isAdOpenFlag() {
        return "true".equals(SDKTools.getMetaData(context, "ASC_AD_OPEN"));
    }

    // 是否为上传广告数据的游戏
    public boolean isGmaeTypeAd() {
        // An absent ASC_GAME_TYPE gives null, so the result is false.
        return "ad".equals(SDKTools.getMetaData(context, "ASC_GAME_TYPE"));
    }

    public String getUserId() {
        return ASCSDK.getInstance().getUserId();
    }

    public String getMasterId() {
        return ASCSDK.getInstance().getMasterId();
    }

    public String getGameVerId() {
        return ASCSDK.getInstance().getGameVerId();
    }

    /**
     * The path is appended with no separator, so ASC_SERVER_URL must end in a slash; "base/" gives
     * "base/ad/getAdFlag".
     */
    public String getAdInfoURL() {
        return ASCSDK.getInstance().getServerURL() + "ad/getAdFlag";
    }

    public String getElectInfoURL() {
        return ASCSDK.getInstance().getServerURL() + "ad/getElect";
    }

    /**
     * Only builds the ad/quickGame endpoint URL; it sends nothing.
     */
    public String sendQuickGameIntent() {
        return ASCSDK.getInstance().getServerURL() + "ad/quickGame";
    }

    public String uploadDataURL() {
        return ASCSDK.getInstance().getServerURL() + "ad/uploadUserData";
    }
}
