/*
 * Stand-in for Umeng push's alias callback (only push 6.0.1 is served, without the API the app calls): the
 * answer to PushAgent.setAlias and deleteAlias.
 */
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
