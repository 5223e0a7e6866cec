/*
 * Stand-in for Umeng push's UmengNotifyClick (only push 6.0.1 is served, without it): the helper of the
 * activity a vendor-channel notification opens; the message JSON comes in the intent's "body" extra and is
 * handed to onMessage.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengNotifyClick {
    public abstract void onMessage(UMessage msg);

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null) return;
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            Log.w("UmengNotifyClick", "not a message: " + body, e);
        }
    }
}
