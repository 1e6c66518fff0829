/*
 * Collects per-ad-type show and click counts, plus an online time, as integer fields of one JSON
 * object. Each setter writes one fixed key through put, and toString returns the object's current
 * text.
 */
package com.sollaza.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A day's ad counts; toString() is a JSON object of what has been set ("{}" for a fresh record).
 */
public class UserAdData {

    /**
     * Only keys whose setter has been called appear; an unset count is absent rather than zero.
     */
    private JSONObject data = new JSONObject();

    /**
     * Setting a key again overwrites it: setBannerShowNum(3) followed by setBannerShowNum(5)
     * leaves {"bannerShowNum":5}. The checked JSONException is caught and printed, so the setters
     * need not declare it.
     */
    private void put(String key, int value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setBannerShowNum(int num) {
        put("bannerShowNum", num);
    }

    public void setIntersShowNum(int num) {
        put("intersShowNum", num);
    }

    public void setVideoShowNum(int num) {
        put("videoShowNum", num);
    }

    public void setSplashShowNum(int num) {
        put("splashShowNum", num);
    }

    public void setNativeBannerShowNum(int num) {
        put("nativeBannerShowNum", num);
    }

    public void setNativeIntersShowNum(int num) {
        put("nativeIntersShowNum", num);
    }

    public void setNativeSplashShowNum(int num) {
        put("nativeSplashShowNum", num);
    }

    public void setNativeVideoShowNum(int num) {
        put("nativeVideoShowNum", num);
    }

    public void setBannerClickNum(int num) {
        put("bannerClickNum", num);
    }

    public void setIntersClickNum(int num) {
        put("intersClickNum", num);
    }

    public void setVideoClickNum(int num) {
        put("videoClickNum", num);
    }

    public void setSplashClickNum(int num) {
        put("splashClickNum", num);
    }

    public void setNativeBannerClickNum(int num) {
        put("nativeBannerClickNum", num);
    }

    public void setNativeIntersClickNum(int num) {
        put("nativeIntersClickNum", num);
    }

    public void setNativeSplashClickNum(int num) {
        put("nativeSplashClickNum", num);
    }

    public void setNativeVideoClickNum(int num) {
        put("nativeVideoClickNum", num);
    }

    public void setOnlineTime(int time) {
        put("onlineTime", time);
    }

    @Override
    public String toString() {
        // Reflects every put made so far, so it can be called at any point; values are written as
        // plain integers.
        return data.toString();
    }
}
