/*
 * Contract for a native-ad plugin: load, show and hide calls for the banner, splash, video,
 * interstitial and feed formats, plus flag queries for four of them.
 */
package com.sollaza.adsdk;

/**
 * The native ad plugin (type 101).
 */
public interface IAdNative {

    boolean getFeedFlag();

    boolean getNativeIntersFlag();

    boolean getNativeSplashFlag();

    boolean getNativeVideoFlag();

    void hideFeed();

    void hideNativeAdInters();

    void hideNativeAdSplash();

    void hideNativeAdVideo();

    void hideNativeBanner();

    void loadFeed();

    void loadNativeAdBanner();

    void loadNativeAdInters();

    void loadNativeAdSplash();

    void loadNativeAdVideo();

    void setNativeBannerPos(float x, float y);

    /**
     * The feed takes its position with the show call, whereas the banner is placed separately
     * through setNativeBannerPos.
     */
    void showFeed(float x, float y);

    void showNativeAdInters();

    void showNativeAdSplash();

    void showNativeAdVideo();

    void showNativeBanner();
}
