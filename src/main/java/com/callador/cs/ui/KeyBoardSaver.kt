/*
 * Writes the server keyboard list to the database. Only when addKeyBoardToDb reports success does
 * it record the activity's serverKeyBoardVersion as the local keyboard version.
 */
package com.callador.cs.ui

import com.callador.cs.utils.ChenshouManager
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.bean.response.ServerKeyBoardVo
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveServerKeyBoard(list: List<ServerKeyBoardVo>, activity: MainActivity) {
        if (ChenshouManager.addKeyBoardToDb(this, list)) {
            //所有的数据都成功添加
            LogUtil.d("更新本地键盘数据 :${activity.serverKeyBoardVersion} 成功")
            SPManagerUtils.keyBoardVersion=activity.serverKeyBoardVersion
        }else{
            // On failure the stored keyboard version is left unchanged.
            LogUtil.d("更新本地键盘数据 :${activity.serverKeyBoardVersion} 失败")
        }
}
