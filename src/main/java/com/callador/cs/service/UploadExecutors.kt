/*
 * Queues upload work for daily records, forms, photos, and tag or storey-use records onto four
 * thread pools held by a lazily created singleton. Each entry point first checks needUploadData()
 * or isLogin(), then submits a task that only launches a coroutine in a fresh MainScope. The pool
 * thread is therefore freed at once, and the upload itself runs on the coroutine's dispatcher.
 * Results come back through (Boolean) callbacks or, for daily records, a local broadcast.
 * autoLoadAllData starts deletions and person tags immediately; records, forms, tag use, storey
 * use and watermarks follow once the full photo upload reports back.
 */
package com.callador.cs.service

import android.content.Intent
import com.callador.cs.ChenShouApplication
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.ktext.AppExt.needUploadData
import com.callador.cs.utils.FormManager
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils.isLogin
import com.callador.cs.utils.TagManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.StoreyManager

//通过线程池 增加任务到队列中
class UploadExecutors private constructor() {

    /**
     * Called only from init. RECORD, FORM and PHOTO get one thread each, so each of those pools
     * starts its tasks in submission order; COMMON may grow to a second thread.
     */
    private fun initBase() {
        mExecuteRecord = initExecutors(1, 1, "RECORD")
        mExecuteForm = initExecutors(1, 1, "FORM")
        mExecutePhoto = initExecutors(1, 1, "PHOTO")
        mExecuteCommon = initExecutors(1, 2, "COMMON")
    }

    /**
     * Each pool stays null until initBase assigns it, and callers use ?.execute, so a task
     * submitted to a null pool is skipped.
     */
    @Volatile
    private var mExecuteRecord: ThreadPoolExecutor? = null
    @Volatile
    private var mExecuteForm: ThreadPoolExecutor? = null
    @Volatile
    private var mExecutePhoto: ThreadPoolExecutor? = null
    @Volatile
    private var mExecuteCommon: ThreadPoolExecutor? = null //个人标签 楼层标签有关的任务

    /**
     * Every thread in the pool is named threadName, extra idle threads end after keepAliveTime
     * milliseconds, and up to BLOCK_QUEUE_SIZE tasks can wait. A thread beyond coreCount is
     * created only when the queue is full: COMMON (1, 2) gets its second thread only with 1000
     * tasks queued. Past that, CallerRunsPolicy runs the task on the submitting thread.
     */
    fun initExecutors(coreCount: Int, maxCount: Int, threadName: String): ThreadPoolExecutor {
        return ThreadPoolExecutor(
            coreCount, maxCount, keepAliveTime.toLong(), TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(BLOCK_QUEUE_SIZE),
            object : ThreadFactory {
                override fun newThread(r: Runnable): Thread {
                    return Thread(r, threadName)
                }
            },
            ThreadPoolExecutor.CallerRunsPolicy()
        )
    }

    fun addRecordTask(dailyRecordId: String) {
        if(needUploadData()) { // 需要上传数据
            mExecuteRecord?.execute {
                // Dispatchers.IO replaces MainScope's main dispatcher for this coroutine only.
                MainScope().launch(Dispatchers.IO) {

                    // The coroutine's own scope is passed in, so that work is tied to this
                    // coroutine. 上传结果由 DailyRecordUploadCallback 通知UI更新
                    AddRecordTaskLambda(dailyRecordId, this@UploadExecutors)(this)

                }
            }
        }
    }

    // 发送上传结果给UI
    internal fun sendRecordUploadResult(dailyRecordId: String, isSuccess : Boolean) {
        //通知Ui更新
        LogUtil.d("[数据上传] 通知ui上传‘日常记录’结果 dailyRecordId=$dailyRecordId"+",isSuccess=$isSuccess")
        // The action string and extras are the contract with the receiver: dailyRecordId plus
        // status "2" for success or "0" for failure.
        val intent = Intent("update_daily_record_upload_status")
        intent.putExtra("dailyRecordId", dailyRecordId)
        intent.putExtra("status", if(isSuccess) "2" else "0")
        LocalBroadcastUtil.sendLocalBroadcast(intent)
    }

    // 工单
    fun addFormTask(formId: String) {
        if(needUploadData()) { // 需要上传数据
            mExecuteForm?.execute {
                MainScope().launch {
                    // 1. 上传 formId 服务器
                    val result = FormManager.uploadLocalFormList(formId, 1)
                    if(result.isEmpty()) { // 代表上传成功
                        // The word step goes through the singleton as a new task on the FORM pool
                        // instead of running inline in this coroutine.
                        LogUtil.d("[工单 上传] 上传成功 formId = $formId, 准备下载word")
                        // 2. 上传 formId word 到服务器
                        instance.downloadWord(formId)

                    }
                    LogUtil.d("[工单 上传] 上传结果 result = ${result.isEmpty()}")
                }
            }
        }
    }

