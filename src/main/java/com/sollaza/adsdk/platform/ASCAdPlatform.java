/*
 * Routes the caller's ad requests to the plain (ASCAd), native (ASCAdNative) and popup (ASCElect,
 * ASCElectGif) ad singletons, choosing among them with switches and gates read from the AdControl
 * singleton. Initialization wraps the caller's listener so video results also clear the
 * reward-active flag and raise the video counters. Flag queries and show calls read separate
 * AdControl values: getIntersFlag uses getTypeForIntersTurn while showInters uses getSaveFlagType,
 * and getVideoFlag uses getVideoCallbackType while showVideo uses getSaveVideoFlagType. The feed
 * and elect methods pass straight through.
 */
package com.sollaza.adsdk.platform;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.base.IASCSDKAdListener;
import com.sollaza.adsdk.control.AdControl;
import com.sollaza.adsdk.plugin.ASCAd;
import com.sollaza.adsdk.plugin.ASCAdNative;
import com.sollaza.adsdk.plugin.ASCElect;
import com.sollaza.adsdk.plugin.ASCElectGif;
import com.sollaza.sdk.log.Log;

/*
    总控制器
    主要工作是将需求的接口调用进行分发，以及之间策略的控制。
 */

public class ASCAdPlatform {
    /**
     * Created lazily on the first getInstance call and kept in this static field.
     */
    private static ASCAdPlatform instance;
    private final String TAG = "ASCSDK_AD";

    public static ASCAdPlatform getInstance() {
        if (instance == null) {
            instance = new ASCAdPlatform();
        }
        return instance;
    }

    private ASCAdPlatform() {
    }

    /**
     * 初始化广告
     */
    public void initAdSdk(Activity activity, final ASCAdInitListener callback) {
        Log.d(TAG, "ASCAdPlatform =====================" + " init ad");
        // A null callback stops here, so no listener is set and ASCAdManager.init is never called.
        if (callback == null) {
            Log.d(TAG, "ASCInitListener must be not null.");
            return;
        }
        // The listener is installed before init runs, so results reported from init onward reach
        // callback.
        ASCAdManager.getInstance().setSDKListener(new IASCSDKAdListener() {
            @Override
            public void onBannerResult(String data) {
                callback.onBannerResult(data);
            }

            @Override
            public void onIntersResult(String data) {
                callback.onIntersResult(data);
            }

            @Override
            public void onSplashResult(String data) {
                callback.onSplashResult(data);
            }

            @Override
            public void onVideoResult(String data) {
                // The caller is told first; then the reward-active flag set by showVideo is
                // cleared for every result, and the total and daily video counts grow only when
                // data is "1".
                callback.onVideoResult(data);
                AdControl.getInstance().setVideoRewardActive(false);
                if (data.equals("1")) {
                    AdControl.getInstance().addTotalVideoCount();
                    AdControl.getInstance().addDayVideoCount();
                }

            }
        });
        ASCAdManager.getInstance().init(activity);
    }

    /**
     * 旧有接口显示
     */

    public void showBanner() {
        Log.d(TAG, "============ showBanner");
        // The hidden state is cleared before showing, and hideBanner sets it only after hiding.
        // Both pick native or plain from the same getNativeBannerEnable switch, so a banner is
        // hidden by the implementation that showed it as long as that switch has not changed.
        AdControl.getInstance().setBannerHide(false);
        if (AdControl.getInstance().getNativeBannerEnable()) {
            ASCAdNative.getInstance().showNativeBanner();
        } else {
            ASCAd.getInstance().showBanner();
        }
    }

    public void hideBanner() {
        Log.d(TAG, "============ hideBanner");
        if (AdControl.getInstance().getNativeBannerEnable()) {
            ASCAdNative.getInstance().hideNativeBanner();
        } else {
            ASCAd.getInstance().hideBanner();
        }
        AdControl.getInstance().setBannerHide(true);
    }

    public void showSplash() {
        Log.d(TAG, "============ showSplash");
        if (AdControl.getInstance().getNativeSplashEnable()) {
            ASCAdNative.getInstance().showNativeAdSplash();
        } else {
            ASCAd.getInstance().showSplash();
        }
    }

