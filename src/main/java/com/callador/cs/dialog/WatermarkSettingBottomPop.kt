/*
 * A bottom popup for turning a watermark on or off, choosing its position and opening detail
 * settings, with each change saved through WaterPatchManager. onCreate binds the view, picks a
 * view model and starts initData. initData loads the watermark from one of three places: from the
 * camera when taking a photo, from the passed-in record when there is no picture path, or from the
 * photo otherwise. Click handlers are attached only after that load. Both switch and position
 * changes end in updateSwitchStatus, while a local broadcast can adjust alpha, width and ratio in
 * memory.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.callador.cs.R
import com.callador.cs.databinding.WatermarkSettingBottomPopBinding
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.interfaces.WatermarkSettingListener
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.getViewModel
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.utils.WaterPatchManager
import com.callador.cs.viewmodel.WeatherViewModel
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WatermarkSettingBottomPop(
    private val ctx: Context,
    var waterMarkInfo: DBWatermarkInfo,
    private val childFragmentManager: FragmentManager,
    val picPath: String? = null,
    private val isTakePhoto: Boolean = false,
    val picPathList:List<String>? = null
) : BaseBottomPopupView(ctx), CoroutineScope by MainScope() {

    private var _binding: WatermarkSettingBottomPopBinding?=null
    /**
     * Throws until onCreate has assigned _binding, so no view access may happen before that.
     */
    private val binding get() = _binding!!

    private var watermarkSettingListener: WatermarkSettingListener? = null

    fun setWatermarkSettingListener(listener: WatermarkSettingListener) {
        watermarkSettingListener = listener
    }

    private var weatherViewModel: WeatherViewModel? = null

    override fun onCreate() {
        super.onCreate()
        // Binds to the first child of bottomPopupContainer; initData must run after this line
        // because it reads binding.
        _binding = WatermarkSettingBottomPopBinding.bind(bottomPopupContainer.getChildAt(0))
        popupInfo.autoFocusEditText = false
        // Uses the activity's view model when ctx is an AppCompatActivity, otherwise a new one
        // owned by this popup alone.
        weatherViewModel =
            if (ctx is AppCompatActivity) ctx.getViewModel(WeatherViewModel::class.java) else WeatherViewModel()
        initData()
    }

    private fun initData() {
        lifecycleScope.launch {
            if (isTakePhoto) {
                val dbWatermarkInfo: DBWatermarkInfo? =
                    PhotoWaterMarkManager.getCameraWaterMarkOnly(this, true)
                // When the camera lookup returns null, neither the labels nor the click handlers
                // are set, so the controls keep their layout defaults and do not respond.
                if (dbWatermarkInfo != null) {
                    waterMarkInfo = dbWatermarkInfo
                    initWatermarkInfo(dbWatermarkInfo)
                    initOnClick()
                }
            } else if (picPath.isNullOrEmpty()) {
                initWatermarkInfo(waterMarkInfo)
                initOnClick()
            } else {
                // As with the camera branch, a null result leaves the popup without click
                // handlers.
                PhotoWaterMarkManager.getWaterMarkByPhotoPath(this, picPath)?.let {
                    waterMarkInfo = it
                    initWatermarkInfo(it)
                    // The loading popup appears only for a non-empty list and is dismissed once
                    // updatePatchWaters returns inside this coroutine.
                    if(!picPathList.isNullOrEmpty()){
                        val loading = LoadingPopup(context).apply {
                            setTxtDescription("加载中")
                            setLoadingStatus(0)
                            showPopupWindow()
                        }
                        WaterPatchManager.updatePatchWaters(this, it.htWatermarkInfo,picPath,picPathList)
                        loading.dismiss()
                    }

                    initOnClick()

                }
            }
        }
    }

    /**
     * Location 1 shows the centre label, 2 the bottom-right label, and any other value, such as 0
     * or 3, the bottom-left label.
     */
    private fun initWatermarkInfo(waterMarkInfo: DBWatermarkInfo) {
        binding.ivSwitch.isSelected = waterMarkInfo.htWatermarkInfo.watermarkSwitch
        binding.tvWatermarkPosition.text =
            when (waterMarkInfo.htWatermarkInfo.watermarkLocation) {
                1 -> "居中"
                2 -> "右下角"
                else -> "左下角"
            }
    }

    /**
     * 数据状态变化
     */
      fun updateWaterInfo() {
        // The save runs in a new coroutine, so updateSwitchStatus calls the listener and the
        // gallery refresh without waiting for it to finish.
        lifecycleScope.launch {  LogUtil.d("水印开关  updateWaterInfo数据提交:" + waterMarkInfo.htWatermarkInfo.watermarkSwitch)
            WaterPatchManager.updateSingleWaterInfos(
                this,
                waterMarkInfo.htWatermarkInfo,
                true,
                picPath,
                picPathList
            )
        }
    }

    private fun initOnClick() {
        binding.let {
            it.ivSwitch.setOnEffectiveClickListener {
                // Flips the stored selected state, for example from on to off, before saving it.
                val isSelect = !it.isSelected
                it.isSelected = isSelect
                LogUtil.d("新版设置水印 这里修改了水印开关")

                updateSwitchStatus(isSelect)

            }

            it.clWatermarkPosition.setOnEffectiveClickListener {
                // The handler holds both this popup and its binding, so a selection changes the
                // data and the label together.
                val dialog = WatermarkLocationDialog.newInstance("", "")
                dialog.setWatermarkLocationSelectListener(
                    WatermarkLocationSelectHandler(
                        this,
                        binding
                    )
                )
                dialog.show(childFragmentManager, null)
            }

            it.clSetContent.setOnEffectiveClickListener {
                // The detail popup receives the current record, and SettingChangeHandler swaps in
                // the record it reads back; the switch and position labels here are not redrawn.
                XPopup.Builder(context)
                    .asCustom(
                        WaterDetailSettingPopup(
                            context,
                            waterMarkInfo,
                            picPath,
                            isTakePhoto,
                            picPathList,
                            SettingChangeHandler(this)
                        )
                    ).show()
            }
            it.tvSure.setOnEffectiveClickListener { dismiss() }
        }
    }

    /**
     * Runs in a fixed order: write the flag, start the save, notify the listener, then refresh the
     * gallery, telling it whether a picture list is present.
     */
    @Synchronized
     fun updateSwitchStatus(isChecked: Boolean) {
        waterMarkInfo.htWatermarkInfo.watermarkSwitch = isChecked
        LogUtil.d("水印开关  设置界面当前收到设置的是:"+ waterMarkInfo.htWatermarkInfo.watermarkSwitch)
        updateWaterInfo()
        watermarkSettingListener?.onChanged(waterMarkInfo, picPath)
        AppExt.updateGalleryPageList(!picPathList.isNullOrEmpty())
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        // Without this action, dealLocalBroadcast would never see the detail updates.
        filter.addAction("update_watermark_detail_bottom")
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        if (intent == null) {
            return
        }
        if (intent.action.equals("update_watermark_detail_bottom")) {
            val wid = intent.getStringExtra("wid")
            // Only broadcasts whose wid matches the shown watermark's id are applied; a missing
            // wid is ignored.
            if (wid != null && wid.equals(waterMarkInfo.htWatermarkInfo.id)) {
                // Each field changes only when its extra is present, and nothing is saved here
                // until a later updateWaterInfo call.
                if (intent.hasExtra("alpha")) {
                    waterMarkInfo.htWatermarkInfo.alpha = intent.getFloatExtra("alpha", 0.7F)
                }
                if (intent.hasExtra("width")) {
                    waterMarkInfo.htWatermarkInfo.width = intent.getFloatExtra("width", 10F)
                }
                if (intent.hasExtra("ratio")) {
                    waterMarkInfo.htWatermarkInfo.ratio = intent.getFloatExtra("ratio", 1f)
                }
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.watermark_setting_bottom_pop
    }

}

/**
 * 水印详情设置里重新读出的水印交给底部设置弹窗
 */
class SettingChangeHandler(private val pop: WatermarkSettingBottomPop) : (DBWatermarkInfo) -> Unit {
    /**
     * Replaces the reference only; later saves and detail popups use the new record.
     */
    override fun invoke(watermarkInfo: DBWatermarkInfo) {
        pop.waterMarkInfo = watermarkInfo
    }
}

/**
 * 选了水印位置：改数据、改文字，再和开关变化一样保存并通知出去
 */
class WatermarkLocationSelectHandler(
    private val pop: WatermarkSettingBottomPop,
    private val binding: WatermarkSettingBottomPopBinding
) : WatermarkLocationDialog.WatermarkLocationSelectListener {
    /**
     * The label mapping repeats the one in initWatermarkInfo, so the two must change together.
     */
    override fun onSelect(location: Int) {
        val info = pop.waterMarkInfo.htWatermarkInfo
        info.watermarkLocation = location
        binding.tvWatermarkPosition.text = when (location) {
            1 -> "居中"
            2 -> "右下角"
            else -> "左下角"
        }
        // 开关不变，借它保存水印信息、通知监听并刷新相册
        pop.updateSwitchStatus(info.watermarkSwitch)
    }
}
