/*
 * Backs one editable text row of a daily record in a FastAdapter list and saves each edit to the
 * database as the user types. Binding fills the DailyRecordEditText from the wrapped detail and
 * attaches a text watcher. Each afterTextChanged copies the text and queues it on one background
 * dispatcher shared by all rows. There the new text is compared with the stored content. Unchanged
 * text is ignored, emptied text is saved and broadcast, and a newline inserted past the start
 * splits the row in two; other edits go through singleUpdateText. Other screens learn of results
 * through local broadcasts and AppExt.updateRecordPageList.
 */
package com.callador.cs.adapter

import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.github.difflib.patch.DeltaType
import com.google.android.material.internal.TextWatcherAdapter
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.beans.EditTextChangeBean
import com.callador.cs.databinding.CreateTxtItemBinding
import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.db.getHtDailyRecordDetailDao
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.UuidExt
import com.callador.cs.view.DailyRecordEditText
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

/**
 * Each save sets fields on item.htDailyRecordDetail in place before passing it to the DAO, so the
 * bound item and the stored row carry the same content.
 */
class CreateTxtItem(var item: DailyRecordDetail) : AbstractBindingItem<CreateTxtItemBinding>() {
    /**
     * Set in bindView to the bound view's edit text, and null until the first bind, so the hint
     * updates in updateTextByChange do nothing before that.
     */
    var editText: DailyRecordEditText? = null
    /**
     * A type string that doesn't parse as an integer falls back to 2, the same type written for
     * rows created by a split.
     */
    override val type: Int
        get() = item.htDailyRecordDetail.type.toIntOrNull() ?: 2

    @Volatile
    var hasWrapKey = false


