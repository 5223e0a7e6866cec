package com.callador.cs.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.adapter.CreatePhotoItem
import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.beans.CsUrls
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.beans.TakePhotoHolder
import com.callador.cs.beans.WaterMarkInfo
import com.callador.cs.databinding.ActivityCreateRecordBinding
import com.callador.cs.databinding.CreateVoiceItemBinding
import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.db.getHtDailyRecordDetailDao
import com.callador.cs.db.getHtWeatherDao
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.dialog.BottomCirculationPopup
import com.callador.cs.dialog.BottomStoreyListPop
import com.callador.cs.dialog.CommonCenterPop
import com.callador.cs.dialog.CommonConfirmCancelDialog
import com.callador.cs.dialog.CreateVoiceDialog
import com.callador.cs.dialog.FormSelectPopup
import com.callador.cs.dialog.LoadingPopup
import com.callador.cs.dialog.RecordMoreDialog
import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.createEmptyDailyRecord
import com.callador.cs.ktext.getAudioCount
import com.callador.cs.ktext.getImageCount
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ktext.toHtAddressInfo
import com.callador.cs.service.UploadExecutors
import com.callador.cs.ui.account.BindPhoneActivity
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.ui.tag.TagNewListActivity
import com.callador.cs.utils.AudioControl
import com.callador.cs.utils.BuryingPointUtils
import com.callador.cs.utils.CovertFormUtils
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.JpushShare
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NetWorkUtil
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TagManager
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.utils.pathToName
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.UIChenShouKeyBoardView
import com.callador.cs.view.keyboard.KeyboardStatusWatcher
import com.callador.cs.viewmodel.CreateRecordViewModel
import com.callador.cs.viewmodel.ShareViewModel
import com.callador.cs.viewmodel.WeatherViewModel
import com.callador.csnet.CsNet
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.StoreyManager

/**
 * 日常记录界面
 */
class CreateRecordActivity : BaseKtActivity<ActivityCreateRecordBinding>() {
    /**
     * recordViewModel owns recordLiveData, which holds the record being edited, and also the
     * ItemAdapter behind the list. Almost every method reads the current record from
     * recordLiveData.value rather than from fromRecord.
     */
    internal val recordViewModel by viewModels<CreateRecordViewModel>()
    /**
     * weatherViewModel is created through ViewModelProvider on first access. Its
     * nowOrHistoryWeather LiveData updates the weather text once initWeatherObserve has registered
     * the observer.
     */
    internal val weatherViewModel: WeatherViewModel by lazy {
        ViewModelProvider(this)[WeatherViewModel::class.java]
    }
    private val shareViewModel by viewModels<ShareViewModel>()

    /**
     * itemAdapter is a getter, so each access returns the adapter the view model holds at that
     * moment. setCurrentAdapterData wraps that adapter in recordAdapter, and updateEditTxt,
     * getPerRecordList and getCurrentSort all read positions from it.
     */
    internal val itemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> get() = recordViewModel.mItemAdapter
    /**
     * popTimer and popup belong to the Word export started from menu item 5. popup shows the
     * progress, and popTimer advances it in steps once the uploads are done. The
     * WORD_DOWNLOAD_STATUS broadcast cancels and nulls the timer and dismisses the popup.
     */
    var popTimer: Timer? = null
    var popup: ShareLoadingPop? = null

    /**
     * shareLoadingPop is created when the share status is "start". It is dismissed on "success",
     * "failure" or any other status, and its dismiss action cancels the "share" job in
     * shareViewModel.
     */
    private var shareLoadingPop: ShareLoadingPop? = null

    /**
     * keyPop reports soft keyboard visibility and height to initKeyBoard's callback. onDestroy
     * dismisses it.
     */
    private var keyPop: KeyboardStatusWatcher? = null
    /**
     * recordId is assigned in onCreate: directly for an edited record, or after
     * createEmptyDailyRecord for a new one. Reading a lateinit property before assignment throws,
     * which is why initAllData, and through it showTips, runs only after the assignment.
     */
    internal lateinit var recordId: String
    /**
     * currentStoreyInfoBean is the storey currently selected for this record, and null means none.
     * partlyShare copies its htStoreyInfo onto the record being shared, openStorey passes it to
     * the picker, and update_record_storey with isCleanData sets it back to null.
     */
    internal var currentStoreyInfoBean: StoreyInfoBean? = null

    //首次加载 是否结束
    @Volatile
    private var hasFirstLoadResume = false

    //首次进入界面 是否获取定位
    @Volatile
    private var hasLoadLocationData = false

    /**
     * hasGetAddressLiveData is set to true inside the coroutine started by the first once_location
     * or get_current_location_ok broadcast. Location broadcasts after that are ignored, so the
     * record is bound to an address once per screen.
     */
    private var hasGetAddressLiveData = false

    //待编辑记录 是否来自新建
    private var isFromCreatedRecord = false

    //中控机图片拍摄
    private val isFromCamera: Boolean by lazy { intent?.extras?.getBoolean(IS_FROM_CAMERA, false) ?: false }
    /**
     * fromRecord is the record passed in: ChenShouApplication.currentNewDailyRecord for camera
     * entry, otherwise the PARAMS_FROM_PER_RECORD parcelable. When it is null, or has an empty id,
     * a new empty record is created instead.
     */
    private var fromRecord: DailyRecord? = null
    /**
     * recordAdapter is the FastAdapter bound to rvContent. It is lateinit, built in
     * setCurrentAdapterData, and used by onNewAudioOrPhotosCreated to redraw a photo row that
     * received merged photos.
     */
    private lateinit var recordAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>

    //发送中的数字
    var SEND_WORD = 0
    /**
     * send_word_voice_photo_count is the denominator of the upload progress. Each non-final
     * UPLOAD_RECORD_DATA_INDEX broadcast recomputes it from the list size, using 100 for an empty
     * list, and resetValue zeroes it together with SEND_WORD and upload_index.
     */
    var send_word_voice_photo_count = 0

    //上传下标
    var upload_index = 0

    //是否新增记录
    @Volatile
    internal var isAddPage = false

    //是否拍摄照片
    private var mIsToCamera = false

    /**
     * These are the local broadcast actions this screen registers in wrapLocalBroadcastFilter,
     * plus the intent keys it reads. dealLocalBroadcast matches several actions by string literals
     * equal to these values, so a value changed here must also change there.
     * DAILY_RECORD_TYPE_NORMAL, "1", is the detail type that showTips and getAllPicList treat as a
     * photo entry.
     */
    companion object {
        const val IS_FROM_CAMERA = "isFromCamera"
        const val PARAMS_FROM_PER_RECORD = "params_from_per_record"
        const val ACTION_TAKE_PHOTO_FROM_RECORD = "take_photo_from_record"
        const val RECORD_NO_PIC_ACTION = "RECORD_NO_PIC_ACTION"
        const val ACTION_UPDATE_RECORD_ALL_DATA_BY_IMAGE2 =
            "update_record_all_data_by_image2"
        const val UPDATE_RECORD_STOREY = "update_record_storey"
        const val UPDATE_LOCAL_WBS_DB = "update_local_wbs_db"
        const val CLOSE_SOFT_KEY_BOARD_RECORD = "close_soft_keyboard_record"
        const val UPDATE_SERVER_TAG_LEVELS = "update_server_tag_levels"
        const val UPDATE_DAILY_RECORD_TEXT_BY_WRAP = "update_daily_record_text_by_wrap"
        const val UPDATE_DAILY_RECORD_EDITTEXT_CURSOR =
            "update_daily_record_edittext_cursor"
        const val UPDATE_DAILY_RECORD_EDITTEXT_CHANGE = "update_daily_record_edittext_change"
        const val UPDATE_DAILY_RECORD_UPLOAD_STATUS = "update_daily_record_upload_status"

        const val ACTION_UPDATE_RECORD_DELETE_VOICE = "update_record_delete_voice"

        const val UPLOAD_RECORD_DATA_INDEX = "UPLOAD_RECORD_DATA_INDEX"
        const val WORD_DOWNLOAD_STATUS = "WORD_DOWNLOAD_STATUS"

        const val DAILY_RECORD_TYPE_NORMAL = "1"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setBinding has to run before setContentView, because binding.root is read from the
        // binding it stores.
        setBinding(ActivityCreateRecordBinding.inflate(layoutInflater))
        setContentView(binding.root)
        // 中控机 1.先有的数据  根据需要加载数据  2.创建新的 数据
        if (isFromCamera) {
            // Camera entry reads the record staged on the application object; onDestroy clears
            // that field again. Every other entry reads the record from the intent extras.
            fromRecord = ChenShouApplication.currentNewDailyRecord
        } else {
            fromRecord = intent?.extras?.getParcelable<DailyRecord?>(PARAMS_FROM_PER_RECORD)
        }
        // isFromCreatedRecord is true whenever a record object arrived, even one whose empty id
        // sends it down the new-record branch below.
        isFromCreatedRecord = fromRecord != null
        // Only a record with a non-empty id is edited in place. Its value is published before
        // initAllData because every init step reads recordLiveData.value.
        if (fromRecord != null && !fromRecord?.record?.id.isNullOrEmpty()) {
            LogUtil.d("创建日常记录界面 编辑")
            recordViewModel.recordLiveData.value = fromRecord
            recordId = fromRecord!!.record.id
            recordViewModel.onFirstInitUploadStatus()
            initAllData()// 全量数据
        } else {
            LogUtil.d("创建日常记录界面 新增")
            //新增
            isAddPage = true
            // For a new record, createEmptyDailyRecord runs inside lifecycleScope. Publishing the
            // record, assigning recordId and initAllData all happen in a nested Main launch, so
            // the screen stays unwired until the new record exists.
            lifecycleScope.launch {
                var record = createEmptyDailyRecord(this, 0)
                launch(Dispatchers.Main) {
                    recordViewModel.recordLiveData.value = record
                    recordId = record.record.id
                    initAllData()
                }
            }
        }
    }

    /**
     * The order matters here. The title bar and observers come first, and setCurrentAdapterData
     * must build recordAdapter before updateAdapterData fills the list and initKeyBoard attaches
     * to it. The location and weather check starts before the click handlers, and showTips runs
     * last against the stored record.
     */
    fun initAllData() {
        initTitleBar()
        initShareObserver()

        initWeatherObserve()
        checkShowGuideView()

        setCurrentAdapterData()

        checkLocationAndWeather()

        initClickListener()
        updateAdapterData()
        updateTagStatus(false)
        initKeyBoard()
        // The storey (WBS) row is shown, and its current value loaded, only when
        // AppExt.hasWbsPermission() is true. Otherwise the row is hidden and updateStoreyStatus is
        // not called at start.
        if (AppExt.hasWbsPermission()) {
            binding.clWbs.visibility = View.VISIBLE
            updateStoreyStatus(false)
        } else {
            binding.clWbs.visibility = View.GONE
        }

        showTips()

    }

