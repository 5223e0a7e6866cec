/*
 * Stand-in for Umeng push's PushAgent (only push 6.0.1 is served, without the API the app calls). There is no
 * Umeng server here: register answers (on the main thread) with the device token of the system property
 * umeng.push.deviceToken (a stand-in token when unset), aliases are kept, and the handlers and service class
 * the app registers are kept. deliverMessage(json) hands a message to them as a push would: to the
 * pushIntentServiceClass service ("body" extra) when set, else to the message handler.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> aliases = new HashMap<>();
    private String resourcePackageName;
    private String registrationId;
    private int displayNotificationNumber;
    private boolean notificationOnForeground = true;
    private boolean pushCheck;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private Class<? extends UmengMessageService> pushIntentServiceClass;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        String token = System.getProperty("umeng.push.deviceToken", "standin-device-token");
        main.post(() -> {
            registrationId = token;
            callback.onSuccess(token);
        });
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setNotificationOnForeground(boolean show) {
        notificationOnForeground = show;
    }

    public void setPushCheck(boolean check) {
        pushCheck = check;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public Class<? extends UmengMessageService> getPushIntentServiceClass() {
        return pushIntentServiceClass;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> cls) {
        pushIntentServiceClass = cls;
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        aliases.put(type, alias);
        main.post(() -> callback.onMessage(true, alias));
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        boolean had = alias.equals(aliases.get(type));
        if (had) aliases.remove(type);
        main.post(() -> callback.onMessage(had, alias));
    }

    /** Hands a pushed message (Umeng's JSON) to the registered service or handler. */
    public void deliverMessage(String json) throws JSONException {
        if (pushIntentServiceClass != null) {
            context.startService(new Intent(context, pushIntentServiceClass).putExtra("body", json));
        } else {
            messageHandler.handleMessage(context, new UMessage(new JSONObject(json)));
        }
    }
}