    companion object {
        /**
         * It lives in the companion, so every CreateTxtItem shares this one thread, and edits in
         * different rows also queue behind each other.
         */
        private val saveDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    /**
     * Each item has its own watcher instance, so unbindView can remove exactly the listener this
     * item added.
     */
    private val textWatcher = object : TextWatcherAdapter(){

        override fun afterTextChanged(s: Editable) {
            updateTextByChange(s)
        }

    }

    private fun updateTextByChange(s: Editable) {
        LogUtil.d("文本校对  文本监听器执行 afterTextChanged 是否点击了换行键:$hasWrapKey")
        if (s.toString().isEmpty()){
            editText?.hint = "日常施工/生产/质量/安全/技术/管理"
        }else{
            editText?.hint = "日常施工/生产/质量/安全/技术/管理"
        }
        // Database work runs on one shared background thread, so saves run one at a time and in
        // order. The nested launch calls below inherit that dispatcher.
        val text = s.toString()
        // The Editable keeps changing while the user types, so its content is copied to a String
        // before the work is queued.
        MainScope().launch(saveDispatcher) {
            if (text.isNotEmpty()){
                // Text equal to the stored content has nothing to save, for example when
                // bindView's setText puts back the same content.
                if(text == item.htDailyRecordDetail.content){
                    LogUtil.d("输入的字符串文本 都是一样的字符串 不需要更新")
                    hasWrapKey = false
                    // 输入的内容跟原本一模一样 直接跳出
                    return@launch
                }
                // findDiffText compares the stored and new text and calls back with a change bean.
                // The saves are launched again inside the callback, so on the single save thread
                // they run only after this block ends.
                AppExt.findDiffText(item.htDailyRecordDetail.content ?: "", text) {
                    if (it.type == DeltaType.INSERT){
                        val allText = with(AppExt) { it.firstTexts.toAllText() }
                        LogUtil.d("文本校对修正  完整全文:$allText 当前索引位置:${it.firstPosition}")
                        // Only an inserted delta whose joined text is exactly "\n" counts as a
                        // split. Pasted text that holds a newline plus other characters goes
                        // through singleUpdateText.
                        if (allText == "\n") { // 需要更新多条数据的哦
                            // A newline at firstPosition 0 or 1 has nothing to split off before
                            // it, so the whole new text is saved to this row and no row is
                            // created.
                            if (it.firstPosition <= 1) { // 前面位置插入的\n  直接更新此条内容，起到顶位直接上移
                                LogUtil.d("文本校对修正 换行在开头")
                                launch {
                                    singleUpdateText(text)
                                    hasWrapKey = false
                                }
                            }else{ // 在中间
                                LogUtil.d("文本校对修正 换行在中间 或者后面")
                                launch {
                                    updateTextByWrap(it)
                                    hasWrapKey = false
                                }
                            }
                        }else{
                            LogUtil.d("文本校对修正 没有换行符")
                            launch {
                                singleUpdateText(text)
                                hasWrapKey = false
                            }
                        }
                    }else{
                        // Deletions and changes are saved by overwriting the whole text.
                        launch {
                            singleUpdateText(text)
                            hasWrapKey = false
                        }
                    }
                }
            }else{ // 输入的字符串 是一个空字符串  需要进行更新 空白的内容哦
                // Both the new and the stored text are empty, so nothing changed.
                if (item.htDailyRecordDetail.content.isNullOrEmpty()){
                    LogUtil.d("输入的字符串文本 都是空字符串 不需要更新")
                    hasWrapKey = false
                    return@launch
                }
                // Empty text is written here directly rather than through singleUpdateText. The
                // parent record is therefore not restored, and listeners get
                // update_record_delete_txt with the detail and its ids.
                item.htDailyRecordDetail.content = text
                item.htDailyRecordDetail.lastUpdateTime = System.currentTimeMillis()
                getHtDailyRecordDetailDao().update(item.htDailyRecordDetail)
                AppExt.updateRecordPageList()
                val intent = Intent("update_record_delete_txt")
                intent.putExtra("detail", item.htDailyRecordDetail as Parcelable)
                intent.putExtra("recordDetailId", item.htDailyRecordDetail.id)
                intent.putExtra("recordId", item.htDailyRecordDetail.dailyRecordId)
                LocalBroadcastUtil.sendLocalBroadcast(intent)
                LogUtil.d("输入的字符串文本 内容从有到无 更新")
                hasWrapKey = false
            }
        }

    }

    /**
     * Splits this row at the inserted newline. The stored content before the split stays here, the
     * rest becomes a new detail row right after it, and later live rows move down one sort step.
     * The split reads the old stored content, not the new text, so the newline itself is never
     * saved. Example: old content "abcdef" with firstPosition 4 gives content1 "abc" here and
     * content2 "def" in the new row.
     */
    suspend fun updateTextByWrap(editTextChangeBean: EditTextChangeBean){
        val htDailyRecordDetail = item.htDailyRecordDetail
        val oldContent = htDailyRecordDetail.content
        if (oldContent.isNullOrEmpty()){
            LogUtil.d("文本校对修正  这个数据不对  老的数据不应该为空的")
            return
        }
        val newContentIndex = editTextChangeBean.firstPosition
        LogUtil.d("文本校对修正  老的内容:$oldContent-长度:${oldContent.length} 新的分割索引:$newContentIndex")
        // Guards the substring calls. With firstPosition 9 and a 6-character old content, 6 < 8,
        // so the method returns with no changes. A length equal to firstPosition-1 passes and
        // yields an empty content2.
        if (oldContent.length < newContentIndex-1){
            LogUtil.d("文本校对修正  这个数据不对  老的数据文字长度应该大于分割索引:$newContentIndex")
            return
        }
        val content1 = oldContent.substring(0,newContentIndex-1)
        val content2 = oldContent.substring(newContentIndex-1,oldContent.length)
        LogUtil.d("文本校对修正  分割数据1:$content1")
        LogUtil.d("文本校对修正  分割数据2:$content2")

        // This row's position in the loadDetails list sorted by sort. It feeds the broadcast's
        // newIndex extra.
        var newContentChildIndex = -1
        var childIndex = -1
        val parentId = item.htDailyRecordDetail.dailyRecordId
        val list = getHtDailyRecordDetailDao().loadDetails(parentId)
        for ((index,mv) in list.sortedBy { it.sort }.withIndex()) {
            if (mv.id == item.htDailyRecordDetail.id){
                newContentChildIndex = index
            }
        }
        val currentTimeMillis = System.currentTimeMillis()

        // 所有的数据重新拉取一波 包含删除的
        val allList = getHtDailyRecordDetailDao().loadAllDetails(parentId)
        // childIndex comes from this full sorted list. It can differ from newContentChildIndex
        // when deleted rows sort before this one.
        val sortedBy = allList.sortedBy { it.sort }
        for ((index,mv) in sortedBy.withIndex()) {
            if (mv.id == item.htDailyRecordDetail.id){
                childIndex = index
            }
        }
        if (childIndex > -1){
            for ((index,mv) in sortedBy.withIndex()) {
                if (!mv.delFlag){ // 只更新没有删除的 当前数据的内容
                    if (childIndex == index){
                        item.htDailyRecordDetail.content = content1
                        item.htDailyRecordDetail.lastUpdateTime = System.currentTimeMillis()
                        getHtDailyRecordDetailDao().update(item.htDailyRecordDetail)
                        LogUtil.d("文本校对修正  保存前面截断的内容 更新")
                        // The new row's sort is index+1, one past this row's position in the full
                        // list, and its type is "2".
                        val newRecord = HtDailyRecordDetail(
                            UuidExt.getUUID(),
                            null,
                            parentId,
                            index+1,
                            "2",
                            content2,
                            null,
                            null,
                            0L,
                            currentTimeMillis,
                            currentTimeMillis,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0
                        )
                        getHtDailyRecordDetailDao().add(newRecord)
                        LogUtil.d("文本校对修正 中间分割 新增后面的内容:$content2")
                    }else if(index > childIndex){
                        // Each later live row moves down one, which leaves room for the inserted
                        // row directly after this one.
                        mv.sort = mv.sort+1
                        mv.lastUpdateTime = currentTimeMillis
                        getHtDailyRecordDetailDao().update(mv)
                        LogUtil.d("文本校对修正 后面老的排序递增+1")
                    }
                }
            }
        }else{
            LogUtil.d("文本校对修正  没有找到需要修改的索引数据")
            return
        }
        // If the parent record is missing, the split stays saved, but no timestamp update or
        // broadcast follows.
        val newContentDetail = getHtDailyRecordDao().getHtDailyRecordById(parentId) ?: return
        newContentDetail.lastUpdateTime = currentTimeMillis
        getHtDailyRecordDao().update(newContentDetail)
        AppExt.updateRecordPageList() // 更新前面的时间排序
        val intent = Intent("update_daily_record_text_by_wrap")
        intent.putExtra("did",parentId)
        intent.putExtra("newIndex",newContentChildIndex+1) // 新的索引位置，这个才需要+1的
        intent.putExtra("updateCursor",false)
        LocalBroadcastUtil.sendLocalBroadcast(intent)
        LogUtil.d("文本校对修正  更新当前日常记录的最后更新时间 ")

    }

    /**
     * Overwrites this row's content, turning null into an empty string. When the update changes a
     * row, it updates the parent record's timestamp and refreshes the page list. Non-empty content
     * also clears a logical delete on the parent record, so editing a row brings its record back.
     */
    suspend fun singleUpdateText(text:String?){
        item.htDailyRecordDetail.content = text ?: ""
        item.htDailyRecordDetail.lastUpdateTime = System.currentTimeMillis()
        val update = getHtDailyRecordDetailDao().update(item.htDailyRecordDetail)
        if (update > 0){
            if (!item.htDailyRecordDetail.content.isNullOrEmpty()){
                //清空内容的不去更新日常记录
                // 文本修改后 恢复被逻辑删除的日常记录
                val dailyRecord =
                    getHtDailyRecordDao().getHtDailyRecordById(item.htDailyRecordDetail.dailyRecordId)
                if (dailyRecord?.delFlag == true) {
                    dailyRecord.delFlag = false
                    dailyRecord.lastUpdateTime = System.currentTimeMillis()
                    getHtDailyRecordDao().update(dailyRecord)
                    LogUtil.d("输入的字符串文本 自动更新成功 同步将逻辑删除的日常记录 恢复成可以使用")
                }
            }
            LogUtil.d("输入的字符串文本 自动更新成功:${item.htDailyRecordDetail.id} $text")
            AppExt.updateRecordPageList()
            // The parent is read again after the possible restore. If it is missing, the method
            // ends here after the first refresh.
            val dailyRecord =
                getHtDailyRecordDao().getHtDailyRecordById(item.htDailyRecordDetail.dailyRecordId)
                    ?: return
            val isSuccess =
                getHtDailyRecordDao().updateLastTime(dailyRecord.id, System.currentTimeMillis())
            // updateRecordPageList runs a second time only when the timestamp write changed a row.
            if (isSuccess > 0) {
                AppExt.updateRecordPageList()
                LogUtil.d("文本变化 更新日常记录的修改时间 成功")
            } else {
                LogUtil.d("文本变化 更新日常记录的修改时间 失败")
            }

        }else{
            LogUtil.d("输入的字符串文本 自动保存失败:${item.htDailyRecordDetail.id} $text")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CreateTxtItemBinding {
        return CreateTxtItemBinding.inflate(inflater,parent,false)
    }

    /**
     * The hint and content are set before addTextChangedListener, so filling the view from the
     * stored content does not trigger a save.
     */
    override fun bindView(binding: CreateTxtItemBinding, payloads: List<Any>) {
        editText = binding.etTxt
        editText?.hint = ChenShouApplication.instance.getString(R.string.hint_input_text)
        binding.etTxt.htDailyRecordDetail = item.htDailyRecordDetail
        binding.etTxt.setText(item.htDailyRecordDetail.content ?: "")
        binding.etTxt.addTextChangedListener(textWatcher)
        // Reports focus gain and loss with the parent and child ids, so listeners can tell which
        // row has focus.
        binding.etTxt.setOnFocusChangeListener { v, hasFocus ->
            val intent = Intent("update_daily_record_edittext_cursor")
            intent.putExtra("parentId",item.htDailyRecordDetail.dailyRecordId)
            intent.putExtra("childId",item.htDailyRecordDetail.id)
            intent.putExtra("hasFocus",hasFocus)
            LocalBroadcastUtil.sendLocalBroadcast(intent)
        }
        // Returning false leaves the action unconsumed, so the default handling still runs. The
        // flag only records that Enter, Send or Done was pressed.
        binding.etTxt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) {
                LogUtil.d("文本校对 点击了回车键盘")
                hasWrapKey = true
            }
            false
        }

    }

    /**
     * Views are recycled and bound to other items. Removing this item's watcher stops it from
     * saving another item's text into this row. The focus and editor listeners need no removal
     * because the next bind replaces them.
     */
    override fun unbindView(binding: CreateTxtItemBinding) {
        super.unbindView(binding)
        binding.etTxt.removeTextChangedListener(textWatcher)


    }


}
