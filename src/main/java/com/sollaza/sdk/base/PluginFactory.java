package com.sollaza.sdk.base;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.SDKTools;
import com.sollaza.sdk.log.Log;

/**
 * Makes the plugin of a type from the class that the manifest's ASC_PLUGIN_type names.
 */
public class PluginFactory {

    private static PluginFactory instance;

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    private PluginFactory() {
    }

    /**
     * Null when no class is named for the type or it can't be made with its no-argument
     * constructor.
     */
    public Object initPlugin(int type) {
        // For example, type 100 reads the manifest key ASC_PLUGIN_100. This needs ASCSDK.init to
        // have set the context first.
        String className = SDKTools.getMetaData(ASCSDK.getInstance().getContext(), "ASC_PLUGIN_" + type);
        if (className == null) {
            Log.d("ASCSDK", "no plugin of type " + type);
            return null;
        }
        try {
            // The class needs a public no-argument constructor. Any failure, including a class
            // that can't be found, is logged, and the result is null.
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            Log.e("ASCSDK", "the plugin " + className + " of type " + type + " can't be made: " + e);
        }
        return null;
    }
}
