package com.sollaza.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SDKTools {

    /**
     * Reads a meta-data value of the manifest's application as a String (numbers and booleans
     * arrive as Integer and Boolean); null when it is absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data at all, so this check
            // comes before the get.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // String.valueOf turns an Integer 5 into "5" and a Boolean true into "true".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
