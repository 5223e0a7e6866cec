/*
 * Stand-in for JiGuang JShare's ShareParams (cn.jiguang.sdk:jshare is not served): what to share.
 */
package cn.jiguang.share.android.api;

public class ShareParams {
    private int shareType;
    private String imagePath;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
