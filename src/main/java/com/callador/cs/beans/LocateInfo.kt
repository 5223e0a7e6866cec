package com.callador.cs.beans

/**
 * 经纬度（度）
 */
class LocateInfo {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
