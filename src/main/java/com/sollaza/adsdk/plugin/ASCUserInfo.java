/*
 * Counts ad shows and clicks per ad format and uploads the totals, with an online time, through
 * ASCAdProxy. init creates a fresh UserAdData. setAdInfoMsg bumps a counter in ad_datas and copies
 * the running total into the matching UserAdData field. saveDataForActive serializes that object
 * and uploads it on a background AsyncTask. Only a SUCCESS reply resets counters and data, so
 * after a failed upload the totals keep growing and are resent next time.
 */
package com.sollaza.adsdk.plugin;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.service.ASCAdProxy;
import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.utils.UserAdData;

import org.json.JSONException;
import org.json.JSONObject;

public class ASCUserInfo {
    private static ASCUserInfo instance = null;

    /**
     * Null until init; while null, setAdInfoMsg ignores events and saveDataForActive uploads
     * nothing.
     */
    private UserAdData userData;
    // [ad type 1..8][1 = show, 2 = click] counters
    private int[][] ad_datas;

    private ASCUserInfo(){
        // Eight ad formats by two counters each, indexed by type_ad 1..8 and type_pos 1..2 minus
        // one.
        ad_datas = new int[8][2];
    }
    /**
     * Zeroes every counter and swaps in an empty UserAdData, so the counters and the uploaded
     * fields restart together.
     */
    private void addNewDayData() {
        for (int i = 0 ; i < ad_datas.length ; i++){
            for (int j = 0 ; j < ad_datas[i].length ; j++){
                ad_datas[i][j] = 0;
            }
        }
        userData = new UserAdData();
    }

    public static ASCUserInfo getInstance() {
        if (instance == null) {
            instance = new ASCUserInfo();
        }
        return instance;
    }

