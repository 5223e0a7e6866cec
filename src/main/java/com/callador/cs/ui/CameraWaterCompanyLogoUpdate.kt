/*
 * Has PhotoWaterMarkManager update the camera watermark by company logo, within the caller's
 * scope.
 */
package com.callador.cs.ui

import com.callador.cs.utils.PhotoWaterMarkManager

import kotlinx.coroutines.CoroutineScope

suspend fun updateCameraWaterCompanyLogo(scope: CoroutineScope) {
    PhotoWaterMarkManager.updateCameraWaterMarkByCompanyLogo(scope)
}
