/*
 * Has PhotoWaterMarkManager update the camera watermark after a project change, within the
 * caller's scope.
 */
package com.callador.cs.ui

import com.callador.cs.utils.PhotoWaterMarkManager

import kotlinx.coroutines.CoroutineScope

suspend fun updateCameraWaterOnProjectChange(scope: CoroutineScope) {
    PhotoWaterMarkManager.updateCameraWaterByProjectChange(scope)
}
