/*
 * Forwards elect display requests to the plugin from factory id 102, held in a lazily created
 * singleton. init fetches it, initView lets it build its view, and showElect decides per request
 * whether to display.
 */
package com.sollaza.adsdk.plugin;

import android.os.Handler;

import com.sollaza.adsdk.IElect;
import com.sollaza.adsdk.control.AdControl;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

public class ASCElect {

	private static ASCElect instance = null;

	private IElect electPlugin = null;

	public static ASCElect getInstance() {
		if (instance == null) {
			instance = new ASCElect();
		}
		return instance;
	}

	private ASCElect() {
	}

	public boolean getElectFlag() {
		Log.d("ASCSDK", "============= getElectFlag");
		if (electPlugin == null) {
			return false;
		}
		// Availability comes from the AdControl main switch; the plugin only has to exist.
		return AdControl.getInstance().getElectMainFlag();
	}

	public void init() {
		electPlugin = (IElect) PluginFactory.getInstance().initPlugin(102);
		Log.d("ASCSDK","==================== IElect");
	}

	public void initView() {
		Log.d("ASCSDK", "============= initView");
		if (electPlugin != null) {
			electPlugin.initElect();
		}
	}

	public void showElect(String type) {
		Log.d("ASCSDK", "============= showElect type : " + type);
		if (electPlugin == null) {
			return;
		}
		// "finished" and "click" always show; other types are limited by the configured ratio
		if (type.equals("finished") || type.equals("click")) {
			electPlugin.showElect();
		}
		else {
			if (AdControl.getInstance().isElectCanShowForRatio()) {
				electPlugin.showElect();
			}
		}
	}

	/**
	 * test delay to show
	 */
	public void testDelayToShow() {
		// The Handler binds to the calling thread's Looper, so call this from a thread that has
		// one; 5000 ms later it shows through the finished path, skipping the ratio check.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showElect("finished");
			}
		}, 5000);
	}
}
