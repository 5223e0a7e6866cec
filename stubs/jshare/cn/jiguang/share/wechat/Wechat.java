/*
 * Stand-in for JiGuang JShare's WeChat platform (cn.jiguang.sdk:jshare-wechat is not served): its name.
 */
package cn.jiguang.share.wechat;

public final class Wechat {
    public static final String Name = "Wechat";

    private Wechat() {
    }
}
