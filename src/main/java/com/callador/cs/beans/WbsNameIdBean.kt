package com.callador.cs.beans

/**
 * 传给 H5 的部位：服务器 id 与完整名称
 */
data class WbsNameIdBean(val id: String, val name: String)
