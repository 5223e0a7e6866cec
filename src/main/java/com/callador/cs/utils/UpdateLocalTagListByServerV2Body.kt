/*
 * Applies a server tag response to local storage through NewTagManager.updateServerAndDBTagList.
 * It is called with type "1" for enterprise tags and type "2" for project tags, and the project
 * tags are first merged by AppExt.mergeCompanyTagList. Each call returns a pair of flags, and the
 * result depends on which lists are present.
 */
package com.callador.cs.utils

import com.callador.cs.ktext.AppExt
import com.callador.csnet.bean.response.ServerTagResponse
import kotlinx.coroutines.CoroutineScope

/**
 * description：云端请求后标签刷新操作 重构逻辑
 */
suspend fun updateLocalTagListByServerV2Body(
    serverTagResponse: ServerTagResponse,
    scope: CoroutineScope,
    selectDeptId: String
): Pair<Boolean, Boolean> {
    return if (!serverTagResponse.enterpriseTagList.isNullOrEmpty()) {
        val result = NewTagManager.updateServerAndDBTagList(scope, serverTagResponse.enterpriseTagList!!, "1", selectDeptId)
        if (serverTagResponse.projectTagVOList.isNullOrEmpty()) {
            LogUtil.d("标签重构 没有项目标签  企业标签结果:" + result + " ")
            result
        } else {
            val projectResult = NewTagManager.updateServerAndDBTagList(
                scope,
                AppExt.mergeCompanyTagList(serverTagResponse.projectTagVOList),
                "2",
                selectDeptId
            )
            LogUtil.d("标签重构 企业标签结果:" + result + " 项目标签结果:" + projectResult)
            // Both lists were applied, so the two pairs are combined flag by flag with OR, e.g.
            // enterprise (true, false) and project (false, true) give (true, true).
            Pair(result.first || projectResult.first, result.second || projectResult.second)
        }
    } else {
        if (serverTagResponse.projectTagVOList.isNullOrEmpty()) {
            LogUtil.d("标签重构 没有项目标签  没有项目标签 ")
            // With neither list present nothing is updated and both flags are false.
            return Pair(false, false)
        }
        // This branch passes selectDeptId, as the branch above does.
        val projectResult = NewTagManager.updateServerAndDBTagList(
            scope,
            AppExt.mergeCompanyTagList(serverTagResponse.projectTagVOList),
            "2",
            selectDeptId
        )
        LogUtil.d("标签重构 没有企业标签  项目标签结果:" + projectResult)
        //只有项目标签，只需要传项目标签
        projectResult
    }
}
