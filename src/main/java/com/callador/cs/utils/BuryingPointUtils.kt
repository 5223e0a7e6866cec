/*
 * Records a single click event by building one user-behaviour entry stamped with the current time,
 * the stored device serial and the cached city, then passes it as a one-item list to sendEvents.
 */
package com.callador.cs.utils

import com.blankj.utilcode.util.TimeUtils
import com.callador.cs.beans.HtUserBehavior
import com.callador.cs.viewmodel.BuryingPointViewModel

/**
 * 用户埋点工具类
 */
object BuryingPointUtils {


    private val buryingPointViewModel by lazy {
        BuryingPointViewModel()
    }

    /**
     * HH is a 24-hour clock, so a click at three in the afternoon is stored with hour 15.
     */
    private const val dateFmt = "yyyy-MM-dd HH:mm:ss"

    /**
     * 单次埋点
     * @param eventName  菜单名
     * @param eventId 点击事件 eg：+图标点击
     */
    fun trackEvent(eventName: String, eventId: String) {
        val now = TimeUtils.millis2String(System.currentTimeMillis(), dateFmt)
        val imei = getIMEI()
        // When no location is cached, the safe call makes city null, and the entry is still built
        // and sent.
        val city = SPManagerUtils.getCurrentLocation()?.city
        val beans = mutableListOf(HtUserBehavior(
            menuName = eventName,
            clickValue = eventId,
            startTime = now,
            staytime = "0",
            imei =  imei,
            city = city
        ))
        sendEvents(beans)
    }

    /**
     * 获取设备唯一标识符
     */
    fun getIMEI(): String {
        // 直接使用本地存储的设备唯一标识
        return SPManagerUtils.getDeviceSerialNumber()
    }

    /**
     * 批量埋点
     */
    fun sendEvents(eventList: List<HtUserBehavior>) {
    }
}
