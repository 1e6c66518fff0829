/*
 * Routes login, logout, account center, exit, role data and capability checks from one shared
 * instance to the plugin PluginFactory returns for type 1. init() has to run before any of them:
 * until it stores a non-null plugin, isSupport answers false and the other methods only log.
 */
package com.sollaza.sdk.plugin;

import com.sollaza.sdk.IUser;
import com.sollaza.sdk.UserExtraData;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

/**
 * Facade over the sign-in plugin; every call is a no-op or returns false until init() has set a
 * plugin.
 */
public class ASCUser {

    private static ASCUser instance = null;

    private IUser userPlugin = null;

    public static ASCUser getInstance() {
        if (instance == null) {
            instance = new ASCUser();
        }
        return instance;
    }

    private ASCUser() {
    }

    public void init() {
        userPlugin = (IUser) PluginFactory.getInstance().initPlugin(1);
        Log.d("ASCSDK", "user ===================== plugin");
    }

    public boolean isSupport(String methodName) {
        // With no plugin, every capability reads as absent.
        if (userPlugin == null) return false;
        return userPlugin.isSupportMethod(methodName);
    }

    public void login() {
        // Logged before the null check, so the line shows up even when the call goes nowhere; the
        // actions below keep the same order.
        Log.d("ASCSDK", "login ===================== ");
        if (userPlugin == null) return;
        userPlugin.login();
    }

    public void logout() {
        Log.d("ASCSDK", "logout ===================== ");
        if (userPlugin == null) return;
        userPlugin.logout();
    }

    public void showAccountCenter() {
        Log.d("ASCSDK", "showAccountCenter ===================== ");
        if (userPlugin == null) return;
        userPlugin.showAccountCenter();
    }

    public void exit() {
        Log.d("ASCSDK", "exit ===================== ");
        if (userPlugin == null) return;
        userPlugin.exit();
    }

    public void submitExtraData(UserExtraData extraData) {
        Log.d("ASCSDK", "submitExtraData ===================== ");
        if (userPlugin == null) return;
        userPlugin.submitExtraData(extraData);
    }
}
