/*
 * Stand-in for Umeng's Honor push channel (com.umeng.umsdk vendor channels are not served): there is no Honor
 * push service here, so registering only notes it in the log.
 */
package org.android.agoo.honor;

import android.content.Context;
import android.util.Log;

public final class HonorRegister {
    private HonorRegister() {
    }

    public static void register(Context context) {
        Log.d("agoo", "Honor channel registered (stand-in)");
    }
}
