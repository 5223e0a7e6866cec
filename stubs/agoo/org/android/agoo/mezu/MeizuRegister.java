/*
 * Stand-in for Umeng's Meizu push channel (com.umeng.umsdk vendor channels are not served): there is no Meizu
 * push service here, so registering only notes it in the log.
 */
package org.android.agoo.mezu;

import android.content.Context;
import android.util.Log;

public final class MeizuRegister {
    private MeizuRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
        Log.d("agoo", "Meizu channel registered (stand-in)");
    }
}
