/*
 * Fills the pop's company tag section from a tag list. NewTagManager splits the list into a pair:
 * first feeds the companyTagFlow layout and second feeds companyAdapter. The top tab text is
 * refreshed before anything else, even for null or empty input, and loadCompanyFinish is called on
 * every path.
 */
package com.callador.cs.dialog

import android.view.View
import com.callador.cs.R
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NewTagManager

internal class UpdateCompanyDataCoroutine(
    private val pop: BottomAnaTagFilterPop,
    private val list: MutableList<TagInfoBean>?
) {

    suspend operator fun invoke() {
        pop.updateTopTabBarText()
        if (!list.isNullOrEmpty()) {
            val pair = NewTagManager.getMainTagAllList(list)
            pop.companyList = Pair(pair.first, pair.second)
            // An empty second list clears the existing adapter, if there is one, instead of
            // leaving old rows on screen.
            if (pop.companyList.second.isNullOrEmpty()) {
                pop.companyAdapter?.clear()
            } else {
                // The adapter is built once, with type "1" at level 0, and reused on later calls.
                if (pop.companyAdapter == null) {
                    pop.companyAdapter = pop.initAdapter(
                        "1",
                        R.layout.list_item_filter_tag_level1, 0
                    )
                }
                pop.binding.companyTagLayout.adapter = pop.companyAdapter
                pop.companyAdapter?.setData(pop.companyList.second!!)
            }

            // The flow layout is shown only when the first list has tags; otherwise it is hidden.
            if (!pop.companyList.first.isNullOrEmpty()) {
                pop.binding.companyTagFlow.visibility = View.VISIBLE
                pop.binding.companyTagFlow.setup(pop.companyList.first, true)
            } else {
                pop.binding.companyTagFlow.visibility = View.GONE
            }
            pop.updateCommonViewStatus()
            LogUtil.d("标签筛选 是否展示项目biaoq :${pop.showProjectTagList}")

            pop.loadCompanyFinish()
        } else {
            // Null or empty input skips all view updates but still signals completion.
            pop.loadCompanyFinish()
        }
    }

}
