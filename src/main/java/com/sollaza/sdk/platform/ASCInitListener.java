/*
 * Game-side callbacks for SDK events: init, login, logout, account switch, product query,
 * payments, gift, server replies and destroy.
 */
package com.sollaza.sdk.platform;

import com.sollaza.sdk.ASCOrder;
import com.sollaza.sdk.ProductQueryResult;
import com.sollaza.sdk.verify.UToken;

import java.util.List;

public interface ASCInitListener {

    /**
     * ASCSDK.init reports 1 on success and 2 when ASC_APPID is missing.
     */
    void onInitResult(int code, String msg);

    /**
     * ASCSDK treats code 4 as a sign-in and stores the token's user ID before forwarding.
     */
    void onLoginResult(int code, UToken token);

    void onLogout();

    void onSwitchAccount(UToken token);

    void onProductQueryResult(List<ProductQueryResult> list);

    void onSinglePayResult(int code, ASCOrder order);

    void onPayResult(int code, String msg);

    void onObbInfoResult(String result);

    void onGiftResult(String result);

    void onRankInfoResult(String result);

    void onDestroy();
}
