/*
 * Forwards banner, interstitial, splash and rewarded-video requests to a single IAd implementation
 * held in a lazily created singleton. init must run first. Until it sets adPlugin, every show and
 * hide call does nothing and every flag or isSupport query returns false. init asks PluginFactory
 * for plugin id 100. When that yields null while ASCAdManager reports ads as open, it substitutes
 * SimpleDefaultAd.
 */
package com.sollaza.adsdk.plugin;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.IAd;
import com.sollaza.adsdk.impl.SimpleDefaultAd;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

public class ASCAd {

	private static ASCAd instance = null;

	/**
	 * Set only by init; while null, each method below is a no-op or answers false.
	 */
	private IAd adPlugin = null;

	public static ASCAd getInstance() {
		if (instance == null) {
			instance = new ASCAd();
		}
		return instance;
	}

	private ASCAd() {

	}
	/**
	 * 插屏广告是否可用
	 */
	public boolean getIntersFlag() {
		Log.d("ASCSDK_AD", "getIntersFlag ===================== ");
		if (adPlugin == null)
			return false;
		return adPlugin.getIntersFlag();
	}

	/**
	 * 开屏广告是否可用
	 */
	public boolean getSplashFlag() {
		Log.d("ASCSDK_AD", "getSplashFlag ===================== ");
		if (adPlugin == null)
			return false;
		return adPlugin.getSplashFlag();
	}

	/**
	 * 激励视频是否可用
	 */
	public boolean getVideoFlag() {
		Log.d("ASCSDK_AD", "getVideoFlag ===================== ");
		if (adPlugin == null)
			return false;
		return adPlugin.getVideoFlag();
	}

	/**
	 * 隐藏banner广告
	 */
	public void hideBanner() {
		Log.d("ASCSDK_AD", "hideBanner ===================== ");
		if (adPlugin == null)
			return ;
		adPlugin.hideBanner();
	}

	public void init() {
		// Calling init again replaces the current plugin with whatever the factory returns this
		// time.
		adPlugin = (IAd) PluginFactory.getInstance().initPlugin(100);
		Log.d("ASCSDK_AD","ad ===================== plugin");
		// fall back to the built-in ad when no plugin is configured but ads are enabled
		if (adPlugin == null && ASCAdManager.getInstance().isAdOpenFlag()) {
			adPlugin = new SimpleDefaultAd();
		}
	}

	/**
	 * Answers whether the current plugin implements the named method; false before init or when no
	 * backend was found.
	 */
	public boolean isSupport(String methodName) {
		if (adPlugin == null) return false;
		return adPlugin.isSupportMethod(methodName);
	}
	
	/**
	 * 显示banner广告
	 */
	public void showBanner() {
		Log.d("ASCSDK_AD", "showBanner ===================== ");
		if (adPlugin == null)
			return ;
		adPlugin.showBanner();
	}

	/**
	 * 显示插屏广告
	 */
	public void showInters() {
		Log.d("ASCSDK_AD", "showInters ===================== ");
		if (adPlugin == null)
			return ;
		adPlugin.showInters();

	}

	/**
	 * 显示开屏广告
	 */
	public void showSplash() {
		Log.d("ASCSDK_AD", "showSplash ===================== ");
		if (adPlugin == null)
			return ;
		adPlugin.showSplash();
	}

	/**
	 * 显示视频广告
	 */
	public void showVideo() {
		Log.d("ASCSDK_AD", "showVideo ===================== ");
		if (adPlugin == null)
			return ;
		adPlugin.showVideo();
	}
}
