/*
 * Stand-in for Umeng push's UmengMessageHandler (only push 6.0.1 is served, without the API the app calls):
 * a notification message is shown as a notification (getNotification), a custom one is left to
 * dealWithCustomMessage.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.umeng.message.common.UPushNotificationChannel;
import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void handleMessage(Context context, UMessage msg) {
        if ("custom".equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        } else {
            dealWithNotificationMessage(context, msg);
        }
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify((int) SystemClock.elapsedRealtime(), notification);
        }
    }

    public Notification getNotification(Context context, UMessage msg) {
        String channel = UPushNotificationChannel.getDefaultMode(context).getId();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Notification.Builder builder = new Notification.Builder(context, channel)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setAutoCancel(true)
                .setDeleteIntent(getDismissPendingIntent(context, msg));
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** A broadcast to this app saying the notification of msg was swiped away. */
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        Intent intent = new Intent("com.umeng.message.dismiss").setPackage(context.getPackageName())
                .putExtra("body", msg.getRaw().toString());
        return PendingIntent.getBroadcast(context, (int) SystemClock.elapsedRealtime(), intent,
                PendingIntent.FLAG_IMMUTABLE);
    }
}
