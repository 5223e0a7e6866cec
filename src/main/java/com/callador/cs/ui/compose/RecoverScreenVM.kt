/*
 * Runs a data-recovery screen. The user picks a unit and a date range, and the code downloads a
 * server-prepared zip archive, unpacks it under the app's files directory, and merges the JSON
 * table dumps and media files inside it into the local database. Control runs from startRecover
 * through recoverCheck and startRecoverTasks, then to startDownloadZip, unzip and updateDB, which
 * inserts tables in three dependent waves and ends in recoverFinish. Every change to progress,
 * dialogs and errors goes into RecoverUiState through _uiState. Fields shared across steps hold
 * the chosen unit and times, mStartZipInfo (whose id names the unpacked folder), the saved
 * download parameters and the per-run table counter.
 */
package com.callador.cs.ui.compose

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.beans.LoadState
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.htWeatherDao
import com.callador.cs.dialog.BottomSwitchLoginDeptPopup
import com.callador.cs.ktext.toClientData
import com.callador.cs.reposity.RecoverRepository
import com.callador.cs.ui.base.BaseViewModelMVI
import com.callador.cs.utils.CsAppUtil
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.FileUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.TimeUtil
import com.callador.cs.utils.nameToAudioPath
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.utils.nameToWaterLogoPath
import com.callador.cs.utils.net.Repository
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.server.ServerAddressInfo
import com.callador.csnet.bean.server.ServerAudioFileRecord
import com.callador.csnet.bean.server.ServerDailyRecord
import com.callador.csnet.bean.server.ServerDailyRecordDetail
import com.callador.csnet.bean.server.ServerFormRecord
import com.callador.csnet.bean.server.ServerPhotoAlbum
import com.callador.csnet.bean.server.ServerPhotoUseCase
import com.callador.csnet.bean.server.ServerStoreyUse
import com.callador.csnet.bean.server.ServerTagManagement
import com.callador.csnet.bean.server.ServerTagUse
import com.callador.csnet.bean.server.ServerWatermarkDetail
import com.callador.csnet.bean.server.ServerWatermarkInfo
import com.callador.csnet.bean.server.ServerWeatherInfo
import com.callador.csnet.bean.server.SyncDataVo
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.braveren.base.util.TimeUtils
import com.braveren.base.util.ToastUtils
import com.braveren.base.util.getStringRes
import com.braveren.base.util.launch
import com.braveren.easy.Easy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import com.callador.cs.ui.compose.recoverCheckTime as recoverCheckTimeWork
import com.callador.cs.ui.compose.recoverFinish as recoverFinishWork
import com.callador.cs.ui.compose.recoverStartZip as recoverStartZipWork

/**
 * Starts from a default RecoverUiState; every screen change below goes through _uiState.update
 * with copy, so fields not named in a copy keep their values.
 */
