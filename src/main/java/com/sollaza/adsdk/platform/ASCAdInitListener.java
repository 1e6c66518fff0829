/*
 * Four ad result callbacks, each with a data string.
 */
package com.sollaza.adsdk.platform;

public interface ASCAdInitListener {

    void onVideoResult(String data);

    void onSplashResult(String data);

    void onIntersResult(String data);

    void onBannerResult(String data);
}
