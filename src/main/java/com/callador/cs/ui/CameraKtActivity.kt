package com.callador.cs.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.callador.cs.ChenShouApplication
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.beans.WaterMarkInfo
import com.callador.cs.databinding.ActivityCameraBinding
import com.callador.cs.db.getHtWeatherDao
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.dialog.WatermarkSettingBottomPop
import com.callador.cs.interfaces.WatermarkSettingListener
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.getPartByType
import com.callador.cs.ktext.latLng2GpsDescription
import com.callador.cs.ktext.toHtAddressInfo
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TimeUtil
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.WeatherViewModel
import com.amap.api.services.core.LatLonPoint
import com.lxj.xpopup.XPopup
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 水印相机：取景 + 实时水印，拍照后照片与水印入库，完成后交给预览页/新建记录。
 *
 * extras: "activity_come_from" 0 首页 1 日常记录 2 流转回复 3 表单(H5)；
 * "key_capture_images_result" 预览页返回时带回已拍的照片。
 */
class CameraKtActivity : BaseKtActivity<ActivityCameraBinding>() {

    private val comeFrom: Int by lazy { intent.extras?.getInt("activity_come_from") ?: 0 }

    /** 本次拍的照片路径，预览页返回时接着用 */
    val captureImages: ArrayList<String> by lazy {
        intent.extras?.getStringArrayList("key_capture_images_result") ?: arrayListOf()
    }

    /** 相机当前用的水印 */
    lateinit var cameraMarkInfo: DBWatermarkInfo

    var hasInitWater = false

    /** 页面已结束：之后保存完的照片不再加入 captureImages */
    var finishPage = false

    /** 照片清晰度, 交给 CsPhotoUtil.scalePhoto */
    var takePictureLevel: String? = "photo_high"

    /** 流转回复的照片不进日常记录列表 */
    val dbType: Int by lazy { if (comeFrom == 2) 1 else 0 }

    /** 对焦框：false 对焦中 true 对焦完成 */
    val focusIdleState = mutableStateOf(true)
    private val focusVisible = mutableStateOf(false)
    private val focusOffset = mutableStateOf(IntOffset(0, 0))

    private val weatherViewModel: WeatherViewModel by lazy { WeatherViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }

