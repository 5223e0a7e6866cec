package com.callador.cs.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.databinding.ActivityCreateRecordBinding
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.createEmptyDailyRecord
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LogUtil
import com.callador.cs.view.UIChenShouKeyBoardView
import com.callador.cs.view.keyboard.KeyboardStatusWatcher
import com.callador.cs.viewmodel.CreateRecordViewModel
import com.callador.cs.viewmodel.ShareViewModel
import com.callador.cs.viewmodel.WeatherViewModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import java.util.ArrayList
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 日常记录界面
 */
class CreateRecordActivity : BaseKtActivity<ActivityCreateRecordBinding>() {
    private val recordViewModel by viewModels<CreateRecordViewModel>()
    private val weatherViewModel: WeatherViewModel by lazy {
        ViewModelProvider(this)[WeatherViewModel::class.java]
    }
    private val shareViewModel by viewModels<ShareViewModel>()

    /**
     * The items belong to the view model, so this getter always returns the view model's adapter.
     */
    private val itemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> get() = recordViewModel.mItemAdapter
    var popTimer: Timer? = null
    var popup: ShareLoadingPop? = null

    private var shareLoadingPop: ShareLoadingPop? = null

    private var keyPop: KeyboardStatusWatcher? = null
    private var recordId: String? = null
    private var currentStoreyInfoBean: StoreyInfoBean? = null

    //首次加载 是否结束
    @Volatile
    private var hasFirstLoadResume = false

    //首次进入界面 是否获取定位
    @Volatile
    private var hasLoadLocationData = false

    private var hasGetAddressLiveData = false

    //待编辑记录 是否来自新建
    private var isFromCreatedRecord = false

    //中控机图片拍摄
    private val isFromCamera: Boolean by lazy { intent?.extras?.getBoolean(IS_FROM_CAMERA, false) ?: false }
    private var fromRecord: DailyRecord? = null
    private lateinit var recordAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>

    //发送中的数字
    var SEND_WORD = 0
    var send_word_voice_photo_count = 0

    //上传下标
    var upload_index = 0

    //是否新增记录
    @Volatile
    private var isAddPage = false

    //是否拍摄照片
    private var mIsToCamera = false

    companion object {
        const val IS_FROM_CAMERA = "isFromCamera"
        const val PARAMS_FROM_PER_RECORD = "params_from_per_record"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(ActivityCreateRecordBinding.inflate(layoutInflater))
        setContentView(binding.root)
        // 中控机 1.先有的数据  根据需要加载数据  2.创建新的 数据
        if (isFromCamera) {
            // In the camera flow the record comes from the application-wide field, not from the
            // intent extras.
            fromRecord = ChenShouApplication.currentNewDailyRecord
        } else {
            fromRecord = intent?.extras?.getParcelable<DailyRecord?>(PARAMS_FROM_PER_RECORD)
        }
        // This is set from whether a record was passed or taken from the camera flow, before its
        // id is checked.
        isFromCreatedRecord = fromRecord != null
        // The edit path needs a record with a non-empty id. A passed record with a null or empty
        // id still goes to the new-record path, though isFromCreatedRecord stays true.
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
            // The empty record is built in a coroutine, so on this path initAllData runs after
            // onCreate has returned. It is switched to Main because the LiveData value is set
            // directly.
            lifecycleScope.launch {
                var record = createEmptyDailyRecord(this, 0)
                launch(Dispatchers.Main) {
                    recordViewModel.recordLiveData.value = record
                    // recordId must be set before initAllData, which relies on the current record.
                    recordId = record.record.id
                    initAllData()
                }
            }
        }
    }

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
        // The WBS section is shown and its storey status refreshed only when the user has that
        // permission.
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
        binding.clRoot.setOnClickListener {
            LogUtil.d("校验检查键盘 关闭 176")
            KeyboardUtils.hideSoftInput(this as Activity)
            // An empty id and index -1 mean no item is the cursor target.
            recordViewModel.currentCursorDetailId = ""
            recordViewModel.currentCursorChildIndex = -1
        }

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
                // 0 records audio, 1 takes a photo and 3 saves. Any other code does nothing here.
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
     * This locks on the activity instance, so overlapping keyboard toggles run one at a time.
     */
    @Synchronized
    private fun updateSoftInput(isShowBottom: Boolean) {
        // The cursor state is read from the EditTexts before the soft keyboard is hidden and the
        // cursor ids are cleared.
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
     * Only the first voice or text item whose EditText has focus gets the text, and isAdd stops
     * any later match. If no item has focus, the text is dropped.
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

    private fun appendTextByDiy(editText: EditText, content: String) {
        val cursorIndex = editText.selectionStart
        LogUtil.d("起始位置: ${cursorIndex} 结束位置:${cursorIndex + content.length}  实际内容:${editText.text}")
        // Inserts at the caret start without replacing any selected text, so a selection stays and
        // the new text goes in front of it. For example, caret 3 in "abcdef" with "XY" gives
        // "abcXYdef".
        editText.editableText.insert(cursorIndex, content)
    }

}
