/*
 * Receives Umeng push payloads, parses the "body" extra as JSON into a UMessage and dispatches on
 * its display_type. A notification message becomes a local system notification, and its tap target
 * is chosen from the extra "type" and "id" fields. After the notification is posted, unread-count
 * observers are pinged through LiveDataBus and through a local broadcast. Custom messages are only
 * logged. Parsing and display exceptions are caught and printed, so onMessage does not throw them.
 */
package com.callador.cs.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.callador.cs.R;
import com.callador.cs.event.LiveDataBus;
import com.callador.cs.ui.H5Activity;
import com.callador.cs.ui.MainActivity;
import com.callador.cs.ui.RecordCirculationActivity;
import com.callador.cs.utils.LocalBroadcastUtil;
import com.callador.cs.utils.LogUtil;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UPushNotificationChannel;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * 自定义友盟消息处理类 接受离线消息
 */
public class MyCustomMessageService extends UmengMessageService {

    private static final String TAG = "MyCustomMessageService";

    @Override
    public void onMessage(Context context, Intent intent) {
        LogUtil.INSTANCE.d("友盟推送 接收到消息");
        // A body that is not valid JSON makes the constructor throw, and the catch below turns
        // that into a printed stack trace.
        try {
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            String msgType = msg.display_type;
            // 支持自定义的消息和通知的处理
            if ("notification".equals(msgType)) {
                LogUtil.INSTANCE.d("友盟推送 通知的类型 需要处理");
                // 调用统一的处理方法做分发
                handleNotificationMessage(msg);
                // 更新未读消息状态
                LogUtil.INSTANCE.d("更新未读消息状态 接收消息推送页");
                // The current time is posted as the value, so each push delivers a new value to
                // observers.
                LiveDataBus.INSTANCE.with("update_message_count").postValue(System.currentTimeMillis());
                LocalBroadcastUtil.sendLocalBroadcast(new Intent("update_server_circulation_count"));
            } else if ("custom".equals(msgType)) {
                LogUtil.INSTANCE.d("友盟推送 自定义的类型 需要处理");
                handleCustomMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    自定义的消息
     */
    private void handleCustomMessage(UMessage msg) {
        LogUtil.INSTANCE.d("友盟推送 自定义的消息:" + msg.getRaw().toString());
        Log.i(TAG, "handleCustomMessage: " + msg.getRaw().toString());
    }

    private void handleNotificationMessage(UMessage msg) {
        LogUtil.INSTANCE.d("友盟推送 通知的消息数据:" + msg.getRaw().toString());
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Android 8.0 and later need a channel id on the builder, so the default Umeng channel is
        // set to high importance with lights before its id is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //targetSdkVersion >= 26 时透传消息无法弹出异常
            //处理方案有两种：
            //1.业务服务器下发消息的时候指定smallIconId和channelId。
            //2.APP在客户端本地配置消息的smallIconId和channelId。
            NotificationChannel mChannel = UPushNotificationChannel.getDefaultMode(this);
            mChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            builder = new Notification.Builder(this, mChannel.getId());
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
                .setAutoCancel(true);
        // The click and dismiss intents below are set directly on the built Notification object
        // rather than through the builder.
        Notification notification = builder.getNotification();
        PendingIntent pendingIntent = getClickPendingIntent(this, msg);
        PendingIntent buttonIntent = getDismissPendingIntent(this, msg);
        notification.deleteIntent = buttonIntent;
        //注意不要直接使用UMessage下发的深度跳转
        //需要对Intent进行filterFlags并且使用UmengNotifyClick组件自己跳转
        notification.contentIntent = pendingIntent;

        // The id is milliseconds since boot cast to int, so successive notifications normally get
        // different ids and do not replace each other; two notifications posted in the same
        // millisecond would share an id, and the later one would replace the earlier.
        notificationManager.notify((int) SystemClock.elapsedRealtime(), notification);
        //TODO UTrack 一定不要忘记友盟原有的统计API
        UTrack.getInstance().trackMsgShow(msg, notification);
        LogUtil.INSTANCE.d("友盟推送 通知的消息展示");
    }

    /**
     * Maps the push extras to the screen opened on tap. Type "1" opens RecordCirculationActivity
     * with id as cid; "2", "3" and "4" open H5Activity with operate type 3, 5 and 7. Any other
     * type, or an empty type or id, opens MainActivity. For example, type "4", id "12" and
     * usePlaceId "7" give circulation id "7" and message id "12".
     */
    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        Intent intent;
        String type = msg.extra.get("type");
        String id = msg.extra.get("id");
        // The empty check on both values also guarantees that type is non-null for the equals
        // calls below.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
            if (type.equals("1")) {//数据上传消息推送
                intent = new Intent(context, RecordCirculationActivity.class);
                intent.putExtra("cid", id);
            } else if (type.equals("2")) {//流转消息推送   流转到表单 进行填写
                intent = new Intent(context, H5Activity.class);
                intent.putExtra("KEY_form_operate_type", 3);//3代表是填写表单
                intent.putExtra("key_record_form_circulation_id", id);
            } else if (type.equals("3")) {//结束表单流转 进行填写表单 消息推送
                intent = new Intent(context, H5Activity.class);
                intent.putExtra("KEY_form_operate_type", 5);//5代表是结束表单流转 进行填写表单
                intent.putExtra("key_record_form_circulation_id", id);
            } else if (type.equals("4")) {//后台进行应用填写终端流转表单 进行填写
                intent = new Intent(context, H5Activity.class);
                intent.putExtra("KEY_form_operate_type", 7);
                String usePlaceId = msg.extra.get("usePlaceId");
                intent.putExtra("key_record_form_circulation_id", usePlaceId);
                intent.putExtra("key_message_id", id);
                LogUtil.INSTANCE.d("推送消息:msg_id:" + id + "--usePlaceId:" + usePlaceId);
            } else {
                intent = new Intent(context, MainActivity.class);
            }
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        intent.setPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags;
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = 0;
        }
        // PendingIntents that differ only in extras compare equal, so a fixed request code would
        // hand back the first one with its old extras; using the millisecond clock cast to int
        // gives each notification its own code.
        return PendingIntent.getActivity(context,
                (int) System.currentTimeMillis() // 此处不能传同一个数值，否则可能只能打开一个H5Activity
                , intent, flags);
    }

    /**
     * Delegates to a new UmengMessageHandler, and its intent becomes the notification's
     * deleteIntent in handleNotificationMessage.
     */
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        return new UmengMessageHandler().getDismissPendingIntent(context, msg);
    }

}