    private fun initKeyBoard() {
        binding.keyBoardView.updateMenuStatus(true)
        // Tapping empty space closes the soft keyboard and clears the shared cursor to "" and -1.
        // The more menu, the storey picker and the close_soft_keyboard_record broadcast use the
        // same reset.
        binding.clRoot.setOnClickListener {
            LogUtil.d("校验检查键盘 关闭 176")
            KeyboardUtils.hideSoftInput(this as Activity)
            recordViewModel.currentCursorDetailId = ""
            recordViewModel.currentCursorChildIndex = -1
        }

        // A positive keyboard height is copied to the custom bottom panel so the panel matches the
        // soft keyboard's height. When the soft keyboard appears, the panel is hidden, so this
        // path never leaves both showing.
        keyPop = KeyboardStatusWatcher(this, this) { isShow, keyboardHeight ->
            //参数1 当前键盘 是否 显示
            //参数2 键盘的高度
            if (keyboardHeight > 0) {
                binding.keyBoardView.updateBottomHeight(keyboardHeight)
            }
            //软键盘显示时 收起自定义底部
            if (isShow) {
                binding.keyBoardView.updateBottomVisible(false)
            }
        }
        // On the custom keyboard, closeKeyBoard reopens the soft input and inputText inserts into
        // the focused field. clickAction maps 0 to recording, 1 to the camera and 3 to saving; any
        // other button index does nothing. updateDIYBoard switches between the panel and the soft
        // input.
        binding.keyBoardView.setOnKeyBoardCallback(object : UIChenShouKeyBoardView.OnKeyBoardCallback {
            override fun closeKeyBoard() {
                LogUtil.d("校验检查键盘  打开 189行")
                KeyboardUtils.showSoftInput(this@CreateRecordActivity as Activity)
            }

            override fun inputText(text: String) {
                //首先判断 那个文本有焦点
                diyInputText(text)
            }

            override fun clickAction(bottomBtn: Int) {
                when (bottomBtn) {
                    0 -> {
                        LogUtil.d("校验检查键盘 关闭 200")
                        KeyboardUtils.hideSoftInput(this@CreateRecordActivity as Activity)
                        createAudio()
                    }
                    1 -> {
                        LogUtil.d("校验检查键盘 关闭 206")
                        KeyboardUtils.hideSoftInput(this@CreateRecordActivity as Activity)
                        takePhoto()
                    }
                    3 -> {
                        LogUtil.d("保存 2066")
                        saveLocalData()
                    }
                }
            }

            //点击键盘切换
            override fun updateDIYBoard(isShowBottom: Boolean) {
                updateSoftInput(isShowBottom)
            }

        })

    }

    /**
     * The method is synchronized on the activity. It first calls updateEditTxtCursor so an
     * editable row has focus for the soft input. Showing the bottom panel then hides the soft
     * input and clears the cursor, while hiding the panel reopens the soft input without touching
     * the cursor.
     */
    @Synchronized
    private fun updateSoftInput(isShowBottom: Boolean) {
        updateEditTxtCursor()

        if (isShowBottom) {
            //显示底部时 隐藏软键盘
            LogUtil.d("校验检查键盘 关闭 228")
            KeyboardUtils.hideSoftInput(this@CreateRecordActivity as Activity)
            recordViewModel.currentCursorDetailId = ""
            recordViewModel.currentCursorChildIndex = -1

        } else {
            LogUtil.d("校验检查键盘 打开 227行")
            KeyboardUtils.showSoftInput(this@CreateRecordActivity as Activity)
        }

    }

