/*
 * Connects a Cocos2d-x game's JavaScript layer to the ASC platform SDK and ad SDK. Every lifecycle
 * callback is forwarded to ASCSDK, and onCreate calls initSDK, which registers listeners for init,
 * login, pay, gift and video results. The bridge methods take a JSON object or a string from the
 * game, read fields with fallback defaults and usually post the platform call to the main thread.
 * Video results go back to the game through sendCallback, which runs JavaScript on the GL thread.
 * The static sendCallbackMsg is shared state: showVideo writes it and sendCallback reads it later
 * to decide which script to run.
 */
package com.sollaza.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sollaza.adsdk.platform.ASCAdInitListener;
import com.sollaza.adsdk.platform.ASCAdPlatform;
import com.sollaza.sdk.ndk.AndroidNDKHelper;
import com.sollaza.sdk.platform.ASCExitListener;
import com.sollaza.sdk.platform.ASCInitListener;
import com.sollaza.sdk.platform.ASCPlatform;
import com.sollaza.sdk.plugin.ASCUser;
import com.sollaza.sdk.verify.UToken;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class ASCCocosActivity extends Cocos2dxActivity{

    /**
     * Becomes true only when the platform init listener reports code 1.
     */
    private boolean				inited				= false;

    
    //  ============ 回调方法及其请求返回数据json格式 start ==================================
    public final static String CALLBACK_CHECK_INITED    	= "OnASCCheckInited";
    public final static String CALLBACK_GIFT_FLAG       	= "OnASCGetGiftResult";
    public final static String CALLBACK_INIT            	= "OnASCInitSuc";
    public final static String CALLBACK_LOGIN           	= "OnASCLoginSuc";
    public final static String CALLBACK_LOGOUT          	= "OnASCLogout";
    public final static String CALLBACK_PAY             	= "OnASCPaySuc";
    public final static String CALLBACK_PLAY_VIDEO     	= "OnASCPlayVideoSuc";  //激励视频播放   js回调 
    public final static String CALLBACK_PRODUCT_INFO    	= "OnASCGetProductResult";
    
    // ============ 回调方法及其请求返回数据json格式 end ===================================

    public static String sendCallbackMsg ="";
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //                                 activity生命周期方法
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each lifecycle override calls ASCSDK first and the superclass second, so the SDK sees
        // the event before the Cocos2d-x activity handles it.
        ASCSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent){
        ASCSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initSDK runs after super.onCreate, so the activity handed to both SDKs as context is
        // already created.
        super.onCreate(savedInstanceState);
        initSDK();
    }

    @Override
    public void onDestroy() {
        ASCSDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRestart(){
        ASCSDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    public void onStart(){
        ASCSDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    public void onPause() {
        ASCSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        ASCSDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        ASCSDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Log.d("ASCSDK","onRequestPermissionResult ===== :"+requestCode);
        // Forwards permission results only to ASCSDK and does not call the superclass.
        ASCSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //                                 ASC接口
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    // 初始化ASCSDK
    public void initSDK(){
        // Registers this activity with AndroidNDKHelper before either SDK is initialised.
        AndroidNDKHelper.SetNDKReceiver(this);
        ASCPlatform.getInstance().init(this, new ASCInitListener() {
            @Override
            public void onInitResult(int i, String s) {
            	Log.d("ASCSDK","init result.code:"+i+";msg:"+s);
                Log.d("ASCSDK","init result.code =================:"+i+";msg:"+s);
                // Only code 1 (success) and code 2 (failure) are handled. Any other code is logged
                // and otherwise ignored. On success the flag is set before sendInitResult runs.
                switch (i) {
                    case 1:	// 初始化成功
                        inited = true;
                        sendInitResult();
                        break;
                    case 2:	// 初始化失败
                        tip("初始化失败");
                        break;
                }
            }

            @Override
            public void onLoginResult(int i, UToken uToken) {
            	// Code 4 logs the ASC_LOGIN_GAME_URL meta-data value and code 5 shows a toast.
            	// Other codes do nothing.
            	switch(i){
            		case 4: // 登录成功
            	    	Log.d("ASCSDK", "the login test url is " + SDKTools.getMetaData(ASCCocosActivity.this, "ASC_LOGIN_GAME_URL"));
            			break;
            		case 5: // 登录失败
            			tip("登录失败");
            			break;
            	}
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onSwitchAccount(UToken uToken) {

            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> list) {

            }

            @Override
            public void onSinglePayResult(int i, ASCOrder ascOrder) {
                Log.d("ASCSDK","single pay callback. code:"+i);
                Log.d("ASCSDK","onSinglePayResult result:" + ascOrder.getProductID());
                JSONObject json = new JSONObject();
                String productId = ascOrder.getProductID();
                try {
                	// Code 10 maps to payResult 0 and any other code maps to 1. For example, i =
                	// 10 with product "p1" gives {"payResult":0,"productId":"p1"}. The
                	// getProductID call in the log line above runs first, so a null order throws
                	// before the JSON is built.
                	if(i==10){
                		json.put("payResult", 0);
                	}else{
                		json.put("payResult", 1);
                	}
                	json.put("productId", productId);
                } catch (Exception e) {
					e.printStackTrace();
				}
            }

            @Override
            public void onPayResult(int i, String s) {
            	Log.d("ASCSDK","pay result. code:"+i+";msg:"+s);
            }

            @Override
            public void onObbInfoResult(String s) {

            }

            @Override
            public void onGiftResult(String s) {
                try {
                    new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRankInfoResult(String s) {

            }

            // The platform's own destroy callback releases the SDK the same way the activity's
            // onDestroy does.
            @Override
            public void onDestroy() {
                // 退出sdk并释放相关资源
                ASCSDK.getInstance().onDestroy();
            }
        });
        // The ad SDK is initialised right after the platform init call, in the same method. Only
        // its video callback carries behaviour.
        ASCAdPlatform.getInstance().initAdSdk(this, new ASCAdInitListener() {

            @Override
            public void onVideoResult(String str) {
                Log.d("ASCSDK", "onVideoResult callback. msg:" + str);
                JSONObject json = new JSONObject();
                try {
                    json.put("videoResult", str);
                    Log.d("json videoResult", String.valueOf(json));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The JSON holds only the raw video result string. sendCallback compares that
                // string with "1" to choose which game script to run.
                sendCallback(CALLBACK_PLAY_VIDEO, json);
            }

            @Override
            public void onSplashResult(String s) {

            }

            @Override
            public void onIntersResult(String s) {

            }

            @Override
            public void onBannerResult(String s) {

            }
        });
    }

    public void sendInitResult(){
        JSONObject json = new JSONObject();
        try{
            // Collects three capability flags, each read from ASCUser.isSupport with the plugin
            // method name ("exit", "showAccountCenter", "logout").
            json.put("isSupportExit", isSupportExit());
            json.put("isSupportAccountCenter", isSupportAccountCenter());
            json.put("isSupportLogout", isSupportLogout());
        } catch (Exception e) {
			e.printStackTrace();
		}
    }

    // 是否支持退出
    public boolean isSupportExit(){
        return ASCUser.getInstance().isSupport("exit");
    }

    // 是否支持账号中心
    public boolean isSupportAccountCenter(){
        return ASCUser.getInstance().isSupport("showAccountCenter");
    }

    // 是否支持登出
    public boolean isSupportLogout(){
        return ASCUser.getInstance().isSupport("logout");
    }

    // 登录
    public void login(JSONObject jsonParams){
		Log.d("ASCSDK","login ==============");
        // The JSON parameters are not read. Login always uses this activity.
        ASCPlatform.getInstance().login(this);
    }

    // 登出
    public void logout(){
    	ASCPlatform.getInstance().logout();
    }

    // 退出游戏，先弹出确认对话框
    public void exit(String str){
        // The confirmation dialog is built only when the platform calls onGameExit.
        ASCPlatform.getInstance().exitSDK(new ASCExitListener() {
            @Override
            public void onGameExit() {
                AlertDialog.Builder builder = new AlertDialog.Builder(ASCCocosActivity.this);
                builder.setTitle("退出确认");
                builder.setMessage("现在还早，要不要再玩一会？");
                builder.setCancelable(true);
                // The positive button has an empty handler, so pressing it only closes the dialog
                // and play continues.
                builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity is finished first, then System.exit(0) ends the whole
                        // process.
                        ASCCocosActivity.this.finish();
                        System.exit(0);
                    }
                });
                builder.show();
            }
        });
    }
    
    // 支付
	public void pay(JSONObject jsonParams) {
		Log.d("ASCSDK","pay =========== 00000000000");
			// parsePayParams stops at the first missing or mistyped key, so the pay call may get
			// partly filled parameters instead of an error.
			PayParams payParams = parsePayParams(jsonParams);
			ASCPlatform.getInstance().pay(this, payParams);
	}

	// 礼包兑换
	public void exchangeGift(JSONObject jsonParams) {
        ASCSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A missing "code" key leaves "0", which is still passed to exchangeGift.
                String str = "0";
                try {
                    str = jsonParams.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ASCPlatform.getInstance().exchangeGift(str);
            }
        });
	}

	// 提交角色数据
	public void submitExtraData(JSONObject jsonParams){
		Log.d("ASCSDK","submitExtraData ============== 1");
		UserExtraData extraData = parseGameData(jsonParams);
		ASCPlatform.getInstance().submitExtraData(extraData);
		Log.d("ASCSDK","submitExtraData ============== 2");
	}

	// 五星好评
	public void OnRate(JSONObject jsonParams) {
		try {
			String url = "market://details?id="+ ASCSDK.getInstance().getApplication().getPackageName();
			Log.d("ASCSDK", "OnRate url:" + url);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			ASCSDK.getInstance().getContext().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(ASCSDK.getInstance().getContext().getApplicationContext(),"打开应用商店失败", Toast.LENGTH_SHORT).show();
		}
	}

	//关卡开始
	public void startLevel(JSONObject jsonParams) {
        ASCSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A missing "level_start" key falls back to level "1". finishLevel and failLevel
                // below use the same fallback for their keys.
                String str = "1";
                try {
                    str = jsonParams.getString("level_start");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ASCPlatform.getInstance().startLevel(str);
            }
        });
	}

	   //关卡结束
	public void finishLevel(JSONObject jsonParams) {
        ASCSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                String str = "1";
                try {
                    str = jsonParams.getString("level_finish");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ASCPlatform.getInstance().finishLevel(str);
            }
        });
	}

	   //关卡失败
	public void failLevel(JSONObject jsonParams) {
        ASCSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                String str = "1";
                try {
                    str = jsonParams.getString("level_fail");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ASCPlatform.getInstance().failLevel(str);
            }
        });
	}

	   // 显示日志
	public void showLog(JSONObject jsonParams) {
		try {
			// A missing "msg" only prints the exception.
			String msg = jsonParams.getString("msg");
			Log.d("ASCSDK", "showLog: " + msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	// 用户自定义事件
	public void userCustomEvent(JSONObject jsonParams) {
        ASCSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A missing "eventName" key sends an empty event name.
                String eventname = "";
                try {
                    eventname = jsonParams.getString("eventName");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ASCPlatform.getInstance().userCustomEvent(eventname);
            }
        });
	}
		
	// 统计使用道具/加速器信息
	public void userUseBoosterInfo(JSONObject jsonParams) {	
		ASCSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                String item = "";
                int num = 0;
                double price = 0.0;
                try {
                	// The fields are read in order and the first failure stops the rest. For
                	// example, if "booster_num" is missing, price stays 0.0 even when
                	// "booster_price" is present, and the call still goes out with num 0.
                	item = jsonParams.getString("booster_item");//道具名称
                	num = jsonParams.getInt("booster_num");//使用数量
                	price= jsonParams.getDouble("booster_price");//道具价格
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ASCPlatform.getInstance().userUseBoosterInfo(item, num, price);
            }
        });
	}

	// 显示账号中心
	   public void showAccountCenter(){
		   ASCPlatform.getInstance().showAccountCenter();
	   }
	   
	   /**
	    * 显示视频接口
	    * video display interface
	    */
	   public void showVideo(String str){   
		   	// The tag is stored before the video is requested, so the later video callback can
		   	// read it in sendCallback. A second call made before the first result arrives
		   	// overwrites it.
		   	sendCallbackMsg = str;
            ASCSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ASCAdPlatform.getInstance().showVideo();
                }
            });
	   }
	   
	   // 用系统打开链接
	   public void openLinkBySystem(String url) {
		   	Intent intent = new Intent(Intent.ACTION_VIEW);
		   	intent.setData(Uri.parse(url));
		   	// This method has no try/catch, unlike OnRate, so an exception from startActivity
		   	// reaches the caller.
		   	ASCSDK.getInstance().getContext().startActivity(intent);
		    }
	   
	 /**
	     * 显示Splash（开屏）广告
	     * Shows a splash (open screen) ad.
	     */
	    public void showSplash(String str) {
	        ASCSDK.getInstance().runOnMainThread(new Runnable() {
	            @Override
	            public void run() {
	                ASCAdPlatform.getInstance().showSplash();
	            }
	        });

	    }

	    /**
	     * 显示插屏广告，index须为整数
	     * Shows an interstitial ad; index must be an integer.
	     */
	    public void showInters(String index) {
	    	final String msg = index;
	        ASCSDK.getInstance().runOnMainThread(new Runnable() {
	        	// This field is set when the Runnable is created, on the calling thread. A
	        	// non-integer index such as "a" therefore throws NumberFormatException before
	        	// anything is posted, and no ad is shown.
	        	int index = Integer.parseInt(msg);
	            @Override
	            public void run() {
	                ASCAdPlatform.getInstance().showInters();
	            }
	        });

	    }

	    /**
	     * 显示横幅广告
	     * Shows a banner ad.
	     */
	    public void showBanner(String str) {
	        ASCSDK.getInstance().runOnMainThread(new Runnable() {
	            @Override
	            public void run() {
	                ASCAdPlatform.getInstance().showBanner();
	            }
	        });

	    }

	    /**
	     * 隐藏横幅广告
	     * Hides the banner ad.
	     */
	    public void hideBanner(String str) {
	        ASCSDK.getInstance().runOnMainThread(new Runnable() {
	            @Override
	            public void run() {
	                ASCAdPlatform.getInstance().hideBanner();
	            }
	        });

	    }
	    /**
	     * 显示信息流广告,支持在ui 布局中配置不同的座标
	     * @param json {x，y}
	     */
	    public void showFeed(final String json) {
            // Both coordinates default to 0.5. They are read in order, so {"x":0.2} sets x to 0.2
            // and then fails on "y", leaving y at 0.5. Input that is not JSON at all leaves both
            // at 0.5.
            double x1 = 0.5,y1 = 0.5;
            try {
                JSONObject mJsObject = new JSONObject(json);
                x1 = mJsObject.getDouble("x");
                y1 = mJsObject.getDouble("y");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The coordinates are narrowed to float and made final so the posted Runnable can
            // capture them.
            final float x=(float)x1;
            final float y=(float)y1;
            ASCSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ASCAdPlatform.getInstance().showFeed(x,y);
                }
            });
	    }
	    public void hideFeed(final String str) {
	        ASCSDK.getInstance().runOnMainThread(new Runnable() {
	            @Override
	            public void run() {
	                Log.e("hideElect", "hideElect ==================:" );
	                ASCAdPlatform.getInstance().hideFeed();
	            }
	        });
	    }

	    /**
	     *显示广告弹窗
	     * @param json 任意坐标 json包含x,y
	     */
	    public void showElect(final String json) {
	        // Uses the same defaults and parse order as showFeed. A partial {"x":0.3} yields (0.3,
	        // 0.5).
	        double x1 = 0.5,y1 = 0.5;
	        try {
	            JSONObject mJsObject = new JSONObject(json);
	            x1 = mJsObject.getDouble("x");
	            y1 = mJsObject.getDouble("y");
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        final float x=(float)x1;
	        final float y=(float)y1;

	        ASCSDK.getInstance().runOnMainThread(new Runnable() {
	            @Override
	            public void run() {
	                ASCAdPlatform.getInstance().showElectGif(x,y);
	            }
	        });
	    }
	    public void hideElect(final String str) {
	        ASCSDK.getInstance().runOnMainThread(new Runnable() {
	            @Override
	            public void run() {
	                Log.e("hideElect", "hideElect ==================:" );
	                ASCAdPlatform.getInstance().hideElectGif();
	            }
	        });
	    }

	    /**
	     * These flag getters pass the platform or ad SDK value straight through, with no caching.
	     */
	    public boolean getRateFlag(){
	    	return ASCPlatform.getInstance().getRateFlag();
	    }
	    public boolean getIntersFlag(){
	    	return ASCAdPlatform.getInstance().getIntersFlag();
	    }
	    public boolean getSplashFlag(){
	    	return ASCAdPlatform.getInstance().getSplashFlag();
	    }
	    public boolean getVideoFlag(){
	    	return ASCAdPlatform.getInstance().getVideoFlag();
	    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //                                 回调js相关方法
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    public void sendCallback(String event, JSONObject jsonParams){
        // The script is evaluated through runOnGLThread because
        // Cocos2dxJavascriptJavaBridge.evalString runs JavaScript in the engine, which lives on
        // the GL thread rather than the UI thread.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
            	  try {
                      // A videoResult of "1" calls the Canvas component's androidCallBack. For any
                      // other result, the failure script runs only when the last showVideo tag was
                      // "useProp". The event argument does not affect which branch is taken.
                      if(jsonParams.get("videoResult").equals("1")){
                          Cocos2dxJavascriptJavaBridge.evalString("cc.find(\"Canvas\").getComponent(\"CanvasJS\").androidCallBack()");
                      }
                      else if(sendCallbackMsg.equals("useProp")){
                      		Cocos2dxJavascriptJavaBridge.evalString("cc.find(\"Canvas\").getChildByName(\"gameNode\").getComponent(\"Game\").videofaill('useProp')");
                      }
                  } catch (JSONException e) {
                      e.printStackTrace();
                  }
            	
            	
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //                                 解析数据方法
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    public void tip(final String msg){
        // Posts the toast to the UI thread, so SDK callbacks on other threads can call it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ASCCocosActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fields are filled in order inside one try block, and any exception stops the rest. For
     * example, a missing "price" leaves only productId, productName and productDesc set.
     */
    private PayParams parsePayParams(JSONObject jsonParams){
        PayParams payParams = new PayParams();
        try {
            payParams.setProductId(jsonParams.getString("productId"));
            payParams.setProductName(jsonParams.getString("productName"));
            payParams.setProductDesc(jsonParams.getString("productDesc"));
            payParams.setPrice(jsonParams.getInt("price"));
            // The ratio is always 0 rather than read from the JSON. Like the fields after it, it
            // is set only if "price" parsed.
            payParams.setRatio(0);
            payParams.setBuyNum(jsonParams.getInt("buyNum"));
            payParams.setCoinNum(jsonParams.getInt("coinNum"));
            payParams.setServerId(jsonParams.getString("serverId"));
            payParams.setServerName(jsonParams.getString("serverName"));
            payParams.setRoleId(jsonParams.getString("roleId"));
            payParams.setRoleName(jsonParams.getString("roleName"));
            payParams.setRoleLevel(jsonParams.getInt("roleLevel"));
            payParams.setPayNotifyUrl(jsonParams.getString("payNotifyUrl"));
            payParams.setVip(jsonParams.getString("vip"));
            payParams.setExtension(jsonParams.getString("extension"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return payParams;
    }

    /**
     * Fills UserExtraData in key order. A JSONException stops filling, but the partly filled
     * object is still returned.
     */
    private UserExtraData parseGameData(JSONObject jsonParams) {

        UserExtraData data = new UserExtraData();

        try {
            data.setDataType(jsonParams.getInt("dataType"));
            data.setRoleID(jsonParams.getString("roleID"));
            data.setRoleName(jsonParams.getString("roleName"));
            data.setRoleLevel(jsonParams.getString("roleLevel"));
            data.setServerID(jsonParams.getInt("serverID"));
            data.setServerName(jsonParams.getString("serverName"));
            data.setMoneyNum(jsonParams.getInt("moneyNum"));
            String createTime = jsonParams.getString("roleCreateTime");
            String levelUpTime = jsonParams.getString("roleLevelUpTime");
            // The time strings are trimmed, and a blank value leaves the field unset. A
            // non-numeric value such as "abc" makes Long.valueOf throw NumberFormatException,
            // which the JSONException catch does not handle.
            if(!TextUtils.isEmpty(createTime.trim())){
                data.setRoleCreateTime(Long.valueOf(createTime.trim()));
            }
            if(!TextUtils.isEmpty(levelUpTime.trim())){
                data.setRoleLevelUpTime(Long.valueOf(levelUpTime.trim()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

}
