/*
 * Shows a full-screen editor for one photo or camera watermark and keeps its preview, its setting
 * lists and the database in step. After initPopupContent binds the layout, initData loads the
 * watermark record, patches its logo, fills the part list, the alpha and size rows and the custom
 * list, and initMapLocationData fills in missing coordinates and weather. Each edit changes the
 * parts in watermarkInfo in place, redraws the preview and the matching row through onItemChanged,
 * and saves through WaterPatchManager or the helper functions at the end of the file. Any save
 * sets needUploadData, so the OK and back buttons send "upload_change_watermark" before
 * dismissing. Local broadcasts from other screens replace the record or adjust the preview.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.adapter.WaterSettingAlphaSizeItem
import com.callador.cs.adapter.WaterSettingContentItem
import com.callador.cs.beans.PictureSelectorStyleConfig
import com.callador.cs.beans.WaterMarkInfo2
import com.callador.cs.databinding.PopupWaterDetailSettingBinding
import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htWeatherDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.getPartByType
import com.callador.cs.ktext.getWaterMarkAddress
import com.callador.cs.ktext.getWeatherDescription
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ktext.latLng2GpsDescription
import com.callador.cs.ktext.removeHtWatermarkDetail
import com.callador.cs.ktext.toHtAddressInfo
import com.callador.cs.ktext.toWeatherDescription
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.GlideEngine
import com.callador.cs.utils.ImportPhotoMarkManager
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TimeUtil
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.WaterPatchManager
import com.callador.cs.utils.nameToWaterLogoPath
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.ShareViewModel
import com.callador.cs.viewmodel.WeatherViewModel
import com.callador.csnet.bean.response.CompanyDetailBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.callador.cs.utils.addSingleDiyWaterDetails
import com.callador.cs.utils.deleteSingleDiyWaterDetails
import com.callador.cs.utils.updateSingleDiyWaterDetailsCoroutine
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 照片水印时间气温设置弹窗
 */
