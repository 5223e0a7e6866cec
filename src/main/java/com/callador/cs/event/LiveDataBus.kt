package com.callador.cs.event

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * 页面间的事件总线：同一个 key（见 LiveDataConstant）共用一个 LiveData。
 * LiveData 会把最后一个值交给新的观察者，观察者据值（时间戳）自行判断是否处理。
 */
object LiveDataBus {
    private val bus = ConcurrentHashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData<Any>() } as MutableLiveData<T>
}
