/*
 * Stand-in for JiGuang JShare's WeChatHandleActivity (cn.jiguang.sdk:jshare-wechat is not served): the
 * activity WeChat answers to; with no WeChat here there is nothing to hand on, so it closes at once.
 */
package cn.jiguang.share.wechat;

import android.app.Activity;
import android.os.Bundle;

public class WeChatHandleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
