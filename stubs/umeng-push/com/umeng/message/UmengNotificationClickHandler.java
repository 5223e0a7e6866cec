/*
 * Stand-in for Umeng push's UmengNotificationClickHandler (only push 6.0.1 is served, without the API the
 * app calls): a tapped notification opens the app; a dismissed one needs nothing.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void launchApp(Context context, UMessage msg) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void openActivity(Context context, UMessage msg) {
        launchApp(context, msg);
    }

    public void dismissNotification(Context context, UMessage msg) {
    }
}
