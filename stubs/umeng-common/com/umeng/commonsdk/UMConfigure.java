/*
 * Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common 9.8.9 is served, but its classes fail the JVM's
 * bytecode verifier, so it can't run under Robolectric): there is no Umeng server here, so setting up only
 * keeps the app key and channel.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        if (logEnabled) Log.d("UMConfigure", "init " + appKey + " " + channel);
    }
}
