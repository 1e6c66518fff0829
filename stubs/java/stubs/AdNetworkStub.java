/*
 * Stand-in for an ad network's native, elect and elect gif ads (plugin types 101, 102, 103): it
 * shows each ad as a log line. A format's flag is true once it is loaded; each native show is
 * counted in the day's ad statistics, which then go to the server; a native video is watched to
 * the end.
 */
package stubs;

import android.util.Log;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.IAdNative;
import com.sollaza.adsdk.IElect;
import com.sollaza.adsdk.IElectGif;
import com.sollaza.adsdk.plugin.ASCUserInfo;

import java.util.HashSet;
import java.util.Set;

public class AdNetworkStub implements IAdNative, IElect, IElectGif {

    private static final String TAG = "AdNetworkStub";

    private Set<String> loaded = new HashSet<>();

    private void load(String format) {
        Log.d(TAG, "load " + format);
        loaded.add(format);
    }

    // type: the ad type of ASCUserInfo.setAdInfoMsg
    private void show(String format, int type) {
        Log.d(TAG, "show " + format);
        ASCUserInfo.getInstance().setAdInfoMsg(type, 1);
        ASCUserInfo.getInstance().saveDataForActive();
    }

    @Override
    public boolean getFeedFlag() {
        return loaded.contains("feed");
    }

    @Override
    public boolean getNativeIntersFlag() {
        return loaded.contains("native inters");
    }

    @Override
    public boolean getNativeSplashFlag() {
        return loaded.contains("native splash");
    }

    @Override
    public boolean getNativeVideoFlag() {
        return loaded.contains("native video");
    }

    @Override
    public void hideFeed() {
        Log.d(TAG, "hide feed");
    }

    @Override
    public void hideNativeAdInters() {
        Log.d(TAG, "hide native inters");
    }

    @Override
    public void hideNativeAdSplash() {
        Log.d(TAG, "hide native splash");
    }

    @Override
    public void hideNativeAdVideo() {
        Log.d(TAG, "hide native video");
    }

    @Override
    public void hideNativeBanner() {
        Log.d(TAG, "hide native banner");
    }

    @Override
    public void loadFeed() {
        load("feed");
    }

    @Override
    public void loadNativeAdBanner() {
        load("native banner");
    }

    @Override
    public void loadNativeAdInters() {
        load("native inters");
    }

    @Override
    public void loadNativeAdSplash() {
        load("native splash");
    }

    @Override
    public void loadNativeAdVideo() {
        load("native video");
    }

    @Override
    public void setNativeBannerPos(float x, float y) {
        Log.d(TAG, "native banner at " + x + "," + y);
    }

    @Override
    public void showFeed(float x, float y) {
        Log.d(TAG, "show feed at " + x + "," + y);
    }

    @Override
    public void showNativeAdInters() {
        show("native inters", 6);
    }

    @Override
    public void showNativeAdSplash() {
        show("native splash", 7);
    }

    @Override
    public void showNativeAdVideo() {
        show("native video", 8);
        ASCAdManager.getInstance().onBackResult(100, "1");
    }

    @Override
    public void showNativeBanner() {
        show("native banner", 5);
    }

    @Override
    public void initElect() {
        Log.d(TAG, "init elect view");
    }

    @Override
    public void showElect() {
        Log.d(TAG, "show elect popup");
    }

    @Override
    public void showElectGif(float x, float y) {
        Log.d(TAG, "show elect gif at " + x + "," + y);
    }

    @Override
    public void hideElectGif() {
        Log.d(TAG, "hide elect gif");
    }
}
