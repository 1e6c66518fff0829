/*
 * A facade the game calls. init goes to ASCSDK, sign-in calls to ASCUser, pay to ASCPay, and level
 * and event tracking to ASCAnalytics. Gift codes go to a background server request whose reply
 * comes back through ASCSDK.onGiftResult. It keeps no state of its own, so ASCSDK.init must run
 * before any call that needs the stored activity or the plugins.
 */
package com.sollaza.sdk.platform;

import android.app.Activity;
import android.os.AsyncTask;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.PayParams;
import com.sollaza.sdk.SDKTools;
import com.sollaza.sdk.UserExtraData;
import com.sollaza.sdk.plugin.ASCAnalytics;
import com.sollaza.sdk.plugin.ASCPay;
import com.sollaza.sdk.plugin.ASCUser;
import com.sollaza.sdk.service.ASCProxy;

/*
    What the game calls: hands each call on to the SDK and its plugins.
 */
public class ASCPlatform {

    private static ASCPlatform instance;

    public static ASCPlatform getInstance() {
        if (instance == null) {
            instance = new ASCPlatform();
        }
        return instance;
    }

    private ASCPlatform() {
    }

    public void init(Activity activity, ASCInitListener callback) {
        ASCSDK.getInstance().init(activity, callback);
    }

    public void login(Activity activity) {
        ASCUser.getInstance().login();
    }

    public void logout() {
        ASCUser.getInstance().logout();
    }

    public void showAccountCenter() {
        ASCUser.getInstance().showAccountCenter();
    }

    public void submitExtraData(UserExtraData extraData) {
        ASCUser.getInstance().submitExtraData(extraData);
    }

    /**
     * The sign-in plugin exits itself where it can; otherwise the game shows its own dialog.
     */
    public void exitSDK(final ASCExitListener callback) {
        // Either the plugin exits or the game's listener is called, never both.
        if (ASCUser.getInstance().isSupport("exit")) {
            ASCUser.getInstance().exit();
            return;
        }
        // Posted to the main thread so the game can show its own dialog from the callback.
        ASCSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onGameExit();
            }
        });
    }

    public void pay(Activity activity, PayParams data) {
        ASCPay.getInstance().pay(data);
    }

    public void startLevel(String level) {
        ASCAnalytics.getInstance().startLevel(level);
    }

    public void finishLevel(String level) {
        ASCAnalytics.getInstance().finishLevel(level);
    }

    public void failLevel(String level) {
        ASCAnalytics.getInstance().failLevel(level);
    }

    public void userCustomEvent(String eventName) {
        ASCAnalytics.getInstance().userCustomEvent(eventName);
    }

    public void userUseBoosterInfo(String item, int num, double price) {
        ASCAnalytics.getInstance().userUseBoosterInfo(item, num, price);
    }

    /**
     * 礼包兑换: asks the server in the background and reports its reply, "" when there is none.
     */
    public void exchangeGift(final String code) {
        // The server request runs on the thread pool, and onPostExecute delivers the reply on the
        // main thread.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... args) {
                return ASCProxy.exchangeGift(code);
            }

            @Override
            protected void onPostExecute(String result) {
                // A null reply becomes "", so the listener never receives null.
                ASCSDK.getInstance().onGiftResult(result == null ? "" : result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public boolean getRateFlag() {
        // True only when ASC_RATE_FLAG reads exactly "true"; the meta-data is read through
        // ASCSDK's activity, so ASCSDK.init must have run.
        return "true".equals(SDKTools.getMetaData(ASCSDK.getInstance().getContext(), "ASC_RATE_FLAG"));
    }
}