    /**
     * A null or empty path from FormWord.preview counts as failure and skips the upload. On
     * success the upload gets the id, the path, a fixed author name and null.
     */
    fun downloadWord(id: String) {
        mExecuteForm?.execute {
            MainScope().launch {
                // 工单上传生成word下载
                val filePath = FormWord.preview(ChenShouApplication.instance,id)
                if(!filePath.isNullOrEmpty()) {
                    // 生成word成功
                    LogUtil.d("[工单 上传] 生成word成功 id=$id filePath= $filePath")
                    // 更新中台form 用户名
                    // 上传word
                    WordEngineService.uploadWord(id, filePath, "AuthorName", null)
                }else {
                    LogUtil.d("[工单 上传] 生成word失败 id=$id")
                }
            }
        }
    }

    // 照片 标签
    fun addPhoto(fileNameList : List<String>?, resultCallback: (Boolean) -> Unit) {
        if(needUploadData()) { // 需要上传数据
            mExecutePhoto?.execute {
                MainScope().launch {
                    // 没有指定照片时 上传本地全部待传照片
                    if (fileNameList == null) {
                        addAllPhotos(this, resultCallback)
                        return@launch
                    }
                    // Only the named photos are looked up. When none of the names match a stored
                    // photo, the callback reports true without any upload.
                    val photos = htPhotoAlbumDao.getPhotoAlbumByFileNames(fileNameList)
                    if (photos.isEmpty()) {
                        resultCallback(true)
                    } else {
                        UploadHelper.uploadPhotos(this, photos, true, resultCallback)
                    }
                }
            }
        }
    }

    //添加 当前本地全部照片记录
    internal fun addAllPhotos(coroutineScope: CoroutineScope, resultCallback: (Boolean) -> Unit) {
        // Starts a child of the given scope and passes both the child scope and the original scope
        // to uploadAllPhotos.
        coroutineScope.launch {
            uploadAllPhotos(this, resultCallback, coroutineScope)
        }
    }

    //业务逻辑 添加当前本地全部的人员标签使用记录
    private fun addAllTagUse() {
        // This is gated only on login, unlike the entry points that check needUploadData(); the
        // empty callback discards the result.
        if (!isLogin())
            return
        MainScope().launch {
            val tagUseList = TagManager.getAllNeedUploadTagUseList(this)
            if (tagUseList.isNotEmpty()) {
                UploadHelper.uploadTagUse(this, tagUseList) {}
            }
        }
    }

    //2.上传照片水印
    fun uploadPhotoWatermark() {
        if (!needUploadData())
            return
        // Runs in a new MainScope directly, without any pool, and the empty callback ignores the
        // outcome.
        MainScope().launch {
            UploadHelper.uploadPhotoWatermark(this) {}
        }
    }


    //删除 标签使用记录
    fun deleteTagUse() {
        if(needUploadData()) { // 需要上传数据
            mExecuteCommon?.execute {
                MainScope().launch {
                    uploadDeleteTagUse(this)
                }
            }
        }
    }

