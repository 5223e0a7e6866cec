/*
 * Stand-in for Umeng push's UmengMessageService (only push 6.0.1 is served, without the API the app calls):
 * the service a message is delivered to (PushAgent.deliverMessage starts it with the message JSON in the
 * "body" extra); each start is handed to onMessage.
 */
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {
    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) onMessage(this, intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
