package com.sollaza.adsdk;

/**
 * The ad plugin (type 100); SimpleDefaultAd where none is named and ads are on.
 */
public interface IAd {

    /**
     * The banner has a show and hide pair; the other formats only show.
     */
    void showBanner();

    void hideBanner();

    void showInters();

    void showSplash();

    void showVideo();

    boolean getIntersFlag();

    boolean getSplashFlag();

    boolean getVideoFlag();

    boolean isSupportMethod(String methodName);
}
