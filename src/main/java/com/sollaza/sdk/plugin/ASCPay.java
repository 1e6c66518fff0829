/*
 * Hands each PayParams to the plugin PluginFactory returns for type 2 in init(); pay() only logs
 * until init() has stored a non-null plugin.
 */
package com.sollaza.sdk.plugin;

import com.sollaza.sdk.IPay;
import com.sollaza.sdk.PayParams;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

/**
 * Facade over the pay plugin; pay is a no-op until init() has set a plugin.
 */
public class ASCPay {

    private static ASCPay instance = null;

    private IPay payPlugin = null;

    public static ASCPay getInstance() {
        if (instance == null) {
            instance = new ASCPay();
        }
        return instance;
    }

    private ASCPay() {
    }

    public void init() {
        payPlugin = (IPay) PluginFactory.getInstance().initPlugin(2);
        Log.d("ASCSDK", "pay ===================== plugin");
    }

    public void pay(PayParams data) {
        // Written before the null check, so the line appears even when no plugin is set.
        Log.d("ASCSDK", "pay ===================== ");
        if (payPlugin == null) return;
        payPlugin.pay(data);
    }
}
