/*
 * Resolves the app's storage directories and creates each one on first access. The root is the
 * external app files path when the environment reports an SD card, and the internal app files path
 * otherwise. Each directory property is a lazy that joins root, separator and a name constant,
 * then creates the directory. The path is computed once and cached, so a directory deleted later
 * is not recreated by reading the property again. createMp3File is the exception, since it checks
 * the audio directory on every call.
 */
package com.callador.cs.beans

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File

object CsFileStorePath {
    /**
     * Because this is lazy, the storage check runs only once, so a later change in SD card state
     * does not move the root or any directory built on it.
     */
    val appRootDir: String by lazy { createAppRootDir() }

    private val photoDir: String by lazy { createPhotoDirPath() }
    fun getPhotoDirPath(): String = photoDir
    // 水印存储路径
    val photoWaterMarkDirPath by lazy { createPhotoWaterMarkDirPath() }
    // 上传照片时使用拍照logo存储路径
    val uploadLogoDirPath by lazy { (appRootDir+File.separator+ CS_IMAGES_UPLOAD_LOGO_TEMP).apply { FileUtils.createOrExistsDir(this) } }

    private val audioDir: String by lazy { createAudioDirPath() }
    fun getAudioDirPath(): String = audioDir

    private val pdfDir: String by lazy { (appRootDir + File.separator + CS_PDF_DIR_NAME).apply { FileUtils.createOrExistsDir(this) } }
    fun getPdfDirPath(): String = pdfDir

    // 水印logo保存文件路径
    private val watermarkLogoDir: String by lazy { createWatermarkLogoDirPath() }
    fun getWatermarkLogoDirPath(): String = watermarkLogoDir
    //空图路径
    val emptyPicPath by lazy { createEmptyPicPath() }

    // 分享图片文件存储路径
    private val shareDir: String by lazy { createShareDirPath() }
    fun getShareDirPath(): String = shareDir
    // 图片缓存
    val imageCacheDir by lazy { createImageCacheDir()  }
    val wordCacheDir by lazy { createWordCacheDir() }
    //h5存放地址
    val h5PatchDir: String by lazy{
        (if (SDCardUtils.isSDCardEnableByEnvironment()
        ) {
            PathUtils.getExternalAppFilesPath()!!
        } else {
            // Without external storage this falls back to the internal app data path, not the
            // files path that appRootDir uses. The !! throws if PathUtils returns null. Unlike the
            // other properties, this directory is never created here.
            PathUtils.getInternalAppDataPath()!!
        })+ File.separator+"cs_h5_patch"
    }

    const val AUDIO_MP3_EXTENSION = ".mp3"
    /**
     * 创建mp3文件
     */
    fun createMp3File(): File? {
        var file: File?
        val audioDirPath = audioDir
        // The directory is created again here even though the audioDir lazy already did it, so the
        // file can still be made after the folder was deleted. On failure the user sees a toast
        // and the caller gets null.
        file = if (FileUtils.createOrExistsDir(audioDirPath)) {
            // The file name is System.currentTimeMillis() followed by .mp3, so two calls in the
            // same millisecond resolve to the same file.
            File("$audioDirPath${File.separator}${System.currentTimeMillis()}$AUDIO_MP3_EXTENSION")
                .apply { FileUtils.createOrExistsFile(this) }
        } else {
            ToastUtils.showLong("未找到可用的存储")
            null
        }
        return file
    }


    // 应用文件根目录：有外部存储时用外部的应用文件目录
    private fun createAppRootDir(): String =
        if (SDCardUtils.isSDCardEnableByEnvironment()) PathUtils.getExternalAppFilesPath()!!
        else PathUtils.getInternalAppFilesPath()!!

    private fun createPhotoDirPath() = createDirUnderRoot(CS_IMAGES_NAME)
    private fun createPhotoWaterMarkDirPath() = createDirUnderRoot(CS_IMAGES_WATER_MARK_TEMP)
    private fun createAudioDirPath() = createDirUnderRoot(CS_AUDIO_DIR_NAME)
    private fun createWatermarkLogoDirPath() = createDirUnderRoot(CS_WATERMARK_LOGO_DIR_NAME)
    private fun createEmptyPicPath() = createDirUnderRoot(CS_CAMERA_IMAGES_WITH_WATER_EMPTY)
    private fun createShareDirPath() = createDirUnderRoot(CS_SHARE_DIR_NAME)
    private fun createImageCacheDir() = createDirUnderRoot(CS_IMAGE_CACHE)
    private fun createWordCacheDir() = createDirUnderRoot(CS_word_CACHE)

    /**
     * apply returns the joined path string, and the Boolean from createOrExistsDir is discarded.
     */
    private fun createDirUnderRoot(name: String) =
        (appRootDir + File.separator + name).apply { FileUtils.createOrExistsDir(this) }

    /**
     * These are folder names under appRootDir. They are internal, so code in the module can
     * rebuild the same paths.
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
