package com.sollaza.sdk.ndk;

import com.sollaza.sdk.log.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Where the game's scripts reach Java: the engine's reflection bridge calls ReceiveJSMessage with a
 * method name and one parameter string, and it calls the receiver's public method of that name.
 */
public class AndroidNDKHelper {

    /**
     * This stays null until SetNDKReceiver is called. A call before then throws inside the try
     * below and returns "".
     */
    private static Object callHandler = null;

    public static void SetNDKReceiver(Object receiver) {
        callHandler = receiver;
    }

    /**
     * Passes a JSONObject parsed from params, params itself, or nothing, as the method declares.
     *
     * @return the method's result as a String, "" for void, an unknown name or a failed call
     */
    public static String ReceiveJSMessage(String methodName, String params) {
        try {
            // getMethods lists only public methods, inherited ones included. The first method with
            // the name wins, and the order of overloads isn't fixed.
            for (Method method : callHandler.getClass().getMethods()) {
                if (!method.getName().equals(methodName)) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                Object result;
                if (types.length == 0) {
                    result = method.invoke(callHandler);
                } else if (types[0] == JSONObject.class) {
                    result = method.invoke(callHandler, new JSONObject(params));
                } else {
                    result = method.invoke(callHandler, params);
                }
                return result == null ? "" : String.valueOf(result);
            }
            Log.e("ASCSDK", "no method " + methodName + " to call");
        } catch (InvocationTargetException e) {
            // The exception the method itself threw is unwrapped for the log.
            Log.e("ASCSDK", methodName + " threw " + e.getCause());
        } catch (Exception e) {
            Log.e("ASCSDK", methodName + " can't be called with " + params + ": " + e);
        }
        return "";
    }
}
