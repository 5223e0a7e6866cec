/*
 * Keeps the daily record being edited together with its list of text, voice and photo rows, and
 * inserts new audio or photos at the text cursor. insertAudio and insertPhoto first stamp the
 * record's update time through updateRecordForInsert. That method finds the row under the cursor,
 * reads the record's details from the database in sort order and opens a gap in the sort values.
 * Its callback then writes the media use-case rows and the new detail. When the cursor sits at the
 * end of the last row, audio is simply appended through addAudioData2Db. The cursor fields are
 * written from the UI and read on the IO dispatcher, so they must be current before an insert
 * starts.
 */
package com.callador.cs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.callador.cs.adapter.CreatePhotoItem
import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.pathToName
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.braveren.base.util.launch
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateRecordViewModel : ViewModel() {

    /**
     * The record being edited; its record.id links every new use case and detail row, and both
     * insert paths stop early when that id is null or empty.
     */
    val recordLiveData = MutableLiveData<DailyRecord>()

    /**
     * Rows as shown on screen: CreateTxtItem, CreateVoiceItem and CreatePhotoItem; cursor lookup
     * and getCurrentSort read it by position.
     */
    val mItemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()

    /**
     * Id of the text or voice detail holding the cursor; photo rows are never matched against it.
     */
    @Volatile
    var currentCursorDetailId = ""

    /**
     * Character offset of the cursor inside that detail's content; insertItemInMiddle splits the
     * text at this offset.
     */
    @Volatile
    var currentCursorChildIndex = -1

    /**
     * Holds "1" (waiting to sync) or "2" (nothing to update), as set by onFirstInitUploadStatus.
     */
    private val _uploadStatus = MutableLiveData<String>("")

    var mUploadStatus: LiveData<String> = _uploadStatus

    fun setUploadStatus(status: String) {
        _uploadStatus.value = status
    }

    /**
     * Compares the two timestamps, for example lastUploadTime 100 with lastUpdateTime 200 gives
     * "1"; a record that was never uploaded also gives "1", and no record at all gives "2".
     */
    fun onFirstInitUploadStatus() {
        val record = recordLiveData.value
        val finalStatus = if (record!= null ) {
            record.record.lastUploadTime?.let {
                if (it < record.record.lastUpdateTime) {
                    "1" //待同步
                } else {
                    "2" //无需更新
                }
            } ?: let {
                //从未上传过
                "1" //待同步
            }
        } else {
            "2" //无需更新
        }
        setUploadStatus(finalStatus)
    }


    /**
     * Looks up each picked path by file name, prepares one photo use case per found photo, and
     * writes them only after updateRecordForInsert has made room at the cursor.
     */
    fun insertPhoto(
        picList: ArrayList<String>,
        onNewAudioOrPhotosCreated: (scope: CoroutineScope, item: DailyRecordDetail) -> Unit,
        refreshUi: () -> Unit
    ) = launch {
        val dailyRecordId = recordLiveData.value?.record?.id
        if (dailyRecordId.isNullOrEmpty()) {
            LogUtil.e("error: “日常记录”ID不能为空")
            return@launch
        }

        val cTime = System.currentTimeMillis()

        val photoList: ArrayList<PhotoAlbum> = mutableListOf<PhotoAlbum>() as ArrayList<PhotoAlbum>
        val sbUseId = StringBuilder()
        val photoIdList = arrayListOf<String>()
        val useCaseList = arrayListOf<HtPhotoUseCase>()

        // Paths whose file name has no album entry are skipped, so sbUseId, photoIdList and
        // useCaseList stay in step with each other, not with picList.
        picList.forEachIndexed { index, s ->
            val photo = htPhotoAlbumDao.getPhotoAlbumByFileName(s.pathToName())
            photo?.let {
                photoList.add(PhotoAlbum(it))
            }?:let{
                return@forEachIndexed
            }
            if (sbUseId.isNotEmpty()) {
                sbUseId.append(",")
            }
            sbUseId.append(photo.id)

            // All use cases share one timestamp cTime, and usePlaceType "1" ties them to the daily
            // record id.
            val useCase = HtPhotoUseCase(
                UuidExt.getUUID(),
                usePlaceType = "1",
                usePlaceId = dailyRecordId,
                createBy = AppExt.currentUid,
                photoId = photo.id,
                createTime = cTime,
                lastUpdateTime = cTime, appDeptId = SPManagerUtils.getDeptId(),
                appTenantId = SPManagerUtils.getTenantId()
            )

            useCaseList.add(useCase)
            photoIdList.add(photo.id)
        }


        // This lambda runs inside updateRecordForInsert on the IO dispatcher, and only if every
        // earlier step there succeeded.
        updateRecordForInsert(dailyRecordId, cTime) { newItemSort, insertIndex ->

            val record = recordLiveData.value
            // -1 falls back to the current detail count; any other value is placed one after the
            // sort that was returned.
            val sort = if (newItemSort == -1) {
                record?.recordDetails?.size?:0
            } else {
                newItemSort + 1
            }

            LogUtil.d("========sort $sort insertIndex $insertIndex")
            useCaseList.forEach { htPhotoUseCaseDao.add(it) }
            insertPhotoDB(
                dailyRecordId,
                sort,
                sbUseId.toString(),
                photoIdList,
                cTime,
                insertIndex,
                photoList,
                onNewAudioOrPhotosCreated,
                refreshUi
            )
            //刷新记录列表
            AppExt.updateRecordPageList()
        }
    }


    /**
     * 添加来自文件的语音
     */
    fun insertAudio(
        audioFile: File,
        duration: Int,
        onNewAudioOrPhotosCreated: (scope: CoroutineScope, item: DailyRecordDetail) -> Unit
    ) = launch {
        // When the cursor is on the last row and at the end of its content, or no cursor row is
        // found (both flags true), the audio goes straight to the end of the list.
        val checkIsInsertLast = checkIsInsertLast()
        val isInsertNeedPreProcess = checkIsInsertLast.first && checkIsInsertLast.second
        if (isInsertNeedPreProcess) {
            addAudioData2Db(audioFile, duration, onNewAudioOrPhotosCreated)
            return@launch
        }

        val dailyRecordId = recordLiveData.value?.record?.id
        if (dailyRecordId.isNullOrEmpty()) {
            LogUtil.e("error: “日常记录”ID不能为空")
            return@launch
        }

        val cTime = System.currentTimeMillis()
        // The use case is built before any database write but is stored only inside the callback,
        // so a failed lookup leaves no orphan audio row.
        val htAudioUseCase = HtAudioUseCase(
            UuidExt.getUUID(),
            null,
            cTime,
            cTime,
            AppExt.currentUid,
            audioFile.name,
            audioFile.length(),
            duration,
            false, null, null, null, appTenantId = SPManagerUtils.getTenantId(), appDeptId = SPManagerUtils.getDeptId()
        )


        // Same sort rule as insertPhoto: -1 means use the detail count, otherwise place one after
        // the returned sort.
        updateRecordForInsert(dailyRecordId, cTime) { newItemSort, insertIndex ->
            htAudioUseCaseDao.add(htAudioUseCase)
            val sort = if (newItemSort == -1) {
                recordLiveData.value?.recordDetails?.size
            } else {
                newItemSort + 1
            }

            LogUtil.d("========sort $sort insertIndex $insertIndex")
            insertAudioDB(
                dailyRecordId,
                sort!!,
                htAudioUseCase.id, cTime, insertIndex
            )
            //刷新记录列表
            AppExt.updateRecordPageList()
        }
    }


    /**
     * 光标位于最后一条数据末尾时，直接把语音追加到列表末尾
     */
    private suspend fun addAudioData2Db(
        file: File,
        duration: Int,
        onNewAudioOrPhotosCreated: (scope: CoroutineScope, newItem: DailyRecordDetail) -> Unit
    ) = withContext(Dispatchers.IO) {
        // The in-memory record and the row read back from the database both get the same
        // currentTime, so the UI copy and the stored copy agree.
        val currentTime = System.currentTimeMillis()
        var dailyRecordId = ""
        recordLiveData.value?.let {
            it.record.lastUpdateTime = currentTime
            dailyRecordId = it.record.id
        }
        val record = htDailyRecordDao.getHtDailyRecordById(dailyRecordId)

        // If no stored record matches the id, the method stops before writing the audio.
        if (record == null) {
            LogUtil.d("当前日常记录数据不合规!! $dailyRecordId")
            return@withContext
        }
        record.lastUpdateTime = currentTime
        if (htDailyRecordDao.update(record) > 0) {
            LogUtil.d("更新日常记录的 更新时间!")
        }
        val photoUseCase = HtAudioUseCase(
            UuidExt.getUUID(),
            null,
            currentTime,
            currentTime,
            AppExt.currentUid,
            file.name,
            file.length(),
            duration,
            false, null, null, null, appTenantId = SPManagerUtils.getTenantId(), appDeptId = SPManagerUtils.getDeptId()
        )

        htAudioUseCaseDao.add(photoUseCase)

        LogUtil.d("保存语音日常记录 使用记录  成功 ${photoUseCase.id}")
        // Detail type "0" marks an audio row; its sort comes from getCurrentSort, which may shift
        // a trailing empty text row.
        val item = HtDailyRecordDetail(
            UuidExt.getUUID(),
            dailyRecordId = dailyRecordId,
            sort = getCurrentSort(),
            type = "0",
            audioId = photoUseCase.id,
            createBy = AppExt.currentUid,
            createTime = currentTime,
            lastUpdateTime = currentTime, appDeptId = SPManagerUtils.getDeptId(),
            appTenantId = SPManagerUtils.getTenantId()
        )
        val result = htDailyRecordDetailDao.add(item)
        if (result > 0) {
            LogUtil.d("保存语音日常记录成功 ${item.id}")
            AppExt.updateRecordPageList()
            // The new detail carries an empty list and null for its other fields; the callback
            // receives the IO scope so the caller can switch threads itself.
            val newItem = DailyRecordDetail(item, arrayListOf(), null)
            onNewAudioOrPhotosCreated.invoke(this, newItem)
        } else {
            LogUtil.d("保存语音日常记录失败 ${item.id}")
        }
    }

    /**
     * Gives the sort for a row appended at the end: last row's sort + 1. A trailing empty text row
     * is the exception. If it has sort 4, it is moved to 5 and 4 is returned, so the new row comes
     * before the empty input box.
     */
    private suspend fun getCurrentSort(): Int {
        val itemCount: Int = mItemAdapter.adapterItemCount
        if (itemCount <= 0) return 0

        val lastItem: IItem<out RecyclerView.ViewHolder> = mItemAdapter.getAdapterItem(itemCount - 1)
        if (lastItem is CreatePhotoItem) {
            return lastItem.perRecord.htDailyRecordDetail.sort + 1
        } else if (lastItem is CreateVoiceItem) {
            return lastItem.item.htDailyRecordDetail.sort + 1
        } else if (lastItem is CreateTxtItem) {
            if (lastItem.item.htDailyRecordDetail.content.isNullOrBlank()) {
                val oldSort: Int = lastItem.item.htDailyRecordDetail.sort
                lastItem.item.htDailyRecordDetail.sort = oldSort + 1
                // The old sort is returned whether or not this update changed a row.
                val result: Int = htDailyRecordDetailDao.update(lastItem.item.htDailyRecordDetail)
                return if (result > 0) {
                    oldSort
                } else {
                    LogUtil.e("error: 更新 最后的空串item数据 失败")
                    oldSort
                }
            } else {
                return lastItem.item.htDailyRecordDetail.sort + 1
            }
        } else {
            // Any other row type, and an empty adapter, gives 0.
            LogUtil.e("error: 未匹配到item数据类型")
        }
        return 0
    }


    /**
     * 更新日常记录的时间，添加新的详情item到数据库、列表
     */
    private suspend fun updateRecordForInsert(
        dailyRecordId: String,
        cTime: Long,
        insertNewItem: suspend (newInsertItemSort: Int, atIndex: Int) -> Unit
    ) = withContext(Dispatchers.IO) {
        // Read first, while the adapter still shows the state the user saw; only the second flag
        // (cursor at end of its content) is used here.
        val isCursorAtEnd = checkIsInsertLast().second

        //检查最新数据 正不正确
        recordLiveData.value?.let {
            // The time is written to the stored record before any sort changes, and a failed
            // update stops the whole insert.
            it.record.lastUpdateTime = cTime
            val result = htDailyRecordDao.update(it.record)
            if (result <= 0) {
                LogUtil.e("error：操作失败，更新日常记录的 更新时间!")
                return@withContext
            }
        }
        // Walks the adapter to find the text or voice row whose detail id matches
        // currentCursorDetailId.
        val itemCount = mItemAdapter.adapterItemCount
        var insertItem: DailyRecordDetail? = null
        var isTextItem = false
        for (i in 0 until itemCount) {
            val adapterItem = mItemAdapter.getAdapterItem(i)
            if (adapterItem is CreateTxtItem) {
                if (adapterItem.item.htDailyRecordDetail.id == currentCursorDetailId) {
                    insertItem = adapterItem.item
                    isTextItem = true
                    break
                }
            } else if (adapterItem is CreateVoiceItem) {
                if (adapterItem.item.htDailyRecordDetail.id == currentCursorDetailId) {
                    insertItem = adapterItem.item
                    isTextItem = false
                    break
                }
            }
        }
        // With no cursor row, nothing is inserted, though the record's update time has already
        // been saved.
        val perRecord = insertItem ?: let {
            LogUtil.e("error：未找到光标所在 item")
            return@withContext
        }
        // Sorting by sort makes the list index match the display order. That index is what reaches
        // the callback as atIndex.
        val oldList = htDailyRecordDetailDao.loadDetails(perRecord.htDailyRecordDetail.dailyRecordId).sortedBy { it.sort }

        var insertIndex = -1
        if (oldList.isNotEmpty()) {
            // Without a break, the last matching id wins; if the cursor row is missing from the
            // database, the insert is dropped.
            for ((index, item) in oldList.withIndex()) {
                if (item.id == perRecord.htDailyRecordDetail.id) {
                    insertIndex = index
                }
            }
            if (insertIndex == -1) {
                LogUtil.e("error：在数据库中未找到 插入的位置")
                return@withContext
            }
        }
        var newItemSort = 0
        // An empty record puts the new row at sort 0 and passes insertIndex -1 to the callback.
        if (oldList.isEmpty()) {
            newItemSort = 0
        } else {
            val insertItemSort = insertItemInMiddle(currentCursorChildIndex, oldList, insertIndex, perRecord, cTime, isCursorAtEnd, isTextItem)
            if (insertItemSort == -1) {
                LogUtil.e("error: 新语音的序号不能为-1")
                return@withContext
            } else {
                newItemSort = insertItemSort
            }
        }
        LogUtil.d("=======newItemSort $newItemSort-----insertIndex $insertIndex")
        insertNewItem.invoke(newItemSort, insertIndex)
    }

    /**
     *  把录音acuc数据 生成DailyRecordDetail 返回 并添加（插入）到数据库
     */
    suspend fun insertAudioDB(dailyRecordId: String, sort: Int, audioUseId: String, cTime: Long, insertIndex: Int): Unit = withContext(Dispatchers.IO) {
        // Delegates to insertAudioDetail on the IO dispatcher with the already computed sort and
        // index.
        insertAudioDetail(dailyRecordId, sort, audioUseId, cTime, insertIndex)
    }

    /**
     *  把多个照片acuc数据 生成DailyRecordDetail 返回 并添加（插入）到数据库
     */
    suspend fun  insertPhotoDB(
        dailyRecordId: String,
        sort: Int,
        photoIdsString: String,
        photoIds: List<String>,
        cTime: Long,
        insertIndex: Int,
        photoList: List<PhotoAlbum>,
        onNewAudioOrPhotosCreated: (scope: CoroutineScope, item: DailyRecordDetail) -> Unit,
        refreshUi: () -> Unit
    ): Unit = withContext(Dispatchers.IO) {
        // Passes a mutable copy of the photo ids, together with the coroutine scope, to
        // insertPhotoDetail.
        insertPhotoDetail(this, dailyRecordId, sort, photoIdsString, cTime, photoIds.toMutableList(), insertIndex)
    }

    /**
     *  返回 新插入语音的sort
     *  @return 新插入item对应的sort
     */
    private suspend fun insertItemInMiddle(
        currentCursorChildIndex: Int,
        oldList: List<HtDailyRecordDetail>,
        insertIndex: Int,
        item: DailyRecordDetail,
        cTime: Long,
        cursorIsEnd: Boolean,
        isTxtItem: Boolean
    ): Int {
        // Returns the sort the new media row should take and shifts the stored rows after the
        // cursor to make room. All updates go straight to the DAO, and -1 signals a cursor with no
        // text after it.
        var newItemSort = -1
        // Cursor at end: if the cursor row has sort 3 and later rows have 4 and 5, those become 5
        // and 6 and 4 is returned.
        if (cursorIsEnd) {
            newItemSort = oldList[insertIndex].sort + 1
            //更新插入点数据后面的sort
            oldList.forEachIndexed { index, htDailyRecordDetail ->
                if (index > insertIndex) {
                    htDailyRecordDetail.sort = htDailyRecordDetail.sort + 1
                    htDailyRecordDetail.lastUpdateTime = cTime
                    htDailyRecordDetailDao.update(htDailyRecordDetail)
                }
            }
            return newItemSort
        } else {
            // Splits the cursor row's text at currentCursorChildIndex, for example "hello" at 2
            // into "he" and "llo".
            val content = item.htDailyRecordDetail.content?:""
            val oldContent1 = content.substring(0,currentCursorChildIndex)
            val oldContent2 = content.substring(currentCursorChildIndex, content.length)

            // childOffset is how far the later rows move: 1 when the cursor is at the very start
            // of the text, otherwise 2 to leave room for the media and the split-off tail.
            if (oldContent2.isEmpty()){
                //检查中间
                LogUtil.e("error: 光标后半段文本不能为空！")
                return newItemSort
            }
            //语音要插入的位置索引 -> 插入文本要产生偏移量
            val childOffset = if (oldContent1.isEmpty() ){
                // newItemSort 求出来后+1,插入文本要和语音同位置，实际要相对语音后移
                1
            }else{
                //文本和语音插入位置要挨着
                2
            }
            //更新插入点数据
            oldList.forEachIndexed { index, htDailyRecordDetail ->
                if (index == insertIndex) {
                    // Cursor at start: the text row itself moves from 3 to 4 and 3 is returned, so
                    // the media comes before the whole text.
                    if (oldContent1.isEmpty()){
                        newItemSort = htDailyRecordDetail.sort
                        item.htDailyRecordDetail.sort += childOffset
                        item.htDailyRecordDetail.lastUpdateTime = cTime
                        htDailyRecordDetailDao.update(item.htDailyRecordDetail)
                    }else{
                        // Mid-text: the row keeps only the first half, the media gets sort + 1,
                        // and the second half becomes a new text row at sort + 2.
                        item.htDailyRecordDetail.content = oldContent1
                        item.htDailyRecordDetail.lastUpdateTime =System.currentTimeMillis()
                        htDailyRecordDetailDao.update(item.htDailyRecordDetail)
                        newItemSort = htDailyRecordDetail.sort + 1
                        //保存后半段文本为一个后续数据
                        addNewContent2Item(oldContent2, item.htDailyRecordDetail.dailyRecordId,htDailyRecordDetail.sort + 2, cTime)
                    }
                }else if (index > insertIndex) {
                    // Rows after the cursor move by childOffset; with offset 2, sorts 4 and 5
                    // become 6 and 7.
                    htDailyRecordDetail.sort += childOffset
                    htDailyRecordDetail.lastUpdateTime = cTime
                    htDailyRecordDetailDao.update(htDailyRecordDetail)
                }
            }
            return newItemSort
        }
    }


    private suspend fun addNewContent2Item(
        newContent2: String,
        dailyRecordId: String,
        sort: Int,
        cTime: Long
    ) {
        // Creates a text detail (type "2") holding the tail of a split text, sharing the caller's
        // timestamp.
        val item = HtDailyRecordDetail(
            UuidExt.getUUID(),
            dailyRecordId = dailyRecordId,
            sort = sort,
            type = "2",
            content = newContent2,
            createBy = AppExt.currentUid,
            createTime = cTime,
            lastUpdateTime = cTime
        )
        htDailyRecordDetailDao.add(item)
    }

    /**
     * 检测是否是最后一条数据，并返回光标数据
     */
    fun checkIsInsertLast(): Pair<Boolean, Boolean> {
        // First value: the cursor row is the last adapter row. Second value: the cursor offset
        // equals that row's content length, and a voice row with no content counts as at end when
        // the offset is 0.
        val itemCount = mItemAdapter.adapterItemCount
        var oldContent = ""
        var cursorIndex = -1
        //查找光标所在的item
        for (i in 0 until itemCount) {
            val adapterItem = mItemAdapter.getAdapterItem(i)
            val isMatch = if (adapterItem is CreateTxtItem) {
                adapterItem.item.htDailyRecordDetail.id == currentCursorDetailId
            } else if (adapterItem is CreateVoiceItem) {
                adapterItem.item.htDailyRecordDetail.id == currentCursorDetailId
            } else {
                false
            }
            if (isMatch) {
                cursorIndex = i
                break
            }
        }
        if (cursorIndex > -1) {
            val adapterItem = mItemAdapter.getAdapterItem(cursorIndex)
            val item = if (adapterItem is CreateTxtItem) {
                adapterItem.item
            } else if (adapterItem is CreateVoiceItem) {
                adapterItem.item
            } else {
                null
            }
            oldContent = item?.htDailyRecordDetail?.content?:""
            LogUtil.d("========oldContent${oldContent} currentCursorChildIndex $currentCursorChildIndex")
            // For example, cursor on row 2 of 3 at offset 5 in "hello" gives (false, true).
            return Pair((cursorIndex == itemCount - 1), oldContent.length == currentCursorChildIndex)
        }//未找到光标所在item
        // No cursor row found is treated as at the end, which makes insertAudio append.
        return Pair(true, true)
    }

}
