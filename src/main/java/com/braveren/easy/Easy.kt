package com.braveren.easy

import android.app.Application
import com.braveren.easy.json.IJson
import com.braveren.easy.json.JsonUtil

object Easy {
    /**
     * 调用处没有自行处理的异常交给它（见 com.braveren.base.util.launch）
     */
    var handler: EasyExceptionHandler? = null
        private set

    val jsonUtil: IJson by lazy { JsonUtil.impl() }

    fun init(app: Application, handler: EasyExceptionHandler) {
        this.handler = handler
    }
}
