/*
 * Stand-in for Umeng push's UTrack (only push 6.0.1 is served, without the API the app calls): the report
 * that a message was shown; with no Umeng server here it is only logged.
 */
package com.umeng.message;

import android.app.Notification;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public final class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    private UTrack() {
    }

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public void trackMsgShow(UMessage msg, Notification notification) {
        Log.d("UTrack", "shown: " + msg.getRaw());
    }
}
