/*
 * Callback that removes the popup's current task from its executors and does nothing when no task
 * is set.
 */
package com.callador.cs.dialog

import com.callador.cs.utils.LogUtil

class RemoveCurrentTaskAction(private val popup: BottomSecondCirculationPopup) : () -> Unit {
    override fun invoke() {

        popup.task?.takeIf {
            LogUtil.d("日常记录流转 移除当前任务:$it")
            popup.executors.remove(it)
            true
        }
    }
}
