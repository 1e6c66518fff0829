/*
 * Forwards level, custom-event and booster-use analytics calls from one shared instance to
 * whatever PluginFactory returns for type 3. init() must run first: before it, or when the factory
 * gives null, each forwarding method returns at once and does nothing.
 */
package com.sollaza.sdk.plugin;

import com.sollaza.sdk.IAnalytics;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

/**
 * Facade over the analytics plugin; every call is a no-op until init() has set a plugin.
 */
public class ASCAnalytics {

    private static ASCAnalytics instance = null;

    private IAnalytics analyticsPlugin = null;

    /**
     * Creates the single instance on the first call; every later call returns that same object.
     */
    public static ASCAnalytics getInstance() {
        if (instance == null) {
            instance = new ASCAnalytics();
        }
        return instance;
    }

    private ASCAnalytics() {
    }

    public void init() {
        // Calling init() again replaces the stored plugin with the new factory result; a result
        // that is not an IAnalytics fails the cast here.
        analyticsPlugin = (IAnalytics) PluginFactory.getInstance().initPlugin(3);
        Log.d("ASCSDK", "analytics ===================== plugin");
    }

    public void startLevel(String level) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.startLevel(level);
    }

    public void finishLevel(String level) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.finishLevel(level);
    }

    public void failLevel(String level) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.failLevel(level);
    }

    public void userCustomEvent(String eventName) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.userCustomEvent(eventName);
    }

    public void userUseBoosterInfo(String item, int num, double price) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.userUseBoosterInfo(item, num, price);
    }
}
