/*
 * Checks a batch of daily records against login, organization and size limits, then starts a share
 * job on the IO dispatcher through ShareRepositoryV2. The repository's listener callbacks are
 * turned into UiStatus posts on shareResultLiveData and into calls to an optional callback.
 * shareSingle wraps one record in a list and goes through the same path. The launched job is kept
 * in jobStore under the key "share", so cancelJob("share") can stop it. uploadLogoFile is a
 * separate suspend call that returns the uploaded picture URL.
 */
package com.callador.cs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.beans.UiStatus
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.interfaces.RecordShareProgressListener
import com.callador.cs.ktext.isAudio
import com.callador.cs.ktext.isImage
import com.callador.cs.reposity.ShareRepository
import com.callador.cs.reposity.ShareRepositoryV2
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.bean.response.RecordShareListResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareViewModel : ViewModel() {

    private val repo = ShareRepository()

    //新版分享仓库
    private val repoV2 = ShareRepositoryV2()

    //存储分享任务
    private val jobStore by lazy { hashMapOf<String, Job>() }

    /**
     * Posts status "start", "loading" (extraParams = progress), "failure" or "success" (data = result,
     * extraParams = the caller's extra).
     */
    val shareResultLiveData =
        MutableLiveData<UiStatus<RecordShareListResult, Any>>()

    fun shareMany(
        records: List<DailyRecord>,
        isAudioSplit: Boolean,
        extra: Any?,
        successCallBack: ((Any?) -> Unit)? = null
    ) {
        // Records with null recordDetails and image details with null photoAlbumList are skipped.
        // audioNum counts audio detail entries, while picNum counts the album photos inside image
        // details: two image details holding 20 and 15 photos give picNum 35.
        var picNum = 0
        var audioNum = 0
        val recordDetails = records.mapNotNull { it.recordDetails }.flatten()
        //音频记录
        audioNum = recordDetails.count { it.isAudio() }
        //图片记录
        val photoList = recordDetails.filter { it.isImage() }
        //计算照片数量
        picNum = photoList.mapNotNull { it.photoAlbumList }.flatten().size

        // The login and organization checks run after the counting. Each failed check shows a
        // short toast and returns without launching a job.
        if (!SPManagerUtils.isLogin()) {
            ToastUtils.showShort("\u60a8\u8fd8\u672a\u767b\u5f55")
            return
        }
        if (SPManagerUtils.getLoginDeptInfo() == null) {
            ToastUtils.showShort("\u60a8\u8fd8\u672a\u9009\u62e9\u7ec4\u7ec7")
            return
        }

        // The limits are inclusive: 10 audio entries and 30 photos still pass, but 11 audio
        // entries or 31 photos stop the share with a long toast.
        if (audioNum > 10 || picNum > 30) {
            ToastUtils.showLong("\u8be5\u8bb0\u5f55\u8d85\u8fc730\u5f20\u7167\u7247/10\u6761\u8bed\u97f3\u65e0\u6cd5\u5206\u4eab")
            return
        }

        // Because the coroutine runs on Dispatchers.IO, the listener publishes with postValue
        // rather than setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val result = object : RecordShareProgressListener<RecordShareListResult> {
                override fun progress(progress: Int) {
                    LogUtils.d("\u65b0\u7248\u5206\u4eab \u5f53\u524d\u8fdb\u5ea6\u6761\u6570\u636e:$progress")
                    LogUtils.dTag("way","progress")
                    // successCallBack fires on every callback, including start, progress and
                    // failure, with an empty string; only onSuccess passes the real result.
                    successCallBack?.invoke("")
                    shareResultLiveData.postValue(
                        UiStatus(
                            status = "loading",
                            extraParams = progress
                        )
                    )
                }

                override fun onStart() {
                    LogUtils.dTag("way","onStart")
                    successCallBack?.invoke("")
                    shareResultLiveData.postValue(UiStatus(status = "start"))
                }

                override fun onFailure(throwable: Throwable) {
                    successCallBack?.invoke("")
                    shareResultLiveData.postValue(UiStatus(status = "failure"))
                    ToastUtils.showShort(throwable.message)
                }

                override fun onSuccess(result: RecordShareListResult?) {
                    successCallBack?.invoke(result)
                    LogUtils.dTag("way","onSuccess")
                    shareResultLiveData.postValue(
                        UiStatus(
                            status = "success",
                            data = result,
                            extraParams = extra
                        )
                    )
                }
            }
            // The coroutine's own scope is handed to the repository together with the listener.
            repoV2.shareManyRecord(this, records, isAudioSplit, result)
        }.also {
            // The key is fixed, so each call replaces the stored job. The earlier job is not
            // cancelled here and is no longer reachable through cancelJob.
            jobStore["share"] = it
        }
    }

    fun shareSingle(
        record: DailyRecord,
        isAudioSplit: Boolean,
        extra: Any? = null,
        successCallBack: ((Any?) -> Unit)? = null
    ) {
        shareMany(mutableListOf(record), isAudioSplit, extra, successCallBack)
    }

    /**
     * Yields null when the repository returns null or when the response has no picUrl.
     */
    suspend fun uploadLogoFile(file: File): String? = withContext(Dispatchers.IO) {
        repo.uploadLogoFile(file)?.picUrl
    }

    fun cancelJob(key: String) {
        // An unknown key does nothing, and only a job that is still active is cancelled.
        jobStore[key]?.run {
            if (isActive) cancel()
        }
    }

}
