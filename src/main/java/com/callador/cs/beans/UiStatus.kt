package com.callador.cs.beans

/**
 * 交给页面的任务状态：status 为 "start"、"loading"、"success" 或 "failure"
 */
data class UiStatus<T, E>(
    val status: String,
    val data: T? = null,
    val extraParams: E? = null
)
