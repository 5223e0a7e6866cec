/*
 * Stand-in for JiGuang JShare's AuthListener (cn.jiguang.sdk:jshare is not served): how an authorisation or
 * a user-info request ended.
 */
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.BaseResponseInfo;

public interface AuthListener {
    void onComplete(Platform platform, int action, BaseResponseInfo data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
