/*
 * Stands in for a real ad network during development. Banner, interstitial and splash calls and
 * every flag query pop a long Toast saying the interface call succeeded and that a packaging tool
 * must still build the final channel package. A video request instead opens a dialog whose buttons
 * report success or failure through ASCAdManager.onBackResult.
 */
package com.sollaza.adsdk.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.IAd;
import com.sollaza.adsdk.control.WeightRandom;

/**
 *
 * 默认的广告接口处理，各接口只提示调用成功，视频通过弹窗模拟回调结果。
 *
 */
public class SimpleDefaultAd implements IAd {
    // 弹窗让用户选择模拟视频回调成功或者失败
    public void DefaultVideoBack() {
        // Posted to the main thread because the dialog is built from the manager's context and has
        // to be shown from the UI thread.
        ASCAdManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(ASCAdManager.getInstance().getContext());
                builder.setTitle("模拟视频回调(Analog video callback)");
                builder.setMessage("模拟视频回调会根据选择调用视频回调成功或者失败.(The simulation video will be successful or failed according to the callback of the call.)");
                // Cancelable, so back or an outside tap closes the dialog without running either
                // button, and then no result is reported at all.
                builder.setCancelable(true);
                builder.setPositiveButton("看视频成功(video play success)", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Success is passed as the string "1"; the failure button below passes "0"
                        // with the same first argument.
                        ASCAdManager.getInstance().onBackResult(100, "1");
                    }
                });
                builder.setNeutralButton("看视频失败(video play fail)", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ASCAdManager.getInstance().onBackResult(100, "0");
                    }
                });
                builder.show();
            }
        });

    }

    // 用于显示
    @Override
    public void showBanner() {
        tip("调用[横幅]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void hideBanner() {
        // Hiding reuses the showing text, so the Toast cannot tell the two calls apart.
        tip("调用[横幅]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void showInters() {
        tip("调用[插屏]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void showSplash() {
        tip("调用[开屏]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void showVideo() {

        DefaultVideoBack();

    }

    // 用于判断
    @Override
    public boolean getIntersFlag() {
        tip("调用[插屏]接口成功，还需要经过打包工具来打出最终的渠道包");
        // Always false after the tip, so an interstitial is never reported ready; getSplashFlag
        // below does the same.
        return false;
    }

    @Override
    public boolean getSplashFlag() {
        tip("调用[开屏]接口成功，还需要经过打包工具来打出最终的渠道包");
        return false;
    }

    @Override
    public boolean getVideoFlag() {
        tip("调用[视频]接口成功，还需要经过打包工具来打出最终的渠道包");

        // 为了模拟开发，所以随机50%出现功能
        WeightRandom weightRandom = new WeightRandom();
        String result = weightRandom.getRandomForInters(50, 50, 0);
        // True only when the weighted pick returns "A".
        return result.equals("A");
    }

    /**
     * msg is final so the posted Runnable can capture it.
     */
    private void tip(final String msg) {
        ASCAdManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ASCAdManager.getInstance().getContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports every method name as unsupported, whatever is passed.
        return false;
    }
}
