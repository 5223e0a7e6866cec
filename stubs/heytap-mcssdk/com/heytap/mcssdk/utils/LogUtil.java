/*
 * Stand-in for HeyTap push's LogUtil (comes with umeng oppo-push, not served): a debug log line.
 */
package com.heytap.mcssdk.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String msg) {
        Log.d("mcssdk", msg);
    }
}
