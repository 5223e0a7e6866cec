/*
 * Sends images, files and web links to WeChat sessions through the IWXAPI from
 * MainActivity.getWXApi(), and web links and images to QQ through MainActivity.mTencent. Each
 * WeChat path builds a media object, wraps it in a WXMediaMessage and a SendMessageToWX.Req aimed
 * at the session scene, then calls sendReq. Local images are first copied or recompressed into the
 * share directory by compressSharedImageFile. When WeChat is new enough and Android is N or later,
 * files are passed as FileProvider content URIs with a read grant instead of raw paths. Record
 * sharing builds a URL from ids, a title from the user's nickname and counts, and a thumbnail
 * path, then hands them to the web-share methods.
 */
package com.callador.cs.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.beans.CsUrls
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.ktext.getFirstImage
import com.callador.cs.ktext.getFirstImages
import com.callador.cs.ktext.getImageCount
import com.callador.cs.ktext.getImageCounts
import com.callador.cs.ktext.isAudio
import com.callador.cs.ktext.isText
import com.callador.cs.ui.MainActivity
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import java.io.File

object JpushShare {

    private val TAG = "JpushShare"

    /**
     * Shares the bitmap as in-memory PNG bytes rather than as a file path, and uses the same bytes
     * for both the image and the thumbnail; context is not read.
     */
    fun shareImage2Wechat(context: Context, bitmap: Bitmap) {
        val wxApi = MainActivity.getWXApi()
        val wxImageObject = WXImageObject().apply {
            // PNG is lossless, so Android ignores the quality argument 30 here and the output size
            // does not depend on it.
            imageData = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG, 30)
        }
        val msg = WXMediaMessage().apply {
            thumbData = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG, 30)
            mediaObject = wxImageObject
        }
        val req: SendMessageToWX.Req = SendMessageToWX.Req().apply {
            transaction = buildTransaction("img")
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }
        wxApi.sendReq(req)
    }

    //分享文件
    fun shareFile2Wechat(context: Context, f: File, newFileName: String? = null) {
        // Shares f as a file attachment whose displayed title is newFileName when given, else the
        // file's own name.
        val wxApi = MainActivity.getWXApi()
        val wxFileObject = WXFileObject().apply {
            // The content URI is used only when both checks pass; otherwise the absolute path is
            // sent. getWechatFileUri returns null for a missing file, which leaves the file path
            // null.
            if (checkVersionValid(wxApi) && checkAndroidNotBelowN()) {
                setFilePath(getWechatFileUri(context, f))
            } else {
                setFilePath(f.absolutePath)
            }
        }
        val msg = WXMediaMessage().apply {
            mediaObject = wxFileObject
            title = newFileName ?: f.name
        }
        val req: SendMessageToWX.Req = SendMessageToWX.Req().apply {
            transaction = buildTransaction("file")
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }
        wxApi.sendReq(req)
    }

    /**
     * Shares by path, not by bytes: the image is first staged into the share directory. It is
     * recompressed if it is 10 MiB or larger (10 * 1024 * 1024 = 10,485,760 bytes) or carries a
     * rotation, and no thumbnail is set.
     */
    fun shareImage2Wechat(context: Context, path: String) {
        val sharedImageFile = compressSharedImageFile(File(path), 10 * 1024 * 1024L)
        val wxApi = MainActivity.getWXApi()
        val wxImageObject = WXImageObject().apply {
            if (checkVersionValid(wxApi) && checkAndroidNotBelowN()) {
                // getWechatFileUri returns null if staging produced no file at that path.
                imagePath = getWechatFileUri(context, File(sharedImageFile.path))
            } else {
                imagePath = sharedImageFile.path
            }
        }
        val msg = WXMediaMessage().apply {
            mediaObject = wxImageObject
        }
        val req: SendMessageToWX.Req = SendMessageToWX.Req().apply {
            transaction = buildTransaction("img")
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }
        wxApi.sendReq(req)
    }

    /**
     * Stages srcFile into the share directory under the same name and returns that destination. A
     * file at or above maxByteSize, or with an EXIF rotation above zero, is decoded through
     * scalePhoto, turned upright and re-encoded toward maxByteSize; any other file is copied as
     * is. Example: a 4 MB photo with degree 0 and a 10 MB limit is copied unchanged, while the
     * same photo with degree 90 is decoded, rotated and recompressed. If decoding returns null,
     * nothing is written but destFile is still returned.
     */
    fun compressSharedImageFile(srcFile: File, maxByteSize: Long): File {
        val t1 = System.currentTimeMillis()
        val degree = ImageUtils.getRotateDegree(srcFile.path)
        // The destination depends only on the source file name, so two sources with the same name
        // map to the same staged file.
        val destFile = File(CsFileStorePath.getShareDirPath(), srcFile.name)
        if (srcFile.length() >= maxByteSize || degree > 0) {
            var bitmap = CsPhotoUtil.scalePhoto(srcFile, "photo_high")
            bitmap = bitmap?.let {
                // Rotates about the bitmap's centre; the trailing true recycles the unrotated
                // bitmap.
                if (degree > 0) ImageUtils.rotate(it, degree, it.width / 2f, it.height / 2f, true) else it
            }
            bitmap?.let {
                CsPhotoUtil.compressByQualityAndSave(it, maxByteSize, destFile, true)
            }
        } else {
            FileUtils.copy(srcFile, destFile)
        }
        val t2 = System.currentTimeMillis()
        // Elapsed time is logged in seconds (milliseconds divided by 1000f), along with the staged
        // file's size.
        LogUtils.dTag(TAG, "compressSharedImageFile end: ${(t2 - t1) / 1000f}, size: ${FileUtils.getSize(destFile)}")
        return destFile
    }

    /**
     * Shares a link card. The description falls back to the fixed prompt string when content is
     * null, and the thumbnail comes from getSharedWebIcon, so a missing or unusable thumbPath
     * still yields the app logo.
     */
    fun share2WechatWeb(
        webUrl: String,
        title: String? = null,
        content: String? = null,
        thumbPath: String? = null
    ) {
        val wxApi = MainActivity.getWXApi()
        val wxWebpageObject = WXWebpageObject().apply {
            webpageUrl = webUrl
        }
        val msg = WXMediaMessage(wxWebpageObject).apply {
            this.title = title
            this.description = content ?: "点击查看"
            val bitmap = getSharedWebIcon(thumbPath)
            thumbData = ImageUtils.bitmap2Bytes(bitmap)
        }
        val req: SendMessageToWX.Req = SendMessageToWX.Req().apply {
            this.transaction = buildTransaction("webpage")
            this.message = msg
            this.scene = SendMessageToWX.Req.WXSceneSession
        }
        wxApi.sendReq(req)
    }

    /**
     * Picks the link thumbnail. A blank or nonexistent thumbPath gives the logo decoded within 500
     * by 500. An existing file is decoded within 100 by 100 and rotated by its EXIF degree. If
     * that decode returns null, the logo is used within 100 by 100.
     */
    private fun getSharedWebIcon(thumbPath: String?): Bitmap {
        val bitmap = if (thumbPath.isNullOrBlank() || !File(thumbPath).exists()) {
            ImageUtils.getBitmap(R.mipmap.cs_logo, 500, 500)
        } else {
            val degree = ImageUtils.getRotateDegree(thumbPath)
            var bitmap = ImageUtils.getBitmap(thumbPath, 100, 100)
            if (degree > 0 && bitmap != null) bitmap = ImageUtils.rotate(bitmap, degree, bitmap.width / 2f, bitmap.height / 2f, true)
            bitmap ?: ImageUtils.getBitmap(R.mipmap.cs_logo, 100, 100)
        }
        return bitmap
    }

    private fun getSharedWebIconFile(thumbPath: String?): File {
        val pic = getSharedWebIcon(thumbPath)
        // The millisecond timestamp name makes each call write a new PNG in the share directory;
        // the true passed to save recycles pic after writing.
        val tmp = File(CsFileStorePath.getShareDirPath(), "${System.currentTimeMillis()}.png")
        ImageUtils.save(pic, tmp, Bitmap.CompressFormat.PNG, true)
        return tmp
    }

    /**
     * Builds one link for several records by joining the ids with commas onto the gallery or
     * record base URL; for example, ids a and b give base + "a,b". In gallery mode the title
     * counts photos across all records, otherwise it counts the records. The nickname is empty
     * when no user info is stored.
     */
    fun shareRecord2WechatWebWithId(ids: List<String>, records: List<DailyRecord>, isGallery: Boolean) {
        val url = if (isGallery) CsUrls.SHARE_GALLERY_IMAGES else CsUrls.SHARE_WEB_DAILY_RECORD
        val fullUrl = url + ids.joinToString(",")
        val title = if (isGallery) {
            "${SPManagerUtils.getUserInfo()?.nickName ?: ""}分享给你${getImageCounts(records)}张照片"
        } else {
            "${SPManagerUtils.getUserInfo()?.nickName ?: ""}分享给你${records.size}条记录"
        }
        // The description and thumbnail come from the records only in gallery mode or when there
        // is at most one record. The description is the first non-empty text or audio detail
        // across all records; if there is none it stays null, and share2WechatWeb then substitutes
        // the prompt.
        val content = if (isGallery || records.size <= 1) {
            val content = records.mapNotNull { it.recordDetails }.flatten()
                .firstOrNull {
                    (it.isText() || it.isAudio()) && !it.htDailyRecordDetail.content.isNullOrEmpty()
                }
                ?.htDailyRecordDetail?.content
            content
        } else {
            "点击查看"
        }

        val firstImage = getFirstImages(records)
        // Computed only in the same cases as the description; a null path makes getSharedWebIcon
        // fall back to the logo.
        val shareIcon = if (isGallery || records.size <= 1) firstImage?.fileName?.nameToPhotoPath() else null
        share2WechatWeb(fullUrl, title, content, shareIcon)
    }

    /**
     * QQ counterpart of the WeChat record share, but here the summary is always the fixed prompt
     * and the first image is used as the thumbnail whatever the mode or record count.
     */
    fun shareRecord2QqWebWithId(activity: Activity, ids: List<String>, records: List<DailyRecord>, isGallery: Boolean) {
        val url = if (isGallery) CsUrls.SHARE_GALLERY_IMAGES else CsUrls.SHARE_WEB_DAILY_RECORD
        val fullUrl = url + ids.joinToString(",")
        val title = if (isGallery) {
            "${SPManagerUtils.getUserInfo()?.nickName ?: ""}分享给你${getImageCounts(records)}张照片"
        } else {
            "${SPManagerUtils.getUserInfo()?.nickName ?: ""}分享给你${records.size}条记录"
        }
        val content = "点击查看"

        val firstImage = getFirstImages(records)
        val shareIcon = firstImage?.fileName?.nameToPhotoPath()
        share2QqWeb(activity, fullUrl, title, content, shareIcon)
    }

    /**
     * Single-record variant: the URL takes the one id without joining, and the non-gallery title
     * always reports one record.
     */
    fun shareRecord2QqWebWithId(activity: Activity, id: String, record: DailyRecord, isGallery: Boolean) {
        val url = if (isGallery) CsUrls.SHARE_GALLERY_IMAGES else CsUrls.SHARE_WEB_DAILY_RECORD
        val fullUrl = url + id
        val title = if (isGallery) {
            "${SPManagerUtils.getUserInfo()?.nickName ?: ""}分享给你${record.getImageCount()}张照片"
        } else {
            "${SPManagerUtils.getUserInfo()?.nickName ?: ""}分享给你1条记录"
        }
        val content = "点击查看"

        val firstImage = getFirstImage(record)
        val shareIcon = firstImage?.fileName?.nameToPhotoPath()
        share2QqWeb(activity, fullUrl, title, content, shareIcon)
    }

    /**
     * Sends a default-type QQ share with title, summary and target URL, and reports results to
     * qqShareListener. The image is a freshly written PNG from getSharedWebIconFile, so every call
     * adds a file to the share directory, showing the logo when thumbPath is unusable.
     */
    fun share2QqWeb(
        activity: Activity,
        webUrl: String,
        title: String? = null,
        content: String? = null,
        thumbPath: String? = null,
    ) {
        val mTencent = MainActivity.mTencent
        val params = Bundle().apply {
            putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            putString(QQShare.SHARE_TO_QQ_TITLE, title)
            putString(QQShare.SHARE_TO_QQ_SUMMARY, content)
            putString(QQShare.SHARE_TO_QQ_TARGET_URL, webUrl)
            putString(QQShare.SHARE_TO_QQ_IMAGE_URL, getSharedWebIconFile(thumbPath).path)
        }
        mTencent.shareToQQ(activity, params, qqShareListener)
    }

    /**
     * Stages the image with an 8 MiB threshold (8,388,608 bytes), below the 10 MiB WeChat path,
     * then shares it as a local-file image.
     */
    fun shareImage2QQ(
        activity: Activity,
        imagePath: String,
    ) {
        val mTencent = MainActivity.mTencent
        val sharedImageFile = compressSharedImageFile(File(imagePath), 8 * 1024 * 1024L)
        val params = Bundle()
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, sharedImageFile.path)
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE)
        mTencent.shareToQQ(activity, params, qqShareListener)
    }

    /**
     * Used by both QQ share methods. Completion and cancel are only logged, errors appear as a
     * long toast, and a warning produces a toast only when its code equals -19.
     */
    private var qqShareListener: IUiListener = object : DefaultUiListener() {
        override fun onComplete(response: Any) {
            LogUtils.e("onComplete: ${response.toString()}")
        }

        override fun onWarning(code: Int) {
            if (code == -19) ToastUtils.showLong("onWarning: 请授权手Q访问分享的文件的读取权限!")
        }

        override fun onCancel() {
            LogUtils.e("onCancel: ")
        }

        override fun onError(e: UiError) {
            ToastUtils.showLong("onError: ${e.errorMessage}", "e")
        }
    }

    /**
     * Appends the current milliseconds to the type, so "img" at time 12345 gives "img12345"; a
     * null type yields the bare timestamp.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    // file路径转uri给微信用
    private fun getWechatFileUri(context: Context, file: File?): String? {
        // Returns null for a null or missing file. Otherwise it builds the URI through the given
        // FileProvider authority, which must match a provider configured for the app or the call
        // throws. Granting read permission to the com.tencent.mm package lets that app open the
        // URI.
        if (file == null || !file.exists()) return null
        val uri = FileProvider.getUriForFile(context, "com.callador.csbrr.fileprovider", file)
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }

    // 版本是否有效
    private fun checkVersionValid(api: IWXAPI): Boolean {
        // Compares the installed WeChat's supported API level against a fixed threshold; the share
        // methods use content URIs only at or above it.
        return api.wxAppSupportAPI >= 654314752
    }

    private fun checkAndroidNotBelowN(): Boolean {
        // Android N (API 24) restricts exposing file paths to other apps, which is why the URI
        // branch also requires it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }
}
