/*
 * Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34 is served, but
 * its classes fail the JVM's bytecode verifier, so it can't run under Robolectric). There is no WeChat here: the
 * handle plays a current WeChat (one that takes FileProvider URIs) that takes each request, logs it and goes no
 * further.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                Log.d("WXAPI", appId + " request " + req.getClass().getSimpleName() + " " + req.transaction);
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 654314752;
            }
        };
    }
}
