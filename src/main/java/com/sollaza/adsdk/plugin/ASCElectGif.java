/*
 * Forwards show and hide requests for the elect GIF to the plugin from factory id 103, held in a
 * lazily created singleton. Until init finds a plugin, each call is a no-op and the flag is false.
 */
package com.sollaza.adsdk.plugin;

import com.sollaza.adsdk.IElectGif;
import com.sollaza.adsdk.control.AdControl;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.log.Log;

public class ASCElectGif {


	private static ASCElectGif instance = null;

	private IElectGif electPlugin = null;

	public static ASCElectGif getInstance() {
		if (instance == null) {
			instance = new ASCElectGif();
		}
		return instance;
	}

	private ASCElectGif() {
	}

	public boolean getElectFlag() {
		Log.d("ASCSDK", "============= getElectFlag");
		if (electPlugin == null) {
			return false;
		}
		// Both AdControl switches must be on; the non-short-circuit & calls both getters every
		// time.
		boolean isShow = AdControl.getInstance().getElectMainFlag()&AdControl.getInstance().getElectGifFlag();
		Log.d("ASCSDK", "============= getElectFlag : "+isShow);
		return isShow;
	}

	public void hideElectGif() {
		Log.d("ASCSDK", "============= hideElectGif");
		if (electPlugin == null) {
			return;
		}
		electPlugin.hideElectGif();
	}

	public void init() {
		electPlugin = (IElectGif) PluginFactory.getInstance().initPlugin(103);
		Log.d("ASCSDK","==================== IElectGif");
	}

	public void initView() {
		Log.d("ASCSDK", "============= initView");
		if (electPlugin != null) {
			electPlugin.initElect();
		}
	}

	public void showElectGif(float x, float y) {
		Log.d("ASCSDK", "============= showElect x : " + x + " y : " + y);
		if (electPlugin == null) {
			return;
		}
		// x and y reach the plugin unchanged.
		electPlugin.showElectGif(x, y);
	}
}
