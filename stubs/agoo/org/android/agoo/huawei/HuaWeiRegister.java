/*
 * Stand-in for Umeng's Huawei push channel (com.umeng.umsdk vendor channels are not served): there is no Huawei
 * push service here, so registering only notes it in the log.
 */
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context context) {
        Log.d("agoo", "Huawei channel registered (stand-in)");
    }
}
