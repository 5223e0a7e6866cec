/*
 * Stand-in for XPopupExt's TimePickerPopup (com.lxj:xpopupext is not served), written from the app's calls:
 * a bottom popup with a wheel (NumberPicker) for year, month and day, and for hour and minute in YMDHM mode,
 * kept within setDateRange; 确定 hands the time to onTimeConfirm and closes it, 取消 closes it.
 */
package com.lxj.xpopupext.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.TimePickerListener
import java.util.Calendar

open class TimePickerPopup(context: Context) : BottomPopupView(context) {
    enum class Mode { YMD, YMDHM }

    private var mode = Mode.YMD
    private val picked: Calendar = Calendar.getInstance()
    private var start: Calendar? = null
    private var end: Calendar? = null
    private var listener: TimePickerListener? = null
    private val wheels = mutableListOf<NumberPicker>()

    fun setMode(mode: Mode): TimePickerPopup = apply { this.mode = mode }
    fun setDefaultDate(date: Calendar): TimePickerPopup = apply { picked.timeInMillis = date.timeInMillis }
    fun setDateRange(start: Calendar, end: Calendar): TimePickerPopup = apply { this.start = start; this.end = end }
    fun setTimePickerListener(listener: TimePickerListener): TimePickerPopup = apply { this.listener = listener }

    override fun initPopupContent() {
        super.initPopupContent()
        val buttons = LinearLayout(context).apply {
            addView(button("取消") { dismiss() }, LinearLayout.LayoutParams(0, -2, 1f))
            addView(button("确定") { v ->
                listener?.onTimeConfirm(picked.time, v)
                dismiss()
            }, LinearLayout.LayoutParams(0, -2, 1f))
        }
        val row = LinearLayout(context)
        val fields = mutableListOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH)
        if (mode == Mode.YMDHM) fields += listOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE)
        for (field in fields) {
            val wheel = NumberPicker(context).apply {
                tag = field
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                setOnValueChangedListener { _, _, value -> onWheel(field, value) }
            }
            wheels += wheel
            row.addView(wheel, LinearLayout.LayoutParams(0, -2, 1f))
        }
        bottomPopupContainer.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(buttons)
            addView(row)
        })
        clamp()
        showPicked()
    }

    private fun button(text: String, click: (View) -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setPadding(0, 32, 0, 32)
        setOnClickListener(click)
    }

    private fun onWheel(field: Int, value: Int) {
        if (field == Calendar.DAY_OF_MONTH || field == Calendar.HOUR_OF_DAY || field == Calendar.MINUTE) {
            picked.set(field, value)
        } else {
            // keep the day within the new month
            val day = picked.get(Calendar.DAY_OF_MONTH)
            picked.set(Calendar.DAY_OF_MONTH, 1)
            picked.set(field, if (field == Calendar.MONTH) value - 1 else value)
            picked.set(Calendar.DAY_OF_MONTH, minOf(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        clamp()
        showPicked()
        listener?.onTimeChanged(picked.time)
    }

    private fun clamp() {
        start?.let { if (picked.before(it)) picked.timeInMillis = it.timeInMillis }
        end?.let { if (picked.after(it)) picked.timeInMillis = it.timeInMillis }
    }

    private fun showPicked() {
        for (wheel in wheels) {
            when (val field = wheel.tag as Int) {
                Calendar.YEAR -> setWheel(wheel, start?.get(field) ?: 1900, end?.get(field) ?: 2100, picked.get(field))
                Calendar.MONTH -> setWheel(wheel, 1, 12, picked.get(field) + 1)
                Calendar.DAY_OF_MONTH -> setWheel(wheel, 1, picked.getActualMaximum(field), picked.get(field))
                Calendar.HOUR_OF_DAY -> setWheel(wheel, 0, 23, picked.get(field))
                else -> setWheel(wheel, 0, 59, picked.get(field))
            }
        }
    }

    private fun setWheel(wheel: NumberPicker, min: Int, max: Int, value: Int) {
        wheel.minValue = min
        wheel.maxValue = max
        wheel.value = value
    }
}