    public void showVideo() {
        Log.d(TAG, "============ showVideo");
        // The saved type picks which ad stands in for the video: 0 and 3 both play a plain video,
        // 1 a plain interstitial, 2 a plain splash, 4 to 6 the native interstitial, splash or
        // video; any other value shows nothing.
        int videoFlagType = AdControl.getInstance().getSaveVideoFlagType();
        switch (videoFlagType) {
            case 0:
                ASCAd.getInstance().showVideo();
                break;
            case 1:
                ASCAd.getInstance().showInters();
                break;
            case 2:
                ASCAd.getInstance().showSplash();
                break;
            case 3:
                ASCAd.getInstance().showVideo();
                break;
            case 4:
                ASCAdNative.getInstance().showNativeAdInters();
                break;
            case 5:
                ASCAdNative.getInstance().showNativeAdSplash();
                break;
            case 6:
                ASCAdNative.getInstance().showNativeAdVideo();
                break;
            default:
                break;

        }

        // Reward is marked active after the dispatch whatever the type, including one that showed
        // nothing; onVideoResult in initAdSdk clears it again.
        AdControl.getInstance().setVideoRewardActive(true);
        // When click-to-reward is on, the user is reminded that the ad has to be clicked.
        if (AdControl.getInstance().getVideoClickReward()) {
            Toast.makeText(ASCAdManager.getInstance().getContext(), "点击广告才能获得提示，记得点击哦！", Toast.LENGTH_LONG).show();
        }
    }

    public void showInters() {
        Log.d(TAG, "============ showInters");
        // Nothing is shown when the interstitial gate fails, not even a fallback.
        if (!AdControl.getInstance().getInterControlPass()) {
            Log.d(TAG, "=============== Inters Control not pass");
            return;
        }

        // Delay stays 0, meaning show at once, unless the delay gate passes; a non-positive value
        // from getShowDelayTimes also shows at once.
        int delayShowTimes = 0;
        if (AdControl.getInstance().getDelayShowControlPass()) {
            delayShowTimes = AdControl.getInstance().getShowDelayTimes();
        }

        // 插屏可能根据控制端显示成其他类型，所以使用之前保存的FlagType
        int flagType = AdControl.getInstance().getSaveFlagType();
        // Example: flagType 4 with the delay gate passing and getShowDelayTimes returning 2000
        // calls showDelayInters(2000, 2), which shows the native interstitial 2000 ms later. Type
        // 2 shows a plain splash with no delay, and unknown types fall back to an immediate plain
        // interstitial.
        switch (flagType) {
            case 1:
                if (delayShowTimes > 0) {
                    showDelayInters(delayShowTimes, 1);
                } else {
                    ASCAd.getInstance().showInters();
                }
                break;
            case 2:
                ASCAd.getInstance().showSplash();
                break;
            case 4:
                if (delayShowTimes > 0) {
                    showDelayInters(delayShowTimes, 2);
                } else {
                    ASCAdNative.getInstance().showNativeAdInters();
                }
                break;
            case 7:
                // 留恋界面
                if (delayShowTimes > 0) {
                    showDelayInters(delayShowTimes, 3);
                } else {
                    ASCAdNative.getInstance().showFeed(0.5f, 0.5f);
                }

                break;
            default:
                // 防止没有显示的类型
                ASCAd.getInstance().showInters();

        }

    }

