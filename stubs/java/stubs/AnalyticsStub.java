/*
 * Stand-in for an analytics service (plugin type 3): logs each event, and each lifecycle call of
 * the activity as an activity callback of the SDK.
 */
package stubs;

import android.content.Intent;
import android.util.Log;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.IActivityCallback;
import com.sollaza.sdk.IAnalytics;

public class AnalyticsStub implements IAnalytics, IActivityCallback {

    private static final String TAG = "AnalyticsStub";

    public AnalyticsStub() {
        ASCSDK.getInstance().setActivityCallback(this);
    }

    @Override
    public void startLevel(String level) {
        Log.d(TAG, "startLevel " + level);
    }

    @Override
    public void finishLevel(String level) {
        Log.d(TAG, "finishLevel " + level);
    }

    @Override
    public void failLevel(String level) {
        Log.d(TAG, "failLevel " + level);
    }

    @Override
    public void userCustomEvent(String eventName) {
        Log.d(TAG, "userCustomEvent " + eventName);
    }

    @Override
    public void userUseBoosterInfo(String item, int num, double price) {
        Log.d(TAG, "userUseBoosterInfo " + item + " " + num + " " + price);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart");
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop");
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionResult " + requestCode);
    }
}
