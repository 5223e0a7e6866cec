/*
 * Callback that is handed the WatermarkPart that has changed.
 */
package com.callador.cs.interfaces

import com.callador.cs.beans.WatermarkPart

interface OnWatermarkPartListener {

    /**
     * 给定水印部分发生变化时回调
     */
    fun onChanged(part: WatermarkPart)
}
