/*
 * Sends signed requests to backend endpoints for an ad switch, an electronic-edition switch,
 * quick-game messages and user data, and reduces each JSON reply to a string. Each public method
 * builds a JSON body, adding game and channel identifiers only when ASCSDK reports a single game.
 * It then posts one form field, "signature", which is a new 24-character random string followed by
 * Des3Util.encrypt of the body under that same string, to a URL that ASCAdManager supplies. A
 * matching private parser reads the reply, and every failure path, exceptions included, ends in
 * null.
 */
package com.sollaza.adsdk.service;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.utils.ASCHttpUtils;
import com.sollaza.sdk.utils.Des3Util;
import com.sollaza.sdk.utils.PassWordCreate;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Has no fields, so each call builds its own map, key and body, and calls share no state through
 * this class.
 */
public class ASCAdProxy
{

    // 获取广告开关信息
    public static String getAdFlagToApp()
    {
        try
        {
            // Form parameters for the POST; only the signature entry is ever added.
            Map map = new HashMap<>();
            JSONObject json = new JSONObject();

            // 先发送游戏的ID与渠道
            if (ASCSDK.getInstance().isSingleGame())
            {
                // When the game is not a single game nothing is added, so the signature covers the
                // empty object "{}".
                json.put("gameId", ASCSDK.getInstance().getAppId());
                json.put("channelId", ASCSDK.getInstance().getCurrChannel()
                );
            }

            // A fresh key is made for each request and sent as the plain prefix of the signature,
            // so characters 0 to 23 are the key and the rest is the encrypted body.
            String randomStr = new PassWordCreate().createPassWord(24);  //必须24个

            String sign = randomStr + Des3Util.encrypt(json.toString(), randomStr);
            map.put("signature", sign);
            // Calls encrypt a second time only to build this log text.
            Log.d("ASCSDK_AD", "The param key = " + randomStr + " and sign = " + Des3Util.encrypt(json.toString(), randomStr) + " and json data = " + json.toString());
            // 获取广告更新信息
            String content = ASCHttpUtils.httpPost(ASCAdManager.getInstance().getAdInfoURL(), map);
            // A null reply from httpPost counts as a failed request, but a non-null reply can
            // still give null once the parser rejects it.
            if (content == null)
            {
                Log.d("ASCSDK_AD", "The ad result is error");
                return null;
            } else
            {
                Log.d("ASCSDK_AD", "The ad result is " + content);
                // 解析广告信息的返回结果
                return parseAdFlagResult(content);
            }

        } catch (Exception e)
        {
            // Any exception from building the JSON, encrypting or posting is printed and falls
            // through to the null return.
            e.printStackTrace();
        }
        return null;
    }

