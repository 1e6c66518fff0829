/*
 * Analytics plugin contract covering level start, finish and fail, custom events, and booster use
 * by item, count and price.
 */
package com.sollaza.sdk;

/**
 * The analytics plugin (type 3).
 */
public interface IAnalytics {

    void startLevel(String level);

    void finishLevel(String level);

    void failLevel(String level);

    void userCustomEvent(String eventName);

    void userUseBoosterInfo(String item, int num, double price);
}
