/*
 * Holds the ad rules parsed from two server JSON strings, together with the runtime state they
 * need: positions in the interstitial and video type lists, the time of the last passing
 * interstitial, and the reward flags. The gate methods combine these rules with the elapsed-time
 * clock, random draws from WeightRandom, or a daily video count kept in SharedPreferences. The
 * preferences are opened through ASCAdManager's activity, so the video count methods need
 * ASCAdManager.init to have run.
 */
package com.sollaza.adsdk.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.sdk.log.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The rules of the ads, from the server's ad-flag and elect data; each key is optional and keeps
 * its default when absent.
 */
public class AdControl {

    private static AdControl instance;

    // 广告开关
    private boolean nativeBanner = false;
    private boolean nativeSplash = false;
    private boolean nativeVideo = false;
    private boolean feed = false;
    /**
     * Defaults used until setAdFlag; these one-element lists make the turn methods return 1 for
     * every interstitial and 0 for every video.
     */
    private int[] intersTypes = {1};
    private int[] videoTypes = {0};
    private int intersInterval = 0;
    private int delayRatio = 0;
    private int delayTimes = 0;
    private int videoDayMax = 0;
    private boolean videoClickReward = false;

    // 电子版开关
    private boolean electMain = false;
    private boolean electGif = false;
    private int electRatio = 0;

    /**
     * Indexes into the type lists, taken modulo the list length; setAdFlag sets them back to 0.
     */
    private int intersTurn = 0;
    private int videoTurn = 0;
    private int saveFlagType = 1;
    private int saveVideoFlagType = 0;
    /**
     * elapsedRealtime in ms of the last interstitial check that passed; 0 means none yet, so the
     * first check always passes.
     */
    private long lastIntersTime = 0;
    private boolean videoRewardActive = false;
    private boolean bannerHide = false;

    private WeightRandom weightRandom = new WeightRandom();

    public static AdControl getInstance() {
        if (instance == null) {
            instance = new AdControl();
        }
        return instance;
    }

    private AdControl() {
    }

