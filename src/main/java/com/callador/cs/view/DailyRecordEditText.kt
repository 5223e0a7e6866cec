/*
 * An edit field tied to one daily record detail. It reports every caret or selection change it
 * sees while focused. The report goes out as a local broadcast carrying the parent and child
 * record ids and the selection bounds.
 */
package com.callador.cs.view

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil

class DailyRecordEditText : AppCompatEditText {
    /**
     * This is read when broadcasting; if it is null, both id extras are sent as null.
     */
    var htDailyRecordDetail: HtDailyRecordDetail? = null

    /**
     * The nullable context is force-unwrapped, so passing null throws here.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        LogUtil.d("当前文本变化 isFocused:$isFocused selectionStart:$selectionStart")

        // Selection changes on an unfocused field are only logged, never broadcast.
        if (!isFocused) {
            return
        }

        LogUtil.d("输入框升级 当前选择的开始位置:${selStart}--当前结束的位置:${selEnd}")
        // Receivers must register for this exact action string and read the extras by these keys.
        val intent = Intent("update_daily_record_edittext_change")
        intent.putExtra("parentId", htDailyRecordDetail?.dailyRecordId)
        intent.putExtra("childId", htDailyRecordDetail?.id)
        intent.putExtra("selectStart", selStart)
        intent.putExtra("selectEnd", selEnd)
        LocalBroadcastUtil.sendLocalBroadcast(intent)
    }

}
