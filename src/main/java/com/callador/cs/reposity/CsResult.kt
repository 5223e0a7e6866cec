package com.callador.cs.reposity

import com.callador.csnet.bean.response.CsResponse

/**
 * 请求返回封装类
 * */
sealed class CsResult<out T> {

    /**
     * 补充参数 业务中自定义参数（方便数据传递）
     * */
    var extras: Any? = null

    /**
     * 请求成功
     * @param K 实际数据类型
     * @property res 服务器返回值
     */
    class Success<K : Any>(val res: CsResponse<K>) : CsResult<K>() {

        /**
         * 特殊参数 业务中需要额外存储的返回值
         * */
        private var data: K? = null

        /**
         * 设置数据
         * */
        fun setData(data: K?) {
            this.data = data
        }

        /**
         * 获取数据
         * */
        fun getData(): K =
            res.data
    }

    /**
     * 请求失败
     * */
    class Failure(
        val code: Int, val errMsg: String = "未知异常"
    ) : CsResult<Nothing>()
}
