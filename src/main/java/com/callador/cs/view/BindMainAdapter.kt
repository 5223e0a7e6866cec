package com.callador.cs.view

import androidx.recyclerview.widget.GridLayoutManager
import com.callador.cs.beans.LocalKeyBoardBean

/**
 * 词组键盘绑定本地词组: 左边为全部类目, 右边默认为第一个类目的词组(与流转页的键盘一致)
 */
internal fun bindMainAdapter(keyBoardList: List<LocalKeyBoardBean>, keyBoardView: UIChenShouKeyBoardView) {
    // An empty result clears the left list and leaves the right list as it was.
    if (keyBoardList.isNotEmpty()) {
        //第一个默认给主类目和子类目
        keyBoardView.leftAdapter?.setData(keyBoardList)
        keyBoardView.rightAdapter?.setData(keyBoardList[0].childList ?: emptyList())
        keyBoardView.rightRecyclerView.apply {
            if (this.layoutManager is GridLayoutManager) {
                // A null gridCount falls back to 5 columns, matching the initial currentGridCount.
                keyBoardView.currentGridCount = keyBoardList[0].gridCount ?: 5
                (this.layoutManager as GridLayoutManager).spanCount = keyBoardView.currentGridCount
            }
        }
    } else {
        keyBoardView.leftAdapter?.setData(emptyList())
    }
}
