/*
 * Hides the soft keyboard and clears the view model's cursor fields once the root view runs its
 * posted work.
 */
package com.callador.cs.ui

import com.blankj.utilcode.util.KeyboardUtils
import com.callador.cs.utils.LogUtil

/**
 * 校验检查键盘 关闭
 */
internal fun CreateRecordActivity.hideKeyboardAfterTransToForm() {
    binding.clRoot.post {
        KeyboardUtils.hideSoftInput(binding.clRoot)
        recordViewModel.currentCursorDetailId = ""
        recordViewModel.currentCursorChildIndex = -1

        LogUtil.d("校验检查键盘 关闭 1057")
    }
}
