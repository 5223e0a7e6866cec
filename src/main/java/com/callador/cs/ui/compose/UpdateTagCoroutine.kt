/*
 * Fetches the selected department's tags from the server and merges them into local tags.
 */
package com.callador.cs.ui.compose

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NewTagManager
import com.callador.cs.utils.net.Repository
import kotlinx.coroutines.CoroutineScope

internal class UpdateTagCoroutine(
    private val selectedDeptId: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Any {
        // The request body is JSON holding only the department id.
        val objMap = GsonUtils.toJson(hashMapOf("selectedDeptId" to selectedDeptId))
        val response = Repository.getTagList(objMap)
        val result = response.data
        if (result == null) {
            LogUtil.e("[数据恢复] 标签表: 获取服务端tag失败 (企业&项目)")
        } else {
            val res = NewTagManager.updateLocalTagListByServerV2(scope, result, selectedDeptId)
            // Only the pair's first element is read, as the success flag.
            if (res.first) {
                LogUtil.d("[数据恢复] 标签表: 更新成功 (企业&项目)")
            } else {
                LogUtil.e("[数据恢复] 标签表: 更新失败 (企业&项目)")
            }
        }
        // Returns the fetched data, or Unit when none came back.
        return result ?: Unit
    }
}