    //批量上传删除标签使用记录
    internal fun uploadDeleteTagUse(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            val deleteTagUseList = TagManager.getDeleteTagUseList(this)
            if (deleteTagUseList.isNullOrEmpty())
                return@launch
            LogUtil.d("uploadTagUseList: 本地标签使用记录 数量:${deleteTagUseList.size}")
            // all stops at the first false. With three records where the second delete fails, the
            // third is never sent and no local row is removed; local rows are deleted only when
            // every server delete succeeded.
            val success = deleteTagUseList.all {
                TagManager.uploadDeleteTagUse(it.serverId.toString())
            }
            if (success && deleteTagUseList.isNotEmpty()) {//批量删除了 本地标签使用记录
                LogUtil.d("uploadTagUseList: 批量删除了 本地全部标签使用记录")
                htTagUseCaseDao.delete(*deleteTagUseList.toTypedArray())
            }
        }
    }

    // 个人标签
    fun addPersonTagTask() {
        // Requires only login, not needUploadData(), which is why autoLoadAllData's else branch
        // can still call it.
        if (isLogin()) {
            mExecuteCommon?.execute {
                MainScope().launch {
                    uploadPersonTagTask(this)
                }
            }
        }
    }


    // 自动上传:
    //  正常上传 未上传成功的日常记录, 工单, 照片
    //  补充 个人标签, 楼层标签上传
    fun autoLoadAllData() {
        if(needUploadData()) { // 判断是否可以上传
            // 补充 楼层标签, 个人标签上传
            addPersonTagTask() // 个人标签
            // 新增 删除 标签
            deleteTagUse()
            // 新增 删除 楼层记录
            deleteStoreyUse()
            // A mutable flag captured by the callback so partAutoLoad runs only on the first
            // result, whether true or false. If the callback fires twice, the second call sees
            // true and does nothing.
            val hasLoadPart = Ref.BooleanRef()
            mExecutePhoto?.execute {
                MainScope().launch {
                    // 先补传全部照片 完成后(只一次)再主动上传 日常记录,工单
                    addAllPhotos(this) {
                        if (!hasLoadPart.element) {
                            hasLoadPart.element = true
                            // Records, forms and the rest start only after the full photo pass has
                            // reported at least once.
                            partAutoLoad()
                        }
                    }
                }
            }
        }else {
            if(isLogin()) { // 不满足上传条件但已登录, 只上传个人标签
                addPersonTagTask()
            }
        }
    }

    //主动上传 日常记录，工单
    internal fun partAutoLoad() {
        LogUtil.d("上传监控 执行 partAutoLoad")
        mExecuteRecord?.execute {
            MainScope().launch(Dispatchers.IO) {
                // PartAutoLoadLambda receives this instance and is invoked with the IO coroutine's
                // scope.
                PartAutoLoadLambda(this@UploadExecutors)(this)
            }
        }
        mExecuteForm?.execute {
            MainScope().launch {
                // The qualified name calls the package-level partAutoLoad(CoroutineScope), not
                // this member, which takes no arguments.
                com.callador.cs.service.partAutoLoad(this)
            }
        }

        // These COMMON tasks call functions that launch their own MainScope coroutines, so the
        // pool thread returns at once. addAllTagUse, addAllStoreyUse and uploadPhotoWatermark
        // still apply their own login or needUploadData checks.
        mExecuteCommon?.execute {
            addAllTagUse() // 个人头像标签使用记录
        }
        mExecuteCommon?.execute {
            addAllStoreyUse() // 楼层记录
        }
        LogUtil.d("非 发送广播 主动上传 未完成的水印数据")
        mExecuteCommon?.execute {
            //上传 日常记录水印照片信息
            uploadPhotoWatermark()
        }
    }

    // ***********************标签部分 楼层 相关**********************

    // 上传 本地全部的 楼层标签使用记录
    fun addAllStoreyUse() {
        if(needUploadData()) { // 判断是否可以上传
            // Not routed through any pool; the coroutine starts directly on MainScope.
            MainScope().launch {
                uploadAllStoreyUse(this)
            }
        }
    }

    // 删除 楼层使用记录
    fun deleteStoreyUse() {
        if(needUploadData()) { // 需要上传数据
            mExecuteCommon?.execute {
                MainScope().launch {
                    // The qualified call resolves to the package-level no-argument
                    // uploadDeleteStoreyUse, not the member below, which takes a scope.
                    com.callador.cs.service.uploadDeleteStoreyUse()
                }
            }
        }

    }

    //批量上传 删除楼层记录
    internal fun uploadDeleteStoreyUse(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            val useList = StoreyManager.getDeleteStoreyUseList(this)
            if (useList.isNullOrEmpty())
                return@launch
            LogUtil.d("uploadStoreyUseList: 本地 楼层标签使用记录 数量:${useList.size}")
            // Same all-or-nothing rule as the tag deletes: the first failed server delete stops
            // the loop and every local row is kept.
            val success = useList.all {
                StoreyManager.uploadDeleteStoreyUse(it.serverId.toString())
            }
            if (success && useList.isNotEmpty()) {//批量删除本地的数据
                LogUtil.d("uploadStoreyUseList: 批量删除了 本地全部 楼层标签使用记录")
                htStoreyUseCaseDao.delete(*useList.toTypedArray())
            }
        }
    }


    // ***************************释放资源*******************************

    fun release() {

    }

    companion object {

        /**
         * Volatile so the unsynchronized first check in instance sees a fully built object.
         */
        @Volatile
        private var singleton: UploadExecutors? = null
        //空闲线程存活时间
        private const val keepAliveTime = 20
        //阻塞队列大小
        private const val BLOCK_QUEUE_SIZE = 1000
        //核心线程数量
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        /**
         * Clamps to 2..4 threads: 8 cores give min(7, 4) = 4, and 2 cores give max(2, 1) = 2.
         * maximumPoolSize is 2n+1, for example 17 on 8 cores.
         */
        val corePoolSize = max(2, min(CPU_COUNT - 1, 4))
        //最大线程数目
        val maximumPoolSize = CPU_COUNT * 2 + 1

        val instance: UploadExecutors
            get() {
                // Double-checked locking: the lock is taken only while singleton is null, and the
                // second check stops two racing threads from each building an instance.
                if (singleton == null) {
                    synchronized(UploadExecutors::class.java) {
                        if (singleton == null) {
                            singleton = UploadExecutors()
                        }
                    }
                }
                return singleton!!
            }

    }

    /**
     * This init must stay below the pool property declarations. Initializers run in text order, so
     * an earlier init would have its pools reset to null by those initializers.
     */
    init {
        initBase() // 创建线程池
    }
}