    /**
     * The loop walks the rows in list order and inserts into the first voice or text row whose
     * EditText has focus; isAdd prevents a second insert. If no row has focus, the text is
     * dropped.
     */
    private fun diyInputText(content: String) {
        ArrayList<Unit>().also { result ->
            var isAdd = false
            for (it in itemAdapter.itemList.items) {
                if (it is CreateVoiceItem) {
                    if (it.editText?.hasFocus() == true) {
                        LogUtil.d("当前软键盘光标 语音翻译 :${it.item.htDailyRecordDetail.content}")
                        if (!isAdd) {
                            it.editText?.let { editText ->
                                appendTextByDiy(editText, content)
                                isAdd = true
                            }
                        }

                    }

                } else if (it is CreateTxtItem) {
                    //当是文本时 获取内容
                    val isHasFocus = it.editText?.hasFocus() == true
                    LogUtil.d("当前文本id:${it.item.htDailyRecordDetail.id} 内容:${it.item.htDailyRecordDetail.content}")
                    if (isHasFocus) {
                        if (!isAdd) {
                            it.editText?.let { editText ->
                                appendTextByDiy(editText, content)
                                isAdd = true
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * The text is inserted at selectionStart without replacing any selection. For example, "abc"
     * with the caret at 1 and input "X" gives "aXbc". With a range selected, the text goes in
     * front of the range and the range stays.
     */
    private fun appendTextByDiy(editText: EditText, content: String) {
        val cursorIndex = editText.selectionStart
        LogUtil.d("起始位置: ${cursorIndex} 结束位置:${cursorIndex + content.length}  实际内容:${editText.text}")
        editText.editableText.insert(cursorIndex, content)
    }

    /**
     * The title shows the record's createTime, or the current time if there is no record, as a
     * yyyy年MM月dd日 date followed by the week name with 周 replaced by 星期, so 周一 becomes 星期一.
     * dividerBB is hidden when the project tag list is shown, and showMorePopup then anchors to
     * dividerA instead.
     */
    override fun initTitleBar() {
        super.initTitleBar()
        val appBarWithWeather = binding.appBarWithWeather
        val record = recordViewModel.recordLiveData.value as DailyRecord?
        val createTime = record?.record?.createTime ?: System.currentTimeMillis()
        val timeStr = TimeUtils.millis2String(createTime, "yyyy年MM月dd日")
        val weekStr = TimeUtils.getChineseWeek(createTime).replace("周", "星期")
        appBarWithWeather.tvTitle.text = "$timeStr $weekStr"
        binding.appBarWithWeather.ivTag.setOnEffectiveClickListener{
            openTagFilterPage()
        }
        recordViewModel.mUploadStatus.observe(this, changeUploadStatus())
        binding.dividerBB.visibility = if (AppExt.showProjectTagList()) View.GONE else View.VISIBLE
    }

    /**
     * Upload status "0" or "1" shows the status label, and "2" or any other value hides it.
     * saveLocalData and saveLocalDataToSend set "1", and the update_daily_record_upload_status
     * broadcast sets this record's later values.
     */
    private fun changeUploadStatus(): Observer<String> {
        return Observer<String> {
            binding.appBarWithWeather.tvUploadStatus.visibility = when (it) {
                "2" -> View.GONE
                "0","1"->View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Only a pair whose second value is non-null updates the weather text. It then starts
     * WeatherInfoCheckCoroutine on IO with that weather and this activity. A null second value
     * leaves the text as it was.
     */
    private fun initWeatherObserve() {
        weatherViewModel.nowOrHistoryWeather.observe(this) {
            it.second?.let {  weatherBreaf ->
                binding.appBarWithWeather.tvWeather.text=WaterMarkInfo.getWeatherDescription(weatherBreaf)   ?:""
                 lifecycleScope.launch (Dispatchers.IO){
                     WeatherInfoCheckCoroutine(weatherBreaf,this@CreateRecordActivity).run(this)
                 }
            }
        }
    }

    /**
     * This method has two branches. For a record without weather, it resolves a city from the
     * coordinates, fetches weather, stores it and links it to the record. For a record with
     * weather, it makes sure that weather row still exists, re-inserting it under a new id if it
     * is gone, and relinks it. Each branch finishes by showing the text on Main.
     */
    fun checkInnerWeather(longitude: Double?, latitude: Double?) {

        lifecycleScope.launch {
            val record = recordViewModel.recordLiveData.value as DailyRecord?
            if (record?.weather == null) {
                LogUtil.d("校验 日常记录的天气为空 $longitude $latitude")
                // Without both coordinates and a record row, nothing is fetched or shown. The
                // coroutine ends at the return after this block.
                if (longitude != null && latitude != null && record?.record!=null) {
                    //走天气接口 查询天气
                    val amapAddress =
                        AppExt.getAmapAddress(this, latitude, longitude) ?: return@launch
                    // The weather is requested for the record's lastUpdateTime and the city that
                    // AppExt.getAmapAddress returned for the coordinates. If no address is found,
                    // the coroutine returns before any request.
                    val nowOrHistoryWeather = weatherViewModel.getNowOrHistoryWeather(
                        record.record.lastUpdateTime,
                        amapAddress.city
                    )
                    LogUtil.d("校验 走天气接口获取的数据:${nowOrHistoryWeather.second}")
                        nowOrHistoryWeather.second?.let {
                            if (it.appDeptId.isNullOrEmpty()) {
                                it.appDeptId = SPManagerUtils.getDeptId()
                            }
                            if (it.appTenantId.isNullOrEmpty()) {
                                it.appTenantId = SPManagerUtils.getTenantId()
                            }
                            // The fetched weather is linked to the record only when the insert
                            // reports a positive result. A failed insert is only logged, but the
                            // text is still shown below.
                            val add = getHtWeatherDao().add(it)
                            if (add>0){
                                LogUtil.d("校验 当前天气为空 补充天气信息成功 ${it.id}")
                                // Only a brand-new record's weather is cached in
                                // SPManagerUtils.currentWeather. checkLocationAndWeather links
                                // that cached value to later records that have no address yet.
                                if (isAddPage) {
                                        SPManagerUtils.currentWeather = it
                                        LogUtil.d("缓存天气 创建日常记录页 369 缓存天气数据:"+it )
                                }
                                updateCurrentWeatherRelation(this,it)

                            }else{
                                LogUtil.d("校验 当前天气为空 补充天气信息失败!! ${it.id}")

                            }

                        }
                    // The whole pair is passed to showInnerWeatherPairText on Main, even when its
                    // weather value is null.
                    launch(Dispatchers.Main) {
                        showInnerWeatherPairText(nowOrHistoryWeather)
                    }

                }
                return@launch
            } else {
                LogUtil.d("校验 日常记录的天气不为空")
                // The ?: return reads record.weather again, because the mutable property cannot be
                // smart-cast after the null check above.
                val htweatherInfo = record.weather ?: return@launch
                val htWeatherInfo = getHtWeatherDao().getHtWeather(htweatherInfo.id)
                // If the record points at a weather id with no row, the object is given a fresh
                // UUID, missing dept and tenant ids are filled in, and it is inserted and
                // relinked. A failed insert is only logged.
                if (htWeatherInfo == null) {
                    //补偿 1.重新分配一个id 2.更新日常记录的天气字段
                    LogUtil.d("校验 当前天气为空 需要重新入库处理")
                    htweatherInfo.id = UuidExt.getUUID()
                    if (htweatherInfo.appDeptId.isNullOrEmpty()) {
                        htweatherInfo.appDeptId = SPManagerUtils.getDeptId()
                    }
                    if (htweatherInfo.appTenantId.isNullOrEmpty()) {
                        htweatherInfo.appTenantId = SPManagerUtils.getTenantId()
                    }
                    val add = getHtWeatherDao().add(htweatherInfo)
                   if (add>0){
                       LogUtil.d("校验 当前天气为空 补充天气信息成功 ${htweatherInfo.id}")
                       if (isAddPage) {
                           LogUtil.d("缓存天气 创建日常记录页 334 缓存天气数据:"+htweatherInfo )
                               SPManagerUtils.currentWeather = htweatherInfo
                       }
                       updateCurrentWeatherRelation(this,htweatherInfo)

                    }else{
                       LogUtil.d("校验 当前天气为空 补充天气信息失败!! ${htweatherInfo.id}")
                    }
                } else {
                    // When the weather row exists, it is relinked anyway. That write also moves
                    // the record's lastUpdateTime to now.
                    updateCurrentWeatherRelation(this,htweatherInfo)
                }
                launch(Dispatchers.Main) {
                    showInnerWeatherText(htweatherInfo)
                }

            }
        }
    }

    /**
     * With an address on the record, the method marks location as loaded and checks weather from
     * the record's coordinates. Without one, it first links and shows any cached weather. It then
     * uses the cached location when allowed, or asks for a new fix through AppExt.setAlarmIntent
     * when permission exists. Otherwise it requests permission, and a denial falls back to
     * fallbackWeatherAfterCheck.
     */
    fun checkLocationAndWeather() {
        val value = recordViewModel.recordLiveData.value
        if (value?.address != null) {//如果Address 不为空
            hasLoadLocationData = true
            LogUtil.d("新定位 校验 地址不为空 直接校验天气数据")
            checkInnerWeather(
                value.address!!.longitude,
                value.address!!.latitude
            )
        } else {
            LogUtil.d("校验 地址为空 先授权定位再获取定位")
            val weather = SPManagerUtils.currentWeather//获取缓存的天气数据
            if (weather != null) {
                lifecycleScope.launch {
                    LogUtil.d("校验 地址为空 临时补充 缓存设置")
                    updateCurrentWeatherRelation(this, weather)
                    launch(Dispatchers.Main) {
                        showLocationWeatherText(weather)
                    }
                }
            }
            // The cached location is reused only when one exists and
            // ChenShouApplication.canReGetLocation is false. When canReGetLocation is true, even a
            // cached location goes to the permission branch and a new request.
            if (SPManagerUtils.getCurrentLocation() != null && !ChenShouApplication.canReGetLocation
            ) {//暂时使用现有的定位
                LogUtil.d("新定位 定位优化  403 当前定位:${SPManagerUtils.getCurrentLocation()?.city} 是否能重复获取:${ChenShouApplication.canReGetLocation}")

                hasLoadLocationData = true
                checkInnerWeather(
                    SPManagerUtils.getCurrentLocation()!!.longitude,
                    SPManagerUtils.getCurrentLocation()!!.latitude
                )

            } else {
                LogUtil.d("新定位 优化  409 当前定位:${SPManagerUtils.getCurrentLocation()?.city} 是否能重复获取:${ChenShouApplication.canReGetLocation}")
                if (PermissionUtils.isGranted(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    // hasLoadLocationData stays false on these paths, so onResume calls
                    // AppExt.setAlarmIntent again when location permission is present.
                    hasLoadLocationData = false
                    AppExt.setAlarmIntent()
                } else {
                    CsPermission.checkLocationPermission(
                        this,
                        {
                            LogUtil.d("新定位 校验 授权定位成功")
                            hasLoadLocationData = false
                            AppExt.setAlarmIntent()
                        },
                        {
                            LogUtil.d("新定位 校验 授权定位 失败 尝试校验天气数据")
                            hasLoadLocationData = false
                            launch {
                                fallbackWeatherAfterCheck(this) //尝试使用天气
                            }
                        })
                }
            }
        }
    }

    /**
     * 用缓存的天气补充当前记录
     */
    fun updateCurrentWeatherRelation(coroutineScope: CoroutineScope, weather: HtWeatherInfo) {
        coroutineScope.launch(Dispatchers.IO) {
            val currentRecord = recordViewModel.recordLiveData.value ?: return@launch
            currentRecord.weather = weather
            currentRecord.record.weatherId = weather.id
            currentRecord.record.lastUpdateTime = System.currentTimeMillis()
            val update = htDailyRecordDao.update(currentRecord.record)
            if (update > 0) {
                LogUtil.d("更新当前 日常记录的天气数据 成功:${currentRecord.record.id}  -->:${weather.id}")
            } else {
                LogUtil.d("更新当前 日常记录的天气数据 失败!! ${currentRecord.record.id} -->:${weather.id}")
            }
        }
    }

    /**
     * Weather counts as missing when the object is null, or when its weather, temperature,
     * windDirection and windPower are all null. In that case it is loaded from the cached
     * location's city, or the stored city name. If permission is refused, getNowOrHistoryWeather
     * runs; if granted, nothing more happens here.
     */
    private fun initLocationAndWeather(needCheckPermission: Boolean) {
        val weather = recordViewModel.recordLiveData.value?.weather
        if(weather==null || (weather.weather==null
                    && weather.temperature==null
                    && weather.windDirection==null
                    && weather.windPower==null)){
            val createBy =  recordViewModel.recordLiveData.value?.record?.createBy?: System.currentTimeMillis()
            launch {
                loadLocationWeather(
                    SPManagerUtils.getCurrentLocation()?.city ?: SPManagerUtils.getCityName(),
                    createBy
                )
            }
        }else{
            binding.appBarWithWeather.tvWeather.text = WaterMarkInfo.getWeatherDescription(weather) ?: ""
        }

        if (needCheckPermission) {
            CsPermission.checkLocationPermission(
                this,
                {},
                {
                    getNowOrHistoryWeather()
                }
            )
        } else {
            getNowOrHistoryWeather()
        }
    }

    /**
     * The city comes from the cached location, falling back to the stored city name, and with
     * neither nothing is requested. The request uses the record's createTime, and its return value
     * is discarded here.
     */
    private fun getNowOrHistoryWeather() {
        val cityName = SPManagerUtils.getCurrentLocation()?.city ?: SPManagerUtils.getCityName()
        if (cityName != null) {
            launch {
                weatherViewModel.getNowOrHistoryWeather(
                    recordViewModel.recordLiveData.value?.record?.createTime,
                    cityName
                )
            }
        }
    }

    /**
     * This follows the same pattern as updateCurrentWeatherRelation. It sets address, addressId
     * and lastUpdateTime on the in-memory record, writes the row on IO without setting
     * recordLiveData again, and only logs a failed update.
     */
    fun updateCurrentAddressRelation(coroutineScope: CoroutineScope, address: HtAddressInfo) {
        coroutineScope.launch(Dispatchers.IO) {
            val currentRecord = recordViewModel.recordLiveData.value
            if (currentRecord == null) {
                return@launch
            }
            currentRecord.address = address
            currentRecord.record.addressId = address.id
            currentRecord.record.lastUpdateTime = System.currentTimeMillis()
            val update = htDailyRecordDao.update(currentRecord.record)
            if (update > 0) {
                LogUtil.d("更新当前 日常记录的地址数据 成功:" + currentRecord.record.id + "  -->:" + address.id)
            } else {
                LogUtil.d("更新当前 日常记录的地址数据 失败!! " + currentRecord.record.id + "  -->:" + address.id)
            }
        }

    }

    /**
     * The label "guide2" is the key the guide library uses to track this guide. The page
     * highlights the more button with the view_guide_simple2 layout.
     */
    fun checkShowGuideView() {
        NewbieGuide.with(this)
            .setLabel("guide2")
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(binding.appBarWithWeather.ivMore)
                    .setLayoutRes(R.layout.view_guide_simple2)
            )
            .show()
    }

    /**
     * The only click hook listens to the delete icon of voice rows. onBindMany returns that icon
     * for CreateVoiceItemBinding holders and null for every other row, so photo and text rows get
     * no listener from it.
     */
    private fun setCurrentAdapterData() {
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        recordAdapter = FastAdapter.with(itemAdapter)
        recordAdapter.addEventHook(object : ClickEventHook<CreateVoiceItem>() {

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<CreateVoiceItem>, item: CreateVoiceItem) {
                if (v.id == R.id.iv_delete) {
                    showDeleteRecordPop(position, fastAdapter, item)
                }
            }

            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is CreateVoiceItemBinding) {
                        return listOf(binding.ivDelete)
                    }
                }
                return null
            }

        })
        binding.rvContent.adapter = recordAdapter
    }

    /**
     * Detail type "0" becomes a voice row, "1" a photo row, and anything else a text row. With no
     * record, the list is left unchanged. updateEditTxt then trims or adds the trailing text box
     * and places the cursor.
     */
    private fun updateAdapterData() {
        val createRecordVoiceItems = recordViewModel.recordLiveData.value?.recordDetails?.map {
            val dailyRecordDetail = it.htDailyRecordDetail
                when (dailyRecordDetail.type) {
                    "0" -> {
                        CreateVoiceItem(it)
                    }
                    "1" -> {
                        CreatePhotoItem(it, 0)
                    }
                    else -> {
                        CreateTxtItem(it)
                    }
                }
        }
        if (createRecordVoiceItems != null) {
            LogUtil.d("创建日常记录页 设置新的数据:$createRecordVoiceItems")
            itemAdapter.setNewList(createRecordVoiceItems)
        }
        updateEditTxt()
    }

    fun showDeleteRecordPop(position: Int, fastAdapter: FastAdapter<CreateVoiceItem>, item: CreateVoiceItem) {
        // 确认后删除语音(文件、语音使用记录、记录详情)，再按位置刷新列表
        val dialog = CommonConfirmCancelDialog(this@CreateRecordActivity, "删除语音", "删除后不可恢复，是否确认删除？", "取消", "删除")
        dialog.setOnConfirmCancelListener(DeleteRecordConfirmListener(item, this, position, fastAdapter))
        dialog.showPopupWindow()
    }

    /**
     * shareLoadingPop is replaced on each "start" and updated on "loading", where an extraParams
     * value that is not an Int shows as 100. On "success", sharing to WeChat happens only when
     * both data and its ids are non-null.
     */
    private fun initShareObserver() {
        shareViewModel.shareResultLiveData.observe(this,Observer{ uiStatus->
            when (uiStatus.status) {
                "start" -> {
                    //需要显示进度框
                    shareLoadingPop = showShareLoadingPop()
                }
                "loading" -> {
                    //显示下载的进度
                    shareLoadingPop?.setProgress(uiStatus.extraParams as? Int ?: 100)
                }
                "success" -> {
                    //dismiss进度框
                    //显示分享的弹窗
                    shareLoadingPop?.dismiss()
                    val listResult = uiStatus.data
                    if (listResult != null) {
                        val ids = listResult.ids
                        if (ids != null) {
                            // On success, extraParams must be the shared DailyRecord; the as cast
                            // throws for any other value.
                            val mutableListOf:List<DailyRecord> = listOf(uiStatus.extraParams as DailyRecord)
                            JpushShare.shareRecord2WechatWebWithId(ids,mutableListOf,false)
                        }
                    }
                }
                "failure" -> {
                    //dismiss进度框
                    shareLoadingPop?.dismiss()
                }
                else -> {
                    shareLoadingPop?.dismiss()
                }
            }
        })
    }

    /**
     * The loading pop comes from DialogUtils, and its dismiss action cancels the "share" job in
     * shareViewModel.
     */
    private fun showShareLoadingPop(): ShareLoadingPop {
        return DialogUtils.showShareLoadingPop(this@CreateRecordActivity).apply {
            setOnDismissAction {
                shareViewModel.cancelJob("share")
            }
        }
    }

    /**
     * The list must end with exactly one editable text box, and childCount is the count before any
     * removal here. Two blank trailing texts always lose the last one. With updateCursor, a single
     * blank trailing text after a filled one is removed, or a blank second-to-last text before a
     * filled last one is removed. Row deletes run on IO while the adapter changes at once.
     * Example: [Voice, Txt(""), Txt("")] becomes [Voice, Txt("")].
     */
    fun updateEditTxt(updateCursor: Boolean = true, newIndex: Int = 0) {
        val childCount = itemAdapter.adapterItemCount
        if (childCount > 0) {
            val lastItem = itemAdapter.getAdapterItem(childCount - 1)
            if (childCount > 1) {
                val lastSecondItem = itemAdapter.getAdapterItem(childCount - 2)
                if (lastSecondItem is CreateTxtItem && lastItem is CreateTxtItem) {
                    val lastSecondItemEmpty = lastSecondItem.item.htDailyRecordDetail.content.isNullOrBlank()
                    val lastItemEmpty = lastItem.item.htDailyRecordDetail.content.isNullOrBlank()
                    if (lastSecondItemEmpty && lastItemEmpty) {
                        //移除最后一个的编辑框
                        lifecycleScope.launch(Dispatchers.IO) {
                            htDailyRecordDetailDao.delete(lastItem.item.htDailyRecordDetail)
                        }
                        itemAdapter.remove(childCount-1)
                    } else if (lastItemEmpty) {
                        // When updateCursor is false, blank texts other than a blank pair are
                        // kept, so a caller that passes false (through the wrap broadcast) keeps
                        // them in place.
                        if (updateCursor) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                htDailyRecordDetailDao.delete(lastItem.item.htDailyRecordDetail)
                            }
                            //移除最后一个编辑框
                            itemAdapter.remove(childCount-1)
                        }
                    } else if (lastSecondItemEmpty) {
                        if (updateCursor) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                htDailyRecordDetailDao.delete(lastSecondItem.item.htDailyRecordDetail)
                            }
                            itemAdapter.remove(childCount-2)
                        }
                    }
                }
            }
        } else {
            //新增一个空白编辑框
            LogUtil.d("文本校对修正 这里新增了空白的文案 804")
            addEmptyEditTextItem()
        }
        //如果最后一个不是编辑框，这里需要添加一个空白的编辑框
        // (an empty list got its box above: addEmptyEditTextItem adds on Main, later)
        if (childCount > 0 && itemAdapter.itemList.items.lastOrNull() !is CreateTxtItem) {
            //新增一个空白编辑框
            LogUtil.d("文本校对修正 这里新增了空白的文案 809")
            addEmptyEditTextItem()
        }
        //更新光标
        updateCursor(updateCursor, newIndex)
    }

    // Moves focus to the last item, or to the item at the given index, and opens the keyboard
    private fun updateCursor(isLast: Boolean, index: Int) {
        binding.root.post {
            // When isLast is false, index must be a valid position; the direct list access throws
            // otherwise. A row that is not a text row gets no focus.
            val item = if (isLast) itemAdapter.itemList.items.lastOrNull() else itemAdapter.itemList.items[index]
            if (item is CreateTxtItem) {
                item.editText?.let { editText ->
                    val granted = PermissionUtils.isGranted("LOCATION")
                    // On the first visit without the permission, focus and keyboard are skipped
                    // once and the flag is cleared, so the next call opens the keyboard.
                    if (SPManagerUtils.isFirstLoadCreateRecord && !granted) {
                        SPManagerUtils.isFirstLoadCreateRecord = false
                        LogUtil.d("首次进来这个界面 没有权限 直接不弹输入法")
                    } else {
                        LogUtil.d("非首次进来这个界面 " + granted + "有权限 弹输入法")
                        editText.requestFocus()
                        LogUtil.d("校验检查键盘  打开 810行")
                        KeyboardUtils.showSoftInput(editText)
                        // The caret index starts as the stored content length and is overwritten
                        // just below: to the end of the shown text when isLast, else to 0.
                        recordViewModel.currentCursorDetailId = item.item.htDailyRecordDetail.id
                        recordViewModel.currentCursorChildIndex = item.item.htDailyRecordDetail.content?.length ?: 0
                        LogUtil.d("输入框升级 当前手动设置了键盘显示  当前有光标的数据id:" + recordViewModel.currentCursorDetailId + " 当前光标索引:" + recordViewModel.currentCursorChildIndex)
                        editText.text?.let { text ->
                            if (isLast) {
                                editText.setSelection(text.toString().length)
                                recordViewModel.currentCursorChildIndex = text.toString().length
                            } else {
                                editText.setSelection(0)
                                recordViewModel.currentCursorChildIndex = 0
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The method inserts a type "2" detail with empty content, using a sort from getCurrentSort.
     * That call may first move a blank trailing text's sort up by one. On success, the detail
     * joins record.recordDetails in memory before the row is added on Main. A failed insert is
     * only logged, and no row appears.
     */
    private fun addEmptyEditTextItem() {
        lifecycleScope.launch(Dispatchers.IO) {
            val record = recordViewModel.recordLiveData.value ?: return@launch
            val time = System.currentTimeMillis()
            val detail = HtDailyRecordDetail(
                id = UuidExt.getUUID(),
                dailyRecordId = record.record.id,
                sort = getCurrentSort(this),
                type = "2",
                content = "",
                createBy = AppExt.currentUid,
                createTime = time,
                lastUpdateTime = time,
                appTenantId = SPManagerUtils.getTenantId(),
                appDeptId = SPManagerUtils.getDeptId()
            )
            if (getHtDailyRecordDetailDao().add(detail) > 0) {
                record.recordDetails.add(DailyRecordDetail(detail, ArrayList(), null))
                LogUtil.d("新增空白的输入框 成功:" + detail.id)
                // The cursor (this empty text, at index 0) is written on the main thread, after the
                // row exists.
                launch(Dispatchers.Main) {
                    appendEmptyTextDetailItem(detail)
                    recordViewModel.currentCursorDetailId = detail.id
                    recordViewModel.currentCursorChildIndex = 0
                }
            } else {
                LogUtil.d("新增空白的输入框 失败:" + detail.id)
            }
        }
    }

    /**
     * The save button and custom keyboard button 3 both call saveLocalData. The more button hides
     * the keyboard and clears the cursor before the menu opens.
     */
    private fun initClickListener() {
        binding.tvMic.setOnEffectiveClickListener { createAudio() }
        binding.tvCamera.setOnEffectiveClickListener { takePhoto() }
        binding.tvArchitectSymbol.setOnEffectiveClickListener { showArchitectSymbolDialog() }
        binding.appBarWithWeather.ivBack.setOnEffectiveClickListener {  finish() }
        binding.appBarWithWeather.ivMore.setOnEffectiveClickListener {
            KeyboardUtils.hideSoftInput(this@CreateRecordActivity)
            recordViewModel.currentCursorDetailId = ""
            recordViewModel.currentCursorChildIndex = -1
            showMorePopup()
        }
        binding.btnSave.setOnEffectiveClickListener {

            saveLocalData()
        }
        binding.clWbs.setOnEffectiveClickListener { openStorey() }
    }

    /**
     * A list with nothing to save only shows a toast, and the upload status is left alone.
     * Otherwise a loading popup opens, the status becomes "1", and SaveLocalDataCoroutine receives
     * the record row, the entries, this activity and the popup. With no record, nothing happens.
     */
    private fun saveLocalData(){
        val perRecordList = getPerRecordList()
        if(perRecordList.isEmpty()){
            ToastUtils.showLong("内容为空，无法保存")
            return
        }

        val recordLiveData = recordViewModel.recordLiveData.value as DailyRecord?
        recordLiveData?.record?.let {
            val popup = showLoadingStatus(0,"保存中")
            recordViewModel.setUploadStatus("1")
            lifecycleScope.launch {
                SaveLocalDataCoroutine(it,perRecordList,this@CreateRecordActivity,popup).run(this)
            }
        }
    }

    /**
     * This is the same check and status change as saveLocalData, but without a popup, because menu
     * item 5 has already opened its own progress popup.
     */
    private fun saveLocalDataToSend(){
        val perRecordList = getPerRecordList()
        if(perRecordList.isEmpty()){
            ToastUtils.showLong("内容为空，无法保存")
            return
        }

        val recordLiveData = recordViewModel.recordLiveData.value as DailyRecord?
        recordLiveData?.record?.let {
            recordViewModel.setUploadStatus("1")
            lifecycleScope.launch {
                // The three-argument call resolves to the suspend function
                // saveLocalDataToSend(record, list, activity), not to this method.
                saveLocalDataToSend(it,perRecordList,this@CreateRecordActivity)
            }
        }
    }

    /**
     * The method requests an upload of this record and closes the keyboard, clearing the cursor.
     * It does the same whatever isSuccess is.
     */
    fun uploadRecordsToSend(isSuccess:Boolean){
        uploadDailyRecord()
        LogUtil.d("校验检查键盘 关闭 931")
        KeyboardUtils.hideSoftInput(this)
        recordViewModel.currentCursorDetailId = ""
        recordViewModel.currentCursorChildIndex = -1
    }

    /**
     * An upload is requested whatever the result. Only the toast text depends on isSuccess, and
     * the passed popup is dismissed last.
     */
    fun uploadRecords(popup: LoadingPopup,isSuccess:Boolean){
        uploadDailyRecord()
        ToastUtils.showLong(if(isSuccess) "保存成功" else "保存失败 稍后再试")
        LogUtil.d("校验检查键盘 关闭 931")
        KeyboardUtils.hideSoftInput(this)
        recordViewModel.currentCursorDetailId = ""
        recordViewModel.currentCursorChildIndex = -1
        popup.dismiss()
    }

    // Saves the current record before leaving the screen
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Unlike saveLocalData, an empty list is not rejected here; BackPressedSaveCoroutine
        // receives it as is. With no record, nothing runs, and because super is not called the
        // back press does nothing.
        val perRecordList = getPerRecordList()
        val recordLiveData = recordViewModel.recordLiveData.value as DailyRecord?
        recordLiveData?.record?.let {
            val popup = showLoadingStatus(0,"保存中")
            lifecycleScope.launch {
               BackPressedSaveCoroutine(it,perRecordList,popup,this@CreateRecordActivity).run(this)
            }
        }
    }

    // 保存后执行默认的返回处理(onBackPressed 自身不调用 super)
    @Suppress("DEPRECATION")
    internal fun closeAfterSave() {
        super.onBackPressed()
    }

    /**
     * resetValue runs before every choice, so the Word progress counters start over. Item 0 shares
     * to WeChat, 1 circulates (needs a login and a chosen dept), 2 shares part of the record, 3
     * converts to a form, 4 opens feedback, and 5 exports Word. The menu anchors to dividerA or
     * dividerBB, matching the divider initTitleBar left visible.
     */
    private fun showMorePopup() {
        val dialog = RecordMoreDialog(this)
        dialog.setOnItemClickListener(object : RecordMoreDialog.OnItemClickListener {
            override fun onClick(view: View, type: Int) {
                resetValue()
                when (type) {
                    0 -> {
                        // 分享记录到微信
                        shareRecordToWechat()
                    }
                    1 -> {
                        // 传阅
                        if (SPManagerUtils.isLogin()) {
                            val value = SPManagerUtils.getLoginDeptInfo()
                            if (value != null) {
                                startCirculation()
                            } else {
                                ToastUtils.showShort("您还未选择组织")
                            }
                        } else {
                            ToastUtils.showShort("您还未登录")
                        }
                    }
                    2 -> {
                        sendPart()
                    }
                    3 -> {
                        transToForm()
                    }
                    4 -> {
                        // 意见反馈
                        val bundle = Bundle()
                        bundle.putString("h5_url", CsUrls.FEEDBACK)
                        val intent = Intent(this@CreateRecordActivity, H5Activity::class.java)
                        intent.putExtras(bundle)
                        this@CreateRecordActivity.startActivity(intent)
                    }
                    // The Word export needs a non-empty list and a login. SEND_WORD is set to 1 so
                    // the later upload-status broadcast with "2" starts downloadWord, and the
                    // return statements leave onClick without doing anything else.
                    5 -> {
                        if (getPerRecordList().isEmpty()) {
                            ToastUtils.showLong("内容为空，无法保存")
                            return
                        } else {
                            if (SPManagerUtils.isLogin()) {
                                SEND_WORD = 1
                                // The progress popup can be dismissed with back or an outside tap.
                                // That does not reset SEND_WORD, so a later status "2" still
                                // starts the download.
                                popup = ShareLoadingPop(this@CreateRecordActivity).apply {
                                    val view = this
                                    XPopup.Builder(context).dismissOnBackPressed(true)
                                        .dismissOnTouchOutside(true)
                                        .asCustom(view)
                                        .show()
                                }
                                popup?.setProgressTitle("正在生成，请耐心等待")
                                popup?.setProgressDetail(0)
                                saveLocalDataToSend()
                            } else {
                                ToastUtils.showShort("您还未登录")
                                return
                            }
                        }
                    }
                }
            }
        })

        dialog.showPopupWindow(if (AppExt.showProjectTagList()) binding.dividerA else binding.dividerBB)
    }

    // 登录提示
    private fun showLoginDialog() {
        // Confirming opens openLoginPage, and cancelling does nothing.
        CommonConfirmCancelDialog(this, "提示", "您还没有登录，无法使用该功能","取消", "立即登录").apply {
            updateConfirmColor("#ff148dff")
            setOnConfirmCancelListener(object : CommonConfirmCancelDialog.OnConfirmCancelListener {
                override fun onConfirm(value: Any?) {
                    openLoginPage()
                }

                override fun onCancel() {

                }
            })
        }.showPopupWindow()
    }

    /**
     * 调用登录界面
     */
    private fun openLoginPage() {
        // Token and uid are stored on either path. A login without a phone number goes to
        // BindPhoneActivity with the token and skips the phone, tenant, CsNet and dept steps. Both
        // paths then refresh the record, form and gallery lists and broadcast
        // update_bottom_login_view.
        DialogUtils.showLogin(this, {
            val loginResult = it
            SPManagerUtils.setUserToken(loginResult.access_token ?: "")
            SPManagerUtils.setUid(loginResult.userId)
            if (loginResult.phonenumber.isNullOrEmpty()) {
                BindPhoneActivity.open(this@CreateRecordActivity, loginResult.access_token ?: "")
            } else {
                SPManagerUtils.setUserPhone(loginResult.phonenumber)
                SPManagerUtils.setTenantId(loginResult.tenantId ?: "")
                LogUtil.d("142 tenantId ${loginResult.tenantId ?: ""}")
                LocalBroadcastUtil.sendLocalBroadcast(Intent("refresh_user_info"))
                //初始化接口框架数据
                CsNet.init(ChenShouApplication.instance as Application, NeedInfoForNet())
                LogUtil.d("组织弹窗 MainActivity 920")

                LogUtil.d("租户组织信息 1104 弹窗")
                AppExt.showSwitchLoginDeptPop(this)
                ToastUtils.showLong("登录成功")
            }
            // 第一层list更新
            AppExt.updateRecordPageList()
            AppExt.updateFormPageList()
            AppExt.updateGalleryPageList()
            // 第二层List更新
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_bottom_login_view"))
        })
    }

    private fun startCirculation() {
        lifecycleScope.launch {
            // 从本地拿到该条记录
            val recordDao = getHtDailyRecordDao()
            // The record is reloaded from the database by recordId, not taken from recordLiveData.
            // A missing row, or a null simple record, ends the coroutine silently.
            val record = recordDao.getHtDailyRecordById(recordId) ?: return@launch
            // 生成简化版的传阅记录
            val data = RecordManager.getSimpleDailyRecord(this, record)
                ?: return@launch

            // 读取简化版记录中照片数量和音频数量
            val totalImageCount = data.getImageCount()
            val totalAudioCount = data.getAudioCount()

            // Images are checked before audio. For example, 31 photos and 3 voices show the photo
            // message, and exactly 30 photos pass. Either dialog offers openPartSend instead of
            // the full circulation.
            if (totalImageCount > 30) {
                showOverDialog("当前记录超过30张照片无法全部发送，是否选择部分发送？", data)
                return@launch
            }

            if (totalAudioCount > 10) {
                showOverDialog("当前记录超过10条语音无法全部发送，是否选择部分发送？", data)
                return@launch
            }

            // 正常传阅
            LogUtil.d("校验检查键盘 关闭 1014")
            KeyboardUtils.hideSoftInput(this@CreateRecordActivity)
            recordViewModel.currentCursorDetailId = ""
            recordViewModel.currentCursorChildIndex = -1
            BottomCirculationPopup(
                this@CreateRecordActivity,
                data,
                false
            ).showPopupWindow()
        }
    }

    /**
     * 分享记录到微信
     */
    fun shareRecordToWechat() {
        // This delegates to the suspend shareRecordToWechat(record, activity). With no record,
        // nothing happens.
        recordViewModel.recordLiveData.value?.let { record ->
            lifecycleScope.launch {
                shareRecordToWechat(record, this@CreateRecordActivity)
            }
        }
    }

    /**
     * 将记录转为表单
     */
    fun transToForm() {
        // 先保存编辑内容，再转换成表单
        lifecycleScope.launch {
            // Hiding the keyboard is a separate child launch, so it does not wait for the database
            // reads below.
            launch(Dispatchers.Main){
                hideKeyboardAfterTransToForm()
            }
            LogUtil.d("创建日常记录  save2Local  469")
            val currentRecord = recordViewModel.recordLiveData.value ?: return@launch
            // This local recordId shadows the field of the same name inside this coroutine.
            val recordId = currentRecord.record.id
            // 从数据库查询该记录
            val htDailyRecord = htDailyRecordDao.getHtDailyRecordById(recordId)?: return@launch
            val fetchResult = RecordManager.getSimpleDailyRecord(this,htDailyRecord)?: return@launch
            // 过滤空文本
            val recordDetails = RecordManager.filterEmptyTxt(fetchResult)

            // The Gson round trip parses filterEmptyTxt's result as a DailyRecord, so that result
            // must have DailyRecord's JSON shape. convert2Form then gets freshly parsed detail
            // objects.
            val dailyRecordDetailsJson = GsonUtils.toJson(recordDetails)

            val simpleDailyRecords = GsonUtils.fromJson(dailyRecordDetailsJson, DailyRecord::class.java).recordDetails

            val covertFormData = CovertFormUtils.convert2Form(simpleDailyRecords)
            // FormSelectPopup receives the two halves of the converted pair and the record's
            // createTime. The tracking event fires after the popup is shown.
            FormSelectPopup(this@CreateRecordActivity,covertFormData.first,covertFormData.second,fetchResult.record.createTime).showPopupWindow()

            BuryingPointUtils.trackEvent("日常记录_详情_生成表单", "android_daily_records_detail_generate_form")
        }

    }

    /**
     * 分享记录
     */
    fun sendPart() {
        // This delegates to the suspend sendPart(record, activity). With no record, nothing
        // happens.
        val latestRecord = recordViewModel.recordLiveData.value
        latestRecord?.let {
            lifecycleScope.launch {
                sendPart(it, this@CreateRecordActivity)
            }
        }
    }

    /**
     * 部分分享
     */
    internal  fun partlyShare(dailyRecord: DailyRecord) {
        val context = this@CreateRecordActivity
        // Without a network connection, the method shows a toast and returns before touching the
        // record.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showLong("网络连接不可用")
            return
        }
        val simpleDailyRecords = dailyRecord.recordDetails
        // The caller's record is changed here: it gets the selected storey's htStoreyInfo, or null
        // when none is selected. This happens even when the record then turns out empty.
        currentStoreyInfoBean?.let {
            dailyRecord.htStoreyInfo = it.htStoreyInfo
        }?:run {
            dailyRecord.htStoreyInfo = null
        }
        if (simpleDailyRecords.isEmpty()) {
            ToastUtils.showLong("分享内容不能为空")
            return
        } else {
            // 过滤出类型为“0”（语音记录）的简单日常记录
            val audioCount = simpleDailyRecords.count { it.htDailyRecordDetail.type.equals("0") && !(it.htDailyRecordDetail.audioId.isNullOrEmpty())}
            // 过滤出类型为“1”（照片记录）的简单日常记录
            val photoCount = simpleDailyRecords
                .filter { it.htDailyRecordDetail.type.equals("1")   }
                .mapNotNull { it.photoAlbumList }.flatten().size // 获取所有照片数量

            if (audioCount <= 10 && photoCount <= 30) {
                shareViewModel.shareSingle(dailyRecord,false, dailyRecord)
            } else {
                // 需要弹窗处理超出范围的情况
                val dialog = CommonCenterPop(context,
                    "超出发送范围",
                    String.format(getString(R.string.over_max_share_num), if (audioCount > 10) "10条语音" else "30张图片"),
                    cancelText = "取消",
                    confirmTextColor = "#FF148DFF",
                    confirmText = "去选择"
                )
                dialog.setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener{
                    override fun onConfirm() {
                        val bundle = Bundle()
                        bundle.putParcelable("params_will_share_record", dailyRecord)
                        val intent = Intent(context, PartlyShareRecordActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                })
                XPopup.Builder(context).enableDrag(false).moveUpToKeyboard(true).asCustom(dialog).show()
            }
        }
    }
    /**
     * 创建音频
     */
    private fun createAudio() {
        // Recording needs the audio permission. The dialog uses page type 1, and
        // voice_dialog_complete broadcasts with type 1 are the ones this screen inserts.
        CsPermission.checkAudioPermissionAndRun(this, {
            val dialog = CreateVoiceDialog.newInstance("", "")
            dialog.setPageType(1)
            dialog.show(supportFragmentManager, null)
        })
    }

    /**
     * 照片，录音，更新滚动
     */
    private fun onNewAudioOrPhotosCreated(lifecycleScopeIO: CoroutineScope,perRecord: DailyRecordDetail) {
        // This runs on Main. updateEditTxt first makes the list end in a text row; the cast below
        // needs that. A new row goes in front of an empty trailing text, or at the end after a
        // filled one. Photos added in front of an empty trailing text merge into a photo row
        // directly before it, which is saved by MergePhotosCoroutine on IO and redrawn. Example:
        // [Photo(2), Txt("")] plus 3 photos gives [Photo(5), Txt("")].
        lifecycleScopeIO.launch(Dispatchers.Main){
            updateEditTxt()// 对当前的文件进行更新同时处理插入位置
            val stats = itemAdapter.itemList.items
            if (stats.isNotEmpty()) {
                showTips()
                val lastItem = stats.last() as CreateTxtItem
                val isEmpty = lastItem.item.htDailyRecordDetail.content.isNullOrBlank()
                when (perRecord.htDailyRecordDetail.type) {
                    "0" -> {// 语音
                        if (isEmpty) {
                            itemAdapter.add(stats.lastIndex, CreateVoiceItem((perRecord)))
                        } else {
                            itemAdapter.add(CreateVoiceItem((perRecord)))
                        }
                    }
                    "1" -> {// 图片
                        val photoList = perRecord.photoAlbumList
                        // When the list is only the text box, there is no earlier photo row to
                        // merge into, so a new photo row is inserted.
                        if (stats.size == 1) {
                            if (isEmpty) {
                                itemAdapter.add(stats.lastIndex, CreatePhotoItem(perRecord, 0))
                            } else {
                                itemAdapter.add(CreatePhotoItem(perRecord, 0))
                            }
                        } else {
                            when (val secondLastItem = itemAdapter.itemList.items[stats.lastIndex - 1]) {
                                is CreatePhotoItem -> {
                                    if (isEmpty) {
                                        //插入到倒数第二项（图片）
                                        secondLastItem.perRecord.photoAlbumList.addAll(photoList)
                                        this@launch.launch(Dispatchers.IO) {
                                            MergePhotosCoroutine(secondLastItem.perRecord,secondLastItem,perRecord).run()
                                        }
                                        recordAdapter.notifyAdapterItemChanged(stats.lastIndex - 1)
                                    } else {
                                        itemAdapter.add(CreatePhotoItem(perRecord, 0))
                                    }
                                }
                                else -> {
                                    if (isEmpty) {
                                        itemAdapter.add(stats.lastIndex, CreatePhotoItem(perRecord, 0))
                                    } else {
                                        itemAdapter.add(CreatePhotoItem(perRecord, 0))
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // A second updateEditTxt places the trailing text box and cursor after the insert, and
            // then the list scrolls to its last row.
            updateEditTxt()
            if (itemAdapter.itemList.size() > 0) {
                binding.rvContent.smoothScrollToPosition(itemAdapter.itemList.size() - 1)
            }
        }
    }

    private fun takePhoto() {

        // The shared photo URI holder is cleared before the camera opens. mIsToCamera stops onStop
        // from requesting an upload while the camera is in front, and onResume clears it again.
        // activity_come_from 1 is passed to CameraKtActivity.
        CsPermission.checkCameraPermission(this, {
            TakePhotoHolder.photoUris.clear()
            mIsToCamera = true

            Bundle().apply {
                putInt("activity_come_from", 1)
            }.also {

                val takePhotoIntent = Intent(this, CameraKtActivity::class.java)
                takePhotoIntent.putExtras(it)
                startActivity(takePhotoIntent)
            }

        })
    }

    private suspend fun addPhotoData2Db(picList: List<String>) {
        val currentTime = System.currentTimeMillis()
        var contentRecordId = ""
        val decordBean = recordViewModel.recordLiveData.value
        // The record's lastUpdateTime is moved to now and written first. Without a record,
        // contentRecordId stays empty and nothing is added.
        if (decordBean != null) {
            decordBean.record.lastUpdateTime = currentTime
            contentRecordId = decordBean.record.id
            val updateResult = htDailyRecordDao.update(decordBean.record)
            if (updateResult > 0) {
                LogUtil.d("更新日常记录 详情 的时间")
            }
        }
        if (contentRecordId.isEmpty()) {
            return
        }
        val photoInfoList = mutableListOf<PhotoAlbum>()

        val photoIds = StringBuilder()

        val photoIdsList = mutableListOf<String>()
        // Each path is matched to an album by file name, and paths without an album are skipped.
        // Each match adds its id to a comma-separated list and inserts a photo use case linking it
        // to the record. Example: two known files with albums a and b give photoIds "a,b".
        picList.mapIndexed { index, photoPath ->
            var contentPhotoAlbum =
                htPhotoAlbumDao.getPhotoAlbumByFileName(photoPath.pathToName())
            if (contentPhotoAlbum != null) {

                photoInfoList.add(PhotoAlbum(contentPhotoAlbum))
                if (photoIds.isNotEmpty()) {
                    photoIds.append(",")
                }
                photoIds.append(contentPhotoAlbum.id)

                var photoUseCase = HtPhotoUseCase(
                    UuidExt.getUUID(),
                    null,
                    "1",
                    contentRecordId,
                    null,
                    contentPhotoAlbum.id,
                    currentTime,
                    currentTime,
                    AppExt.currentUid,
                    false,
                    appDeptId = SPManagerUtils.getDeptId(),
                    appTenantId = SPManagerUtils.getTenantId(),
                    dbType = 0
                )
                htPhotoUseCaseDao.add(photoUseCase)

                photoIdsList.add(contentPhotoAlbum.id)
            } else {
                null
            }
        }

        val recordSort = getCurrentSort(this)

        // One type "1" detail holds the joined photo ids for the whole batch. Its sort comes from
        // getCurrentSort, which may move a blank trailing text's sort up by one.
        val dailyRecordDetail = HtDailyRecordDetail(
            UuidExt.getUUID(),
            null,
            contentRecordId,
            recordSort,
            "1",
            null,
            photoIds.toString(),
            null,
            AppExt.currentUid, currentTime, currentTime, false,
            appDeptId = SPManagerUtils.getDeptId(),
            appTenantId = SPManagerUtils.getTenantId(),
            dbType = 0
        )
        htDailyRecordDetailDao.add(dailyRecordDetail)

        // 通知记录列表更新
        AppExt.updateRecordPageList()

        // 添加tag中记录的使用关系
        TagManager.addPhotoUseListForTagAttach(this, photoIdsList, contentRecordId, "1")

        // 添加 Storey 中的照片贴入关系
        StoreyManager.addPhotoUseListForStoreyAttach(
            this,
            photoIdsList,
            contentRecordId,
            "1"
        )

        LogUtil.d("CR 694 设置日常记录 照片列表ids:$photoIds")
        onNewAudioOrPhotosCreated(
            this,
            DailyRecordDetail(
                dailyRecordDetail,
                photoInfoList,
                null
            )
        )
    }

    // Collects the non-empty entries of the adapter; each one's sort is its adapter position
    private fun getPerRecordList(): MutableList<DailyRecordDetail> {
        // Text rows are kept only when their content is not blank, and voice rows when their
        // audioId or content is not blank. Photo rows with albums are kept after dropping albums
        // whose files fail isValidateFile, so a row whose files are all gone is still kept with an
        // empty list. Each kept photo row's album list is replaced by the filtered one. Because
        // sorts are adapter positions, skipped rows leave gaps: [Txt("a"), Txt(""), Voice] gives
        // sorts 0 and 2.
        val tempList = ArrayList<DailyRecordDetail>()
        for ((index, perItem) in itemAdapter.itemList.items.withIndex()) {
            if (perItem is CreateVoiceItem) {
                val voiceDetail = perItem.item
                val audioId: String? = voiceDetail.htDailyRecordDetail.audioId
                val content: String? = voiceDetail.htDailyRecordDetail.content
                if (!audioId.isNullOrBlank() || !content.isNullOrBlank()) {
                    voiceDetail.htDailyRecordDetail.sort = index
                    tempList.add(voiceDetail)
                    LogUtil.d(
                        ("" + index + " --> " + "当前排序语音:" + voiceDetail.htDailyRecordDetail.sort)
                    )
                }
            } else if (perItem is CreatePhotoItem) {
                val perRecordWithAlbum = perItem.perRecord
                val photoAlbumList = perRecordWithAlbum.photoAlbumList
                if (photoAlbumList.isNotEmpty()) {
                    val cacheList: MutableList<PhotoAlbum> = photoAlbumList.filter {
                        File(it.htPhotoAlbum.fileName.nameToPhotoPath()).isValidateFile()
                    }.toMutableList()
                    perRecordWithAlbum.photoAlbumList = cacheList
                    perRecordWithAlbum.htDailyRecordDetail.sort = index
                    LogUtil.d(
                        ("" + index + " --> " + "当前排序照片:" + perRecordWithAlbum.htDailyRecordDetail.sort)
                    )
                    tempList.add(perRecordWithAlbum)
                }
            } else if (perItem is CreateTxtItem) {
                val dailyRecord = perItem.item
                val content: String? = dailyRecord.htDailyRecordDetail.content
                if (!content.isNullOrBlank()) {
                    dailyRecord.htDailyRecordDetail.sort = index
                    LogUtil.d(
                        ("" + index + " --> " + "当前排序文字:" + dailyRecord.htDailyRecordDetail.sort)
                    )
                    tempList.add(dailyRecord)
                }
            }
        }
        return tempList
    }

    fun showTips() {
        // The work runs in a new MainScope on IO, not in lifecycleScope. Photo albums from type
        // "1" details are collected with each album's recordDetailId set to its detail, voices are
        // type "0" details, and ShowTipsTask is shown on Main.
        val mainScope = MainScope()
        mainScope.launch(Dispatchers.IO) {
            //从数据库获取数据
            val htDailyRecord = htDailyRecordDao.getHtDailyRecordById(recordId)

            htDailyRecord?.let { daiRecord ->
                val record = RecordManager.getSimpleDailyRecord(
                    this,
                    daiRecord
                )
                record?.let {
                    val imageList = it.recordDetails.filter {
                        it.htDailyRecordDetail.type == DAILY_RECORD_TYPE_NORMAL
                    }.run {
                        val tempD = mutableListOf<PhotoAlbum>().apply {
                            this@run.forEach { item ->
                                item.photoAlbumList.forEach { perAlbum ->
                                    perAlbum.recordDetailId = item.htDailyRecordDetail.id
                                    this.add(perAlbum)
                                }
                            }
                        }
                        tempD
                    }
                    val audioList = it.recordDetails.filter {
                        it.htDailyRecordDetail.type == "0"
                    }
                    LogUtil.i("result -1--imageList=${imageList.size}")
                    LogUtil.i("result -2--audioList=${audioList.size}")
                    launch(Dispatchers.Main) {
                        ShowTipsTask(imageList, this@CreateRecordActivity, audioList).show()
                    }
                }
            }
        }
    }

    /**
     * This collects the same photo list as showTips. The continuation resumes only when both the
     * record row and its simple record are found; otherwise the caller stays suspended.
     */
    suspend fun getAllPicList(coroutineScope: CoroutineScope): List<PhotoAlbum> =
        suspendCoroutine { continuation ->
            coroutineScope.launch {
                //从数据库获取数据
                val htDailyRecord = htDailyRecordDao.getHtDailyRecordById(recordId)
                htDailyRecord?.let { daiRecord ->
                    val record = RecordManager.getSimpleDailyRecord(
                        this,
                        daiRecord
                    )
                    record?.let {
                        val imageList = it.recordDetails.filter {
                            it.htDailyRecordDetail.type == DAILY_RECORD_TYPE_NORMAL
                        }
                        val tempD = mutableListOf<PhotoAlbum>().apply {
                            imageList.forEach { item ->
                                item.photoAlbumList.forEach { perAlbum ->
                                    perAlbum.recordDetailId = item.htDailyRecordDetail.id
                                    this.add(perAlbum)
                                }
                            }
                        }
                        continuation.resume(tempD)
                    }
                }
            }
        }

    override fun onPause() {
        LogUtil.d("生命周期 创建日常记录页  onPause")
        super.onPause()
    }

    override fun onRestart() {
        LogUtil.d("生命周期 创建日常记录页  onPause")
        super.onRestart()
    }

    override fun finish() {
        LogUtil.d("生命周期 创建日常记录页  finish")
        super.finish()
    }

    override fun onStop() {
        LogUtil.d("生命周期 创建日常记录页  onStop")
        // Leaving the screen requests an upload, except when the camera was opened from here;
        // onResume clears that flag. The last audio is restored in every case.
        if (!mIsToCamera) {
            LogUtil.d("[数据上传] 日常记录页onStop() 开始上传日常记录")
            uploadDailyRecord()
        }
        AudioControl.restoreLastAudio()
        super.onStop()
    }

    override fun onDestroy() {
        LogUtil.d("生命周期 创建日常记录页  onDestroy")
        // The staged camera record is cleared, so the next camera entry gets the record it stages.
        // The shared adapter is emptied, and the keyboard watcher is dismissed.
        ChenShouApplication.currentNewDailyRecord = null
        itemAdapter.clear()
        keyPop?.dismiss()
        super.onDestroy()
    }

     override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        // Every action added here has a case in dealLocalBroadcast. A new action needs both a
        // filter entry here and a case there.
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("update_record_tag")
        filter.addAction("update_record_delete_txt")
        filter.addAction("update_record_delete_photo")
        filter.addAction("voice_dialog_complete")

        filter.addAction("get_current_location_ok")
        filter.addAction(ACTION_TAKE_PHOTO_FROM_RECORD)
        filter.addAction(RECORD_NO_PIC_ACTION)
        filter.addAction("once_location")
        filter.addAction(ACTION_UPDATE_RECORD_ALL_DATA_BY_IMAGE2)
        filter.addAction(UPDATE_RECORD_STOREY)
        filter.addAction(UPDATE_LOCAL_WBS_DB)
        filter.addAction(CLOSE_SOFT_KEY_BOARD_RECORD)

        filter.addAction(UPDATE_SERVER_TAG_LEVELS)

        filter.addAction(UPDATE_DAILY_RECORD_TEXT_BY_WRAP)
        filter.addAction(UPDATE_DAILY_RECORD_EDITTEXT_CURSOR)
        filter.addAction(UPDATE_DAILY_RECORD_EDITTEXT_CHANGE)
        filter.addAction(UPDATE_DAILY_RECORD_UPLOAD_STATUS)
        filter.addAction(ACTION_UPDATE_RECORD_DELETE_VOICE)
        filter.addAction(UPLOAD_RECORD_DATA_INDEX)
        filter.addAction(WORD_DOWNLOAD_STATUS)
    }

    fun resetValue() {
        // These three counters drive the Word export progress. The menu handler and the
        // WORD_DOWNLOAD_STATUS broadcast zero them.
        SEND_WORD = 0
        upload_index = 0
        send_word_voice_photo_count = 0
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        intent?.let {
            when (it.getAction()) {
                "update_daily_record_edittext_change" -> {
                    //文本内容变化
                    val childId = it.getStringExtra("childId")
                    if (childId != null) {
                        val selectStart = it.getIntExtra("selectStart", 0)
                        val selectEnd = it.getIntExtra("selectEnd", 0)
                        recordViewModel.currentCursorDetailId = childId
                        recordViewModel.currentCursorChildIndex = selectStart
                        LogUtil.d("输入框升级 当前文本变化 " + "当前有光标的文本内容id:" + childId + " 开始索引:" + selectStart + " 结束索引:" + selectEnd)
                    }
                }

                "update_daily_record_edittext_cursor" -> {
                    //文本输入框光标变化
                    val childId = it.getStringExtra("childId")
                    if (childId != null) {
                        val hasFocus = it.getBooleanExtra("hasFocus", false)
                        if (hasFocus) {
                            //有光标时 判断是否为同一个文本 不是的话就替换当前的光标
                            if (childId != recordViewModel.currentCursorDetailId) {
                                LogUtil.d("输入框升级 当前有光标 替换光标的详情id")
                                recordViewModel.currentCursorDetailId = childId
                                recordViewModel.currentCursorChildIndex = 0
                            }
                        } else {
                            //无光标时清空数据
                            if (childId == recordViewModel.currentCursorDetailId) {
                                LogUtil.d("输入框升级 当前无光标 清空之前已存详情id")
                                recordViewModel.currentCursorDetailId = ""
                                recordViewModel.currentCursorChildIndex = -1
                            }
                        }
                        LogUtil.d(
                            "输入框升级 当前文本光标变化  " + "当前是否有光标:" + hasFocus + " 当前有光标的数据id:" + recordViewModel.currentCursorDetailId + " 当前光标索引:" + recordViewModel.currentCursorChildIndex
                        )
                    }
                }

                "close_soft_keyboard_record" -> {
                    //关闭键盘
                    LogUtil.d("校验检查键盘 关闭 1804")
                    KeyboardUtils.hideSoftInput(this@CreateRecordActivity)
                    recordViewModel.currentCursorDetailId = ""
                    recordViewModel.currentCursorChildIndex = -1
                }

                "once_location" -> {
                    //获取当前定位用于与当前日常记录页绑定
                    val data = SPManagerUtils.getCurrentLocation()
                    data?.let { info ->
                        val currentAddress = info.toHtAddressInfo()
                        if (!hasGetAddressLiveData) {
                            lifecycleScope.launch {
                                hasGetAddressLiveData = true
                                currentAddress.let { it1 ->
                                    val dbAddress =
                                        htAddressDao.getHtAddress(currentAddress.id)
                                    if (dbAddress != null) {
                                        //有地址id的db存储 注意这里使用 dbAddress的经度
                                        LogUtil.d("校验 地址id有db数据 继续检查天气数据")
                                        updateCurrentAddressRelation(
                                            this, dbAddress
                                        )
                                        //获取当前的天气简报
                                        checkInnerWeather(
                                            dbAddress.longitude,
                                            currentAddress.latitude
                                        )
                                    } else {
                                        LogUtil.d("校验 当前地址为空 需要重新入库处理")
                                        currentAddress.id = UuidExt.getUUID()
                                        currentAddress.appDeptId = SPManagerUtils.getDeptId()
                                        currentAddress.appTenantId = SPManagerUtils.getTenantId()
                                        val id = htAddressDao.add(
                                            currentAddress
                                        )
                                        if (id > 0) {
                                            LogUtil.d("校验 当前地址为空 补充地址信息成功 $it1")
                                            updateCurrentAddressRelation(
                                                this, currentAddress
                                            )

                                            //继续获取当前的天气简报
                                            LogUtil.d("校验 继续检查天气数据:${currentAddress.city} ${currentAddress.areaCode}")
                                            checkInnerWeather(
                                                currentAddress.longitude,
                                                currentAddress.latitude
                                            )
                                        } else {
                                            LogUtil.d("校验 当前地址为空 补充地址信息失败!! ${currentAddress.id}")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                "get_current_location_ok" -> {
                    //根据通知中附带的地址信息进行db查询，并更新界面上的信息
                    it.getParcelableExtra<HtAddressInfo>("address")?.let { address ->
                        if (!hasGetAddressLiveData) {
                            lifecycleScope.launch {
                                hasGetAddressLiveData = true
                                address.let { it1 ->
                                    val dbAddress = htAddressDao.getHtAddress(address.id)
                                    if (dbAddress != null) {
                                        //有地址id的db存储
                                        LogUtil.d("校验 地址id有db数据 继续检查天气数据")
                                        updateCurrentAddressRelation(
                                            this,
                                            dbAddress
                                        )
                                        //获取当前的天气简报
                                        checkInnerWeather(
                                            dbAddress.longitude,
                                            address.latitude
                                        )
                                    } else {
                                        LogUtil.d("校验 当前地址为空 需要重新入库处理")
                                        address.id = UuidExt.getUUID()
                                        address.appDeptId = SPManagerUtils.getDeptId()
                                        address.appTenantId = SPManagerUtils.getTenantId()
                                        val id = htAddressDao.add(
                                            address
                                        )
                                        if (id > 0) {
                                            LogUtil.d("校验 当前地址为空 补充地址信息成功 $address")
                                            updateCurrentAddressRelation(
                                                this, address
                                            )

                                            //继续获取当前的天气简报
                                            LogUtil.d("校验 继续检查天气数据:${address.city} ${address.areaCode}")
                                            checkInnerWeather(
                                                address.longitude,
                                                address.latitude
                                            )
                                        } else {
                                            LogUtil.d("校验 当前地址为空 补充地址信息失败!! ${address.id}")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                "voice_dialog_complete" -> {
                    // Only type 1 results are inserted. The path must exist and pass
                    // isValidateFile, duration defaults to 0, and the view model's callback places
                    // the new row through onNewAudioOrPhotosCreated.
                    it.getIntExtra("type",0).let { voiceType->
                        if(voiceType==1) {
                            val path =  it.getStringExtra("path") ?: return
                            val duration =  it.getIntExtra("duration",0)
                            val file = File(path)
                            if (file.isValidateFile()) {
                                recordViewModel.insertAudio(file,duration) { coroutineScope, perRecord ->
                                    onNewAudioOrPhotosCreated(coroutineScope, perRecord)
                                }

                            }
                        }
                    }
                }

                "take_photo_from_record" -> {
                    LogUtil.d("========TAKE_PHOTO_FROM_RECORD")
                    // A missing imageList ends handling. Unless both values of checkIsInsertLast
                    // are true, the view model's insertPhoto handles the photos. Only when both
                    // are true does addPhotoData2Db add them at the end on IO.
                    val photoList = it.getStringArrayListExtra("imageList") ?: return
                    val checkIsInsertLast = recordViewModel.checkIsInsertLast()
                    if (!checkIsInsertLast.second || !checkIsInsertLast.first) {
                        recordViewModel.insertPhoto(
                            photoList,
                            { coroutineScope, perRecord ->
                                onNewAudioOrPhotosCreated(
                                    coroutineScope,
                                    perRecord
                                )
                            },
                            { }
                        )

                    } else {
                        lifecycleScope.launch(Dispatchers.IO) {
                            addPhotoData2Db(photoList.toMutableList())
                        }
                    }
                }

                "WORD_DOWNLOAD_STATUS" -> {
                    LogUtils.i(" word 下载完成收到通知 ")
                    // The counters are reset and the stepping timer is stopped before the progress
                    // shows 100. runBlocking holds the main thread until dealLocalBroadcastDelay
                    // returns. The filePath extra must be present, because the !! throws
                    // otherwise, and the popup is dismissed after the share call.
                    resetValue()
                    popTimer?.let { it.cancel() }
                    popTimer = null
                    popup?.setProgressDetail(100)
                    runBlocking {
                        dealLocalBroadcastDelay()
                    }
                    JpushShare.shareFile2Wechat(
                        this@CreateRecordActivity,
                        File(it.getStringExtra("filePath")!!)
                    )
                    popup?.dismiss()
                }

                "UPLOAD_RECORD_DATA_INDEX" -> {
                    //上传进度
                    val currentPopup = popup ?: return
                    // currIndex 0 marks the first upload, so the popup restarts at 0 with a
                    // maximum of 100.
                    val currIndex = it.getIntExtra("currIndex", -1)
                    if (currIndex == 0) {
                        currentPopup.setProgressDetail(0)
                        currentPopup.setProgressMax(100)
                    }
                    LogUtil.d("上传成功 ---currIndex:$currIndex")
                    val popauto = it.getBooleanExtra("popauto", false)
                    //判断是否全部结束 0-70完成了图片和音频 之后以定时方式模拟进度 word完成后显示为100
                    if (popauto) {
                        LogUtil.d("上传成功 ---图片和语音都已上传 模拟进度条更新")
                        if (popTimer == null) {
                            popTimer = Timer()
                        }
                        var task: TimerTask =
                            object : TimerTask() {
                                override fun run() {
                                    val nowProgress = (popup?.getProgress() ?: 0)
                                    if (nowProgress >= 90) {
                                        cancel()
                                        LogUtil.d("上传成功 ---cancel 模拟进度条 等待 word下载广播显示")
                                        return
                                    }
                                    popup?.setProgressDetail(nowProgress + 5)
                                }
                            }

                        // The first step comes after 1 s and then every 3 s, each adding 5, and
                        // the task cancels itself at 90 or more. From 70 that gives 75, 80, 85 and
                        // 90, and the next run cancels. The Word download broadcast then sets 100.
                        // Each popauto broadcast schedules a new task on the same Timer.
                        popTimer?.schedule(task, 1000, 3000)
                    } else {
                        //上传次数计算
                        lifecycleScope.launch(Dispatchers.IO) {
                            send_word_voice_photo_count =
                                itemAdapter.itemList.items.size
                            LogUtil.d("上传成功 ---itemAdapter.itemList.size = " + itemAdapter.itemList.items.size)
                            upload_index++
                            if (send_word_voice_photo_count == 0) {
                                send_word_voice_photo_count = 100 //按照100算
                            }
                            // Progress is 70 times upload_index divided by the current row count,
                            // rounded to two decimals. For example, 4 rows and the third broadcast
                            // give 3/4 = 0.75 and 52.5, shown as 52. With 3 rows, the first gives
                            // "0.33" and 23.
                            val percent: Double =
                                upload_index.toDouble() / send_word_voice_photo_count
                            val percentF = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US)).format(percent)
                            val percentStrF = percentF.toFloat()
                            val progress = 70 * percentStrF
                            LogUtil.d("上传成功 ---currIndex:$currIndex-- upload_index:$upload_index--percentF:$percentF---progress:$progress")
                            LogUtil.d("上传成功 ---send_word_voice_photo_count:$send_word_voice_photo_count")
                            withContext(Dispatchers.Main) {
                                currentPopup.setProgressDetail(progress.toInt())
                            }
                        }
                    }
                }

                "update_daily_record_upload_status" -> {
                    // Broadcasts for other records are ignored. Status "2" during a Word export
                    // (SEND_WORD 1) starts downloadWord for this record.
                    val dailyRecordId = it.getStringExtra("dailyRecordId") ?: return
                    if (dailyRecordId != recordId) return
                    val status = it.getStringExtra("status") ?: return
                    recordViewModel.setUploadStatus(status)
                    LogUtil.i("upload success- ---")
                    if (SEND_WORD == 1 && status == "2") {
                        UploadExecutors.instance.downloadWord(recordId)
                    }
                }

                "update_record_all_data_by_image2" -> {
                    LogUtil.d("更新编辑照片 从数据库查询最新数据填充:$recordId")
                    // The whole list is rebuilt from the stored record with the same type mapping
                    // as updateAdapterData. updateEditTxt then restores the trailing text box and
                    // cursor.
                    lifecycleScope.launch {
                        val record = htDailyRecordDao.getHtDailyRecordById(recordId) ?: return@launch
                        RecordManager.getSimpleDailyRecord(this, record)?.let { dailyRecord ->
                            val list = dailyRecord.recordDetails.map { detail ->
                                when (detail.htDailyRecordDetail.type) {
                                    "0" -> CreateVoiceItem(detail)
                                    "1" -> CreatePhotoItem(detail, 0)
                                    else -> CreateTxtItem(detail)
                                }
                            }
                            LogUtil.d("广播更新日常记录页 设置新的数据:$list")
                            itemAdapter.setNewList(list)
                            updateEditTxt()
                        }
                    }
                }

                "update_daily_record_text_by_wrap" -> {
                    val did = it.getStringExtra("did")
                    // did is only checked for null. updateCursor and newIndex are passed through,
                    // so with updateCursor false the cursor goes to the text row at newIndex.
                    if (did != null) {
                        val newIndex = it.getIntExtra("newIndex", 0)
                        val updateCursor = it.getBooleanExtra("updateCursor", true)
                        LogUtil.d("文本校对修正 广播传递的did:" + did + " 当前日常记录的id:" + fromRecord?.record?.id)
                        LogUtil.d("文本校对修正 当前日常记录列表 页面需要整体更新")
                        lifecycleScope.launch {
                            updateEditTxt(updateCursor, newIndex)
                        }
                    }
                }

                "update_record_delete_voice" -> {
                    // identifier is the adapter item identifier, and -1 means none. The row is
                    // removed only when its position lookup finds it, after which updateEditTxt
                    // runs.
                    val id = it.getStringExtra("recordId")?: return

                    if (id == recordId) {
                        val removeId = it.getLongExtra("identifier",-1)
                        if(removeId==-1L) return
                        itemAdapter.getAdapterPosition(removeId).takeIf { it >= 0 }?.let { position->
                            itemAdapter.remove(position)
                        }
                        updateEditTxt()
                    }
                }

                "update_record_delete_photo" -> {
                    val path = it.getStringExtra("path")
                    val info = it.getParcelableExtra<HtDailyRecordDetail>("detail")
                    // Deletion runs on IO in dealLocalBroadcastDeletePhoto. showTips is started
                    // right away, without waiting for that coroutine.
                    lifecycleScope.launch(Dispatchers.IO) {
                        dealLocalBroadcastDeletePhoto(this, info, path)
                    }
                    showTips()
                }

                "update_record_delete_txt" -> {
                    //删除文本的广播
                    val id = it.getStringExtra("recordId")
                    // Only a matching recordId triggers updateEditTxt, which re-runs the trailing
                    // text box rules.
                    if (id != null) {
                        LogUtil.d("收到通知 需要更新日常记录页内容:$id")
                        if (recordId == id) {
                            LogUtil.d("收到通知 是同一个日常记录的数据 需要更新")
                            updateEditTxt()
                        }
                    }
                }

                "RECORD_NO_PIC_ACTION" -> {
                    val id = it.getStringExtra("recordId")
                    // The row at the given position is removed only for this record and a position
                    // of 0 or more.
                    if (id != null) {
                        val currentId = recordViewModel.recordLiveData.value?.record?.id
                        if (id == currentId) {
                            val position = it.getIntExtra("position", -1)
                            if (position > -1) {
                                itemAdapter.remove(position)
                            }
                        }
                    }
                }

                "update_record_tag" -> {
                    updateTagStatus(true)
                }

                "update_server_tag_levels" -> {
                    //下载标签更新视图
                    updateTagStatus(false)
                }

                "update_local_wbs_db" -> {
                    // A stored storey change reloads the status only when a storey is selected.
                    if (currentStoreyInfoBean != null) {
                        LogUtil.d("wbs 更新当前排序处理")
                        updateStoreyStatus(true)
                    }
                }

                "update_record_storey" -> {
                    // isCleanData resets the label to the default text and clears the selected
                    // storey on Main. Any other update reloads the status.
                    val cleanWbsData = it.getBooleanExtra("isCleanData", false)
                    if (cleanWbsData) {
                        //如果在删除需要再页面重新加载一下
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.tvWbs.text = getString(R.string.wbs_default)
                            currentStoreyInfoBean = null
                        }
                    } else {
                        updateStoreyStatus(true)
                    }
                }
            }
        }
    }

    fun getTotalAudioPhotoCount(recordId: String) {
        // The count runs on IO in a new MainScope, not tied to the activity's lifecycle.
        MainScope().launch (Dispatchers.IO){
            totalAudioPhotoCount(this, recordId)
        }
    }

    fun openTagFilterPage() {
        // The tag list opens with type 2, useType "1" and the record id as usePlaceId. With no
        // record, nothing opens.
        recordViewModel.recordLiveData.value?.record?.let {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            bundle.putString("useType", "1")
            bundle.putString("usePlaceId", it.id)
            val intent = Intent(this, TagNewListActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    //更新标签状态
    fun updateTagStatus(needUpdatePageList: Boolean) {
        // With no record, nothing is updated. Otherwise the suspend helper runs on IO with this
        // activity, and needUpdatePageList is passed through.
        recordViewModel.recordLiveData.value?.record?.let {
            lifecycleScope.launch (Dispatchers.IO){
                updateTagStatusAndPageList(this, it, needUpdatePageList, this@CreateRecordActivity)
            }
        }
    }

    // Resumes with 0 for an empty list, else once the last item's sort is known (stays suspended
    // if moving a blank trailing text item fails)
    suspend fun getCurrentSort(coroutineScope: CoroutineScope): Int = suspendCoroutine { continuation ->
        coroutineScope.launch {
            // The next sort follows the last row's sort: photo or voice 4 gives 5, and a filled
            // text 4 gives 5. A blank trailing text with sort 4 is moved to 5 in memory and in the
            // database, and 4 is returned, so the new entry sorts just before the text box. The
            // in-memory sort changes even when the update fails.
            val itemCount = itemAdapter.adapterItemCount
            if (itemCount > 0) {
                val createItem = itemAdapter.getAdapterItem(itemCount - 1)
                if (createItem is CreatePhotoItem) {
                    continuation.resume(createItem.perRecord.htDailyRecordDetail.sort + 1)
                } else if (createItem is CreateVoiceItem) {
                    continuation.resume(createItem.item.htDailyRecordDetail.sort + 1)
                } else if (createItem is CreateTxtItem) {
                    //这里如果是文本内容 就需要先判断文本的内容是否为空  如果为空的话 就需要还是继续往里面插入数据  否则需要排序+1
                    val curContent = createItem.item.htDailyRecordDetail.content
                    if (curContent.isNullOrBlank()) {
                        val curSort = createItem.item.htDailyRecordDetail.sort
                        createItem.item.htDailyRecordDetail.sort = curSort + 1
                        val updateSuccess = getHtDailyRecordDetailDao().update(createItem.item.htDailyRecordDetail).let { updateCount ->
                            updateCount > 0
                        }
                        if (updateSuccess) {
                            continuation.resume(curSort)
                        }
                    } else {
                        continuation.resume(createItem.item.htDailyRecordDetail.sort + 1)
                    }
                }
            } else {
                continuation.resume(0)
            }
        }
    }

    //实时上传日常记录数据
    private fun uploadDailyRecord() {
        // The upload is requested only for logged-in users. It goes out as a
        // server_upload_record_data_single broadcast carrying dailyRecordId, and nothing is sent
        // when there is no record.
        if (SPManagerUtils.isLogin()){
            lifecycleScope.launch {
                recordViewModel.recordLiveData.value?.record?.let {
                    val broadcastIntent = Intent("server_upload_record_data_single")
                    broadcastIntent.putExtra("dailyRecordId",it.id)
                    LocalBroadcastUtil.sendLocalBroadcast(broadcastIntent)
                }
            }
        }
    }

    private fun showOverDialog(msg: String, dailyRecord: DailyRecord) {
        // Cancelling only closes the dialog, and confirming opens the partial-send screen for the
        // same record.
        val pop = CommonCenterPop(this, "超出发送范围", msg, false, null,"取消","#FF148DFF","去选择")
        pop.setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
            override fun onConfirm() {
                openPartSend(dailyRecord)
            }
        })

        XPopup.Builder(this).enableDrag(false).moveUpToKeyboard(true)
            .asCustom(pop).show()
    }

    private fun openPartSend(dailyRecord: DailyRecord) {
        // The record travels as the params_will_share_record parcelable, the same key partlyShare
        // uses.
        val bundle = Bundle()
        bundle.putParcelable("params_will_share_record", dailyRecord)
        val intent = Intent(this, PartlyShareRecordActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun showArchitectSymbolDialog() {
    }

    private fun updateEditTxtCursor() {
        val itemCount = itemAdapter.adapterItemCount
        LogUtil.d("光标 开始处理")
        if (itemCount > 0) {
            // index ends at the last text or voice row, and any focused one sets curHasFocus. If
            // none has focus, that last editable row is focused and its caret moves to the end of
            // its stored content. Example: with [Txt("ab"), Photo, Voice("xyz")] and no focus, the
            // voice row gets focus with the caret at 3. Empty content leaves the caret where it
            // was.
            var index = -1
            var curHasFocus = false
            for (i in 0 until itemCount) {
                val createItem = itemAdapter.getAdapterItem(i)
                if (createItem is CreateTxtItem) {
                    if (createItem.editText?.hasFocus() == true) {
                        curHasFocus = true
                    }
                    index = i
                } else if (createItem is CreateVoiceItem) {
                    if (createItem.editText?.hasFocus() == true) {
                        curHasFocus = true
                    }
                    index = i
                }
            }
            if (curHasFocus) {
                LogUtil.d("光标 当前是有的:$index")
            } else {
                if (index >= 0) {
                    LogUtil.d("光标 当前需要设置的:$index")
                    val item = itemAdapter.getAdapterItem(index)
                    if (item is CreateTxtItem) {
                        item.editText?.requestFocus()
                        item.item.htDailyRecordDetail.content?.let {
                            if (it.isNotEmpty()) {
                                item.editText?.setSelection(it.length)
                                LogUtil.d("光标 当前需要设置的位置1 :${it.length}")
                            }
                        }

                    } else if (item is CreateVoiceItem) {
                        item.editText?.requestFocus()
                        item.item.htDailyRecordDetail.content?.let {
                            if (it.isNotEmpty()) {
                                item.editText?.setSelection(it.length)
                                LogUtil.d("光标 当前需要设置的位置2 :${it.length}")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openStorey() {
        val curRecordId = recordId
        LogUtil.d("校验检查键盘 关闭 1984")
        KeyboardUtils.hideSoftInput(this)
        recordViewModel.currentCursorDetailId = ""
        recordViewModel.currentCursorChildIndex = -1
        // The picker gets type "1", this record's id and the current selection, after the keyboard
        // is hidden and the cursor cleared.
        val stroreyDialog = BottomStoreyListPop(this, "1", curRecordId,currentStoreyInfoBean)
        stroreyDialog.showPopupWindow()
    }

    //更新楼层状态
    fun updateStoreyStatus(needUpdatePageList: Boolean) {
        recordViewModel.recordLiveData.value?.record?.let {
            lifecycleScope.launch (Dispatchers.IO){
                // The three-argument call resolves to the suspend updateStoreyStatus(activity,
                // record, flag) and runs on IO. With no record, nothing runs.
                updateStoreyStatus(this@CreateRecordActivity, it, needUpdatePageList)
            }
        }
    }

    override fun onResume() {
        LogUtil.d("生命周期 创建日常记录页  onResume")
        super.onResume()
        // The camera flag is cleared, so the next onStop requests an upload again.
        mIsToCamera = false
        if (!hasFirstLoadResume) {
            hasFirstLoadResume = true
        } else {
            // The first resume only sets hasFirstLoadResume. Later resumes ask again for a
            // location fix when permission is now granted and no location was loaded, for example
            // after the user grants it in settings and returns.
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION) && !hasLoadLocationData){
                //页面初始化好了 有权限
                LogUtil.d("新定位 之前没有加载到定位数据 重新获取定位地址信息")
                AppExt.setAlarmIntent()
            }
        }

    }

}
