package com.callador.cs.utils

import com.callador.cs.beans.LocalKeyBoardBean
import com.callador.cs.db.entity.KeyBoardEntity
import com.callador.cs.db.htKeyBoardDao
import com.callador.csnet.bean.response.ServerKeyBoardVo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ChenshouManager {


    /**
     * 清空本地键盘数据，再将服务器返回的键盘数据写入本地数据库
     */
    suspend fun addKeyBoardToDb(coroutineScope: CoroutineScope, list : List<ServerKeyBoardVo>): Boolean = suspendCoroutine { continuation ->
        coroutineScope.launch(Dispatchers.IO) {
            // Every local row is removed first. An empty list therefore leaves the table empty.
            htKeyBoardDao.deleteAll()
            val entities = mutableListOf<KeyBoardEntity>()
            // Group rows are level 0, with sort set to the group index. Content rows are level 1,
            // with sort set to their position inside the group and parentSort set to the group
            // index. For example, the third item of the second group gets sort 2 and parentSort 1.
            list.mapIndexed { index, item ->
                // 分组标签行
                entities.add(
                    KeyBoardEntity(level = 0, sort = index, labelName = item.labelName, cols = item.cols
                    )
                )

                // 分组下的内容行，记录所属分组的序号
                item.contentList?.mapIndexed { i, it ->
                    entities.add(
                        KeyBoardEntity(level = 1, labelName = item.labelName, cols = item.cols, keyword = it.keyword, textContent = it.textContent, type = it.type, imagePath = it.imagePath, sort = i, parentSort = index
                        )
                    )
                }
            }
            // All group and content rows are written in one call.
            htKeyBoardDao.add(*entities.toTypedArray())
            // Resumes only after the insert, so the caller's suspend returns once the data is in
            // the database.
            continuation.resume(true)
        }
    }

    /**
     * 获取本地的键盘数据信息
     */
    suspend fun getLocalAllKeyBoardList(coroutineScope: CoroutineScope): List<LocalKeyBoardBean> = suspendCoroutine { continuation ->
        coroutineScope.launch(Dispatchers.IO) {
            // The query runs on the IO dispatcher, and the caller stays suspended until the list
            // is ready.
            continuation.resume(localAllKeyBoardListWork())
        }
    }

    /**
     * 本地键盘数据按分组整理: 分组行(level 0)按 sort 排列, 内容行(level 1)归到 parentSort 对应的分组
     */
    private suspend fun localAllKeyBoardListWork(): List<LocalKeyBoardBean> {
        val all = htKeyBoardDao.getAll()
        val contents = all.filter { it.level == 1 }.groupBy { it.parentSort }
        return all.filter { it.level == 0 }.sortedBy { it.sort }.map { group ->
            LocalKeyBoardBean(group.labelName, group.cols, contents[group.sort]?.sortedBy { it.sort } ?: emptyList())
        }
    }
}
