package com.sollaza.sdk;

import android.content.Intent;

/**
 * The activity's lifecycle, as ASCSDK hands it on to every callback set.
 */
public interface IActivityCallback {

    /**
     * These arrive only when the game's activity forwards each event to ASCSDK's method of the
     * same name.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onDestroy();

    void onRestart();

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
