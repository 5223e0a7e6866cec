package com.callador.cs.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.beans.PictureSelectorStyleConfig
import com.callador.cs.beans.WbsNameIdBean
import com.callador.cs.beans.WebImage
import com.callador.cs.beans.WebSingleTag
import com.callador.cs.beans.WebTagConfig
import com.callador.cs.beans.WebTagWbsConfig
import com.callador.cs.beans.WebAnaTagWbsConfig
import com.callador.cs.beans.event.TakePhotoEvent
import com.callador.cs.databinding.ActivityH5Binding
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.dialog.BottomAnaTagFilterPop
import com.callador.cs.dialog.BottomStoreyListPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.ui.compose.ImageSelectActivity
import com.callador.cs.ui.tag.TagNewListActivity
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.GlideEngine
import com.callador.cs.utils.H5PatchUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.getWaterMarkByFile
import com.callador.cs.view.LoginResultCallback
import com.callador.cs.view.UIChenShouKeyBoardView
import com.callador.cs.viewmodel.AppViewModel
import com.callador.cs.viewmodel.WeatherViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.telderia.sdbridgekotlin.Callback
import com.telderia.sdbridgekotlin.Handler
import com.telderia.sdbridgekotlin.WebViewJavascriptBridge
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 本地 H5 页面（cs_h5_patch/dist/index.html）的宿主：表单的新建、编辑、流转填写，以及统计、知识库等网页。
 * 页面通过 js 桥（[WebViewJavascriptBridge]）按名字调用这里注册的方法，结果统一经 [backToJsMap] 包成
 * {code, msg, data} 回给页面。KEY_form_operate_type 决定打开的页面和标题：
 * 0 新建表单，1 日常记录转表单，2 编辑表单，3 填写流转表单，4 h5_url 指定的页面，5 结束流转/通知，6 知识库，7 后台下发的表单。
 */
class H5Activity : BaseKtActivity<ActivityH5Binding>() {

    var bridge: WebViewJavascriptBridge? = null

    // 页面类型，见类注释；没有传时只按 h5_url 打开
    var formOperateType = -1

    // 当前表单 id：新建时生成，编辑时为打开的表单
    var tempFormId: String? = null

    // 当前表单的 wbs
    var currentStoreyInfoBean: StoreyInfoBean? = null

    // 天气协议等到定位结果再回复
    var needLoadLocationData = false
    var weatherCallback: Callback? = null

    var templateDetailInfoCallback: Callback? = null
    var takePhotoCallback: Callback? = null

    val weatherViewModel: WeatherViewModel by viewModels()
    val appViewModel: AppViewModel by viewModels()

