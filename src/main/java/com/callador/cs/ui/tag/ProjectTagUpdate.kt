/*
 * Rebuilds the project tag section in the same steps as the company section. It uses type "2"
 * usage records, projectList, projectAdapter and the project flow layout. The ending differs: flow
 * visibility is set whatever the input, the person tag list is refreshed with true, and the
 * loading view is hidden when the update completes. showCurrentProjectTags is a coroutine-scope
 * entry point that runs this update with its receiver as the scope.
 */
package com.callador.cs.ui.tag

import androidx.core.view.isVisible
import com.callador.cs.R
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NewTagManager
import com.callador.cs.utils.TagManager
import kotlinx.coroutines.CoroutineScope

/**
 * 刷新 项目标签
 * */
internal class ProjectTagUpdate(
    private val list: List<TagInfoBean>?,
    private val activity: TagNewListActivity,
    private val selectDeptId: String?,
) {
    suspend fun update(scope: CoroutineScope) {
        // An empty list clears the adapter and resets projectList.
        if (list.isNullOrEmpty()) {
            activity.projectList = Pair(null, null)
            activity.projectAdapter?.clear()
        } else {
            // activity.usePlaceId and useType must be set, since both are force-unwrapped. Records
            // lacking a serverId are dropped, e.g. serverIds "x", null give ["x"].
            val serverIdArr = TagManager.getSingleTagList(
                scope,
                activity.usePlaceId!!, activity.useType!!, mutableListOf("2"), selectDeptId
            )?.filter { it.serverId != null }?.map { it.serverId!! }
            // Only the count of ids is logged, which is 0 when the lookup returned null.
            LogUtil.d("新版标签列表 当前场景的 项目标签 使用记录:${serverIdArr?.size ?: 0}")
            // The first part goes to the flow layout and the second goes to the list adapter.
            val (flowList, otherList) = NewTagManager.getMainTagAllList(list)
            //更新状态
            if (!serverIdArr.isNullOrEmpty()) {
                if (!flowList.isNullOrEmpty()) {
                    //流式布局
                    NewTagManager.updateSingleFlowTagSelectStatus(
                        serverIdArr, flowList
                    )
                }
                if (!otherList.isNullOrEmpty()) {
                    //其他的列表
                    NewTagManager.updateCurrentTagSelectStatus(
                        serverIdArr, otherList
                    )
                }
            }
            // projectList is assigned before binding because the adapter data and the flow setup
            // read from it.
            activity.projectList = Pair(flowList, otherList)
            if (!otherList.isNullOrEmpty()) {
                //列表类型的显示出来
                if (activity.projectAdapter == null) {
                    // The adapter is created once with type "2" and depth 0, then reused.
                    activity.projectAdapter = activity.initAdapter("2", R.layout.list_item_tag_level1, 0)
                }
                activity.binding.projectTagLayout.adapter = activity.projectAdapter
                // The force-unwrap holds because otherList was checked non-empty above.
                activity.projectAdapter?.setData(activity.projectList.second!!)
            } else {
                activity.projectAdapter?.clear()
            }
            if (!flowList.isNullOrEmpty()) {
                //显示
                activity.binding.projectTagFlow.setup(activity.projectList.first)
            }
        }
        // This runs in both branches, so empty input hides the flow layout.
        activity.binding.projectTagFlow.isVisible = !activity.projectList.first.isNullOrEmpty()
        //刷新人员数据
        activity.updatePersonTagList(true)
        // This runs after both branches, so the loading view is cleared even when the list was
        // empty.
        activity.binding.loadingView.isVisible = false
    }

}

/**
 * 显示当前项目的标签（数据库读出的项目标签树）
 */
internal suspend fun CoroutineScope.showCurrentProjectTags(
    list: List<TagInfoBean>?,
    activity: TagNewListActivity,
    selectDeptId: String?,
) {
    // The receiver scope is passed to update, which hands it to the usage-record lookup.
    ProjectTagUpdate(list, activity, selectDeptId).update(this)
}