    /**
     * 所有渠道延时显示插屏
     *
     * @param times 延时毫秒数
     * @param type  1插屏，2原生插屏，其他为留恋界面
     */
    public void showDelayInters(int times, final int type) {
        Log.d(TAG, "showDelayInters =============== delay : " + times);
        // A no-argument Handler binds to the calling thread's Looper, so this must be called on a
        // thread that has one, and the ad is shown on that thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (type == 1) {
                    ASCAd.getInstance().showInters();
                } else if (type == 2) {
                    ASCAdNative.getInstance().showNativeAdInters();
                } else {
                    // Every type other than 1 and 2 opens the feed at 0.5, 0.5.
                    ASCAdNative.getInstance().showFeed(0.5f, 0.5f);
                }

            }
        }, times);
    }

    public boolean getIntersFlag() {
        Log.d(TAG, "============ getIntersFlag");
        boolean result = false;
        // Same codes as showInters, but read from a separate AdControl value; any unknown value
        // asks the plain interstitial.
        switch (AdControl.getInstance().getTypeForIntersTurn()) {
            // 优先插屏
            case 1:
                result = ASCAd.getInstance().getIntersFlag();
                break;
            // 优先开屏
            case 2:
                result = ASCAd.getInstance().getSplashFlag();
                break;
            case 4:
                // 优先原生插屏
                result = ASCAdNative.getInstance().getNativeIntersFlag();
                break;
            case 7:
                // 优先留恋界面
                result = ASCAdNative.getInstance().getFeedFlag();
                break;
            default:
                // 优先插屏
                result = ASCAd.getInstance().getIntersFlag();


        }
        return result;
    }

    public boolean getSplashFlag() {
        Log.d(TAG, "============ getSplashFlag");
        boolean result = false;
        if (AdControl.getInstance().getNativeSplashEnable()) {
            result = ASCAdNative.getInstance().getNativeSplashFlag();
        } else {
            result = ASCAd.getInstance().getSplashFlag();
        }

        return result;
    }

    public boolean getVideoFlag() {
        Log.d(TAG, "============ getVideoFlag");
        boolean result = false;
        // The native-or-plain video query runs before the gate, so it still runs when the gate
        // then forces false.
        if (AdControl.getInstance().getNativeVideoEnable()) {
            result = ASCAdNative.getInstance().getNativeVideoFlag();
        } else {
            result = ASCAd.getInstance().getVideoFlag();
        }
        if (!AdControl.getInstance().getVideoControlPass()) {
            Log.d(TAG, "getVideoControlPass ===================== not pass");
            return false;
        }
        // A ready video can be replaced by another type's availability. Example: video ready and
        // callback type 2 returns getSplashFlag, so false when no splash is ready; type 0 or an
        // unknown type keeps the video result. A video that is not ready is never upgraded by
        // another type.
        if (result) {
            int videoFlagType = AdControl.getInstance().getVideoCallbackType();
            switch (videoFlagType) {
                // 优先插屏
                case 1:
                    result = ASCAd.getInstance().getIntersFlag();
                    break;
                // 优先开屏
                case 2:
                    result = ASCAd.getInstance().getSplashFlag();
                    break;
                case 4:
                    // 优先原生插屏
                    result = ASCAdNative.getInstance().getNativeIntersFlag();
                    break;
                case 5:
                    // 优先原生开屏
                    result = ASCAdNative.getInstance().getNativeSplashFlag();
                    break;
                case 0:
                default:
                    // 优先视频
                    break;


            }
        }

        return result;
    }

    /**
     * 原生接口显示
     */

    public void showFeed(float x, float y) {
        ASCAdNative.getInstance().showFeed(x, y);
    }

    /**
     * 原生界面隐藏
     */

    public void hideFeed() {
        ASCAdNative.getInstance().hideFeed();
    }

    /**
     * 原生界面是否有广告
     */

    public boolean getFeedFlag() {
        return ASCAdNative.getInstance().getFeedFlag();
    }

    /**
     * 根据传入的弹窗标签，显示弹窗广告。
     *
     * @param key 弹窗标签
     */

    public void showElect(final String key) {
        ASCElect.getInstance().showElect(key);
    }

    /**
     * 是否存在可显示的弹窗广告
     */


    public boolean getElectFlag() {
        return ASCElect.getInstance().getElectFlag();
    }

    /**
     * 在指定位置显示类似视频点击效果的原生view
     */
    public void showElectGif(float x, float y) {
        ASCElectGif.getInstance().showElectGif(x, y);
    }

    /**
     * 隐藏类似视频点击效果的view
     */
    public void hideElectGif() {
        ASCElectGif.getInstance().hideElectGif();
    }


}
