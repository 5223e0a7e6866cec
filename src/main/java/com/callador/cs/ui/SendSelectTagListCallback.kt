/*
 * Bridge callback that only logs the data the web page returns.
 */
package com.callador.cs.ui

import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback

class SendSelectTagListCallback : Callback {
    override fun call(data: java.util.HashMap<String, Any>?) {
        LogUtil.d("返回数据:$data")
    }
}
