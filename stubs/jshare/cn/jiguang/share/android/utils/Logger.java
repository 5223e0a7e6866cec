/*
 * Stand-in for JiGuang JShare's Logger (cn.jiguang.sdk:jshare is not served): a debug log line.
 */
package cn.jiguang.share.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void dd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