    private var h5Url: String? = null
    private var templateId = 0L
    private var circulationId: String? = null
    private var messageId: String? = null
    private var readFlag: String? = null
    private var recordFormStr: String? = null
    private var recordCreateTime = 0L
    private var recordWbsId: String? = null
    private var paramsFromPerRecord: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityH5Binding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntent()
        initTitleBar()
        initWebView()
        initData()
        EventBus.getDefault().register(this)
        loadPage()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        bridge = null
        binding.webView.destroy()
        super.onDestroy()
    }

    private fun readIntent() {
        val extras = intent.extras ?: Bundle()
        formOperateType = extras.getInt(KEY_FORM_OPERATE_TYPE, -1)
        h5Url = extras.getString("h5_url")
        templateId = extras.getLong("key_form_type_id", 0L)
        circulationId = extras.getString("key_record_form_circulation_id") ?: extras.getString("cid")
        messageId = extras.getString("key_message_id")
        readFlag = extras.getString("key_form_circulation_readflag") ?: extras.getString("readFlag")
        recordFormStr = extras.getString("key_record_form_str")
        recordCreateTime = extras.getLong("key_record_form_create_time", 0L)
        recordWbsId = extras.getString("key_record_form_wbs")
        paramsFromPerRecord = extras.getString("params_from_per_record")
        // 编辑打开的表单沿用其 id，其余表单页先生成一个，保存时以它建表单
        tempFormId = extras.getString("key_record_form_id") ?: UuidExt.getUUID()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        binding.tvTitle.text = pageTitle(formOperateType)
        binding.ivBack.setOnClickListener { onBackPressed() }
        // 标签只对本地表单（0、1、2）有意义
        binding.ivTag.visibility = if (formOperateType in 0..2) View.VISIBLE else View.GONE
        binding.ivTag.setOnClickListener { openTagListPage(WebTagConfig(deptId = SPManagerUtils.getDeptId())) }
        binding.ivMore.visibility = View.GONE
    }

    private fun initWebView() {
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true
        AppExt.setAllowUniversalAccessFromFileURLs(webView)
        val bridge = WebViewJavascriptBridge(webView)
        this.bridge = bridge
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                bridge.injectJavascript()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // 没有固定标题的页面（h5_url 打开的）用网页自己的标题
                if (pageTitle(formOperateType).isEmpty() && !title.isNullOrBlank() && !title.contains("/")) {
                    binding.tvTitle.text = title
                }
            }
        }
        binding.noNetView.setActionData { loadPage() }
        binding.keyBoardView.updateMenuStatus(false)
        binding.keyBoardView.setOnKeyBoardCallback(object : UIChenShouKeyBoardView.OnKeyBoardCallback {
            override fun updateDIYBoard(isShowDiy: Boolean) {
                if (isShowDiy) KeyboardUtils.hideSoftInput(this@H5Activity) else KeyboardUtils.showSoftInput(this@H5Activity)
            }

            override fun closeKeyBoard() {
                hideKeyBoard()
            }

            override fun inputText(text: String) {
                this@H5Activity.bridge?.call("inputText", backToJsMap(hashMapOf("text" to text)), SendSelectTagListCallback())
            }

            override fun clickAction(bottomBtn: Int) {
                this@H5Activity.bridge?.call("keyBoardAction", backToJsMap(hashMapOf("action" to bottomBtn)), SendSelectTagListCallback())
            }
        })
        registerHandlers()
    }

    override fun initData() {
        super.initData()
        // 网络模板取到后先存入本地，再统一由本地数据回复页面；取不到则用本地的
        appViewModel.formTemplateDetailLiveData.observe(this) { (id, serverTemplate) ->
            lifecycleScope.launch(Dispatchers.IO) {
                if (serverTemplate != null) {
                    syncFormTemplate(serverTemplate)
                }
                loadLocalTemplateData(this, id, this@H5Activity, true)
            }
        }
        // 日常记录转表单：带上记录的 wbs
        if (formOperateType == 1 && !recordWbsId.isNullOrEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) { syncRecord2FormWbs(recordWbsId!!, this@H5Activity) }
        }
    }

    /**
     * 打开页面：本地没有 H5 包时先从服务器安装；本地表单页（0、1、2）不需要网络，其余页面要
     */
    private fun loadPage() {
        lifecycleScope.launch {
            val netOk = with(AppExt) { hasNetworkV2(this@H5Activity) }
            if (!AppExt.isH5ZipFileExists() && netOk) {
                val version = LoginRepository().getVersion()
                if (version is CsResult.Success) {
                    version.data?.let { H5PatchUtil.installH5Patch(this, it) }
                }
            }
            val url = pageUrl()
            val isLocalPage = formOperateType in 0..2 || (formOperateType == -1 && url.startsWith("file:"))
            applyLoadUrlState(AppExt.isH5ZipFileExists() && (isLocalPage || netOk), url)
        }
    }

    /**
     * 按页面类型拼出本地 H5 包里的页面地址
     */
    fun pageUrl(): String {
        val url = h5Url
        if (!url.isNullOrEmpty() && (url.contains("://") || formOperateType == -1)) {
            return url
        }
        val route = when (formOperateType) {
            0, 1 -> "form-create?templateId=$templateId&formId=$tempFormId"
            2 -> "form-edit?formId=$tempFormId"
            3 -> "circulation-form?id=${circulationId ?: ""}&readFlag=${readFlag ?: ""}"
            4 -> url ?: ""
            5 -> "circulation-finish?id=${circulationId ?: ""}&readFlag=${readFlag ?: ""}"
            6 -> "knowledge-base"
            7 -> "message-form?id=${circulationId ?: ""}&messageId=${messageId ?: ""}"
            else -> ""
        }
        return "file://${AppExt.getH5PatchDir()}${File.separator}dist${File.separator}index.html#/$route"
    }

    override fun onBackPressed() {
        if (binding.keyBoardView.visibility == View.VISIBLE) {
            hideKeyBoard()
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("update_form_tag")
        filter.addAction("update_form_storey")
        filter.addAction("filter_ana_list_tag_wbs")
        filter.addAction("clear_ana_list_tag_wbs")
        filter.addAction("get_current_location_ok")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "update_form_tag" -> {
                if (intent.getStringExtra("usePlaceId") == tempFormId) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        loadTagDataForWeb(this, tempFormId, TagListHandler(null, this@H5Activity))
                    }
                }
            }

            "update_form_storey" -> {
                if (intent.getBooleanExtra("isCleanData", false)) {
                    currentStoreyInfoBean = null
                    sendSelectWbs(null)
                } else {
                    lifecycleScope.launch(Dispatchers.IO) { refreshWbsStatus(tempFormId ?: "", this@H5Activity) }
                }
            }

            "filter_ana_list_tag_wbs" -> {
                val config = intent.getParcelableExtra<WebTagWbsConfig>("WebTagWbsConfig") ?: WebTagWbsConfig()
                lifecycleScope.launch { dispatchAnaSelectTagList(config, this@H5Activity, "updateAnaTagWbs") }
            }

            "clear_ana_list_tag_wbs" -> {
                lifecycleScope.launch { dispatchAnaSelectTagList(WebTagWbsConfig(), this@H5Activity, "updateAnaTagWbs") }
            }

            "get_current_location_ok" -> {
                // 天气协议在等定位
                val location = SPManagerUtils.getCurrentLocation()
                val callback = weatherCallback
                if (needLoadLocationData && location != null && callback != null) {
                    needLoadLocationData = false
                    weatherCallback = null
                    getWeather(System.currentTimeMillis(), location.city, location.adCode, callback)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTakePhotoEvent(event: TakePhotoEvent) {
        lifecycleScope.launch(Dispatchers.IO) { handleTakePhotoResult(this, event) }
    }

    /**
     * 回给页面的统一格式 {code, msg, data}；data 可为 map、列表或 json 字符串。
     * 出错时 msg 取 msg、message、errorStr、errorMsg 中第一个不为空的。
     */
    fun backToJsMap(
        data: Any? = null,
        code: Int = 200,
        message: String? = null,
        msg: String? = null,
        errorStr: String? = null,
        errorMsg: String? = null
    ): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["code"] = code
        map["msg"] = msg ?: message ?: errorStr ?: errorMsg ?: if (code == 200) "操作成功" else ""
        if (data != null) {
            map["data"] = data
        }
        return map
    }

    /**
     * 页面要求登录：弹出登录，成功后把 token 回给页面
     */
    fun login(callback: Callback) {
        DialogUtils.showLogin(this, { result ->
            LoginResultCallback(this)(result)
            lifecycleScope.launch { H5LoginCallbackHandler(this@H5Activity, callback)() }
        }, { throwable ->
            callback.call(backToJsMap(code = 400, msg = throwable.message ?: "登录失败"))
        })
    }

    fun getWeather(time: Long, city: String?, adCode: String?, callback: Callback) {
        lifecycleScope.launch { loadWeather(city, adCode, callback, this@H5Activity, time) }
    }

    fun setLocalTemplateData(id: String, isFromNetFail: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) { loadLocalTemplateData(this, id, this@H5Activity, isFromNetFail) }
    }

    /**
     * 把当前 wbs 发给页面（null 为清空）
     */
    fun sendSelectWbs(bean: StoreyInfoBean?) {
        lifecycleScope.launch(Dispatchers.Main) {
            val wbs = if (bean == null) {
                WbsNameIdBean("", "")
            } else {
                val sb = android.text.SpannableStringBuilder()
                AppExt.getWbsInfoWholeContent(bean, sb, " ", true, 8)
                WbsNameIdBean(bean.htStoreyInfo.serverId?.toString() ?: "", sb.toString())
            }
            bridge?.call("updateWbsData", backToJsMap(data = GsonUtils.toJson(wbs)), SendSelectTagListCallback())
        }
    }

    fun sendSelectTagList(list: ArrayList<WebSingleTag>, protocol: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            bridge?.call(protocol, backToJsMap(GsonUtils.toJson(list)), SendSelectTagListCallback())
        }
    }

    /**
     * 统计页的标签、wbs 筛选
     */
    fun openAnaPop(config: WebAnaTagWbsConfig) {
        BottomAnaTagFilterPop(this, config.currentTagData?.toMutableList(), config.currentWbsData?.toMutableList())
            .showPopupWindow()
    }

    /**
     * 当前表单的标签页，选择结果经 update_form_tag 广播回来
     */
    fun openTagListPage(config: WebTagConfig) {
        LogUtil.d("打开表单标签页:$config")
        val bundle = Bundle()
        bundle.putInt("type", 2)
        bundle.putString("useType", "2")
        bundle.putString("usePlaceId", tempFormId)
        startActivity(Intent(this, TagNewListActivity::class.java).putExtras(bundle))
    }

    fun getFormNameJson(): String? {
        val forms = H5PatchUtil.getForm()
        return if (forms.isEmpty()) null else GsonUtils.toJson(forms)
    }

    suspend fun getWatermarkInfoByPath(scope: CoroutineScope, url: String): String? =
        getWaterMarkByFile(File(url), scope)?.let { GsonUtils.toJson(it) }

    suspend fun getWatermarkInfoById(scope: CoroutineScope, photoId: String): String? =
        htPhotoAlbumDao.getPhotoAlbumById(photoId)
            ?.let { PhotoWaterMarkManager.getWaterMarkByPhotoAlbum(scope, it) }
            ?.let { GsonUtils.toJson(it) }

    /**
     * 注册页面可调用的方法。data 里的 params 为 json 字符串（页面传对象时转成字符串）；
     * 方法在 [dispatcher] 上运行，涉及界面的在主线程。
     */
    private fun register(
        name: String,
        dispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Main,
        block: suspend CoroutineScope.(map: HashMap<String, Any>, params: String?, callback: Callback) -> Unit
    ) {
        bridge?.register(name, object : Handler {
            override fun handler(map: HashMap<String, Any>?, callback: Callback) {
                LogUtil.d("web端协议 $name:$map")
                val data = map ?: HashMap()
                data["params"]?.takeIf { it !is String }?.let { data["params"] = GsonUtils.toJson(it) }
                lifecycleScope.launch(dispatcher) { block(data, data["params"] as String?, callback) }
            }
        })
    }

    // 页面没传表单 id 时为当前表单（JsonUtils 取不到时给 ""）
    private fun formIdOf(params: String?): String? = JsonUtils.getString(params, "formId").takeUnless { it.isNullOrEmpty() } ?: tempFormId

    private fun registerHandlers() {
        val io = Dispatchers.IO
        // 身份与环境
        register("login") { _, _, callback -> H5LoginHandler(this@H5Activity, callback)() }
        register("getToken") { _, _, callback -> H5LoginCallbackHandler(this@H5Activity, callback)() }
        register("getNetworkStatus") { _, _, callback -> sendNetworkStatus(this, callback) }
        register("getAppVersion") { _, _, callback -> AppVersionInfoHandler(callback, this@H5Activity)() }
        register("getFormName", io) { _, _, callback -> sendFormName(callback) }
        register("openWebViewPage") { _, params, _ -> JsonUtils.getString(params, "url").takeUnless { it.isNullOrEmpty() }?.let { openWebViewPage(it) } }
        register("closePage") { _, _, _ -> finish() }
        bridge?.register("updateReadFlag", UpdateReadFlagHandler())
        // 定位与天气
        register("getLocation") { _, _, callback ->
            val address = SPManagerUtils.getCurrentLocation()
            if (address != null) {
                H5AddressSubmitHandler(address, callback, this@H5Activity)()
            } else if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                H5NoLocalAddressCallback(callback, this@H5Activity)()
            } else {
                H5NoLocationPermissionCallback(callback, this@H5Activity)()
            }
        }
        register("requestLocation") { _, _, callback ->
            CsPermission.checkLocationPermission(this@H5Activity, H5LocationErrorLogCallback, H5LocationDeniedErrorCallback(callback, this@H5Activity))
        }
        register("getWeather") { map, _, callback -> H5WeatherHandler(this@H5Activity, callback, map)(this) }
        register("loadWeather") { _, params, callback ->
            val date = JsonUtils.getLong(params, "date", -1L)
            loadWeather(JsonUtils.getString(params, "city"), JsonUtils.getString(params, "areaCode"), callback, this@H5Activity,
                if (date == -1L) System.currentTimeMillis() else date)
        }
        // 标签与 wbs
        register("getTagData", io) { _, params, callback ->
            loadTagDataForWeb(this, formIdOf(params), TagListHandler(callback, this@H5Activity))
        }
        register("showMultyTagList") { _, params, _ ->
            showMultyTagList(GsonUtils.fromJson(params ?: "{}", WebTagConfig::class.java) ?: WebTagConfig())
        }
        register("showAnaPop") { _, params, _ ->
            showAnaPop(GsonUtils.fromJson(params ?: "{}", WebAnaTagWbsConfig::class.java) ?: WebAnaTagWbsConfig())
        }
        register("loadWbsRegister", io) { _, params, callback ->
            loadWbsRegister(this, formIdOf(params), this@H5Activity, callback)
        }
        register("selectWbs") { _, _, _ -> BottomStoreyListPop(this@H5Activity, "2", tempFormId ?: "", currentStoreyInfoBean).showPopupWindow() }
        // 表单照片
        register("takePhoto") { _, _, callback ->
            takePhotoCallback = callback
            CsPermission.checkCameraPermission(this@H5Activity, {
                startActivity(Intent(this@H5Activity, CameraKtActivity::class.java).putExtra("activity_come_from", 3))
            })
        }
        register("selectAlbumPhoto") { _, params, callback ->
            takePhotoCallback = callback
            startActivity(Intent(this@H5Activity, ImageSelectActivity::class.java)
                .putExtra(ImageSelectActivity.KEY_MAX_COUNT, JsonUtils.getInt(params, "maxCount", 3)))
        }
        register("selectSystemPhoto") { _, params, callback ->
            CsPermission.checkStoragePermission(this@H5Activity, {
                PictureSelector.create(this@H5Activity)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                    .setMaxSelectNum(JsonUtils.getInt(params, "maxCount", 9))
                    .setSelectorUIStyle(PictureSelectorStyleConfig.getDefaultSelectorStyle(this@H5Activity))
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(TakeSystemPhotoResultListener(callback, this@H5Activity))
            }, StoragePermissionDeniedAction(callback, this@H5Activity))
        }
        register("imageBase64", io) { _, params, callback ->
            imageBase64Handler(this, JsonUtils.getString(params, "path") ?: "", JsonUtils.getInt(params, "maxWidthRate", 100),
                JsonUtils.getInt(params, "maxHeightRate", 100), JsonUtils.getInt(params, "quality", 80), callback)
        }
        register("fileImage", io) { _, params, callback ->
            fileImageHandler(this, JsonUtils.getString(params, "fileName"), callback, JsonUtils.getInt(params, "maxWidthRate", 100),
                JsonUtils.getInt(params, "maxHeightRate", 100), JsonUtils.getInt(params, "quality", 80))
        }
        register("photoAlbumImage", io) { _, params, callback ->
            photoAlbumImageHandler(this, JsonUtils.getString(params, "id") ?: "", callback, JsonUtils.getInt(params, "maxWidthRate", 100),
                JsonUtils.getInt(params, "maxHeightRate", 100), JsonUtils.getInt(params, "quality", 80))
        }
        register("photoAlbumWithWatermark", io) { _, params, callback ->
            PhotoAlbumHandler(JsonUtils.getString(params, "id") ?: "", this@H5Activity, callback)(this)
        }
        register("imagePathWithWatermark", io) { _, params, callback ->
            ImagePathHandler(JsonUtils.getString(params, "path"), this@H5Activity, callback)(this)
        }
        register("watermarkInfoById", io) { _, params, callback -> watermarkInfoById(this, JsonUtils.getString(params, "id"), callback) }
        register("watermarkInfoByUrl", io) { _, params, callback -> watermarkInfoByUrl(this, JsonUtils.getString(params, "url"), callback) }
        register("downloadImage") { _, params, callback ->
            val imageUrl = JsonUtils.getString(params, "url") ?: ""
            CsPermission.checkStoragePermission(this@H5Activity, {
                lifecycleScope.launch {
                    if (imageUrl.startsWith("http")) downloadImage(this, imageUrl, callback) else downloadLocalImage(imageUrl, callback)
                }
            }, StoragePermissionDeniedAction(callback, this@H5Activity))
        }
        register("previewImages") { _, params, _ ->
            ChenShouApplication.webImage = GsonUtils.fromJson(params ?: "{}", WebImage::class.java)
            startActivity(Intent(this@H5Activity, BrowserWebImagesActivity::class.java))
        }
        register("previewPdf") { _, params, _ ->
            startActivity(Intent(this@H5Activity, PdfDetailActivity::class.java)
                .putExtra("url", JsonUtils.getString(params, "url"))
                .putExtra("fileName", JsonUtils.getString(params, "fileName"))
                .putExtra("documentId", JsonUtils.getLong(params, "documentId", 0L)))
        }
        // 表单数据
        register("formItem", io) { map, _, callback -> H5FormItemHandler(map, callback, this@H5Activity)(this) }
        register("saveForm", io) { map, params, callback ->
            val formIdRef = Ref.ObjectRef<String>()
            formIdRef.element = JsonUtils.getString(params, "id") ?: ""
            val photoIdList: MutableList<String> = JsonUtils.getString(params, "usedImageIdList")
                ?.let { GsonUtils.fromJson<List<String>>(it, PhotoIdListTypeToken().type) }?.toMutableList() ?: mutableListOf()
            SaveFormHandler(formIdRef, params ?: "{}", map["type"]?.toString() ?: "not-submit", photoIdList, this@H5Activity, callback)(this)
        }
        register("templateInfo") { map, _, callback -> templateInfoHandler(this, map, callback) }
        register("getRecordFormData") { _, _, callback ->
            // 日常记录转表单时带来的记录内容
            callback.call(backToJsMap(hashMapOf("recordForm" to (recordFormStr ?: paramsFromPerRecord ?: ""), "createTime" to recordCreateTime)))
        }
        // 键盘
        register("showKeyBoard") { _, _, _ -> showKeyBoard() }
        register("hideKeyBoard") { _, _, _ -> hideKeyBoard() }
        // 分享
        register("shareMiniProgram") { _, params, _ ->
            ShareMiniProgramHandler(this@H5Activity, JsonUtils.getString(params, "title") ?: "", JsonUtils.getString(params, "path") ?: "/pages/index/index")()
        }
        register("shareLocalWebImage") { _, params, callback -> shareLocalWebImage(JsonUtils.getString(params, "url") ?: "", callback, this@H5Activity) }
    }

    companion object {
        const val KEY_FORM_OPERATE_TYPE = "KEY_form_operate_type"

        /**
         * 各类型页面的标题；没有固定标题的（4 和只传 h5_url 的）用网页标题
         */
        fun pageTitle(formOperateType: Int): String = when (formOperateType) {
            0, 1 -> "新建表单"
            2 -> "编辑表单"
            3 -> "填写表单"
            5 -> "表单流转"
            6 -> "知识库"
            7 -> "表单详情"
            else -> ""
        }
    }
}
