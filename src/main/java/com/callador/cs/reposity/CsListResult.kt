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
    class Success<K : Any>(val res: CsListResponse<K>) : CsListResult<K>() {

        private var dataList: Pair<Int, List<K>>? = null

        /**
         * 设置list数据
         * */
        fun setDataList(dataList: Pair<Int, List<K>>?) {
            this.dataList = dataList
        }

        /**
         * 获取list数据
         * */
        fun getDataList(): Pair<Int, List<K>> =
            Pair(res.total ?: 0, res.rows)
    }

    /**
     * 请求失败
     * */
    class Failure(
        val code: Int, val errMsg: String = "未知异常"
    ) : CsListResult<Nothing>()


}
