/*
 * Builds absolute paths by joining a bare file name onto one of the CsFileStorePath directories,
 * strips a path back to its name, and provides one shared Coil image loader that can decode GIFs.
 */
package com.callador.cs.utils

import android.os.Build
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.callador.cs.ChenShouApplication
import com.callador.cs.beans.CsFileStorePath
import java.io.File

fun String.nameToPhotoPath() =
    CsFileStorePath.getPhotoDirPath() + File.separator + this

fun String.nameToAudioPath() =
    CsFileStorePath.getAudioDirPath() + File.separator + this

fun String.nameToPdfPath() =
    CsFileStorePath.getPdfDirPath() + File.separator + this

fun String.nameToWaterLogoPath() =
    CsFileStorePath.getWatermarkLogoDirPath() + File.separator + this

fun String.pathToName() = File(this).name

// 创建 ImageLoader 并注册 GIF 解码器
val mImageLoader: ImageLoader = ImageLoader.Builder(ChenShouApplication.instance)
    .components {
        // API 28 and above use the platform ImageDecoder-based decoder, while older versions fall
        // back to Coil's own GIF decoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            add(ImageDecoderDecoder.Factory())
        } else {
            add(GifDecoder.Factory())
        }
    }
    .build()