    override fun initData() {
        initFocusView()
        initClick()
        updateNowPhoto()
        initCameraWater(true)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishPage = true
                finish()
            }
        })
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("change_camera_water_info")
        filter.addAction("get_current_location_ok")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "change_camera_water_info" -> {
                @Suppress("DEPRECATION")
                val info = intent.getParcelableExtra<DBWatermarkInfo>("waterMark")
                if (info != null) {
                    cameraMarkInfo = info
                    DealLocalBroadcastLaunchAction(lifecycleScope, this).invoke()
                } else {
                    // 没带水印的通知 重新读取拍照水印
                    initCameraWater(false)
                }
            }
            "get_current_location_ok" -> {
                if (hasInitWater) {
                    lifecycleScope.launch { SetAddressByLocationCoroutine(this@CameraKtActivity).invoke(this) }
                }
            }
        }
    }

    /**
     * 读取拍照水印，补 logo 后显示；resetLocation 为 true 时重新定位并补地点、天气
     */
    private fun initCameraWater(resetLocation: Boolean) {
        lifecycleScope.launch {
            val info = PhotoWaterMarkManager.getCameraWaterMarkOnly(this)
            InitCameraWaterObserveCoroutine(this@CameraKtActivity, info).invoke(this)
            if (!hasInitWater) {
                WatermarkInitAction(this, resetLocation, this@CameraKtActivity).invoke()
            }
        }
    }

    /**
     * 水印的 logo 项没有图片时：用缓存的企业 logo，没有缓存则向服务端取，完成后 callBack
     */
    fun fixLogoData(callBack: () -> Unit) {
        val logoDetail = cameraMarkInfo.getPartByType("logo")
        if (logoDetail == null || !logoDetail.logoUrl.isNullOrEmpty() || !logoDetail.content.isNullOrEmpty()) {
            callBack()
            return
        }
        val companyLogo = SPManagerUtils.companyLogo
        if (!companyLogo.isNullOrEmpty()) {
            logoDetail.logoUrl = companyLogo
            logoDetail.switchStatus = true
            lifecycleScope.launch(Dispatchers.IO) {
                FixLogoDataDoneCoroutine(logoDetail, callBack).invoke(this)
            }
        } else if (SPManagerUtils.isLogin() && SPManagerUtils.getTenantId() != null) {
            lifecycleScope.launch(Dispatchers.IO) {
                FixLogoDataFetchCoroutine(logoDetail, callBack).invoke(this)
            }
        } else {
            callBack()
        }
    }

    /**
     * 时间项用当前时间，刷新取景上的水印
     */
    suspend fun refreshWaterInfo() {
        if (!::cameraMarkInfo.isInitialized) return
        cameraMarkInfo.getPartByType("date_desc")?.content =
            TimeUtil.getTimeDescription(System.currentTimeMillis())
        withContext(Dispatchers.Main) {
            binding.waterMark.setWatermark(cameraMarkInfo)
        }
    }

    /**
     * 定位和天气：有可用的定位直接补到水印，否则通知首页重新定位(结果由 get_current_location_ok 送回)
     */
    fun initLiveData() {
        if (SPManagerUtils.getCurrentLocation() != null && !ChenShouApplication.canReGetLocation) {
            lifecycleScope.launch { SetAddressByLocationCoroutine(this@CameraKtActivity).invoke(this) }
        } else {
            AppExt.setAlarmIntent()
        }
    }

    fun resetLocationAndWeather() {
        if (SPManagerUtils.getCurrentLocation() == null && SPManagerUtils.currentWeather == null) {
            LocationWeatherFallback(this).invoke()
        } else {
            initLiveData()
        }
    }

    /**
     * 用当前定位补水印的地点、经纬度和天气项，入库后刷新
     */
    suspend fun setAddressByLocation(scope: CoroutineScope) {
        if (!::cameraMarkInfo.isInitialized) return
        val location = SPManagerUtils.getCurrentLocation() ?: return
        val addressInfo = location.toHtAddressInfo()
        withContext(Dispatchers.IO) {
            htAddressDao.add(addressInfo)
        }
        cameraMarkInfo.getPartByType("address")?.apply {
            content = addressInfo.name ?: addressInfo.address ?: ""
            addressId = addressInfo.id
        }
        cameraMarkInfo.getPartByType("latlon")?.apply {
            content = LatLonPoint(location.latitude, location.longitude).latLng2GpsDescription()
        }
        cameraMarkInfo.getPartByType("weather_desc")?.let { weatherDetail ->
            val weather = SPManagerUtils.currentWeather
                ?: weatherViewModel.getNowOrHistoryWeather(null, location.city).second.takeIf { it.weather != null }
                    ?.also {
                        withContext(Dispatchers.IO) { getHtWeatherDao().add(it) }
                        SPManagerUtils.currentWeather = it
                    }
            if (weather != null) {
                weatherDetail.content = WaterMarkInfo.getWeatherDescription(weather)
                weatherDetail.weatherId = weather.id
            }
        }
        PhotoWaterMarkManager.updateCameraWaterMark(scope, cameraMarkInfo)
        AddressWaterRefresh(this).invoke(scope)
    }

    private fun initFocusView() {
        binding.focusView.setContent {
            Box(Modifier.offset { focusOffset.value }) {
                AnimatedVisibility(visible = focusVisible.value) {
                    FocusRectContent(this@CameraKtActivity).invoke(this)
                }
            }
        }
        binding.viewFinder.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showFocus(event.x, event.y)
                v.performClick()
            }
            true
        }
    }

    /**
     * 点击取景处显示对焦框，对焦完成后隐藏
     */
    private fun showFocus(x: Float, y: Float) {
        val half = binding.root.resources.displayMetrics.density * 30
        focusOffset.value = IntOffset((x - half).toInt(), (y - half).toInt())
        focusIdleState.value = false
        focusVisible.value = true
        lifecycleScope.launch {
            delay(500)
            focusIdleState.value = true
            delay(500)
            focusVisible.value = false
        }
    }

    private fun initClick() {
        binding.ivClose.setOnEffectiveClickListener {
            finishPage = true
            finish()
        }
        binding.ivTakePhoto.setOnEffectiveClickListener {
            takePhoto()
        }
        binding.ivPhotoThumb.setOnEffectiveClickListener {
            openPreview()
        }
        binding.tvFinish.setOnEffectiveClickListener {
            if (captureImages.isEmpty()) {
                finishPage = true
                finish()
            } else if (comeFrom == 0) {
                finishPage = true
                lifecycleScope.launch { SaveCapturedRecordCoroutine(this@CameraKtActivity).invoke(this) }
            } else {
                openPreview()
            }
        }
        binding.tvWatermark.setOnEffectiveClickListener {
            showWatermarkSetting()
        }
    }

    private fun showWatermarkSetting() {
        if (!::cameraMarkInfo.isInitialized) return
        val pop = WatermarkSettingBottomPop(this, cameraMarkInfo, supportFragmentManager, null, true)
        pop.setWatermarkSettingListener(object : WatermarkSettingListener {
            override fun onSettingChanged(watermarkInfo: DBWatermarkInfo) {
                cameraMarkInfo = watermarkInfo
                lifecycleScope.launch { refreshWaterInfo() }
            }
        })
        XPopup.Builder(this).moveUpToKeyboard(true).asCustom(pop).show()
    }

    private fun openPreview() {
        if (captureImages.isEmpty()) return
        val bundle = Bundle()
        bundle.putStringArrayList("key_capture_images_result", captureImages)
        bundle.putInt("activity_come_from", comeFrom)
        startActivity(Intent(this, PreviewCameraPhotosActivity::class.java).putExtras(bundle))
        // 预览页"继续拍照"会带着这些照片重新打开相机
        finish()
    }

    /**
     * 拍照：先存到临时文件，PhotoSaveCallback 缩放、保存照片和水印
     */
    private fun takePhoto() {
        if (!::cameraMarkInfo.isInitialized) return
        binding.ivTakePhoto.isClickable = false
        binding.tvFinish.isClickable = false
        val tempPhotoFile = File(CsFileStorePath.imageCacheDir, "temp_${UuidExt.getUUID()}.jpg")
        val callback = PhotoSaveCallback(this, tempPhotoFile)
        // 类路径上没有 CameraX 的相机绑定(camera-lifecycle/camera2)：取景底色作为照片写入临时文件，
        // 之后和 ImageCapture.takePicture 的回调一样交给 PhotoSaveCallback
        lifecycleScope.launch {
            // 水印时间用拍照时间
            refreshWaterInfo()
            val saved = withContext(Dispatchers.IO) { saveViewFinderFrame(tempPhotoFile) }
            if (saved) {
                callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(tempPhotoFile)))
            } else {
                callback.onError(ImageCaptureException(ImageCapture.ERROR_FILE_IO, "temp photo not written", null))
            }
        }
    }

    private fun saveViewFinderFrame(file: File): Boolean {
        val view = binding.viewFinder
        val width = if (view.width > 0) view.width else 960
        val height = if (view.height > 0) view.height else 1280
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.DKGRAY)
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        } catch (e: Exception) {
            LogUtil.d("拍照 写临时文件失败 ${e.message}")
            false
        } finally {
            bitmap.recycle()
        }
    }

    fun createFile(): File = File(CsFileStorePath.getPhotoDirPath(), "IMG_${System.currentTimeMillis()}.jpg")

    fun resetViewClickable() {
        binding.ivTakePhoto.isClickable = true
        binding.tvFinish.isClickable = true
    }

    /**
     * 左下角显示最近一张照片和张数
     */
    fun updateNowPhoto() {
        val last = captureImages.lastOrNull()
        if (last == null) {
            binding.ivPhotoThumb.setImageDrawable(null)
            binding.tvPhotoCount.text = ""
        } else {
            Glide.with(this).load(last).into(binding.ivPhotoThumb)
            binding.tvPhotoCount.text = captureImages.size.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasInitWater) {
            lifecycleScope.launch { refreshWaterInfo() }
        }
    }

    override fun onDestroy() {
        finishPage = true
        super.onDestroy()
    }
}
