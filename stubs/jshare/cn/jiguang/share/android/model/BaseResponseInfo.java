/*
 * Stand-in for JiGuang JShare's BaseResponseInfo (cn.jiguang.sdk:jshare is not served): the platform's
 * answer as it came (originData, JSON).
 */
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
    private final String originData;

    public BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    public String getOriginData() {
        return originData;
    }
}
