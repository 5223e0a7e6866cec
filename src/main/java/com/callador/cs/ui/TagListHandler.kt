/*
 * Turns the selected tags into ordered display entries and hands them back either through a bridge
 * callback or through the activity's own send method.
 */
package com.callador.cs.ui

import android.text.SpannableStringBuilder
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.beans.WebSingleTag
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.ktext.AppExt
import com.telderia.sdbridgekotlin.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 处理已选标签列表，构造 [WebSingleTag] 列表并回传 H5 或 Activity 侧。
 *
 * @param callback SDBridge 回调；非空时在主线程通过 [Callback.call] 回传结果；为空时走 [H5Activity.sendSelectTagList]。
 */
internal class TagListHandler(
    private val callback: Callback?,
    private val activity: H5Activity,
) : (ArrayList<TagInfoBean>) -> Unit {
    override fun invoke(tagList: ArrayList<TagInfoBean>) {
        val webList = ArrayList<WebSingleTag>()
        // sortedBy is stable, so the later sort by type decides the order and ties keep sort
        // order, e.g. (type 1, sort 5), (type 1, sort 2), (type 0, sort 9) becomes type 0/9, type
        // 1/2, type 1/5.
        tagList.sortedBy {
            it.htTagInfo.sort
        }.sortedBy {
            it.htTagInfo.type
        }.forEach {
            // A new builder for each tag keeps each entry's text separate from the others.
            val sb = SpannableStringBuilder()
            AppExt.getTagInfoWholeContent(it, sb)
            webList.add(WebSingleTag(sb.toString(), it.htTagInfo.type, it.htTagInfo.serverId))
        }
        if (callback != null) {
            // The callback result is sent on the main dispatcher, even though the list is built on
            // the calling thread.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                callback.call(activity.backToJsMap(GsonUtils.toJson(webList)))
            }
        } else {
            activity.sendSelectTagList(webList, "updateTagData")
        }
    }
}
