package com.callador.cs.beans.event

/**
 * 水印在数据库中有变化
 */
class DBWaterMarkEvent