    private void startuploadDataTask(String json){
        UploadUserDataTask uploadUserDataTask = new UploadUserDataTask(json);
        // executeOnExecutor exists from API 11, where plain execute runs AsyncTasks one at a time;
        // the thread pool lets this upload run alongside other tasks.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            uploadUserDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            uploadUserDataTask.execute();
        }
    }

    public void init(Context context) {
        addNewDayData();
    }

    public void removeDayData(){
        userData = null;
        addNewDayData();
    }

    public void saveDataForActive() {
        Log.d("ASCSDK_AD", "uploadDataTask ===================== userId = "+ ASCAdManager.getInstance().getUserId());
        // Only games that ASCAdManager reports as ad games upload anything.
        if (!ASCAdManager.getInstance().isGmaeTypeAd()) {
            Log.d("ASCSDK_AD", "uploadDataTask ===================== is not ad game");
            return;
        }
        // Skips the upload when there is no data object, its string form is 10 characters or
        // shorter, or the user id is empty.
        if (userData == null || userData.toString().length() <= 10 || ASCAdManager.getInstance().getUserId().equals("")){
            return;
        }
        try {
			JSONObject json = new JSONObject(userData.toString());
            Log.d("ASCSDK_AD", "uploadDataTask ===================== json = "+json.toString());
            startuploadDataTask(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void setAdInfoMsg(int type_ad , int type_pos){
        Log.d("ASCSDK_AD", "setAdInfoMsg ===================== type_ad:"+type_ad+" ,type_pos:"+ type_pos);
        if (userData == null){
            return ;
        }
        // type_ad must be 1..8 and type_pos 1..2; other values throw
        // ArrayIndexOutOfBoundsException before any field is set.
        ad_datas[type_ad - 1][type_pos - 1]++;
        int tmp_num;
        switch(type_pos){
            case 1:
                // Fields get the running total, not an increment: the third banner show since the
                // last reset makes ad_datas[0][0] equal 3 and calls setBannerShowNum(3).
                tmp_num = ad_datas[type_ad - 1][type_pos - 1];
                //display
                if (type_ad == 1){
                    userData.setBannerShowNum(tmp_num);
                }else if (type_ad == 2){
                    userData.setIntersShowNum(tmp_num);
                }else if (type_ad == 3){
                    userData.setVideoShowNum(tmp_num);
                }else if(type_ad == 4){
                    userData.setSplashShowNum(tmp_num);
                }else if(type_ad == 5){
                    userData.setNativeBannerShowNum(tmp_num);
                }else if(type_ad == 6){
                    userData.setNativeIntersShowNum(tmp_num);
                }else if(type_ad == 7){
                    userData.setNativeSplashShowNum(tmp_num);
                }else if(type_ad == 8){
                    userData.setNativeVideoShowNum(tmp_num);
                }
                break;
            case 2:
                tmp_num = ad_datas[type_ad - 1][type_pos - 1];

                //click
                if (type_ad == 1){
                    userData.setBannerClickNum(tmp_num);
                }else if (type_ad == 2){
                    userData.setIntersClickNum(tmp_num);
                }else if (type_ad == 3){
                    userData.setVideoClickNum(tmp_num);
                }else if (type_ad == 4){
                    userData.setSplashClickNum(tmp_num);
                }else if(type_ad == 5){
                    userData.setNativeBannerClickNum(tmp_num);
                }else if(type_ad == 6){
                    userData.setNativeIntersClickNum(tmp_num);
                }else if(type_ad == 7){
                    userData.setNativeSplashClickNum(tmp_num);
                }else if(type_ad == 8){
                    userData.setNativeVideoClickNum(tmp_num);
                }
                break;
        }
    }
    public void setUserInlineTime(String times){
        // Needs init first; times must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException.
        userData.setOnlineTime(Integer.valueOf(times));
        Log.d("ASCSDK_AD", "setUserInlineTime ===================== times:"+times);
    }
    /**
     * 异步上传用户广告数据
     */
    class UploadUserDataTask extends AsyncTask<Void, Void, String> {

        private String data;
        public UploadUserDataTask(String data) {
            this.data = data;
        }

        @Override
        protected void onPreExecute() {
            Log.e("ASCSDK_AD", "Start UploadUserDataTask ===========");

        }
        @Override
        protected String doInBackground(Void... params) {
            Log.d("ASCSDK_AD", "begin to startuploadDataTask id from ascserver...");
            // Runs off the main thread; the proxy's reply, possibly null, goes to onPostExecute on
            // the main thread.
            return ASCAdProxy.uploadUserData(data);
        }
        @Override
        protected void onPostExecute(String result) {
            Log.e("ASCSDK_AD", "End UploadUserDataTask ===========");

            if (result == null) {
                Log.e("ASCSDK_AD", "startuploadDataTask from ascserver failed.");
                return;
            }
            // Only an exact SUCCESS reply clears the counts; any other reply keeps them for the
            // next saveDataForActive.
            if (result.equals("SUCCESS")){
                ASCUserInfo.this.removeDayData();
            }
        }
    }

    /**
     * Reports the given game URL on a background thread like the data upload; the reply is only
     * checked for null and logged.
     */
    public void startuploadQuickTask(String url){
        UploadGameQuickTask uploadGameQuickTask = new UploadGameQuickTask(url);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            uploadGameQuickTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            uploadGameQuickTask.execute();
        }
    }

    /**
     * 完成一次试玩
     *
     */
    class UploadGameQuickTask extends AsyncTask<Void, Void, String> {

        private String gameUrl;
        public UploadGameQuickTask(String url) {
            this.gameUrl = url;
        }

        @Override
        protected String doInBackground(Void... params) {
            Log.d("ASCSDK_AD", "begin to UploadGameQuickTask id from ascserver...");
            return ASCAdProxy.uploadQuickGameMsg(gameUrl);
        }
        @Override
        protected void onPostExecute(String result) {
            Log.e("ASCSDK_AD", "End UploadGameQuickTask ===========");

            if (result == null) {
                Log.e("ASCSDK_AD", "UploadGameQuickTask from ascserver failed.");
                return;
            }
        }
    }
}
