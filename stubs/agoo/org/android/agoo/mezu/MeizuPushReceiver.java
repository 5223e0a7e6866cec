/*
 * Stand-in for Umeng's Meizu push receiver (com.umeng.umsdk vendor channels are not served): a message the
 * channel receives (its JSON in the "body" extra) is handed to PushAgent like any pushed message.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.PushAgent;

import org.json.JSONException;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String body = intent.getStringExtra("body");
        if (body == null) return;
        try {
            PushAgent.getInstance(context).deliverMessage(body);
        } catch (JSONException e) {
            Log.w("agoo", "not a message: " + body, e);
        }
    }
}
