/*
 * When invoked, removes the popup's current task, if there is one, from the popup's executors.
 */
package com.callador.cs.dialog

import com.callador.cs.utils.LogUtil

class RemoveTaskAction(val popup: BottomCirculationPopup): () -> Unit {
    override fun invoke() {
        popup.task?.run {
            LogUtil.d("日常记录流转 移除当前任务:${this}")
            popup.executors.remove(this)
        }
    }
}
