/*
 * Runs both camera watermark updates in order, project change first and then company logo, sharing
 * one scope.
 */
package com.callador.cs.ui

import com.callador.cs.utils.PhotoWaterMarkManager

import kotlinx.coroutines.CoroutineScope

suspend fun refreshCameraWaterWatermarks(scope: CoroutineScope) {
    PhotoWaterMarkManager.updateCameraWaterByProjectChange(scope)
    PhotoWaterMarkManager.updateCameraWaterMarkByCompanyLogo(scope)
}