class WaterDetailSettingPopup(
    ctx: Context,
    var watermarkInfo: DBWatermarkInfo,
    val picPath: String?,
    val isTakePhoto: Boolean = false,
    val picPathList: List<String>? = null,
    private val onWatermarkChanged: (DBWatermarkInfo) -> Unit
) :
    BaseFullPopupView(ctx) {
    // 是否在水印设置中
    @Volatile
    private var isSettingMode = false

    // 是否需要提交修改的数据
    internal var needUploadData = false

    /**
     * 当前照片的经纬度
     */
    private var picAmapPoint: LatLonPoint? = null

    /**
     * Assigned in initPopupContent before any list, preview or coroutine touches it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: PopupWaterDetailSettingBinding

    /**
     * Rows for every part whose type is not "custom"; onItemChanged finds a row here by partType,
     * not by id.
     */
    internal val contentItemAdapter = ItemAdapter<WaterSettingContentItem>()
    /**
     * Rows for "custom" parts only, found by id; the add button allows at most 5 rows.
     */
    internal val customItemAdapter = ItemAdapter<WaterSettingContentItem>()
    /**
     * Always two rows built from the same HtWatermarkInfo: index 0 opens the alpha popup and index
     * 1 opens the size popup, and onItemChanged refreshes both indexes.
     */
    private val waterMarkAdapter = ItemAdapter<WaterSettingAlphaSizeItem>()

    /**
     * Created on first use by getHistoryWeather.
     */
    private val weatherViewModel: WeatherViewModel by lazy { WeatherViewModel() }

    // 共享数据处理 相机/相册
    internal val shareViewModel: ShareViewModel by lazy { ShareViewModel() }

    //更新气温数据
    fun initMapLocationData(isForceUpdate: Boolean) {
        // getWaterMarkAddress can return null, and then nothing is filled in. Otherwise the photo
        // point is cached for later use by the list and the reset popup, and the weather check and
        // coordinate check run in that order with the same address. isForceUpdate is passed only
        // to the weather check. When latitude is set, longitude is assumed set as well.
        lifecycleScope.launch {
            getWaterMarkAddress(watermarkInfo, this)?.apply {
                if (latitude != null) {
                    picAmapPoint = LatLonPoint(latitude!!, longitude!!)
                    LogUtil.d("重新获取了一次天气数据:172")
                }
                // 补充天气数据
                checkWeatherData(this, isForceUpdate)
                // 补充经纬度数据
                checkLatLngData(this)
            }
        }
    }

    // 补充经纬度数据
    private fun checkLatLngData(htAddressInfo: HtAddressInfo) {
        // Only the last "latlon" part is looked at, and it is filled only when it is empty and the
        // address has a latitude, so coordinates the user already set are never overwritten here.
        watermarkInfo.htWatermarkDetailList.findLast { it.partType == "latlon" }?.apply {
            if (content.isNullOrEmpty() && htAddressInfo.latitude != null) {
                val newGps =
                    LatLonPoint(htAddressInfo.latitude!!, htAddressInfo.longitude!!).latLng2GpsDescription()
                // 显示经纬度
                content = newGps
                // 新版水印 更新数据到数据库
                lifecycleScope.launch(Dispatchers.IO) {
                    LogUtil.d("140 执行  justUpdateWaterDetail")
                    WaterPatchManager.updateSingleWaterDetails(
                        this,
                        this@apply,
                        true,
                        picPath,  // 只有在bean和普通照片添加水印的逻辑才会有
                        picPathList
                    )
                    // Set only after the save returns, so the OK button reports the change.
                    needUploadData = true
                    // 刷新经纬度的数据
                    launch(Dispatchers.Main) {
                        latLngContentUpdate(newGps)
                    }
                }
            }
        }
    }

    /**
     * 补充天气的数据
     */
    fun checkWeatherData(htAddressInfo: HtAddressInfo, isForceUpdate: Boolean) {
        // A fetch starts in two cases. It starts when the date part has text and the weather part
        // has no weatherId yet, or, failing that, when isForceUpdate is true, even if a weatherId
        // is already set. Either way it also needs an areaCode, a non-empty province and city, and
        // date text that contains both a "." and a space.
        val timeDetail =
            watermarkInfo.htWatermarkDetailList.findLast { it.partType == "date_desc" }
        val weatherDetail =
            watermarkInfo.htWatermarkDetailList.findLast { it.partType == "weather_desc" }
        // 如果有时间 但是没有气温数据  -- 立即获取下
        if (timeDetail != null && !timeDetail.content.isNullOrEmpty()
            && weatherDetail != null && weatherDetail.weatherId.isNullOrEmpty()
        ) {
            // Inside this block this@apply is the areaCode string, and it is passed on as the
            // areaCode argument.
            htAddressInfo.areaCode?.apply {
                // 高德地图 数据需要对应的城市
                if (timeDetail.content?.contains(".") == true
                    && timeDetail.content?.contains(" ") == true && !htAddressInfo.province.isNullOrEmpty()
                ) {
                    val dataTime = timeDetail.content!!
                    val city = htAddressInfo.city
                    if (!city.isNullOrEmpty()) {
                        LogUtil.d("水印里的天气 从设置的时间获取数据:$dataTime")
                        lifecycleScope.launch {
                            getHistoryWeather(dataTime, this@apply, weatherDetail, city)
                        }
                    }
                }
            }
        } else if (isForceUpdate) {
            // 强制更新时 气温照样设置
            htAddressInfo.areaCode?.apply {
                // 高德地图 数据需要对应的城市
                if (timeDetail != null && timeDetail.content?.contains(".") == true
                    && timeDetail.content!!.contains(" ") && !htAddressInfo.province.isNullOrEmpty()
                ) {
                    val dataTime = timeDetail.content!!
                    val city = htAddressInfo.city
                    if (!city.isNullOrEmpty()) {
                        LogUtil.d("水印里的天气 从设置的时间获取数据:$dataTime")
                        lifecycleScope.launch {
                            getHistoryWeather(dataTime, this@apply, weatherDetail, city)
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns off the popup's automatic focus on an edit text, so the keyboard does not open with
     * the editor.
     */
    override fun onCreate() {
        super.onCreate()
        popupInfo.autoFocusEditText = false
    }

    /**
     * 获取历史天气时间
     * @param dateStr 截取到图片上的时间 2023.03.11 11:35
     */
    suspend fun getHistoryWeather(
        dateStr: String,
        areaCode: String?,
        weatherDetail: HtWatermarkDetail?,
        city: String?
    ) {
        // Turns the displayed date text back into milliseconds and asks the view model for weather
        // at that time; the result is a pair whose second value may be null.
        val dataTime = WaterMarkInfo2.getDescriptionTime(dateStr)
        val hisWeatherJson = weatherViewModel.getNowOrHistoryWeather(
            dataTime,
            city ?: "",
            areaCode
        )
        // If no weather record comes back, the part's content is set to null here and the block
        // below is skipped.
        weatherDetail?.content = hisWeatherJson.second?.getWeatherDescription()
        hisWeatherJson.second?.apply {
            // Each fetch is stored as a new weather row with a fresh UUID and the current
            // department and tenant. The part's weatherId then points at that row, which is what
            // makes checkWeatherData treat the part as filled.
            val newWeatherId = UuidExt.getUUID()
            id = newWeatherId
            appDeptId = SPManagerUtils.getDeptId()
            appTenantId = SPManagerUtils.getTenantId()
            htWeatherDao.add(this) // 新增到数据库
            if (weatherDetail != null) {
                // 展示到json数据详情中
                weatherDetail.content = this.toWeatherDescription()
                // 数据标识
                weatherDetail.weatherId = newWeatherId
                // 刷新界面
                MainScope().launch {
                    // onItemChanged uses its default needUpload of true here, so
                    // uploadMainItemChange also runs after the redraw.
                    onItemChanged(weatherDetail)
                }
            }
            // weatherDescriptionUpdate receives the record just stored, and it runs on the main
            // thread.
            lifecycleScope.launch(Dispatchers.Main) {
                weatherDescriptionUpdate(hisWeatherJson.second!!)
            }
        }
    }


    /**
     * Order matters: binding must exist before initData and initOnClick use it.
     * initMapLocationData(false) only fills gaps; it does not refetch weather the part already
     * has.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        binding = PopupWaterDetailSettingBinding.bind(contentView)
        initData()
        initOnClick()
        initMapLocationData(false)
    }

    /**
     * The record comes from one of three sources: the camera watermark when isTakePhoto is set,
     * the constructor's watermarkInfo when there is no picPath, or the record stored for picPath.
     * A loaded record replaces the field before fixLogoData reads it. If a lookup returns null,
     * loadBaseUiData never runs and the lists stay empty.
     */
    private fun initData() {
        // 预览用的水印 都是看得见的
        binding.waterMark.isForceVisible = true
        lifecycleScope.launch {
            if (!isTakePhoto) {
                if (picPath.isNullOrEmpty()) {
                    fixLogoData {
                        loadBaseUiData(watermarkInfo)
                    }
                    return@launch
                }
                // 拿到水印信息
                PhotoWaterMarkManager.getWaterMarkByPhotoPath(this, picPath)?.apply {
                    this@WaterDetailSettingPopup.watermarkInfo = this
                    fixLogoData {
                        // 主动展示一下之前的水印配置
                        loadBaseUiData(this)
                    }
                }
            } else {
                PhotoWaterMarkManager.getCameraWaterMarkOnly(this, true)?.apply {
                    this@WaterDetailSettingPopup.watermarkInfo = this
                    fixLogoData {
                        // 主动展示一下之前的水印配置
                        loadBaseUiData(this)
                    }
                }
            }
        }
    }

    /**
     * 修复企业信息 外勤logo数据
     */
    private fun fixLogoData(callBack: () -> Unit) {
        // Logo patching runs only when the user is logged in with department info and the
        // watermark has a "logo" part. Otherwise callBack runs at once.
        if (SPManagerUtils.isLogin() && SPManagerUtils.getLoginDeptInfo() != null) {
            // 已登录且有企业信息时 补充水印的logo
            watermarkInfo.getPartByType("logo")?.apply {
                // 水印的logo和内容都没有
                if (logoUrl.isNullOrEmpty() && content.isNullOrEmpty()) {
                    // Case where the part has neither a picture nor a URL. A stored company logo
                    // is copied in and saved, and callBack runs right away without waiting for the
                    // save. Without a company logo, logoFetchTask takes over.
                    if (SPManagerUtils.companyLogo.isNullOrEmpty()
                        .not() && SPManagerUtils.companyLogo != logoUrl
                    ) { // 不为空的话  那么以设置的为准
                        logoUrl = SPManagerUtils.companyLogo
                        LogUtil.d("水印详情页 设置默认水印logo处理")
                        MainScope().launch {
                            WaterPatchManager.updateSingleWaterDetails(this, this@apply, true,
                                picPath, // 只有在bean和普通照片添加水印的逻辑才会有
                                picPathList)
                            needUploadData = true
                        }
                        callBack()
                        return
                    }

                    // 还没有企业logo 另外处理
                    MainScope().launch(Dispatchers.IO) {
                        // callBack is handed to logoFetchTask, and this method returns without
                        // calling it.
                        logoFetchTask(this, this@apply, callBack)
                    }
                    return
                }

                // 水印的logo和企业logo不一致时 以企业logo为准
                if (SPManagerUtils.companyLogo.isNullOrEmpty()
                        .not() && logoUrl.isNullOrEmpty().not() && logoUrl != SPManagerUtils.companyLogo
                ) {
                    // Case where a company logo exists and the part's URL differs from it: the
                    // company logo wins. Here callBack runs only after the save returns.
                    logoUrl = SPManagerUtils.companyLogo
                    // 更新到数据库
                    MainScope().launch {
                        LogUtil.d("补充设置 logo数据 成功了")
                        WaterPatchManager.updateSingleWaterDetails(this, this@apply, true,
                            picPath, // 只有在bean和普通照片添加水印的逻辑才会有
                            picPathList)
                        // 走到这里修改过数据 最后提交
                        needUploadData = true
                        callBack()
                    }
                    return
                }

                // The part already matches the company logo, or there is no company logo, so
                // nothing changes.
                callBack()
            }
        } else {
            callBack()
        }
    }

    /**
     * The preview uses the parameter, but the three init methods read the field, so callers pass
     * the same object the field holds.
     */
    internal fun loadBaseUiData(watermarkInfo: DBWatermarkInfo) {
        MainScope().launch(Dispatchers.Main) {
            binding.waterMark.setWatermark(watermarkInfo)
            // 初始化界面
            initContentRv()
            //  设置透明度和水印宽度
            initWaterMarkRv()
            // 自定义添加数据
            initCustomRv()
            // 如果 logourl 没有 但是有选择的 需要上传下图片 获取对应的网络地址
            watermarkInfo.getPartByType("logo")?.apply {
                // With no logo content, the coroutine ends here; the three lists are already built
                // by then.
                val logoWaterPath = content?.nameToWaterLogoPath() ?: return@launch
                // A local logo file that has no URL yet is uploaded so it gets a network address.
                if (logoUrl.isNullOrEmpty() && File(logoWaterPath).isValidateFile()) {
                    uploadLogo(File(logoWaterPath), this)
                }
            }
        }
    }

    /**
     * Called when a row's switch is toggled. A logo with neither a picture nor a URL opens the
     * gallery instead of switching. Switching on any other part that has no text opens its editor
     * first. In every other case only the switch state is stored.
     */
    internal val onCheckAction: (checked: Boolean, part: HtWatermarkDetail) -> Unit = { checked, part ->
        if (part.partType == "logo") {
            if (part.content.isNullOrEmpty() && part.logoUrl.isNullOrEmpty()) {
                showSelectSysGallery(part)
            } else {
                updateItemSwitch(checked, part)
            }
        } else {
            if (checked && part.content.isNullOrEmpty()) {
                onPartItemClick(part)
            } else {
                updateItemSwitch(checked, part)
            }
        }
    }

    /**
     * Given only to the content rows, not to the custom rows. The returned Job lets the row follow
     * the logoDetailUpload coroutine.
     */
    internal val logoDefaultAction: (HtWatermarkDetail) -> Job = { part ->
        MainScope().launch {
            logoDetailUpload(this, part)
        }
    }

    /**
     * 初始化水印详情
     * 根据type  来生成数据
     */
    private fun initContentRv() {
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            // 创建Adapter
            val fastAdapter: FastAdapter<WaterSettingContentItem> = FastAdapter.with(contentItemAdapter)
            // Tapping a row opens the editor for its part type; returning true consumes the click.
            fastAdapter.onClickListener = { _, _, item, _ ->
                onPartItemClick(item.item)
                true
            }
            // Registers the iv_logo view of each row, so a tap on the logo image opens the gallery
            // instead of the row's editor.
            fastAdapter.addEventHook(object : ClickEventHook<WaterSettingContentItem>() {
                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<WaterSettingContentItem>,
                    item: WaterSettingContentItem
                ) {
                    if (v.id == R.id.iv_logo) {
                        showSelectSysGallery(item.item)
                    }
                }

                override fun onBindMany(viewHolder: RecyclerView.ViewHolder): MutableList<View> {
                    return mutableListOf(viewHolder.itemView.findViewById(R.id.iv_logo))
                }
            })

            adapter = fastAdapter

            // 添加数据
            val contentList = watermarkInfo.htWatermarkDetailList.filter { it.partType != "custom" }
            contentItemAdapter.add(contentList.map {
                // 如果类型是经纬度 然后没有经纬度的话 用照片的经纬度
                if (it.partType == "latlon" && it.content.isNullOrEmpty()) {
                    picAmapPoint?.let { point ->
                        it.content = point.latLng2GpsDescription()
                    }
                }
                // 检查日期是否正常
                if (it.partType == "date_desc" && it.content.isNullOrEmpty()) {
                    it.content = TimeUtil.getTimeDescription(watermarkInfo.htWatermarkInfo.lastUpdateTime)
                }
                if (it.partType == "address" && it.content.isNullOrEmpty()) {
                    // The address is looked up asynchronously and only redrawn (needUpload is
                    // false), so this filled-in name is not saved here.
                    lifecycleScope.launch {
                        val htAddressInfo = getWaterMarkAddress(watermarkInfo, this)
                        if (htAddressInfo != null) {
                            it.content = htAddressInfo.name ?: ""
                            onItemChanged(it, false)
                        }
                    }
                }
                // The fourth argument is false only for "survey_unit" parts.
                WaterSettingContentItem(
                    it, picPath, picPathList, it.partType != "survey_unit",
                    onCheckAction,
                    logoDefaultAction
                )
            })

            // 是否需要展示气温数据
            contentItemAdapter.itemList.items.firstOrNull { it.item.partType == "weather_desc" }?.item
                ?.let { weatherDetail ->
                    if (!weatherDetail.weatherId.isNullOrEmpty()) {
                        // A weather part that already has a stored record is refetched for the
                        // watermark's own time (newTime is null), and nothing is saved (needUpload
                        // is false).
                        setWeather(weatherDetail, null, false)
                    }
                }
        }
    }

    private fun initWaterMarkRv() {
        binding.rvWatermark.apply {
            layoutManager = LinearLayoutManager(context)
            // 创建Adapter
            val fastAdapter: FastAdapter<WaterSettingAlphaSizeItem> = FastAdapter.with(waterMarkAdapter)
            // index 0 is the alpha row added first below; every other index opens the size popup.
            fastAdapter.onClickListener = { _, _, item, index ->
                if (index == 0) {
                    showItemWaterMarkAlphaPopup(item.item)
                } else {
                    showItemWaterMarkSizePopup(item.item)
                }
                true
            }
            adapter = fastAdapter
            // 添加数据
            waterMarkAdapter.add(WaterSettingAlphaSizeItem(watermarkInfo.htWatermarkInfo, true, true))
            waterMarkAdapter.add(WaterSettingAlphaSizeItem(watermarkInfo.htWatermarkInfo, false, false))
        }
    }

    /**
     * Custom rows get no logo hook and no logoDefaultAction, so a tap always opens the editor.
     */
    private fun initCustomRv() {
        binding.rvCustom.apply {
            layoutManager = LinearLayoutManager(context)
            // 创建Adapter
            val fastAdapter: FastAdapter<WaterSettingContentItem> = FastAdapter.with(customItemAdapter)
            fastAdapter.onClickListener = { _, _, item, _ ->
                onPartItemClick(item.item)
                true
            }

            adapter = fastAdapter

            // 添加数据
            val customData = watermarkInfo.htWatermarkDetailList.filter { it.partType == "custom" }
            customItemAdapter.add(customData.map {
                WaterSettingContentItem(it, picPath, picPathList, true, onCheckAction)
            })
        }
    }

    /**
     * 展示从相册选择 公司logo的地方
     */
    private fun showSelectSysGallery(part: HtWatermarkDetail) {
        // The gallery opens only after the camera permission check passes. It allows one image,
        // shows no camera tile, and hands the result with the part and this popup to
        // SysGalleryResultListener.
        CsPermission.checkCameraPermission(context, {
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .setSelectorUIStyle(PictureSelectorStyleConfig.getDefaultSelectorStyle(context))
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(
                    SysGalleryResultListener(
                        part,
                        this
                    )
                )
        })
    }

    /**
     * 上传logo  获取对应的路径
     */
    internal fun uploadLogo(logoFile: File, part: HtWatermarkDetail) {
        // Compression and upload run on the IO dispatcher of a new MainScope, so they are not tied
        // to this popup's lifecycle.
        MainScope().launch(Dispatchers.IO) {
            compressAndUploadLogo(logoFile, this@WaterDetailSettingPopup, part)
        }
    }

    /**
     * Logo taps are handled by the row itself. "custom" parts and any unlisted type fall through
     * to the text editor.
     */
    private fun onPartItemClick(part: HtWatermarkDetail) {
        // logo 的点击放到Adapter内部做处理
        if (part.partType == "logo") {
            return
        }

        when (part.partType) {
            "date_desc" -> showTimeSelectDialog(part)
            "address" -> lifecycleScope.launch { showAddressSelectDialog() }
            "weather_desc" -> showItemResetPopup(part)
            "latlon" -> showItemResetPopup(part)
            "projectName" -> showProjectPopup(part)
            else -> showItemEditDialog(part)
        }
    }

    /**
     * 显示时间选择
     */
    private fun showTimeSelectDialog(timeWaterDetail: HtWatermarkDetail) {
        // Nothing opens when the date part has no text, because the old time is parsed from it.
        timeWaterDetail.content?.apply {
            val oldTime = WaterMarkInfo2.getDescriptionTime(this)
            DialogUtils.showTimePicker(context, oldTime, TimePickerPopup.Mode.YMDHM, object : TimePickerListener {
                override fun onTimeConfirm(date: Date?, view: View?) {
                    // 选择的时间
                    date?.apply {
                        // 对比一下 选择的时间和之前的时间是否一致
                        if (time != oldTime) {
                            timeWaterDetail.content = WaterMarkInfo2.getTimeDescription(time)
                            timeWaterDetail.switchStatus = true
                            // 重置气温
                            resetWeather(time)
                            // 获取地址设置
                            initMapLocationData(true)
                            // 更新到数据库里
                            MainScope().launch {
                                updateTimeConfirmDetail(this@WaterDetailSettingPopup, timeWaterDetail)
                            }
                        }
                    }
                    // 更新界面
                    onItemChanged(timeWaterDetail, false)
                }

                override fun onTimeChanged(date: Date?) {
                }
            })
        }
    }

    /**
     * Refetches the weather for the chosen time and saves it (needUpload is true).
     */
    private fun resetWeather(time: Long) {
        watermarkInfo.getPartByType("weather_desc")?.apply {
            setWeather(this, time,true)
        }
    }


    /**
     * The dialog's callback uses extAction true for a delete and false for an add. A delete acts
     * only if a row with that id exists. It removes the row, the detail and the database entry,
     * and redraws. An add saves the new detail, appends a row and the detail, and redraws.
     */
    private fun showAddCustomDialog(part: HtWatermarkDetail) {
        WatermarkEditItemPop(context, part) { editPart, extAction ->
            if (extAction) {
                customItemAdapter.itemList.items.indexOfFirst { it.item.id == editPart.id }
                    .let { index ->
                        if (index >= 0) {
                            LogUtil.d(
                                "新版水印 删除 单个 自定义水印信息"
                            )
                            // 新版水印 同步到数据库
                            MainScope().launch {
                                deleteCustomPartAction(editPart, this@WaterDetailSettingPopup)
                            }
                            // 移除数据
                            customItemAdapter.remove(index)
                            watermarkInfo.removeHtWatermarkDetail(editPart)
                            // 刷新补充
                            binding.waterMark.setWatermark(watermarkInfo)
                        }
                    }
            } else {
                // 添加一个子详情数据
                MainScope().launch {
                    addCustomDetail(this@WaterDetailSettingPopup, editPart)
                }
                customItemAdapter.add(
                    WaterSettingContentItem(
                        editPart,
                        picPath,
                        picPathList,
                        true,
                        onCheckAction
                    )
                )
                // RecyclerView throws IllegalStateException if it is notified while it computes a
                // layout, so the refresh is skipped during layout.
                if (!binding.rvCustom.isComputingLayout) {
                    binding.rvCustom.adapter?.notifyItemChanged(customItemAdapter.adapterItemCount - 1)
                }
                watermarkInfo.htWatermarkDetailList.add(editPart)
                binding.waterMark.setWatermark(watermarkInfo)
            }
        }.let {
            XPopup.Builder(it.context)
                .asCustom(it)
                .show()
        }
    }

    /**
     * Saving and redrawing are left to itemEditDialogSaveAction, which gets both the edited copy
     * and the original part.
     */
    private fun showItemEditDialog(part: HtWatermarkDetail) {
        WatermarkEditItemPop(context, part) { editPart, extAction ->
            lifecycleScope.launch {
                itemEditDialogSaveAction(extAction, editPart, this@WaterDetailSettingPopup, part)
            }
        }.let {
            XPopup.Builder(it.context)
                .moveUpToKeyboard(true)
                .asCustom(it)
                .show()
        }
    }

    /**
     * Used for weather and coordinate parts. The reference time is the parsed date text, or the
     * record's lastUpdateTime when the date part is missing or empty.
     */
    private fun showItemResetPopup(part: HtWatermarkDetail) {
        val timeDetailPart = watermarkInfo.getPartByType("date_desc")
        val nowTime = System.currentTimeMillis()
        val dateTime = if (timeDetailPart?.content.isNullOrEmpty()) {
            watermarkInfo.htWatermarkInfo.lastUpdateTime
        } else {
            WaterMarkInfo2.getDescriptionTime(timeDetailPart!!.content!!)
        }
        // If no photo point is known yet, the last stored device location is used and kept in
        // picAmapPoint for later calls.
        if (picAmapPoint == null && SPManagerUtils.getCurrentLocation() != null) {
            LogUtil.d("定位设置 二次补充 683")
            val lastPoint = SPManagerUtils.getCurrentLocation()!!
            picAmapPoint = LatLonPoint(lastPoint.latitude, lastPoint.longitude)
        }

        WatermarkResetItemPop(context, part, dateTime, picAmapPoint) {
            // The callback only redraws; it does not call uploadMainItemChange.
            onItemChanged(it, false)
        }.let {
            XPopup.Builder(it.context)
                .asCustom(it)
                .show()
        }
    }
    /**
     * 更新swtich 开关类
     */
    fun updateItemSwitch(checked: Boolean, part: HtWatermarkDetail) {
        // Every detail with the same id as part gets the new switch state, and each one is saved
        // through updateItemSwitchDetail.
        watermarkInfo.htWatermarkDetailList.forEach {
            if (it.id == part.id) {
                it.switchStatus = checked
                // 刷新底部的水印数据
                lifecycleScope.launch {
                    updateItemSwitchDetail(it, this@WaterDetailSettingPopup, watermarkInfo)
                }
            }
        }
    }


    /**
     * 透明度设置弹窗
     */
    private fun showItemWaterMarkAlphaPopup(part: HtWatermarkInfo) {
        // The first callback copies the chosen alpha into the record and redraws without saving,
        // then tells the bottom watermark by broadcast. The second callback receives the alpha to
        // show, ends setting mode and applies that alpha to the preview on the view's thread.
        WatermarkAlphaPop(context, part, {
            watermarkInfo.htWatermarkInfo.alpha = part.alpha
            onMainItemChanged(false)
            // 发送广播 通知底部水印更新
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_watermark_detail_bottom").apply {
                putExtra("alpha", part.alpha)
                putExtra("wid", part.id)
            })
        }, {
            isSettingMode = false
            LogUtil.d("水印透明度 当前应该恢复的透明度:$it")
            binding.waterMark.post {
                binding.waterMark.setWaterAlpha(it)
            }
        }).let {
            isSettingMode = true
            XPopup.Builder(it.context).asCustom(it).show()
        }
    }
    /**
     * 水印宽度和大小的设置
     */
    private fun showItemWaterMarkSizePopup(part: HtWatermarkInfo) {
        // The first callback copies ratio and width into the record, redraws without saving and
        // broadcasts them. The second callback resizes the preview while the user drags, before
        // anything is copied.
        WatermarkSizePop(context, part, {
            watermarkInfo.htWatermarkInfo.ratio = part.ratio
            watermarkInfo.htWatermarkInfo.width = part.width
            onMainItemChanged(false)
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_watermark_detail_bottom").apply {
                putExtra("ratio", part.ratio)
                putExtra("width", part.width)
                putExtra("wid", part.id)
            })
        }, { widthP, heightP ->
            binding.waterMark.post {
                binding.waterMark.setWaterMarkSizeData(widthP, heightP)
            }
        }).let {
            XPopup.Builder(it.context).asCustom(it).show()
        }
    }

    /**
     * 水印里气温 时间的设置
     */
    private fun setWeather(weatherPart: HtWatermarkDetail, newTime: Long?,needUpload:Boolean) {
        // Weather is fetched only when an address is found and its latitude is above zero; a null
        // latitude counts as 0.0, so it stops here.
        lifecycleScope.launch {
            getWaterMarkAddress(watermarkInfo, this).apply {
                LogUtil.d("重置 天气 获取水印里的地址信息:$this")
                if (this == null) {
                    LogUtil.d("水印天气数据 这里没有获取到关联的天气数据 1071")
                    return@launch
                }
                if ((this.latitude ?: 0.0) > 0.0) {
                    MainScope().launch {
                        applyWeatherToDetail(this@WaterDetailSettingPopup, this@apply, newTime, weatherPart, needUpload)
                    }
                } else {
                    LogUtil.d("水印天气数据 这里没有获取到关联的天气数据 1071")
                }
            }
        }
    }

    private fun initOnClick() {
        // The OK button and the toolbar back button both dismiss, and both send the upload
        // broadcast only if something was saved.
        binding.tvOk.setOnEffectiveClickListener {
            // 有修改过数据 通知提交
            if (needUploadData) {
                LogUtil.d("水印开关  点击了ok 数据提交: 发送广播通知 UPLOAD_CHANGE_WATERMARK")
                LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
            }
            dismiss()
        }

        binding.btnAdd.setOnEffectiveClickListener {
            // The limit counts rows in customItemAdapter, not custom details in the record.
            if (customItemAdapter.itemList.size() >= 5) {
                ToastUtils.showLong("最多可添加5条自定义项")
                return@setOnEffectiveClickListener
            }

            val partNowTime = System.currentTimeMillis()
            val partId = UuidExt.getUUID()
            val fatherId = watermarkInfo.htWatermarkInfo.id
            val uid = AppExt.currentUid
            val deptId = SPManagerUtils.getDeptId()
            val tenantId = SPManagerUtils.getTenantId()
            // The new custom part gets a fresh UUID, the watermark id as its parent and the
            // current user, tenant and department. It is saved only when the dialog's callback
            // adds it.
            HtWatermarkDetail(
                id = partId,
                watermarkId = fatherId,
                partType = "custom",
                switchStatus = true,
                lastUpdateTime = partNowTime,
                createTime = partNowTime,
                createBy = uid,
                appTenantId = tenantId,
                appDeptId = deptId,
            ).let {
                // 开始生成弹窗
                showAddCustomDialog(it)
            }
        }

        // 点击左上角的返回 有修改过数据同样通知提交
        binding.mdToolbar.setNavigationOnClickListener {
            if (needUploadData) {
                LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
            }
            dismiss()
        }
    }

    /**
     * 地址选择的弹窗
     */
    private fun showAddressSelectDialog() {
        // getTipByWaterMark turns the current address part into a Tip to seed the dialog. Picking
        // a place runs a full update with coordinates, and clearing empties the address part.
        lifecycleScope.launch {
            val addressDetail = watermarkInfo.getPartByType("address")
            val latlonDetail = watermarkInfo.getPartByType("latlon")
            val localAddress = addressDetail?.content
            // 通过高德返回透传的数据
            PhotoWaterMarkManager.getTipByWaterMark(this, addressDetail).apply {
                AddressSelectDialog(context, this, addressDetail,
                    // 地址回调
                    {
                        setNewTipLocation(addressDetail, it)
                    }
                ) {
                    // 用户选择了清空
                    clearAddressDetail(it)
                }.let {
                    XPopup.Builder(it.context).moveUpToKeyboard(false).asCustom(it).show()
                }
            }
        }
    }

    /**
     * 更新地址选项卡
     * @param justUpdateAddress 是否只更新地址详情
     */
    private fun setNewTipLocation(
        addressDetail: HtWatermarkDetail?,
        newTip: Tip,
        justUpdateAddress: Boolean = false
    ) {
        // Each chosen place is stored as a new HtAddressInfo row with a fresh id, and the address
        // part then points at it. The part is switched on and marked as changed only when its text
        // really changed.
        lifecycleScope.launch {
            val latLngDetail = watermarkInfo.getPartByType("latlon")
            val lastAddress = addressDetail?.content
            val htAddressInfo = newTip.toHtAddressInfo()
            val addressId = UuidExt.getUUID()
            htAddressInfo.id = addressId
            htAddressDao.add(htAddressInfo)

            // 只展示地址  新版水印  直接提交信息到数据库
            addressDetail?.apply {
                content = newTip.name ?: ""
                this.addressId = addressId
                if (lastAddress != this.content) {
                    switchStatus = true
                }
                WaterPatchManager.updateSingleWaterLocationDetails(
                    this@launch,
                    this,
                    newTip,
                    addressId,
                    lastAddress != this.content,
                    true,
                    picPath, // 只有在bean和普通照片添加水印的逻辑才会有
                    picPathList
                )
                lastUpdateTime = System.currentTimeMillis()
                onItemChanged(this, false)
                // 重置水印
                binding.waterMark.setWatermark(watermarkInfo)
            }

            // 有经纬度项 且选择的位置有效时 再更新经纬度
            if (justUpdateAddress.not() && (newTip.point?.latitude ?: 0.0) > 0.0) {

                latLngDetail?.apply {
                    content = "${newTip.point!!.latitude}°N,${newTip.point!!.longitude}°E"
                    lastUpdateTime = System.currentTimeMillis()
                    onItemChanged(this, false)
                    // 重置水印
                    binding.waterMark.setWatermark(watermarkInfo)
                    // 气温数据更新
                    checkWeatherData(htAddressInfo, true)
                }
            }

            // A full update also reruns the location fill with force. The broadcast path passes
            // justUpdateAddress as true because it has already set the coordinates.
            if (justUpdateAddress.not()) {
                // 地址改变 重新设置
                initMapLocationData(true)
            }
        }
    }

    /**
     * All work is posted to the main thread and dropped if the popup is no longer shown, was
     * dismissed or was destroyed. Custom rows are found by id. "watermark" refreshes both alpha
     * and size rows. Any other type refreshes the first row with that partType. needUpload saves
     * only htWatermarkInfo through uploadMainItemChange, not the part itself.
     */
    internal fun onItemChanged(part: HtWatermarkDetail, needUpload: Boolean = true) {
        MainScope().launch(Dispatchers.Main) {
            val isClosed = isShow.not() || isDismiss || isDestroyed
            if (isClosed) {
                return@launch
            }

            // 刷新水印预览
            binding.waterMark.setWatermark(watermarkInfo)
            // 刷新底下的水印Item项
            when (part.partType) {
                "custom" -> {
                    customItemAdapter.itemList.items.indexOfFirst { it.item.id == part.id }.let { index ->
                        if (index >= 0) {
                            if (!binding.rvCustom.isComputingLayout) {
                                binding.rvCustom.adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }

                "watermark" -> {
                    if (!binding.rvWatermark.isComputingLayout) {
                        binding.rvWatermark.adapter?.notifyItemChanged(0)
                        binding.rvWatermark.adapter?.notifyItemChanged(1)
                    }
                }

                else -> {
                    // 刷新系统自定义项目
                    contentItemAdapter.itemList.items.indexOfFirst { it.item.partType == part.partType }.let { index ->
                        if (index >= 0) {
                            if (!binding.rvContent.isComputingLayout) {
                                binding.rvContent.adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }


            // 新版水印 更新数据到数据库
            if(needUpload){
                MainScope().launch {
                    uploadMainItemChange()
                }
            }
        }
    }

    /**
     * 主要是为了透明度和大小的 数据
     */
    private fun onMainItemChanged(needUpload: Boolean = true) {
        // Same redraw as the "watermark" case of onItemChanged, but without the check that the
        // popup is still open.
        MainScope().launch(Dispatchers.Main) {
            // 刷新底下的水印Item项
            if (!binding.rvWatermark.isComputingLayout) {
                binding.rvWatermark.adapter?.notifyItemChanged(0)
                binding.rvWatermark.adapter?.notifyItemChanged(1)
            }

            // 刷新底部的水印数据
            binding.waterMark.setWatermark(watermarkInfo)

            if(needUpload){
                MainScope().launch {
                    uploadMainItemChange()
                }
            }
        }
    }

    /**
     * The popup's extAction flag is not used; projectPopupSaveAction decides how the edited part
     * is saved.
     */
    private fun showProjectPopup(part: HtWatermarkDetail) {
        WatermarkProjectEditItemPop(
            context,
            picPath,
            part,
            picPathList
        ) { editPart, extAction ->
            lifecycleScope.launch {
                projectPopupSaveAction(editPart, this@WaterDetailSettingPopup, part)
            }
        }.let { popup ->
            XPopup.Builder(popup.context)
                .moveUpToKeyboard(true)
                .enableDrag(false)
                .asCustom(popup)
                .show()
        }
    }

    /**
     * These are the actions that dealLocalBroadcast handles.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        filter.addAction("update_photo_detail_project_list")
        filter.addAction("update_watermark_detail_alpha")
        filter.addAction("update_watermark_detail_size")
        filter.addAction("update_watermark_detail_width")
        filter.addAction("get_weather_location_set")
    }

    /**
     * 处理项目列表、透明度、大小和定位的广播
     */
    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        if (intent == null || intent.action == null) {
            return
        }

        // The non-null assertion is covered by the null check on the action just above.
        when (intent.action!!) {
            "update_photo_detail_project_list" -> {
                // The CompanyDetailBean extra only has to be present. The record is then read
                // again from the database, replaces the field and is passed to onWatermarkChanged
                // on the IO dispatcher, before the update is broadcast on the main thread.
                intent.getParcelableExtra<CompanyDetailBean>("companyDetailBean")?.apply {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // 重新读取水印数据
                        PhotoWaterMarkManager.getWaterMarkByInfo(this, watermarkInfo.htWatermarkInfo)?.apply {
                            this@WaterDetailSettingPopup.watermarkInfo = this
                            // 回调出去更新数据
                            onWatermarkChanged(this)
                            launch(Dispatchers.Main) {
                                broadcastWatermarkUpdate(this@apply)
                            }
                        }
                    }
                }
            }

            "update_watermark_detail_alpha" -> {
                // Alpha, width and size broadcasts act only when wid matches this watermark. Each
                // one changes only the preview and saves nothing. The default value applies when
                // the extra is missing.
                intent.getStringExtra("wid")?.apply {
                    if (watermarkInfo.htWatermarkInfo.id == this) {
                        val newAlpha = intent.getFloatExtra("alpha", 0.7f)
                        binding.waterMark.post {
                            binding.waterMark.setWaterAlpha(newAlpha)
                        }
                    }
                }
            }

            "update_watermark_detail_width" -> {
                intent.getStringExtra("wid")?.apply {
                    if (watermarkInfo.htWatermarkInfo.id == this) {
                        val newWidth = intent.getFloatExtra("width", 1.0f)
                        binding.waterMark.post {
                            // The width goes in the second argument and the size goes in the
                            // first; the other argument is left null.
                            binding.waterMark.setWaterMarkSizeData(null, newWidth)
                        }
                    }
                }
            }

            "update_watermark_detail_size" -> {
                intent.getStringExtra("wid")?.apply {
                    if (watermarkInfo.htWatermarkInfo.id == this) {
                        val newSize = intent.getFloatExtra("size", 1.0f)
                        binding.waterMark.post {
                            binding.waterMark.setWaterMarkSizeData(newSize, null)
                        }
                    }
                }
            }


            "get_weather_location_set" -> {
                SPManagerUtils.getCurrentLocation()?.apply {
                    val userLocationLatLon = LatLonPoint(this.latitude, this.longitude)
                    val newLatLonDescription = userLocationLatLon.latLng2GpsDescription()
                    // Every latlon part takes the current location, is redrawn through
                    // onItemChanged and is saved to the database.
                    watermarkInfo.htWatermarkDetailList.filter { it.partType == "latlon" }
                        .forEach {
                            LogUtil.d("水印里的天气 级联设置经纬度")
                            it.content = newLatLonDescription
                            onItemChanged(it)
                            lifecycleScope.launch {
                                WaterPatchManager.updateSingleWaterDetails(this, it, true, picPath, picPathList)
                            }
                        }
                    // 修改地址信息
                    watermarkInfo.htWatermarkDetailList.filter { it.partType == "address" }.forEach {
                        // 获取定位
                        val userTip = ImportPhotoMarkManager.getTipByLocationSingle(this)
                        if (userTip != null) {
                            LogUtil.d("水印里的天气 级联设置地址")
                            setNewTipLocation(it, userTip, true)
                        }
                    }
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_water_detail_setting
    }
}

/**
 * 水印的透明度、大小等主信息保存到数据库
 */
internal suspend fun WaterDetailSettingPopup.uploadMainItemChange() = coroutineScope {
    // coroutineScope supplies the scope that the save needs. needUploadData is set only after the
    // save of the main record returns.
    WaterPatchManager.updateSingleWaterInfos(this, watermarkInfo.htWatermarkInfo, true, picPath, picPathList)
    needUploadData = true
}

/**
 * 用户删掉了水印正在用的自定义地点：清空地址并保存
 */
internal fun WaterDetailSettingPopup.clearAddressDetail(detail: HtWatermarkDetail) {
    // The address text and its link are cleared and redrawn without the main-record save, and then
    // the part is saved through justUpdateWaterDetailAction.
    detail.content = ""
    detail.addressId = null
    onItemChanged(detail, false)
    lifecycleScope.launch {
        justUpdateWaterDetailAction(this, this@clearAddressDetail, detail)
    }
}

/**
 * 取地址处 newTime（没有时用水印里的时间）的天气写进天气详情；needUpload 时保存到数据库
 */
internal suspend fun CoroutineScope.applyWeatherToDetail(
    popup: WaterDetailSettingPopup,
    address: HtAddressInfo,
    newTime: Long?,
    weatherPart: HtWatermarkDetail,
    needUpload: Boolean
) {
    // The time is newTime, then the parsed date text, then now. For example, with newTime null and
    // date text "2023.03.11 11:35", the text is parsed to milliseconds and formatted back into a
    // description for getHistoryWeather.
    val time = newTime
        ?: popup.watermarkInfo.getPartByType("date_desc")?.content?.let { WaterMarkInfo2.getDescriptionTime(it) }
        ?: System.currentTimeMillis()
    popup.getHistoryWeather(WaterMarkInfo2.getTimeDescription(time), address.areaCode, weatherPart, address.city)
    // The save runs after getHistoryWeather returns, so it stores the weather text and weatherId
    // just written to the part.
    if (needUpload) {
        justUpdateWaterDetailAction(this, popup, weatherPart)
    }
}

/**
 * 新加的自定义水印项存到数据库
 */
internal suspend fun CoroutineScope.addCustomDetail(popup: WaterDetailSettingPopup, detail: HtWatermarkDetail) {
    // The helper gets both the single photo path and the path list along with the current time.
    // needUploadData is set after the helper returns.
    addSingleDiyWaterDetails(popup.picPathList, detail, System.currentTimeMillis(), true, popup.picPath)
    popup.needUploadData = true
}

/**
 * 改过的自定义水印项存到数据库
 */
internal suspend fun CoroutineScope.saveCustomPartAction(detail: HtWatermarkDetail, popup: WaterDetailSettingPopup) {
    // The coroutine stays suspended until updateSingleDiyWaterDetailsCoroutine resumes the
    // continuation, so needUploadData is set only after the update finishes. Resuming the
    // continuation twice would throw IllegalStateException.
    suspendCoroutine<Boolean> { continuation ->
        launch(Dispatchers.IO) {
            updateSingleDiyWaterDetailsCoroutine(
                popup.picPathList, detail, System.currentTimeMillis(), true, popup.picPath, continuation
            )
        }
    }
    popup.needUploadData = true
}

/**
 * 删掉的自定义水印项从数据库删除
 */
internal suspend fun CoroutineScope.deleteCustomPartAction(detail: HtWatermarkDetail, popup: WaterDetailSettingPopup) {
    // Works like saveCustomPartAction but deletes. Each call passes a new Ref.IntRef and waits for
    // the helper to resume the continuation.
    suspendCoroutine<Boolean> { continuation ->
        launch(Dispatchers.IO) {
            deleteSingleDiyWaterDetails(
                this, popup.picPathList, detail, System.currentTimeMillis(), true, popup.picPath, continuation, Ref.IntRef()
            )
        }
    }
    popup.needUploadData = true
}
