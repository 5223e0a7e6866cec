/*
 * Stand-in for Umeng's UMUtils (com.umeng.umsdk:common 9.8.9 is served, but its classes fail the JVM's
 * bytecode verifier): whether this is the app's main process.
 */
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public final class UMUtils {
    private UMUtils() {
    }

    public static boolean isMainProgress(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
