package com.callador.cs.ktext

/**
 * 地址 (客户端)
 */
data class CsAddressBean(
    var id: Long? = null,
    var terminalAddressId: String = "",
    var jsonString: String? = null,
    var address: String? = null,
    var tenantId: String? = null,
    var factoryId: Long? = null,
    var hasDel: String = "0",
    var deptId: String? = null,
    var createTime: Long = 0L,
)

/**
 * 地址 (服务器)
 */
data class ServerAddressBean(
    var terminalAddressId: String = "",
    var id: Long? = null,
    var jsonString: String? = null,
    var address: String? = null,
    var createTime: Long = 0L,
    var tenantId: String? = null,
    var factoryId: Long? = null,
    var hasDel: String = "0",
    var deptId: String? = null,
)

/**
 * 车间 (客户端)
 */
data class CsFactoryBean(
    var terminalFactoryId: Long = 0L,
    var id: Long? = null,
    var factoryName: String? = null,
    var status: Int = 0,
    var description: String? = null,
    var terminalTenantId: String? = null,
    var terminalRgId: String? = null,
    var delFlg: Int = 0,
    var createBy: Long = 0L,
    var createTime: Long = 0L,
    var terminalCreateTime: Long = 0L,
    var terminalUpdateTime: Long = 0L,
    var deptId: String? = null,
)

/**
 * 车间 (服务器)
 */
data class ServerFactoryBean(
    var id: Long? = null,
    var terminalFactoryId: Long = 0L,
    var factoryName: String? = null,
    var factoryType: Int = 0,
    var sort: Int = 0,
    var description: String? = null,
    var terminalTenantId: String? = null,
    var terminalRgId: String? = null,
    var status: String = "0",
    var delFlg: String = "0",
    var createBy: String = "0",
    var createTime: Long = 0L,
    var terminalCreateTime: Long = 0L,
    var terminalUpdateTime: Long = 0L,
    var deptId: String? = null,
)