class RecoverScreenVM @Inject constructor() : BaseViewModelMVI<RecoverUiState>(RecoverUiState()) {
    /**
     * Suffix appended to mUnzipPath to name the downloaded archive, so the zip and its unpacked
     * folder sit side by side, e.g. ".../recover_data.zip" next to ".../recover_data".
     */
    internal val mFileZip = ".zip"
    /**
     * Its id names the subfolder of mUnzipPath that holds the unpacked tables and files.
     * getJsonFilePath and getOtherFilePath dereference it with !!, so it must be assigned before
     * any update method runs.
     */
    internal var mStartZipInfo: SyncDataVo? = null
    internal val mRepo = RecoverRepository()
    internal var mCompanyDetail: CompanyDetailBean? = null
    /**
     * Epoch milliseconds chosen in the pickers; null until the user confirms a date, and
     * recoverCheck refuses to start while either is null.
     */
    private var mStartTime: Long? = null
    private var mEndTime: Long? = null
    /**
     * One listener instance is reused for every popup opened by showDeptPopup.
     */
    private val mDeptListener by lazy { buildDeptListener() }
    private val mDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }

    internal val mDownloadFileName = "recover_data"
    internal val mUnzipPath by lazy { ChenShouApplication.instance.filesDir.absolutePath + "/" + mDownloadFileName }
    /**
     * Denominator of the table progress bar; updateTableProgress divides the running count by
     * this, so the fifteenth call brings progress to 1.0.
     */
    private val mTableCount = 15
    /**
     * Count of tables finished in the current run; startRecover resets it to 0.
     */
    private var mTableNumber = 0

    /**
     * Download parameters remembered while the network tip dialog is shown, so resumeDownloadZip
     * can replay the download; cancelRecoverTask resets them to "" and 0.
     */
    private var mRecoverFileSize = 0L
    private var mRecoverFilePath = ""
    private var mRecoverFileName = ""
    private var mTimer: Timer? = null
    private var mTimerTask: GetStatusTask? = null
    /**
     * Last value handed out by nextLogoTime, kept so names generated within the same millisecond
     * still differ.
     */
    private var mLastLogoTime = 0L

    /**
     * Deferred handles assigned outside this class body; cancelRecoverTask cancels and clears
     * both.
     */
    internal var mWbsTask: Deferred<Unit>? = null
    internal var mTagTask: Deferred<Unit>? = null

    init {
        // Loads the unit label as soon as the view model is created.
        getPageData()
    }

    private fun getPageData() {
        // updateCompanyLabel runs on the IO dispatcher; any exception it throws goes to the second
        // lambda, which marks the page as failed.
        launch({
            withContext(Dispatchers.IO) {
                updateCompanyLabel()
            }
        }, {
            changeLoadState(LoadState.Fail())
        })
    }

    private fun buildDeptListener() =
        object : BottomSwitchLoginDeptPopup.DeptPopupListener {
            override fun onChoose(companyDetail: CompanyDetailBean) {
                // Stores the chosen unit for recoverCheck and startRecover, and shows its label,
                // or an empty string when the label is null.
                mCompanyDetail = companyDetail
                _uiState.update {
                    it.copy(deptName = companyDetail.label.orEmpty())
                }
            }
        }

    fun showDeptPopup(context: Context) {
        BottomSwitchLoginDeptPopup(context, mDeptListener)
            .setOutSideTouchable(true)
            .setOutSideDismiss(true)
            .showPopupWindow()
    }

    fun showStartTimePopup(context: Context) {
        // The picker opens at the previous start time, if any; in YMD mode only the day is chosen.
        DialogUtils.showTimePicker(context, mStartTime, TimePickerPopup.Mode.YMD,
            object : TimePickerListener {
                override fun onTimeConfirm(date: Date?, view: View?) {
                    date?.apply {
                        // The start date is set to 00:00:00 before it is stored, so a pick at
                        // 15:30 is saved as midnight of that day. The end date below is stored
                        // with whatever time the picker returns.
                        TimeUtil.setDateHMS(this, 0, 0, 0).apply {
                            mStartTime = this.time
                            _uiState.update {
                                it.copy(
                                    startTime = mDateFormat.format(this),
                                    errorTip = checkTime()
                                )
                            }
                        }
                    }
                }

                override fun onTimeChanged(date: Date?) {
                }
            }
        )
    }

    fun showEndTimePopup(context: Context) {
        DialogUtils.showTimePicker(context, mEndTime, TimePickerPopup.Mode.YMD,
            object : TimePickerListener {
                override fun onTimeConfirm(date: Date?, view: View?) {
                    date?.apply {
                        // The end time is stored before checkTime runs, so the check sees the pair
                        // as just confirmed.
                        mEndTime = this.time
                        _uiState.update {
                            it.copy(
                                endTime = mDateFormat.format(this),
                                errorTip = checkTime()
                            )
                        }
                    }
                }

                override fun onTimeChanged(date: Date?) {
                }
            }
        )
    }

    /**
     * Returns the start/end error text only when both times are set and
     * TimeUtil.verifyStartEndDate returns true for them, and "" otherwise. recoverCheck treats any
     * non-empty errorTip in the state as a reason to stop, so this value gates the recovery.
     */
    private fun checkTime(): String {
        if (mStartTime != null && mEndTime != null &&
            TimeUtil.verifyStartEndDate(mStartTime!!, mEndTime!!)
        ) {
            return getStringRes(R.string.error_time_start_end)
        }
        return ""
    }

    fun toSetTime(context: Context) {
        // Opens the system date settings screen, then hides the dialog that asked for it.
        context.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
        hideSetTimeDialog()
    }

    fun hideSetTimeDialog() {
        _uiState.update { it.copy(showSetTimeDialog = false) }
    }

    fun hideFinishDialog() {
        _uiState.update { it.copy(showFinishDialog = false) }
    }

    fun hideStartDownloadDialog() {
        // Dismissing the tip dialog also clears the saved download parameters and cancels the tag
        // and wbs tasks.
        cancelRecoverTask()
        _uiState.update { it.copy(showStartDownloadDialog = false) }
    }

    fun startRecover() {
        launch({
            LogUtil.d("[数据恢复] 开始")
            // recoverCheck is inline, so the return@launch passed as onCancel leaves the whole
            // launch block at the first failed check. The !! dereferences below are reached only
            // after all three checks pass.
            recoverCheck {
                return@launch
            }
            val companyDetail = mCompanyDetail!!

            val startTime = mStartTime!!
            val endTime = mEndTime!!

            // Restarts the table counter so a second run's progress begins at 0 again.
            mTableNumber = 0

            withContext(Dispatchers.IO) {
                // Any exception from here goes to the failure lambda, which sets LoadState.Fail.
                startRecoverTasks(this, companyDetail, startTime, endTime)
            }
        }, {
            changeLoadState(LoadState.Fail())
        })
    }

    @Synchronized
    internal fun updateTableProgress() {
        // Synchronized because the parallel async table tasks in updateDB call this at the same
        // time from IO threads, and ++ on the field is not atomic. Example: the fourth call gives
        // 4 / 15 ≈ 0.267.
        val tableProgress = (++mTableNumber).toFloat() / mTableCount
        _uiState.update { it.copy(progress = tableProgress) }
    }

    /**
     * Checks run in order: unit chosen, both times chosen, no error tip. Each failure shows its
     * own toast before calling onCancel.
     */
    private inline fun recoverCheck(onCancel: () -> Unit) {
        if (mCompanyDetail == null) {
            ToastUtils.showShort(getStringRes(R.string.error_please_choose_unit))
            onCancel()
        }
        if (mStartTime == null || mEndTime == null) {
            ToastUtils.showShort(getStringRes(R.string.error_please_choose_recover_time))
            onCancel()
        }
        // This is the errorTip that checkTime stored when a date was last confirmed.
        val errorTip = uiState.value.errorTip
        if (errorTip.isNotEmpty()) {
            ToastUtils.showShort(errorTip)
            onCancel()
        }
    }

    /**
     * 调用接口，判断数据恢复的时间段内是否有数据
     */
    private suspend fun recoverCheckTime(): Boolean {
        return withContext(Dispatchers.IO){
            // The import alias makes this call the top-level function of the same name rather than
            // this member itself.
            recoverCheckTimeWork()
        }
    }

    /**
     * 获取分配的标签
     */
    internal suspend fun updateTag(selectedDeptId: String) {
        withContext(Dispatchers.IO){
            // The scope from withContext is passed in, so work UpdateTagCoroutine starts in it
            // runs as children of this IO context, and withContext waits for them before
            // returning.
            UpdateTagCoroutine(selectedDeptId)(this)
        }
    }

    /**
     * 获取分配的wbs
     */
    internal suspend fun updateWbs(selectedDeptId: String) {
        withContext(Dispatchers.IO){
            // Calls the two-argument overload with the IO scope, not this one-argument method.
            updateWbs(selectedDeptId, this)
        }
    }

    private suspend fun recoverStartZip(
        companyDetail: CompanyDetailBean,
        startTime: Long,
        endTime: Long,
    ): Boolean {
        return withContext(Dispatchers.IO){
            recoverStartZipWork(
                companyDetail,
                startTime,
                endTime,
            )
        }
    }

    internal fun startTimer() {
        // Each call creates a new Timer thread; cancelTimer stops it and drops both references.
        mTimer = Timer()
        val task = GetStatusTask()
        mTimerTask = task
        // 定时任务间隔3秒
        mTimer?.schedule(task, 3000L, 3000L)
    }

    fun cancelTimer() {
        // Both the Timer and its task are cancelled and nulled, so a later startTimer begins from
        // a fresh pair.
        mTimer?.cancel()
        mTimerTask?.cancel()
        mTimer = null
        mTimerTask = null
    }

    fun resumeDownloadZip() {
        launch({
            // Replays the parameters stored while the tip dialog was shown, with needCheckNet
            // false so the download starts at once; a failure ends the run through stopRecover
            // with its default message.
            startDownloadZip(mRecoverFilePath, mRecoverFileSize, mRecoverFileName, false)
        }, {
            stopRecover()
        })
    }

    internal suspend fun startDownloadZip(
        filePath: String,
        fileSize: Long,
        fileName: String,
        needCheckNet: Boolean = true
    ) {
        withContext(Dispatchers.IO) {
            val loadState = LoadState.Success()
            // Removes any archive or folder left by an earlier run before the space check, so
            // stale files neither take free space nor mix with the new data.
            clearCacheFile()

            // 保证可用空间大于3倍的压缩包大小
            if (FileUtil.getAvailableSize() < fileSize * 3) {
                // Example: a 100 MB archive needs at least 300 MB free; with less, the run stops
                // with the low-space message.
                stopRecover(getStringRes(R.string.error_local_available_too_small))
                return@withContext
            }

            // Size in megabytes with two decimals, e.g. 5,242,880 bytes gives "5.00"; it is used
            // in the tip and in the progress text.
            val fileSizeM = String.format("%.2f", (fileSize / 1024f / 1024f))
            // 需要先提示网络情况，记录参数以便继续下载
            if (needCheckNet) {
                mRecoverFilePath = filePath
                mRecoverFileSize = fileSize
                mRecoverFileName = fileName

                // The tip text differs between mobile data and other connections; both show the
                // archive size.
                val downloadTip = if (NetworkUtils.isMobileData()) {
                    getStringRes(R.string.format_start_download_tip_mobile, fileSizeM)
                } else {
                    getStringRes(R.string.format_start_download_tip_wifi, fileSizeM)
                }
                _uiState.update {
                    it.copy(
                        loadState = loadState,
                        showStartDownloadDialog = true,
                        startDownloadTip = downloadTip
                    )
                }
                // The first pass ends here; the actual download begins only when resumeDownloadZip
                // calls back with needCheckNet false.
                return@withContext
            }
            // 开始下载的时候初始化参数
            // 开始下载的时候才展示下载进度背景
            val preDownloadProgress = "0M/${fileSizeM}M"
            val tipText = getStringRes(R.string.downloading_not_exit)
            val progressText = getStringRes(R.string.format_pre_download_progress, preDownloadProgress)
            _uiState.update {
                it.copy(
                    loadState = loadState,
                    showStartDownloadDialog = false,
                    showProgressDialog = true,
                    progress = 0f,
                    progressTitle = tipText,
                    progressTip = progressText,
                    startDownloadTip = ""
                )
            }
            // Fetches the archive body. FileUtil.saveFile writes it under fileName and reports to
            // RecoverDownloadListener, which holds this view model.
            val body = Repository.downloadFile(filePath)
            val downloadListener =
                RecoverDownloadListener(fileSize, fileSizeM, this@RecoverScreenVM)
            FileUtil.saveFile(body, fileName, downloadListener)
        }

    }

    internal fun unzip(filePath: String) {
        launch({
            // Short pause before the dialog switches from download to unzip progress.
            delay(300L)
            _uiState.update {
                it.copy(
                    progress = 0f,
                    progressTitle = getStringRes(R.string.unzip_not_exit),
                    progressTip = "",
                    showDotAnim = true
                )
            }

            withContext(Dispatchers.IO) {
                unzipTask(filePath) // 解压文件
            }
        }, {
            // Any exception in the pause or in unzipTask ends the run.
            stopRecover()
        })
    }

    internal suspend fun updateDB() {
        withContext(Dispatchers.IO) {
            // Sets the bar to a small non-zero value and switches the title to the recovery text
            // as the insert phase begins.
            _uiState.update { it.copy(progress = 0.01f, progressTitle = getStringRes(R.string.recover_not_exit), showDotAnim = false) }

            // 新增数据
            // 没有外键关联
            val addressTask = async { updateAddress() }
            val weatherTask = async { updateWeather() }
            val watermarkTask = async { updateWatermark() }
            val watermarkDetailTask = async { updateWatermarkDetail() }
            val audioTask = async { updateAudio() }
            val photoTask = async { updatePhoto() }
            val personTagTask = async { updatePersonTag() }

            /* 以上task需要完成 */
            addressTask.await()
            weatherTask.await()
            watermarkTask.await()
            watermarkDetailTask.await()
            audioTask.await()
            photoTask.await()
            personTagTask.await()

            /* 以上task可以同步进行 */
            // 有外键关联，并且外键在上面的表中
            val recordTask = async { updateDBRecordTask() }
            val formTask = async { updateForm() }
            val photoUseCaseTask = async { updatePhotoUse() }

            // The second wave needs rows from the first; for example, updatePhotoUse only inserts
            // a use record whose photo already exists in htPhotoAlbumDao.
            recordTask.await()
            formTask.await()
            photoUseCaseTask.await()

            // Tag and wbs use records look up daily record, form and photo rows by server id, so
            // they start only after the second wave.
            val tagUseTask = async { updateTagUse() }
            val storeyUseTask = async { updateWbsUse() }

            /* 以上task需要完成 */
            tagUseTask.await()
            storeyUseTask.await()

            // The unpacked folder and the archive are deleted only after every wave has completed.
            clearCacheFile()

            recoverFinish()
        }
    }

    /*
     * 5、更新db - 地址管理
     */
    internal suspend fun updateAddress() {
        // A missing or unreadable file still counts as one finished table, so the progress bar can
        // still reach its end.
        val addressOb = FileIOUtils.readFile2String(getJsonFilePath("ht_address_info.json"))
            ?: return updateTableProgress()
        val data = Easy.jsonUtil.fromJson2List(addressOb, ServerAddressInfo::class.java)
        // Items without a server id are skipped, and rows whose server id already exists locally
        // are left as they are, so running the recovery again adds only what is missing.
        data.forEach { item ->
            val arId = item.id ?: return@forEach

            LogUtil.d("[数据恢复] 地址表：${arId}")

            // 根据serverId去查数据库，有就不处理，没有就添加
            val address = htAddressDao.getByServerId(arId)
            if (address == null) {
                htAddressDao.addIgnore(item.toClientData())
                LogUtil.d("[数据恢复] 地址表：增加数据成功 ${arId}")
            }
        }

        updateTableProgress()
    }

    /*
     * 4、更新db - 天气表
     */
    internal suspend fun updateWeather() {
        // Same read, skip and insert steps as updateAddress, keyed on the weather server id.
        val weatherOb = FileIOUtils.readFile2String(getJsonFilePath("ht_weather_info.json"))
            ?: return updateTableProgress()
        val data = Easy.jsonUtil.fromJson2List(weatherOb, ServerWeatherInfo::class.java)
        data.forEach { item ->
            val wiId = item.id ?: return@forEach

            LogUtil.d("[数据恢复] 天气表：${wiId}")

            // 根据serverId去查数据库，有就不处理，没有就添加
            val weather = htWeatherDao.getByServerId(wiId)
            if (weather == null) {
                htWeatherDao.addIgnore(item.toClientData())
                LogUtil.d("[数据恢复] 天气表：增加数据成功 ${wiId}")
            }
        }

        updateTableProgress()
    }

    /*
     * 3、更新db - 水印表
     */
    internal suspend fun updateWatermark() {
        // Same steps again, keyed on the watermark server id.
        val watermarkOb = FileIOUtils.readFile2String(getJsonFilePath("ht_watermark_info.json"))
            ?: return updateTableProgress()
        val data = Easy.jsonUtil.fromJson2List(watermarkOb, ServerWatermarkInfo::class.java)
        data.forEach { item ->
            val wiId = item.id ?: return@forEach

            LogUtil.d("[数据恢复] 水印表：${wiId}")

            // 根据serverId去查数据库，有就不处理，没有就添加
            val watermark = htWatermarkInfoDao.getByServerId(wiId)
            if (watermark == null) {
                htWatermarkInfoDao.addIgnore(item.toClientData())
                LogUtil.d("[数据恢复] 水印表：增加数据成功 ${wiId}")
            }
        }

        updateTableProgress()
    }

    /*
     * 2、更新db - 水印详情表（同时移动文件）
     */
    internal suspend fun updateWatermarkDetail() {
        // Unlike updateAddress, this runs in its own withContext scope so that each item's insert
        // and file move can run as async children of it.
        withContext(Dispatchers.IO) {
            val watermarkDetailOb =
                FileIOUtils.readFile2String(getJsonFilePath("ht_watermark_detail.json"))
                    ?: return@withContext updateTableProgress()
            val data = Easy.jsonUtil.fromJson2List(watermarkDetailOb, ServerWatermarkDetail::class.java)

            data.forEach { item ->
                val wdId = item.id ?: return@forEach

                LogUtil.d("[数据恢复] 水印详情表：${wdId}")

                // 根据serverId去查数据库，有就不处理，没有就添加
                val watermarkDetail = htWatermarkDetailDao.getByServerId(wdId)
                if (watermarkDetail == null) { // 需要添加必须处理文件
                    // One name is shared by the database row and the moved logo file so that the
                    // two refer to the same file. It is made from the current millisecond, moved
                    // forward when needed so that each added item gets its own value.
                    val localUniqueId = "IMG_${nextLogoTime()}.jpg"

                    // The row insert runs alongside the file move below; both are awaited before
                    // the next item, so items are still handled one at a time.
                    val watermarkDetailAddTask = async {
                        htWatermarkDetailDao.addIgnore(
                            item.toClientData(localUniqueId)
                        )
                        LogUtil.d("[数据恢复] 水印详情表：增加数据成功 $wdId")
                    }

                    // 只处理水印logo
                    // 内容为空、包含多个file或statics相对路径时不是文件路径
                    val content = item.content.orEmpty()
                    // Example: "a/file/x.jpg" splits into two parts and passes;
                    // "file/a/file/x.jpg" splits into three and is skipped, and so is anything
                    // containing "statics/". Only logo items that pass get a file move; the row is
                    // inserted either way.
                    val contentCondition = content.isEmpty() || content.split("file").size > 2
                            || content.contains("statics/")
                    when {
                        item.partType == "logo" && !contentCondition -> {
                            val watermarkDetailMoveTask = async {
                                item.moveLogoFile(wdId, localUniqueId)
                            }

                            // 等待文件复制完成
                            watermarkDetailMoveTask.await()
                        }
                    }

                    // 等待数据库添加完成
                    watermarkDetailAddTask.await()
                }
            }

            updateTableProgress()
        }
    }

    private fun nextLogoTime(): Long {
        val now = System.currentTimeMillis()
        // Returns the current time unless it is not later than the last value, in which case it
        // returns last + 1. Two calls in millisecond 1000 give 1000 and 1001, and a clock that
        // moves back still yields increasing values.
        mLastLogoTime = if (now > mLastLogoTime) now else mLastLogoTime + 1
        return mLastLogoTime
    }

    internal fun ServerWatermarkDetail.moveLogoFile(
        wdId: Long,
        localUniqueId: String
    ) {
        // 移动文件
        val partUrl = content
        // With no content there is no source path, so the move is skipped and only an error is
        // logged.
        if (partUrl == null) {
            LogUtil.e("[数据恢复] 水印详情表：id = $wdId, server端文件地址不能为null")
            return
        }

        //本地端绝对地址
        val localFilePath = localUniqueId.nameToWaterLogoPath()
        // server端文件地址转换为本地文件相对地址，并拼接得到本地绝对地址
        val serverOldFilePath =
            getOtherFilePath(CsAppUtil.netFileUrl2RelativePath(partUrl))
        // The source is mUnzipPath/<zip id>/ plus the relative path taken from the server URL. The
        // move result is only logged; the inserted row is not undone.
        val moveSuccess = FileUtils.move(serverOldFilePath, localFilePath)
        if (moveSuccess) {
            LogUtil.d("[数据恢复] 水印详情表：移动logo文件成功 $wdId")
        } else {
            LogUtil.e("[数据恢复] 水印详情表：移动logo文件失败 $wdId")
        }
    }

    /*
     * 1、更新db - 语音表表（同时移动文件）
     */
    internal suspend fun updateAudio() {
        withContext(Dispatchers.IO) {
            val audioOb = FileIOUtils.readFile2String(getJsonFilePath("ht_audio_file_record.json"))
                ?: return@withContext updateTableProgress()
            val data = Easy.jsonUtil.fromJson2List(audioOb, ServerAudioFileRecord::class.java)

            data.forEach { item ->
                val afrId = item.id ?: return@forEach

                LogUtil.d("[数据恢复] 语音表：${afrId}")

                // 根据serverId去查数据库，有就不处理，没有就添加数据库和移动文件
                val audio = htAudioUseCaseDao.getByServerId(afrId)
                if (audio == null) {
                    // Insert and move run at the same time for each item, and both finish before
                    // the next item starts.
                    val addAudio = async {
                        htAudioUseCaseDao.addIgnore(
                            item.toClientData()
                        )
                        LogUtil.d("[数据恢复] 语音表：增加数据成功 $afrId")
                    }
                    val moveAudio =
                        async { item.moveAudioFile(afrId) }

                    addAudio.await()
                    moveAudio.await()
                }
            }

            updateTableProgress()
        }

    }

    internal fun ServerAudioFileRecord.moveAudioFile(afrId: Long) {
        // 移动文件
        val filePath = filePath
        if (filePath == null) {
            LogUtil.e("[数据恢复] 语音表：id = $afrId, server端文件地址不能为null")
            return
        }

        // The target name comes from terminalFileName; the server path only locates the source
        // inside the unpacked folder.
        val localFilePath = terminalFileName.nameToAudioPath()
        // server端文件地址转换为本地文件相对地址，并拼接得到本地绝对地址
        val serverOldFilePath =
            getOtherFilePath(CsAppUtil.netFileUrl2RelativePath(filePath))
        // The move result is only logged; the inserted audio row is not removed on failure.
        val moveSuccess = FileUtils.move(serverOldFilePath, localFilePath)
        if (moveSuccess) {
            LogUtil.d("[数据恢复] 语音表：移动语音文件成功 $afrId")
        } else {
            LogUtil.e("[数据恢复] 语音表：移动语音文件失败 $afrId")
        }
    }

    /*
     * 1、更新db - 照片表（同时移动文件）
     */
    internal suspend fun updatePhoto() {
        withContext(Dispatchers.IO) {
            val photoOb = FileIOUtils.readFile2String(getJsonFilePath("ht_photo_album.json"))
                ?: return@withContext updateTableProgress()
            val data = Easy.jsonUtil.fromJson2List(photoOb, ServerPhotoAlbum::class.java)

            data.forEach { item ->
                val paId = item.id ?: return@forEach

                LogUtil.d("[数据恢复] 照片表：${paId}")

                // 根据serverId去查数据库，有就不处理，没有就添加数据库和移动文件
                val photo = htPhotoAlbumDao.getByServerId(paId)
                if (photo == null) {
                    val addPhoto = async {
                        htPhotoAlbumDao.addIgnore(
                            item.toClientData()
                        )
                        LogUtil.d("[数据恢复] 照片表：增加数据成功 $paId")
                    }
                    val movePhoto =
                        async { item.movePhotoFile(paId) }

                    addPhoto.await()
                    movePhoto.await()
                }
            }

            updateTableProgress()
        }
    }

    internal fun ServerPhotoAlbum.movePhotoFile(paId: Long) {
        // 移动文件
        val fileUrl = this.fileUrl
        if (fileUrl == null) {
            LogUtil.e("[数据恢复] 照片表：id = $paId, server端文件地址不能为null")
            return
        }

        //本地端绝对地址
        val localFilePath = fileName.nameToPhotoPath()
        // server端文件地址转换为本地文件相对地址，并拼接得到本地绝对地址
        val serverOldFilePath =
            getOtherFilePath(CsAppUtil.netFileUrl2RelativePath(fileUrl))
        // The destination is derived from fileName and the source from fileUrl under the unpacked
        // folder; the move result is only logged.
        val moveSuccess = FileUtils.move(serverOldFilePath, localFilePath)
        if (moveSuccess) {
            LogUtil.d("[数据恢复] 照片表：移动照片文件成功 $paId")
        } else {
            LogUtil.e("[数据恢复] 照片表：移动照片文件失败 $paId")
        }
    }

    /*
     * 1、更新db - 人员标签表
     */
    internal suspend fun updatePersonTag() {
        val personTagOb = FileIOUtils.readFile2String(getJsonFilePath("ht_tag_management.json"))
            ?: return updateTableProgress()
        val data = Easy.jsonUtil.fromJson2List(personTagOb, ServerTagManagement::class.java)
        data.forEach { item ->
            val tId = item.id ?: return@forEach

            LogUtil.d("[数据恢复] 标签表：${tId}")

            // Only type "3" items are considered, and other types are ignored. Duplicates are
            // found by name through getPersonTagByContent rather than by server id, so a local tag
            // with the same name stops the insert.
            val type = item.type
            // 根据人员内容来判断有重复的
            when (type) {
                "3" -> {
                    val personTag = htTagInfoDao.getPersonTagByContent(item.name)
                    if (personTag == null) {
                        htTagInfoDao.addIgnore(item.toClientData())
                        LogUtil.d("[数据恢复] 标签表：增加数据成功（个人） $tId")
                    }
                }
            }
        }

        updateTableProgress()
    }

    private fun getJsonFilePath(fileName: String): String {
        // Example: with a zip id of <id>, this gives
        // "<filesDir>/recover_data/<id>/table/ht_address_info.json".
        return "${mUnzipPath}/${mStartZipInfo!!.id}/table/${fileName}"
    }

    private fun getOtherFilePath(filePath: String): String {
        // Media paths from the archive resolve under the zip id folder, without the table
        // subfolder.
        return "${mUnzipPath}/${mStartZipInfo!!.id}/${filePath}"
    }

    /*
     * 更新db - 日常记录
     */
    internal suspend fun updateRecord() {
        // Same read, skip and insert steps, keyed on the daily record server id.
        val recordOb = FileIOUtils.readFile2String(getJsonFilePath("ht_daily_record.json"))
            ?: return updateTableProgress()
        val data = Easy.jsonUtil.fromJson2List(recordOb, ServerDailyRecord::class.java)

        data.forEach { item ->
            val drId = item.id ?: return@forEach

            LogUtil.d("[数据恢复] 日常记录表：${drId}")

            // 根据serverId去查数据库，有就不处理，没有就添加
            val record = htDailyRecordDao.getByServerId(drId)
            if (record == null) {
                htDailyRecordDao.addIgnore(
                    item.toClientData()
                )
                LogUtil.d("[数据恢复] 日常记录表：增加数据成功 $drId")
            }
        }

        updateTableProgress()
    }

    /*
     * 更新db - 日常记录详情
     */
    internal suspend fun updateRecordDetail() {
        val recordDetailOb =
            FileIOUtils.readFile2String(getJsonFilePath("ht_daily_record_detail.json"))
                ?: return updateTableProgress()
        val data = Easy.jsonUtil.fromJson2List(recordDetailOb, ServerDailyRecordDetail::class.java)

        data.forEach { item ->
            val drdId = item.id ?: return@forEach
            // A detail without a parent id is skipped.
            val parentId = item.dailyRecordId ?: return@forEach

            LogUtil.d("[数据恢复] 日常记录详情表：${drdId}")

            // 根据serverId去查数据库，有就不处理，没有就添加
            val parent = htDailyRecordDao.getByServerId(parentId)
            // 必须有上级
            if (parent != null) {
                // Inserted only when the parent daily record already exists locally, so this
                // depends on daily records being inserted first.
                val recordDetail = htDailyRecordDetailDao.getByServerId(drdId)
                if (recordDetail == null) {
                    htDailyRecordDetailDao.addIgnore(
                        item.toClientData()
                    )
                    LogUtil.d("[数据恢复] 日常记录详情表：增加数据成功 $drdId")
                }
            }
        }

        updateTableProgress()
    }

    /*
     * 更新db - 表单记录
     */
    internal suspend fun updateForm() {
        // Same read, skip and insert steps, keyed on the form record server id.
        val formOb = FileIOUtils.readFile2String(getJsonFilePath("ht_form_record.json"))
            ?: return updateTableProgress()
        val data = Easy.jsonUtil.fromJson2List(formOb, ServerFormRecord::class.java)

        data.forEach { item ->
            val frId = item.id ?: return@forEach

            LogUtil.d("[数据恢复] 表单表：${frId}")

            // 根据serverId去查数据库，有就不处理，没有就添加
            val form = htFormRecordDao.getByServerId(frId)
            if (form == null) {
                htFormRecordDao.addIgnore(
                    item.toClientData()
                )
                LogUtil.d("[数据恢复] 表单表：增加数据成功 $frId")
            }
        }

        updateTableProgress()
    }

    internal suspend fun updatePhotoUse() {
        val useCaseOb = FileIOUtils.readFile2String(getJsonFilePath("ht_photo_use_case.json"))
            ?: return updateTableProgress()
        val data = Easy.jsonUtil.fromJson2List(useCaseOb, ServerPhotoUseCase::class.java)

        data.forEach { item ->
            val pucId = item.id ?: return@forEach
            // A use record without a photo id is skipped.
            val parentId = item.photoId ?: return@forEach

            LogUtil.d("[数据恢复] 照片使用记录表：${pucId}")

            // 根据serverId去查数据库，有就不处理，没有就添加
            val photo = htPhotoAlbumDao.getByServerId(parentId)
            // 必须有上级
            if (photo != null) {
                // Inserted only when its photo row exists locally, which is why this waits for the
                // wave that runs updatePhoto.
                val useCase = htPhotoUseCaseDao.getByServerId(pucId)
                if (useCase == null) {
                    htPhotoUseCaseDao.addIgnore(
                        item.toClientData()
                    )
                    LogUtil.d("[数据恢复] 照片使用记录表：增加数据成功 $pucId")
                }
            }
        }

        updateTableProgress()
    }

    /*
     * 更新db - 标签使用记录
     */
    internal suspend fun updateTagUse() {
        val tagOb = FileIOUtils.readFile2String(getJsonFilePath("ht_tag_use.json"))
            ?: return updateTableProgress()
        val data = Easy.jsonUtil.fromJson2List(tagOb, ServerTagUse::class.java)

        data.forEach { item ->
            val tuId = item.id ?: return@forEach
            // 并且关联使用标签使用记录（没有不添加，找到Server id，之后执行添加操作）
            val serverTagId = item.tagId ?: return@forEach

            LogUtil.d("[数据恢复] 标签使用记录表：${tuId}")

            // Starts true and is cleared when the place the tag was used in is missing locally or
            // the place type is not "1", "2" or "3".
            var needAdd = true

            // 使用的地址 - 日常记录、表单记录、照片总表
            val usePlaceId = item.usePlaceId ?: -1L
            // A null usePlaceId becomes -1 and is looked up as that value.
            when (item.usePlaceType) {
                "1" -> {
                    /* 日常记录表*/
                    val addressInfo = htDailyRecordDao.getByServerId(usePlaceId)
                    if (addressInfo == null) {
                        needAdd = false
                    }
                }
                "2" -> {
                    /* 表单记录表*/
                    val addressInfo = htFormRecordDao.getByServerId(usePlaceId)
                    if (addressInfo == null) {
                        needAdd = false
                    }
                }
                "3" -> {
                    /* 照片记录表*/
                    val addressInfo = htPhotoAlbumDao.getByServerId(usePlaceId)
                    if (addressInfo == null) {
                        needAdd = false
                    }
                }
                else -> {
                    needAdd = false
                }
            }

            // The tag must exist locally by server id. Its local id is copied into terminalTagId
            // before toClientData, so the inserted record refers to the local tag; without the
            // tag, the item is dropped.
            val tag = htTagInfoDao.getByServerId(serverTagId)
            if (tag != null) { // 保证标签在数据库匹配才处理
                // 设置client端的标签id
                item.terminalTagId = tag.id

                if (needAdd) {
                    val tagUse = htTagUseCaseDao.getByServerId(tuId)
                    if (tagUse == null) {
                        htTagUseCaseDao.addIgnore(
                            item.toClientData()
                        )
                        LogUtil.d("[数据恢复] 标签使用记录表：增加数据成功 $tuId")
                    }
                }
            }
        }

        updateTableProgress()
    }

    /*
     * 更新db - WBS使用记录
     */
    internal suspend fun updateWbsUse() {
        val storeyOb = FileIOUtils.readFile2String(getJsonFilePath("ht_wbs_use_case.json"))
            ?: return updateTableProgress()
        val data = Easy.jsonUtil.fromJson2List(storeyOb, ServerStoreyUse::class.java)

        data.forEach { item ->
            val tuId = item.id ?: return@forEach
            // 并且关联wbs使用记录（没有不添加，找到Server id，之后执行添加操作）
            val serverStoreyId = item.wbsId ?: return@forEach

            LogUtil.d("[数据恢复] wbs使用记录表：${tuId}")

            // Works like updateTagUse, with htStoreyInfoDao in place of the tag table and
            // terminalWbsId in place of terminalTagId.
            var needAdd = true

            // 使用的地址 - 日常记录、表单记录、照片总表
            val usePlaceId = item.usePlaceId ?: -1L
            when (item.usePlaceType) {
                "1" -> {
                    /* 日常记录表*/
                    val addressInfo = htDailyRecordDao.getByServerId(usePlaceId)
                    if (addressInfo == null) {
                        needAdd = false
                    }
                }
                "2" -> {
                    /* 表单记录表*/
                    val addressInfo = htFormRecordDao.getByServerId(usePlaceId)
                    if (addressInfo == null) {
                        needAdd = false
                    }
                }
                "3" -> {
                    /* 照片记录表*/
                    val addressInfo = htPhotoAlbumDao.getByServerId(usePlaceId)
                    if (addressInfo == null) {
                        needAdd = false
                    }
                }
                else -> {
                    needAdd = false
                }
            }

            // The wbs must exist locally by server id; otherwise the use record is dropped
            // whatever needAdd says.
            val storey = htStoreyInfoDao.getByServerId(serverStoreyId)
            if (storey != null) { // 保证wbs在数据库匹配才处理
                // 设置client端的wbs id
                item.terminalWbsId = storey.id

                if (needAdd) {
                    val storeyUse = htStoreyUseCaseDao.getByServerId(tuId)
                    if (storeyUse == null) {
                        htStoreyUseCaseDao.addIgnore(
                            item.toClientData()
                        )
                        LogUtil.d("[数据恢复] wbs使用记录表：增加数据成功 $tuId")
                    }
                }
            }
        }

        updateTableProgress()
    }

    internal fun stopRecover(
        errorMsg: String = getStringRes(R.string.easy_error_net)
    ) {
        // Launched without a failure lambda. It cancels the tasks and saved parameters, shows the
        // toast on the main dispatcher, then puts the screen in the failed state with the progress
        // dialog hidden and the bar reset.
        launch({
            cancelRecoverTask()

            withContext(Dispatchers.Main) {
                showStopErrorToast(errorMsg)
            }

            // 终止数据恢复
            _uiState.update {
                it.copy(
                    loadState = LoadState.Fail(),
                    showProgressDialog = false,
                    progress = 0f,
                    progressTip = ""
                )
            }

            LogUtil.d("[数据恢复] 发生异常，终止数据恢复")
        }) // 不用拦截异常处理
    }

    /**
     * Does not stop the status timer; cancelTimer does that separately.
     */
    private fun cancelRecoverTask() {
        // 取消任务
        mTagTask?.cancel()
        mWbsTask?.cancel()

        mTagTask = null
        mWbsTask = null

        mRecoverFilePath = ""
        mRecoverFileName = ""
        mRecoverFileSize = 0L
    }

    private fun clearCacheFile() {
        // Both paths derive from mUnzipPath, so this removes the same archive and folder that the
        // download and unzip steps use.
        FileUtils.delete(mUnzipPath) // 删除解压目录
        FileUtils.delete("$mUnzipPath$mFileZip") // 删除压缩包
    }

    /**
     * recoverFinishWork (the success toast) runs on the main thread. The finish dialog appears only after all table
     * waves and the cache cleanup are done.
     */
    private suspend fun recoverFinish() {
        // One-second pause before the success step.
        delay(1000L)
        withContext(Dispatchers.Main) {
            recoverFinishWork()
        }
        _uiState.update {
            it.copy(showProgressDialog = false, showFinishDialog = true)
        }

        LogUtil.d("[数据恢复] 结束")
    }

    /**
     * run() is called on the Timer thread, so the work is launched as a coroutine from there.
     * Failures go to GetStatusTaskErrorHandler instead of escaping the Timer thread.
     */
    private inner class GetStatusTask : TimerTask() {
        override fun run() {
            // run returns right after launching, so the Timer's next tick does not wait for
            // getStatusTaskRun to finish.
            launch({
                getStatusTaskRun()
            }, GetStatusTaskErrorHandler(this@RecoverScreenVM))
        }
    }

}
