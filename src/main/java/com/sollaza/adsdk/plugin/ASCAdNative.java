/*
 * Wraps the native-ad plugin from factory id 101 in a lazily created singleton. Callers can load,
 * show, hide and query native banner, interstitial, splash, video and feed ads without checking
 * for the plugin themselves. init fetches the plugin and records in isHave whether one exists.
 * Every other method returns at once, or returns false, while adnPlugin is null. Only the feed
 * flag is also gated by the AdControl feed switch.
 */
package com.sollaza.adsdk.plugin;

import com.sollaza.adsdk.IAdNative;
import com.sollaza.adsdk.control.AdControl;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

public class ASCAdNative {

	/**
	 * True only once an init call has obtained a plugin; init never sets it back to false.
	 */
	private boolean isHave = false;
	private IAdNative adnPlugin = null;
	private static ASCAdNative instance = null;

	public static ASCAdNative getInstance() {
		if (instance == null) {
			instance = new ASCAdNative();
		}
		return instance;
	}

	private ASCAdNative() {
	}

	public boolean getFeedFlag(){
		// Feed calls log under the ASCSDK tag, unlike the other native calls, so filter on both
		// tags when tracing.
		Log.d("ASCSDK", "============= getFeedFlag");
		// Feed availability needs both a plugin and the AdControl feed switch, so a disabled
		// switch reports no feed even if the plugin has one ready; the other native flags skip
		// this check.
		if (adnPlugin ==null || !AdControl.getInstance().getFeedEnable())return false;
		return adnPlugin.getFeedFlag();
	}
	public boolean getNativeIntersFlag() {
		Log.d("ASCSDK_AD", "============= getNativeIntersFlag");
		if (adnPlugin == null) return false;
		return adnPlugin.getNativeIntersFlag();
	}
	public boolean getNativeSplashFlag() {
		Log.d("ASCSDK_AD", "============= getNativeSplashFlag");
		if (adnPlugin == null) return false;
		return adnPlugin.getNativeSplashFlag();
	}
	public boolean getNativeVideoFlag() {
		Log.d("ASCSDK_AD", "============= getNativeVideoFlag");
		if (adnPlugin == null) return false;
		return adnPlugin.getNativeVideoFlag();
	}
	public void hideFeed(){
		Log.d("ASCSDK", "============= hideFeed");
		if (adnPlugin ==null) return;
		adnPlugin.hideFeed();
	}
	/**
	 * hide native interstitial
	 */
	public void hideNativeAdInters(){
		Log.d("ASCSDK_AD", "============= hideNativeAdInters");
		if (adnPlugin == null) return ;
		adnPlugin.hideNativeAdInters();
	}
	public void hideNativeAdSplash(){
		Log.d("ASCSDK_AD", "============= hideNativeAdSplash");
		if (adnPlugin == null) return ;
		adnPlugin.hideNativeAdSplash();
	}
	public void hideNativeAdVideo(){
		Log.d("ASCSDK_AD", "============= hideNativeAdVideo");
		if (adnPlugin == null) return ;
		adnPlugin.hideNativeAdVideo();
	}
	public void hideNativeBanner() {
		Log.d("ASCSDK_AD", "============= hideNativeBanner");
		if (adnPlugin == null) return ;
		adnPlugin.hideNativeBanner();
	}

	public void init() {
		// Id 101 selects the native plugin; a null result leaves every other method a no-op.
		adnPlugin = (IAdNative) PluginFactory.getInstance().initPlugin(101);
		if (adnPlugin != null) {
			isHave = true;
		}
	}

	/**
	 * Lets callers tell whether a native backend exists without calling any ad method.
	 */
	public boolean isHave() {
		return isHave;
	}
	
	/*
	 * 信息流初始化
	 * */
	public void loadFeed(){
		Log.d("ASCSDK", "============= loadFeed");
		if (adnPlugin ==null) return ;
		adnPlugin.loadFeed();
	}
	/**
	 * load native banner
	 */
	public void loadNativeAdBanner(){
		Log.d("ASCSDK_AD", "============= loadNativeAdBanner");
		if (adnPlugin == null) return ;
		adnPlugin.loadNativeAdBanner();
	}
	public void loadNativeAdInters(){
		Log.d("ASCSDK_AD", "============= loadNativeAdInters");
		if (adnPlugin == null) return ;
		adnPlugin.loadNativeAdInters();
	}
	public void loadNativeAdSplash(){
		Log.d("ASCSDK_AD", "============= loadNativeAdSplash");
		if (adnPlugin == null) return ;
		adnPlugin.loadNativeAdSplash();
	}
	public void loadNativeAdVideo(){
		Log.d("ASCSDK_AD", "============= loadNativeAdVideo");
		if (adnPlugin == null) return ;
		adnPlugin.loadNativeAdVideo();
	}

	/**
	 * set native banner position
	 * @param x
	 * @param y
	 */
	public void setNativeBannerPos(float x, float y){
		Log.d("ASCSDK_AD", "============= setNativeBannerPos");
		if (adnPlugin == null) return ;
		// Coordinates pass through unchanged; their unit and origin are whatever the plugin
		// expects.
		adnPlugin.setNativeBannerPos(x, y);
	}

	/**
	 * 显示信息流
	 * */
	public void showFeed(float x,float y){
		Log.d("ASCSDK", "============= showFeed x : "+x+" y : "+ y);
		if (adnPlugin ==null) return;
		// x and y are only logged here, not validated, before going to the plugin.
		adnPlugin.showFeed(x,y);
	}
	
	/**
	 * show native interstitial
	 */
	public void showNativeAdInters(){
		Log.d("ASCSDK_AD", "============= showNativeAdInters");
		if (adnPlugin == null) return ;
		adnPlugin.showNativeAdInters();
	}
	public void showNativeAdSplash(){
		Log.d("ASCSDK_AD", "============= showNativeAdSplash");
		if (adnPlugin == null) return ;
		adnPlugin.showNativeAdSplash();
	}
	public void showNativeAdVideo(){
		Log.d("ASCSDK_AD", "============= showNativeAdVideo");
		if (adnPlugin == null) return ;
		adnPlugin.showNativeAdVideo();
	}
	public void showNativeBanner() {
		Log.d("ASCSDK_AD", "============= showNativeBanner");
		if (adnPlugin == null) return ;
		adnPlugin.showNativeBanner();
	}
}
