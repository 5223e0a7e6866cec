package com.callador.cs.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.callador.cs.utils.PhotoWaterMarkManager
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.SortedMap

private val groupDateRegex = Regex("""\d{4}年\d{2}月\d{2}日""")

/**
 * 选图页分组的排序权重：按日期分的组（"yyyy年MM月dd日"）为 1，其余的组为 0 排在最前。
 */
internal fun getGroupOrderWeight(groupKey: String): Int =
    if (groupDateRegex.matches(groupKey)) 1 else 0

/**
 * 选图页的分组列表：每组一个吸顶的组标题，下面每行四张照片。
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.stickyGroupItems(
    group: SortedMap<String, List<List<File>>>,
    activity: ImageSelectActivity,
    cellWidth: Dp
) {
    group.forEach { (groupKey, rows) ->
        stickyHeader(key = groupKey) {
            activity.GroupHeader(groupKey)
        }
        items(rows) { rowFiles ->
            // 2dp on the left and right edges and between rows, as the cell width assumes.
            activity.PhotoRow(
                rowFiles,
                cellWidth,
                Modifier
                    .fillMaxWidth()
                    .padding(start = 2.dp, end = 2.dp, bottom = 2.dp)
            )
        }
    }
}

/**
 * 选图格子的水印标记：读出照片的水印，水印开着时显示标记。
 */
internal suspend fun CoroutineScope.watermarkEffect(showWatermark: MutableState<Boolean>, f: File) {
    val info = PhotoWaterMarkManager.getWaterMarkByFile(this, f)
    showWatermark.value = info?.htWatermarkInfo?.watermarkSwitch == true
}
