/*
 * Stand-in for Umeng's vivo push channel (com.umeng.umsdk vendor channels are not served): there is no vivo
 * push service here, so registering only notes it in the log.
 */
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
        Log.d("agoo", "vivo channel registered (stand-in)");
    }
}
