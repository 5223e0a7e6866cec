/*
 * Stand-in for Umeng's Xiaomi push channel (com.umeng.umsdk vendor channels are not served): there is no Xiaomi
 * push service here, so registering only notes it in the log.
 */
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
        Log.d("agoo", "Xiaomi channel registered (stand-in)");
    }
}
