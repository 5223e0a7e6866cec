/*
 * Stand-in for JiGuang JShare's Platform (cn.jiguang.sdk:jshare is not served): the platform a callback is
 * about, and the action codes the app reads.
 */
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFO = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