    /**
     * Applies the ad-flag data; null keeps what is there. New data starts the turns and the
     * interstitial interval again.
     */
    public void setAdFlag(String data) {
        Log.d("ASCSDK_AD", "setAdFlag ===================== " + data);
        if (data == null) {
            return;
        }
        try {
            // Input that isn't a JSON object throws here, before any field changes, so the earlier
            // rules stay whole; a key that is merely absent resets its field to the opt default.
            JSONObject json = new JSONObject(data);
            nativeBanner = json.optBoolean("nativeBanner", false);
            nativeSplash = json.optBoolean("nativeSplash", false);
            nativeVideo = json.optBoolean("nativeVideo", false);
            feed = json.optBoolean("feed", false);
            intersTypes = getTypes(json.optJSONArray("intersTypes"), 1);
            videoTypes = getTypes(json.optJSONArray("videoTypes"), 0);
            intersInterval = json.optInt("intersInterval", 0);
            delayRatio = json.optInt("delayRatio", 0);
            delayTimes = json.optInt("delayTimes", 0);
            videoDayMax = json.optInt("videoDayMax", 0);
            videoClickReward = json.optBoolean("videoClickReward", false);
            // Resetting the counters makes each new list start at its first entry and lets the
            // next interval check pass at once.
            intersTurn = 0;
            videoTurn = 0;
            saveFlagType = 1;
            saveVideoFlagType = 0;
            lastIntersTime = 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null array (key absent or not an array) gives the single default, and entries that aren't
     * numbers become 0. An empty array gives a zero-length list, which the turn methods can't
     * index, so the server must send at least one type.
     */
    private int[] getTypes(JSONArray array, int defaultType) {
        if (array == null) {
            return new int[]{defaultType};
        }
        int[] types = new int[array.length()];
        for (int i = 0; i < types.length; i++) {
            types[i] = array.optInt(i);
        }
        return types;
    }

    /**
     * Applies the elect data; null keeps what is there.
     */
    public void setElectData(String data) {
        Log.d("ASCSDK_AD", "setElectData ===================== " + data);
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            electMain = json.optBoolean("electMain", false);
            electGif = json.optBoolean("electGif", false);
            electRatio = json.optInt("electRatio", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean getNativeBannerEnable() {
        return nativeBanner;
    }

    public boolean getNativeSplashEnable() {
        return nativeSplash;
    }

    public boolean getNativeVideoEnable() {
        return nativeVideo;
    }

    public boolean getFeedEnable() {
        return feed;
    }

    /**
     * The next interstitial type of the list, in turn; kept for getSaveFlagType.
     */
    public int getTypeForIntersTurn() {
        // intersTurn is read and then incremented, so with types {1,2} successive calls return 1,
        // 2, 1, 2.
        saveFlagType = intersTypes[intersTurn++ % intersTypes.length];
        return saveFlagType;
    }

    public int getSaveFlagType() {
        return saveFlagType;
    }

    /**
     * The next video type of the list, in turn; kept for getSaveVideoFlagType.
     */
    public int getVideoCallbackType() {
        saveVideoFlagType = videoTypes[videoTurn++ % videoTypes.length];
        return saveVideoFlagType;
    }

    public int getSaveVideoFlagType() {
        return saveVideoFlagType;
    }

    /**
     * Passes when intersInterval seconds have gone since the last interstitial that passed.
     */
    public boolean getInterControlPass() {
        long now = SystemClock.elapsedRealtime();
        // With intersInterval 30 and a last pass at 100000 ms, a call at 120000 fails (20000 <
        // 30000) and leaves the time as it was; a call at 131000 passes and stores 131000. An
        // interval of 0 always passes.
        if (lastIntersTime > 0 && now - lastIntersTime < intersInterval * 1000L) {
            return false;
        }
        lastIntersTime = now;
        return true;
    }

    /**
     * Passes for delayRatio percent of the calls.
     */
    public boolean getDelayShowControlPass() {
        return isInRatio(delayRatio);
    }

    public int getShowDelayTimes() {
        return delayTimes;
    }

    /**
     * Passes while fewer than videoDayMax videos were finished today; 0 is no limit.
     */
    public boolean getVideoControlPass() {
        // With videoDayMax 3, counts 0, 1 and 2 pass and 3 fails; the count only grows through
        // addDayVideoCount.
        return videoDayMax == 0 || getDayVideoCount() < videoDayMax;
    }

    public boolean getVideoClickReward() {
        // True only when the server enabled click rewards and a caller has set the reward active.
        return videoClickReward && videoRewardActive;
    }

    public void setVideoRewardActive(boolean active) {
        videoRewardActive = active;
    }

    public void setBannerHide(boolean hide) {
        bannerHide = hide;
    }

    public boolean getElectMainFlag() {
        return electMain;
    }

    public boolean getElectGifFlag() {
        return electGif;
    }

    /**
     * Passes for electRatio percent of the calls.
     */
    public boolean isElectCanShowForRatio() {
        return isInRatio(electRatio);
    }

    private boolean isInRatio(int percent) {
        // The weights always sum to 100, so nextInt(100) < percent yields "A"; 30 passes about 30%
        // of calls, 0 never passes and 100 always does.
        return weightRandom.getRandomForInters(percent, 100 - percent, 0).equals("A");
    }

    private SharedPreferences getPreferences() {
        // Needs ASCAdManager.init to have stored the activity; otherwise getContext returns null.
        return ASCAdManager.getInstance().getContext().getSharedPreferences("ASCAdControl", Context.MODE_PRIVATE);
    }

    private String getToday() {
        // Today's date in the device's default time zone, so the daily count rolls over at local
        // midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /**
     * The videos finished today; the count starts again on a new date.
     */
    private int getDayVideoCount() {
        SharedPreferences preferences = getPreferences();
        // A stored day other than today means a new day: 0 is returned without writing, and the
        // next addDayVideoCount overwrites both keys.
        if (!getToday().equals(preferences.getString("videoDay", ""))) {
            return 0;
        }
        return preferences.getInt("videoDayCount", 0);
    }

    public void addDayVideoCount() {
        // Writes today's date and the incremented count together; apply updates the in-memory
        // values at once, so the next read sees the new count.
        getPreferences().edit().putString("videoDay", getToday()).putInt("videoDayCount", getDayVideoCount() + 1).apply();
    }

    public void addTotalVideoCount() {
        SharedPreferences preferences = getPreferences();
        // A lifetime total that nothing in this class resets.
        preferences.edit().putInt("videoTotalCount", preferences.getInt("videoTotalCount", 0) + 1).apply();
    }
}
