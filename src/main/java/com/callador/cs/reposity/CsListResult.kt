package com.callador.cs.reposity

import com.callador.csnet.bean.response.CsListResponse

/**
 * 请求返回封装类 数据类型为list
 * */
sealed class CsListResult<out T> {

    /**
     * 补充参数 业务中自定义参数（方便数据传递）
     * */
    var extras: Any? = null

    /**
     * 请求成功
     * @param K 实际数据类型
     * @property res 服务器返回值
     */
    class Success<K>(val res: CsListResponse<K>) : CsListResult<K>() {

        /**
         * 获取list数据：(总数, 本页数据)
         * */
        val dataList: Pair<Int, List<K>>
            get() = Pair(res.total ?: 0, res.rows)
    }

    /**
     * 请求失败
     * */
    class Failure(
        val code: Int, val errMsg: String = "未知异常"
    ) : CsListResult<Nothing>()


}
