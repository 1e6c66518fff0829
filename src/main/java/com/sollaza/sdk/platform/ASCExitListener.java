/*
 * exitSDK calls this on the main thread when the sign-in plugin can't exit by itself.
 */
package com.sollaza.sdk.platform;

public interface ASCExitListener {

    // 游戏自己的退出确认
    void onGameExit();
}
