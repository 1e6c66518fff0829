/*
 * Redeems a gift code by building a JSON request with the code, app, channel and user IDs,
 * encrypting it under a fresh random key, and posting it as one form field to the server's
 * user/exchangeGift path.
 */
package com.sollaza.sdk.service;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.utils.ASCHttpUtils;
import com.sollaza.sdk.utils.Des3Util;
import com.sollaza.sdk.utils.PassWordCreate;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ASCProxy
{

    /**
     * 礼包兑换
     *
     * @return the server's reply, null when there is none
     */
    public static String exchangeGift(String code)
    {
        try
        {
            Map map = new HashMap();
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("gameId", ASCSDK.getInstance().getAppId());
            json.put("channelId", ASCSDK.getInstance().getCurrChannel());
            json.put("userId", ASCSDK.getInstance().getUserId());

            // Des3Util uses this string as a DESede key, which takes 24 bytes; letters and digits
            // are one byte each in UTF-8.
            String randomStr = new PassWordCreate().createPassWord(24);  //必须24个
            // The field is the plain key followed by the Base64 ciphertext.
            map.put("signature", randomStr + Des3Util.encrypt(json.toString(), randomStr));
            Log.d("ASCSDK", "The exchangeGift json data = " + json.toString());

            String content = ASCHttpUtils.httpPost(ASCSDK.getInstance().getServerURL() + "user/exchangeGift", map);
            Log.d("ASCSDK", "The exchangeGift result is " + content);
            return content;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
