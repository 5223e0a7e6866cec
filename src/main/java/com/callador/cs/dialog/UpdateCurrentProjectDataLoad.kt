/*
 * Builds the project tag section of the filter pop-up for the selected department. It loads the
 * tag tree, marks each entry against the pop-up's selected and original tag id lists, and appends
 * the matched current-item tags to pop.currentTagList. It then launches a main-dispatcher
 * coroutine that refreshes the tab text, rebuilds the level-one project list and flow, hides the
 * loading view and updates the common and top views. Because that work goes through launch, load
 * can return before the view update has run.
 */
package com.callador.cs.dialog

import android.view.View
import com.callador.cs.R
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.utils.NewTagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateCurrentProjectDataLoad(val selectDeptId: String, val pop: BottomAnaTagFilterPop) {

    /**
     * 更新当前项目的数据
     */
    suspend fun load(scope: CoroutineScope) {
        val allCirculationTagByTree = NewTagManager.getCurrentDbTagListTree(scope, "2", selectDeptId)
        val currentItemTagList = arrayListOf<TagInfoBean>()
        // The selection update only runs for a non-null, non-empty tree; otherwise currentTagList
        // is left as it is, but the view block below still runs.
        if (allCirculationTagByTree != null && allCirculationTagByTree.isNotEmpty()) {
            NewTagManager.updateCurrentTagSelectStatusForCirculation(
                pop.selectTagIdList ?: arrayListOf(),
                pop.originTagIdList,
                allCirculationTagByTree,
                currentItemTagList,
                null
            )
            //数据中有当前项目，更新当前项目数据
            if (currentItemTagList.isNotEmpty()) {
                // Matched tags are appended to whatever pop.currentTagList already holds; the list
                // is not cleared here.
                currentItemTagList.toMutableList().forEach {
                    pop.currentTagList.add(it)
                }
            }
        }
        scope.launch(Dispatchers.Main) {
            pop.updateTopTabBarText()
            if (allCirculationTagByTree != null) {
                //一级标签处理
                val list = NewTagManager.getMainTagAllList(allCirculationTagByTree)
                pop.projectList = list
                // With no level-one tags, any existing adapter is emptied rather than removed;
                // otherwise one adapter is created on first use and reused on later loads.
                if (pop.projectList.second.isNullOrEmpty()) {
                    pop.projectAdapter?.clear()
                } else {
                    if (pop.projectAdapter == null) {
                        pop.projectAdapter = pop.initAdapter("2", R.layout.list_item_filter_tag_level1, 0)
                    }
                    pop.binding.projectTagLayout.adapter = pop.projectAdapter
                    pop.projectAdapter?.setData(pop.projectList.second!!)
                }

                // The first element of the pair drives the tag flow, which is hidden when that
                // list is null or empty.
                val first = pop.projectList.first
                if (!first.isNullOrEmpty()) {
                    pop.binding.projectTagFlow.visibility = View.VISIBLE
                    pop.binding.projectTagFlow.setup(pop.projectList.first, true)
                } else {
                    pop.binding.projectTagFlow.visibility = View.GONE
                }
            }
            // Loading is hidden even when the tree is null, so the pop-up never stays in its
            // loading state.
            pop.binding.loadingView.visibility = View.GONE
            pop.updateCommonViewStatus()

            pop.realUpdateTopView()
        }
    }

}
