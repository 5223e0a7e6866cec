/*
 * Lets a drag start only from the sort icon: onBind attaches the touch listener to ivSort of
 * TagSettingItem holders and to nothing on other holders.
 */
package com.callador.cs.adapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.TouchEventHook

/**
 * 自定义拖拽触摸事件，只允许通过排序图标拖动
 */
class DragHandleTouchEvent(val action: (position: Int) -> Unit) :
    TouchEventHook<TagSettingItem>() {

    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return if (viewHolder is TagSettingItem.ViewHolder) viewHolder.ivSort else null
    }

    override fun onTouch(
        v: View,
        event: MotionEvent,
        position: Int,
        fastAdapter: FastAdapter<TagSettingItem>,
        item: TagSettingItem
    ): Boolean {
        // Only ACTION_DOWN reports the position to action and consumes the event; moves and ups
        // return false.
        return if (event.action == MotionEvent.ACTION_DOWN) {
            action.invoke(position)
            true
        } else {
            false
        }
    }

}
