/*
 * Rebuilds the company tag section of TagNewListActivity from a tag list. It first collects the
 * server ids of the current scene's type "1" usage records, then splits the list into a flow part
 * and a list part. Tags matching those ids are marked selected. Both parts are stored in
 * companyList and bound to the flow layout and the list adapter. Finally it sets the section's
 * visibility and asks the activity to refresh the current project data.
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
 * 刷新 企业标签
 * */
internal class CompanyTagUpdate(
    private val list: List<TagInfoBean>?,
    private val activity: TagNewListActivity,
    private val selectDeptId: String?,
) {
    suspend fun update(scope: CoroutineScope) {
        // An empty list clears the adapter and resets companyList, which decides section
        // visibility below.
        if (list.isNullOrEmpty()) {
            activity.companyList = Pair(null, null)
            activity.companyAdapter?.clear()
        } else {
            // Requires activity.usePlaceId and useType to be set, since both are force-unwrapped.
            // Records without a serverId are dropped, so records with serverIds "a", null, "b"
            // give ["a", "b"]. A null lookup result leaves serverIdArr null and skips the status
            // update.
            val serverIdArr = TagManager.getSingleTagList(
                scope,
                activity.usePlaceId!!, activity.useType!!, mutableListOf("1"), selectDeptId
            )?.filter { it.serverId != null }?.map { it.serverId!! }
            LogUtil.d("新版标签列表 当前场景的 企业标签 使用记录:$serverIdArr")
            // The pair's first part feeds the flow layout and the second feeds the list adapter
            // below.
            val (flowList, otherList) = NewTagManager.getMainTagAllList(list)
            //更新状态
            if (!serverIdArr.isNullOrEmpty()) {
                if (!flowList.isNullOrEmpty()) {
                    //流式布局
                    NewTagManager.updateSingleFlowTagSelectStatus(serverIdArr, flowList)
                }
                if (!otherList.isNullOrEmpty()) {
                    //其他的列表
                    NewTagManager.updateCurrentTagSelectStatus(
                        serverIdArr, otherList
                    )
                }
            }
            // companyList must be assigned before binding, because the adapter data and the flow
            // setup read from it rather than from the local parts.
            activity.companyList = Pair(flowList, otherList)
            if (!otherList.isNullOrEmpty()) {
                //列表类型的显示出来
                if (activity.companyAdapter == null) {
                    // The adapter is created once with type "1" and depth 0, then reused on later
                    // updates.
                    activity.companyAdapter = activity.initAdapter("1", R.layout.list_item_tag_level1, 0)
                }
                activity.binding.companyTagLayout.adapter = activity.companyAdapter
                // The force-unwrap holds because this branch runs only when otherList is
                // non-empty.
                activity.companyAdapter?.setData(activity.companyList.second!!)
            } else {
                activity.companyAdapter?.clear()
            }
            if (!flowList.isNullOrEmpty()) {
                //显示
                activity.binding.companyTagFlow.setup(activity.companyList.first)
            }
            // Flow visibility is set only in the non-empty branch.
            activity.binding.companyTagFlow.isVisible = !activity.companyList.first.isNullOrEmpty()
        }
        // The section shows if either part has tags. For example, an empty flow part with two list
        // tags still shows it.
        activity.binding.commpanyTags.isVisible = !activity.companyList.first.isNullOrEmpty() ||
                !activity.companyList.second.isNullOrEmpty()
        //刷新当前数据
        activity.updateCurrentProjectData(selectDeptId ?: "")
    }
}