    // 获取电子版开关
    public static String getElectData()
    {
        try
        {
            Map map = new HashMap<>();
            JSONObject json = new JSONObject();

            // 先发送游戏的ID与渠道

            if (ASCSDK.getInstance().isSingleGame())
            {
                json.put("gameId", ASCSDK.getInstance().getAppId());
                json.put("channelId", ASCSDK.getInstance().getCurrChannel()
                );
            }

            String randomStr = new PassWordCreate().createPassWord(24);  //必须24个

            // Same request shape as getAdFlagToApp; only the URL, the log text and the parser
            // differ.
            String sign = randomStr + Des3Util.encrypt(json.toString(), randomStr);
            map.put("signature", sign);
            Log.d("ASCSDK_AD", "The param key = " + randomStr + " and sign = " + Des3Util.encrypt(json.toString(), randomStr) + " and json data = " + json.toString());
            // 获取电子版开关
            String content = ASCHttpUtils.httpPost(ASCAdManager.getInstance().getElectInfoURL(), map);
            if (content == null)
            {
                Log.d("ASCSDK_AD", "The elect result is error");
                return null;
            } else
            {
                Log.d("ASCSDK_AD", "The elect result is " + content);
                // 解析开关信息的返回结果
                return parseElectResult(content);
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析电子版开关信息的返回结果
     */
    private static String parseElectResult(String content)
    {
        String result = null;
        try
        {
            JSONObject jo = new JSONObject(content);
            // optInt gives 0 when status is missing or not a number, so such a reply is logged as
            // state 0 and yields null.
            int state = jo.optInt("status");
            if (state != 200)
            {
                Log.d("ASCSDK_AD", "get ad info failed. the state is " + state);
            } else
            {
                // Returns the data object as text, for example {"status":200,"data":{"a":1}} gives
                // {"a":1}; a missing or non-object data throws, and the catch returns null.
                return jo.getJSONObject("data").toString();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析广告信息的返回结果
     */
    private static String parseAdFlagResult(String content)
    {
        String result = null;
        try
        {
            // Same logic as parseElectResult.
            JSONObject jo = new JSONObject(content);
            int state = jo.optInt("status");
            if (state != 200)
            {
                Log.d("ASCSDK_AD", "get ad info failed. the state is " + state);
            } else
            {
                return jo.getJSONObject("data").toString();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 发送快速游戏
     *
     * @param gameUrl 游戏地址
     */
    public static String uploadQuickGameMsg(String gameUrl)
    {
        String content = null;

        try
        {
            Map map = new HashMap();
            JSONObject json = new JSONObject();

            if (ASCSDK.getInstance().isSingleGame())
            {
                //单机游戏，有额外的参数
                json.put("userId", ASCSDK.getInstance().getUserId());
                // Prefixing "" makes gameId and channelId JSON strings here, while the other
                // requests put the values as returned.
                json.put("gameId", "" + ASCSDK.getInstance().getAppId());
                json.put("channelId", "" + ASCSDK.getInstance().getCurrChannel());
                json.put("gameVerId",ASCSDK.getInstance().getGameVerId());
                json.put("masterId", ASCSDK.getInstance().getMasterId());
            }

            // A null or empty gameUrl leaves the field out rather than sending an empty value.
            if (gameUrl != null && !gameUrl.isEmpty())
            {
                json.put("gameUrl", gameUrl); //游戏地址
            }

            String randomStr = new PassWordCreate()
                    .createPassWord(24);  //必须24个

            String certSignStr = randomStr + Des3Util.encrypt(json.toString(),
                    randomStr);
            map.put("signature", certSignStr);

            Log.d("ASCSDK", "The uploadQuickGameMsg json result is " + json.toString());
            Log.d("ASCSDK", "The uploadQuickGameMsg params result is " + map.toString());

            String sendQuickGameMsgPath = ASCAdManager.getInstance().sendQuickGameIntent();  //发送快速游戏的链接

            //发送信息到后台
            content = ASCHttpUtils.httpPost(sendQuickGameMsgPath, map);
            Log.d("ASCSDK", "The uploadQuickGameMsg result is " + content);
            // The reply reaches the parser without a null check, so any reply that cannot be
            // parsed ends in the parser's catch and null.
            return parseQuickResult(content);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    private static String parseQuickResult(String content)
    {

        String reStr = null;
        try
        {
            JSONObject json = new JSONObject(content);
            // getInt throws when status is missing, unlike optInt in the other parsers, and the
            // catch then returns null.
            int status = json.getInt("status");    //返回的状态
            if (status == 200)
            {
                // Only status 200 gives "success"; any other status returns null.
                reStr = "success";
            }
            return reStr;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return reStr;
    }

    /**
     *
     * 上传用户信息<br>
     * 内部必须先调用ASCSDK初始化.
     *
     * @param strData 用户信息，json字符串
     */
    public static String uploadUserData(String strData)
    {
        String content = null;
        try
        {
            Map map = new HashMap();
            // strData must be a JSON object string, or the constructor throws and the method
            // returns null.
            JSONObject json = new JSONObject(strData);

            if (ASCSDK.getInstance().isSingleGame())
            {
                // These put calls overwrite any same-named keys in the caller's data; userId,
                // masterId and gameVerId come from ASCAdManager here, not from ASCSDK as in
                // uploadQuickGameMsg.
                json.put("userId", ASCAdManager.getInstance().getUserId());
                json.put("gameId", ASCSDK.getInstance().getAppId());
                json.put("masterId", ASCAdManager.getInstance().getMasterId());
                json.put("channelId", ASCSDK.getInstance().getCurrChannel());
                json.put("gameVerId", ASCAdManager.getInstance().getGameVerId());
            }

            String randomStr = new PassWordCreate()
                    .createPassWord(24);  //必须24个

            String certSignStr = randomStr + Des3Util.encrypt(json.toString(),
                    randomStr);

            map.put("signature", certSignStr);

            Log.d("ASCSDK_AD", "The param key = " + randomStr + " and sign = " + Des3Util.encrypt(json.toString(), randomStr) + " and json data = " + json.toString());

            // 上传用户登入游戏的信息
            content = ASCHttpUtils.httpPost(
                    ASCAdManager.getInstance().uploadDataURL(), map);
            Log.d("ASCSDK_AD", "The user result is " + content);
            return parseUserDataResult(content);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static String parseUserDataResult(String ret)
    {
        try
        {
            JSONObject result = new JSONObject(ret);
            // getInt and getString throw when status or msg is missing, so a 200 reply without msg
            // still ends in null through the catch.
            if (result.getInt("status") != 200)
            {
                Log.d("ASCSDK_AD", "get gift failed. the msg is " + result.getString("msg"));
                return null;
            } else
            {
                //上传成功的信息
                Log.d("ASCSDK_AD", "The user result is " + result.getString("msg"));
                // Upper-case "SUCCESS", unlike the lower-case "success" from parseQuickResult, so
                // callers must match the case of each method.
                return "SUCCESS";
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

}
