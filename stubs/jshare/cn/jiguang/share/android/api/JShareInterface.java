/*
 * Stand-in for JiGuang JShare's JShareInterface (cn.jiguang.sdk:jshare is not served). There is no WeChat
 * here, so this plays the WeChat client: it is always there, an authorisation answers (on the main thread)
 * with the identity set in the system properties jshare.wechat.openid, .unionid, .name, .imageUrl and
 * .gender (stand-in values when unset), and a share is taken and reported complete without going anywhere.
 */
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import cn.jiguang.share.android.model.UserInfo;

public final class JShareInterface {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> AUTHORIZED = new HashSet<>();

    private JShareInterface() {
    }

    public static boolean isClientValid(String platformName) {
        return true;
    }

    public static boolean isAuthorize(String platformName) {
        return AUTHORIZED.contains(platformName);
    }

    /** Forgets the authorisation; the app passes no listener, so none is answered. */
    public static void removeAuthorize(String platformName, AuthListener listener) {
        AUTHORIZED.remove(platformName);
    }

    public static void getUserInfo(String platformName, AuthListener listener) {
        String openid = System.getProperty("jshare.wechat.openid", "standin-openid");
        String unionid = System.getProperty("jshare.wechat.unionid", "standin-unionid");
        String name = System.getProperty("jshare.wechat.name", "WeChat stand-in");
        String imageUrl = System.getProperty("jshare.wechat.imageUrl", "");
        int gender = Integer.parseInt(System.getProperty("jshare.wechat.gender", "0"));
        String origin;
        try {
            origin = new JSONObject().put("openid", openid).put("unionid", unionid).put("nickname", name)
                    .put("headimgurl", imageUrl).put("sex", gender).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        UserInfo info = new UserInfo(openid, name, imageUrl, gender, origin);
        MAIN.post(() -> {
            AUTHORIZED.add(platformName);
            listener.onComplete(new Platform(platformName), Platform.ACTION_USER_INFO, info);
        });
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        MAIN.post(() -> listener.onComplete(new Platform(platformName), Platform.ACTION_SHARE, new HashMap<>()));
    }
}
