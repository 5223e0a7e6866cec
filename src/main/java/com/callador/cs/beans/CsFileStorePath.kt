package com.callador.cs.beans

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File

/**
 * Each path below is computed once, on first access, and kept for the life of the process.
 */
object CsFileStorePath {
    val appRootDir: String by lazy { createAppRootDir() }

    val photoDirPath:String by lazy{createPhotoDirPath()}
    // 水印存储路径
    val photoWaterMarkDirPath by lazy { createPhotoWaterMarkDirPath() }
    // 上传照片时使用拍照logo存储路径
    val uploadLogoDirPath by lazy { (appRootDir+File.separator+ CS_IMAGES_UPLOAD_LOGO_TEMP).apply { FileUtils.createOrExistsDir(this) } }

    val audioDirPath:String by lazy { createAudioDirPath() }

    /**
     * The directory is created only on first access; if it is deleted later, this value is not
     * rebuilt and the directory is not recreated.
     */
    val pdfDirPath: String by lazy { (appRootDir + File.separator + CS_PDF_DIR_NAME).apply { FileUtils.createOrExistsDir(this) } }

    // 水印logo保存文件路径
    val watermarkLogoDirPath:String by lazy { createWatermarkLogoDirPath() }
    //空图路径
    val emptyPicPath by lazy { createEmptyPicPath() }

    // 分享图片文件存储路径
    val shareDirPath:String by lazy { createShareDirPath() }
    // 图片缓存
    val imageCacheDir by lazy { createImageCacheDir()  }
    val wordCacheDir by lazy { createWordCacheDir() }
    //h5存放地址
    val h5PatchDir: String by lazy{
        (if (SDCardUtils.isSDCardEnableByEnvironment()
        ) {
            // The `!!` throws if no path comes back. This directory is not created here.
            PathUtils.getExternalAppFilesPath()!!
        } else {
            PathUtils.getInternalAppDataPath()!!
        })+ File.separator+"cs_h5_patch"
    }

    const val AUDIO_MP3_EXTENSION = ".mp3"
    /**
     * 创建mp3文件
     */
    fun createMp3File(): File? {
        var file: File?
        val audioDirPath = audioDirPath
        // The directory is checked again on every call, so a deleted audio folder is recreated
        // here.
        file = if (FileUtils.createOrExistsDir(audioDirPath)) {
            // The name is the current time in milliseconds, e.g. "<millis>.mp3", so two calls in
            // the same millisecond get the same path.
            File("$audioDirPath${File.separator}${System.currentTimeMillis()}$AUDIO_MP3_EXTENSION")
                .apply { FileUtils.createOrExistsFile(this) }
        } else {
            // If no storage directory can be made, callers get null and must handle it.
            ToastUtils.showLong("未找到可用的存储")
            null
        }
        return file
    }


    /**
     * Subdirectory names under appRootDir.
     */
    internal const val CS_PDF_DIR_NAME = "cs_pdf" // pdf 文件夹
    internal const val CS_AUDIO_DIR_NAME = "cs_audio" // 音频文件夹
    internal const val CS_SHARE_DIR_NAME = "cs_share_image"
    internal const val CS_WATERMARK_LOGO_DIR_NAME = "cs_watermark_logo"//水印logo存放路径
    internal const val CS_IMAGE_CACHE = "cs_image_cache"//图片缓存
    internal const val CS_word_CACHE = "cs_word_cache"//word文件缓存路径
    internal const val CS_IMAGES_NAME = "cs_camera_images"
    internal const val CS_IMAGES_WATER_MARK_TEMP = "cs_camera_images_with_water"
    internal const val CS_IMAGES_UPLOAD_LOGO_TEMP = "cs_images_upload_logo_temp"
    internal const val CS_CAMERA_IMAGES_WITH_WATER_EMPTY = "cs_camera_images_with_water_empty"
}
