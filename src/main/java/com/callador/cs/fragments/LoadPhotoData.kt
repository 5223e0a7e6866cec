/*
 * Loads one page of photos and rebuilds the gallery list from it. It runs in two stages: the page
 * and the total count are queried in the caller's coroutine, then the UI is updated on the Main
 * dispatcher. The UI stage sets the refresh footer, the empty, top and bottom bars, and adds
 * grouped GalleryItems to the adapter. When loading more, the first new group is merged into the
 * last shown item if the two share the same time key. The function reads and writes fragment
 * state: currentOffset, currentTotalCount, hasLoadOver, currentSelectPhoto and itemAdapter.
 */
package com.callador.cs.fragments

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.adapter.GalleryItem
import com.callador.cs.beans.GalleryGroupBean
import com.callador.cs.beans.ImageInfoBean
import com.callador.cs.utils.GallerySortUtil
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PhotoWaterMarkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 分页查询相册数据 并在主线程刷新相册列表
 */
suspend fun GalleryFragment.updatePhotoData(
    scope: CoroutineScope,
    isLoadMore: Boolean,
    showFinishToast: Boolean = false,
    isMultipleChoiceData: Boolean,  //是否是多选
    needUpdateStatus:Boolean = false,
) {
    LogUtil.d("首页分页数据 当前是否加载更多:$isLoadMore")
    if (isLoadMore) {
        // The offset is the number of photos already shown, so the next query starts right after
        // them.
        currentOffset = getCurrentPhotoListCount()
        LogUtil.d("相册列表 当前已展示全部数据:$currentOffset")
    } else {
        currentOffset = 0
    }
    //查询所有的图片
    val data = PhotoWaterMarkManager.getAllList(
        scope,
        !isSortByTakeTime,
        currentOffset,
        PAGE_SIZE,
        filterTagIdList, filterWbsIdList
    )
    // The total uses the same tag and wbs filters as the page query. Both the empty-state views
    // and the last-item flag compare against it.
    currentTotalCount = PhotoWaterMarkManager.getAllCount(filterTagIdList, filterWbsIdList)
    scope.launch (Dispatchers.Main) {
        // 数据不足 则不允许ui上面上滑 加载更多  [获取数据按每页 PAGE_SIZE 张获取 当小于最后说明数据获取完毕]
        if (data.size < PAGE_SIZE) {
            // A short page means no rows remain. For example, 7 rows returned when more were
            // requested ends paging, and the load-more gesture is then disabled.
            hasLoadOver = true
            if (showFinishToast && isLoadMore) {
                ToastUtils.showLong("暂无更多数据")
            }
        } else {
            hasLoadOver = false
        }
        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore() //加载更多
        } else {
            // The list is cleared on refresh even when the query returned nothing, so an empty
            // result leaves an empty list.
            itemAdapter.clear()
            binding.refreshLayout.finishRefresh()   //加载刷新
        }
        binding.refreshLayout.setEnableLoadMore(!hasLoadOver)  //设置全部数据加载完毕
        binding.clNoBottom.visibility =
            if (isMultipleChoiceData && currentTotalCount > 0) View.VISIBLE else View.GONE
        binding.tvImportPhotos.visibility = if (isMultipleChoiceData) View.GONE else View.VISIBLE
        if (!isLoadMore) {
            //筛选不为空 则必须显示
            if (filterWbsIdList.isNullOrEmpty() && filterTagIdList.isNullOrEmpty()) {
                // With no filter set, the top bar only shows when photos exist. Any active filter
                // keeps it visible even when nothing matches.
                binding.clNoTop.visibility = if (currentTotalCount > 0) View.VISIBLE else View.GONE
            } else {
                binding.clNoTop.visibility = View.VISIBLE
            }
            binding.rvPhotos.visibility = if (currentTotalCount > 0) View.VISIBLE else View.GONE
            binding.clNoGallery.visibility = if (currentTotalCount > 0) View.GONE else View.VISIBLE
        }
        if(needUpdateStatus){
            // A status reset drops the current selection and broadcasts "show_bottom_tabbar".
            currentSelectPhoto.clear()
            LocalBroadcastUtil.sendLocalBroadcast(Intent("show_bottom_tabbar"))
        }

        if (data.isNotEmpty()) {
            //需要分组的 根据时间 分组排序过后的数据
            val sortDatas = GallerySortUtil.sortAllPhoto(data, isSortByTakeTime)
            // Each photo gets a multi-choice flag, which is forced to false during a status reset,
            // and a selected flag looked up by id in currentSelectPhoto.
            val groups: MutableList<GalleryGroupBean> = sortDatas.map { (key, value) ->
                GalleryGroupBean(key, Int.MAX_VALUE, true, value.map { ImageInfoBean(
                    if(needUpdateStatus) false else isMultipleChoiceData,currentSelectPhoto.contains(it.id),it
                )
                }
                .toMutableList())
            }.toMutableList()
            if (!isLoadMore) {
                itemAdapter.clear()
            }
            val currentListCount = itemAdapter.itemList.size()
            LogUtil.d("相册列表页 当前适配器总数量")
            if (isLoadMore) {
                //加载更多逻辑
                (itemAdapter.getAdapterItem(currentListCount - 1) as? GalleryItem)?.let {
                    // If the new page starts on the same time key as the last shown group, those
                    // photos are appended to that item so the header is not duplicated.
                    if (groups.size > 0 && groups[0].time == it.itemData.time) {  //相同日期 新增的数据
                        LogUtil.d("相册列表页 校验数据是否相同的情况 是一致的 :${it.itemData.time}")
                        val oldData = groups[0]
                        var count = 0
                        for (i in 0 until currentListCount) {
                            (itemAdapter.getAdapterItem(i) as? GalleryItem)?.let {
                                count += it.itemData.imageInfo.size
                            }
                        }
                        // The second argument is true only when this merged group is the sole new
                        // group and it completes the total. For example, 40 shown plus 10 merged
                        // equals a total of 50.
                        it.appendNewData(
                            oldData,
                            if (groups.size == 1) count + oldData.imageInfo.size == currentTotalCount else false
                        )
                        LogUtil.d("相册列表页 补充上面数据数量:${oldData.imageInfo.size}")
                        LogUtil.d("相册列表页 当前适配器总数量 新增数量未减之前:${groups.size}")
                        // The merged group is removed so it is not added again as its own item.
                        groups.removeAt(0)
                        LogUtil.d("相册列表页 当前适配器总数量 新增数量未减之后:${groups.size}")
                    }
                }
            }
            //计算当前适配器数量
            var count = 0
            // This recounts photos after any merge, then adds the remaining groups, to compare
            // with currentTotalCount.
            for (i in 0 until currentListCount) {
                (itemAdapter.getAdapterItem(i) as? GalleryItem)?.let { it ->
                    count += it.itemData.imageInfo.size
                }
            }
            LogUtil.d("相册列表页 当前适配器总数量 准备填充:${groups.size}")
            groups.forEach {
                count += it.imageInfo.size
            }
            LogUtil.d("相册列表页 当前适配器完整 最新总数量:${count} db总数量:${currentTotalCount}")
            groups.forEachIndexed { index, group ->
                val isLastPage =
                    groups.size == index + 1 && (count == currentTotalCount) // 是否为最后一页
                LogUtil.d("相册列表 0 是否最后一页:${isLastPage}")
                itemAdapter.add(
                    GalleryItem(
                        requireActivity(), group, mGalleryGroupBean = groups, isLastItem = isLastPage,
                        noListener = onNoListener as GalleryItem.OnChioceNumListener
                    )
                )
            }
        }
        // Selection markers are refreshed outside multi-choice mode or after a status reset.
        if(!isMultipleChoiceData ||  needUpdateStatus){
            refreshSelectedStatus()
        }
    }
}
