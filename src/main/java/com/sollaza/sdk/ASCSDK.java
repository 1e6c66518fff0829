/*
 * init reads the app's settings from manifest meta-data, inits the sign-in, pay and analytics
 * plugin singletons, and reports through the game's ASCInitListener. The plugins call back into
 * onLoginResult, onLogout, onSinglePayResult and onGiftResult, which update the stored user ID
 * where needed and forward to that listener. Lifecycle events from the game's activity are
 * replayed to every registered IActivityCallback in the order they were added. Getters return
 * null, 0 or false until init succeeds.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.platform.ASCInitListener;
import com.sollaza.sdk.plugin.ASCAnalytics;
import com.sollaza.sdk.plugin.ASCPay;
import com.sollaza.sdk.plugin.ASCUser;
import com.sollaza.sdk.verify.UToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's core: keeps the activity, the game's listener and the manifest's settings; plugins
 * report to it and it hands their results on to the listener.
 */
public class ASCSDK {

    private static ASCSDK instance;

    /**
     * Set by init even when ASC_APPID is missing; runOnMainThread, getApplication and
     * PluginFactory all depend on it.
     */
    private Activity context;
    private ASCInitListener listener;
    /**
     * Kept in the order added, with no duplicate check and no removal, so a callback added twice
     * is called twice.
     */
    private List<IActivityCallback> activityCallbacks = new ArrayList<>();

    private int appId;
    private int channel;
    private String masterId;
    private String gameVerId;
    private boolean singleGame;
    private String serverURL;
    // 登录成功前为空
    private String userId = "";

    public static ASCSDK getInstance() {
        if (instance == null) {
            instance = new ASCSDK();
        }
        return instance;
    }

    private ASCSDK() {
    }

    /**
     * Reads the settings and inits the sign-in, pay and analytics plugins; reports code 1, or 2
     * when the manifest has no ASC_APPID.
     */
    public void init(Activity activity, ASCInitListener listener) {
        // Stored before the ASC_APPID check, so even a failed init leaves the activity and
        // listener in place.
        this.context = activity;
        this.listener = listener;
        String appId = SDKTools.getMetaData(activity, "ASC_APPID");
        if (appId == null) {
            Log.e("ASCSDK", "ASC_APPID is not set in the manifest");
            // Returns without reading the other settings or initing any plugin, so every getter
            // keeps its default.
            listener.onInitResult(2, "ASC_APPID is not set");
            return;
        }
        // parseInt throws NumberFormatException if the value isn't a whole number; an integer
        // meta-data value arrives from getMetaData as its decimal text.
        this.appId = Integer.parseInt(appId);
        String channel = SDKTools.getMetaData(activity, "ASC_CHANNEL");
        // An absent ASC_CHANNEL gives channel 0.
        this.channel = channel == null ? 0 : Integer.parseInt(channel);
        this.masterId = SDKTools.getMetaData(activity, "ASC_MASTER_ID");
        this.gameVerId = SDKTools.getMetaData(activity, "ASC_GAME_VER_ID");
        // Only the exact text "true" sets this, which a boolean meta-data true produces.
        this.singleGame = "true".equals(SDKTools.getMetaData(activity, "ASC_SINGLE_GAME"));
        // Used as the prefix of the ad endpoints in ASCAdManager.
        this.serverURL = SDKTools.getMetaData(activity, "ASC_SERVER_URL");
        // The plugins are inited only after every setting is stored, so they can read them during
        // their own init.
        ASCUser.getInstance().init();
        ASCPay.getInstance().init();
        ASCAnalytics.getInstance().init();
        // Code 1 is reported only after all three plugin inits have returned.
        listener.onInitResult(1, "init success");
    }

    public void onLoginResult(int code, UToken token) {
        // Only code 4 stores the token's user ID; every other code reaches the listener with
        // userId unchanged.
        if (code == 4) {
            userId = token.getUserID();
        }
        listener.onLoginResult(code, token);
    }

    public void onLogout() {
        // Cleared before the listener runs, so the listener already sees the empty ID.
        userId = "";
        listener.onLogout();
    }

    public void onSinglePayResult(int code, ASCOrder order) {
        listener.onSinglePayResult(code, order);
    }

    public void onGiftResult(String result) {
        listener.onGiftResult(result);
    }

    public void setActivityCallback(IActivityCallback callback) {
        activityCallbacks.add(callback);
    }

    public void runOnMainThread(Runnable runnable) {
        // Runs at once when already on the UI thread and is posted otherwise; it needs init to
        // have set the activity.
        context.runOnUiThread(runnable);
    }

    public Application getApplication() {
        return context.getApplication();
    }

    public Activity getContext() {
        return context;
    }

    public boolean isSingleGame() {
        return singleGame;
    }

    public int getAppId() {
        return appId;
    }

    public int getCurrChannel() {
        return channel;
    }

    public String getUserId() {
        return userId;
    }

    public String getGameVerId() {
        return gameVerId;
    }

    public String getMasterId() {
        return masterId;
    }

    public String getServerURL() {
        return serverURL;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each lifecycle method here forwards to all callbacks in the order they were added.
        for (IActivityCallback callback : activityCallbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onNewIntent(intent);
        }
    }

    public void onDestroy() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onDestroy();
        }
    }

    public void onRestart() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onRestart();
        }
    }

    public void onStart() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onStart();
        }
    }

    public void onPause() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onPause();
        }
    }

    public void onResume() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onResume();
        }
    }

    public void onStop() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onStop();
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
