/*
 * Receives the results that ASCAdManager.onBackResult routes by code.
 */
package com.sollaza.adsdk.base;

public interface IASCSDKAdListener {

    void onBannerResult(String data);

    void onIntersResult(String data);

    void onSplashResult(String data);

    void onVideoResult(String data);
}
