/*
 * Stand-in for Umeng's OPPO push channel (com.umeng.umsdk vendor channels are not served): there is no OPPO
 * push service here, so registering only notes it in the log.
 */
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
        Log.d("agoo", "OPPO channel registered (stand-in)");
    }
}
