package com.callador.cs.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.Utils
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.databinding.ActivityMainV2Binding
import com.callador.cs.databinding.ItemMainNavigationBinding
import com.callador.cs.dialog.CommonConfirmCancelDialog
import com.callador.cs.dialog.PrivacyProtocolBottomPop
import com.callador.cs.dialog.UpdateDialog
import com.callador.cs.fragments.MainFragment
import com.callador.cs.fragments.MineFragment
import com.callador.cs.fragments.StatisticsFragment
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.toHtAddressInfo
import com.callador.cs.reposity.CompanyRepository
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.service.UpdateLocalDb
import com.callador.cs.service.UploadExecutors
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.H5PatchUtil
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PushHelper
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.viewmodel.AppViewModel
import com.callador.cs.viewmodel.CirculationViewModel
import com.callador.cs.viewmodel.LoginViewModel
import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.request.UnReadMessageBean
import com.callador.csnet.bean.request.UpdateLoginDeviceBean
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.response.UpdateInfo
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import kotlinx.coroutines.launch

/**
 * 首页: 底部 首页/统计/我的 三个tab, 负责隐私协议、定位、自动上传、登录后的数据同步等全局广播
 */
class MainActivity : BaseKtActivity<ActivityMainV2Binding>() {

    companion object {
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
        private const val QQ_APP_ID = "YOUR_QQ_APP_ID"

        //微信分享 登录用
        private val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(Utils.getApp(), WX_APP_ID) }

        @JvmStatic
        fun getWXApi(): IWXAPI = wxApi

        //QQ分享用
        val mTencent: Tencent by lazy { Tencent.createInstance(QQ_APP_ID, Utils.getApp()) }
    }

    //表单模板详情
    val appViewModel: AppViewModel by viewModels()
    private val circulationViewModel: CirculationViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()

    //服务器上的键盘版本 本地保存成功后才写入 SPManagerUtils.keyBoardVersion
    var serverKeyBoardVersion: String? = null

    private val tabTitles = listOf("首页", "统计", "我的")
    private val tabIcons = listOf(R.drawable.main_tab_home, R.drawable.main_tab_statistics, R.drawable.main_tab_mine)
    private lateinit var fragments: List<Fragment>

    private var locationClient: AMapLocationClient? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initTabs()
        initData()
        if (SPManagerUtils.isPrivacyPolicyShowed) {
            AppExt.setAlarmIntent()
            checkNotificationSetting()
        } else {
            showPrivacyProtocol()
        }
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastUtil.sendLocalBroadcast(Intent("main_page_resume"))
    }

    override fun onDestroy() {
        locationClient?.onDestroy()
        networkCallback?.let { getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(it) }
        super.onDestroy()
    }

    /**
     * 底部tab 每个tab对应一个fragment, 第一次选中时才添加
     */
    private fun initTabs() {
        fragments = listOf(
            supportFragmentManager.findFragmentByTag(tabTitles[0]) ?: MainFragment(),
            supportFragmentManager.findFragmentByTag(tabTitles[1]) ?: StatisticsFragment(),
            supportFragmentManager.findFragmentByTag(tabTitles[2]) ?: MineFragment()
        )
        tabTitles.forEachIndexed { index, title ->
            val item = ItemMainNavigationBinding.inflate(layoutInflater)
            item.icon.setImageResource(tabIcons[index])
            item.text.text = title
            binding.bottomMenu.addTab(binding.bottomMenu.newTab().setCustomView(item.root), index == 0)
        }
        binding.bottomMenu.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showFragment(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        showFragment(0)
    }

    private fun showFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            if (i == index) {
                if (!fragment.isAdded) transaction.add(R.id.container, fragment, tabTitles[i])
                transaction.show(fragment)
            } else if (fragment.isAdded) {
                transaction.hide(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    override fun initData() {
        super.initData()
        appViewModel.formTemplateDetailLiveData.observe(this) { (_, template) ->
            template?.let { lifecycleScope.launch { syncFormTemplate(it) } }
        }
        circulationViewModel.unReadMsgCountData.observe(this) { TopDeptCountBroadcaster(it) }
        circulationViewModel.unReadMsgCountData2.observe(this) { UnreadBeanBroadcaster(it) }
        //旧版本保存的水印转为新版本
        compatOldVersionWatermark()
        registerNetworkCallback()
        checkVersion()
        if (SPManagerUtils.isLogin()) {
            loadLoginData()
        }
    }

    /**
     * 已登录: 刷新组织信息 未读数量 推送别名
     */
    private fun loadLoginData() {
        initLoginAliasSetting()
        circulationViewModel.getMyUnreadCountV2(UnReadMessageBean())
        updateLocalDeptInfo()
    }

    /**
     * 首次启动 先同意隐私协议 才初始化推送、地图、定位
     */
    private fun showPrivacyProtocol() {
        val pop = PrivacyProtocolBottomPop(this)
        pop.onOkClickListener = View.OnClickListener {
            SPManagerUtils.isPrivacyPolicyShowed = true
            ChenShouApplication.instance.updateSdkInit()
            //统计页面的地图补充初始化
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_statics_map_pages"))
            AppExt.setAlarmIntent()
            checkNotificationSetting()
        }
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(pop)
            .show()
    }

    /**
     * 通知没有开启时 提示去设置
     */
    private fun checkNotificationSetting() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) return
        CommonConfirmCancelDialog(this, "开启通知", "开启通知后才能及时收到流转和消息提醒", "取消", "去开启").apply {
            setOnConfirmCancelListener(NotificationSettingConfirmListener(this@MainActivity))
        }.showPopupWindow()
    }

    fun jumpNotificationSetting() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        startActivity(intent)
    }

    /**
     * 版本信息: 新版本提示 常用语键盘更新 H5包更新
     */
    private fun checkVersion() {
        lifecycleScope.launch {
            val result = LoginRepository().getVersion()
            if (result !is CsResult.Success) return@launch
            val updateInfo = result.data ?: return@launch
            if (updateInfo.isNeedUpdate == "1") {
                showUpdateDialog(updateInfo)
            }
            val keyboardVersion = updateInfo.keyboardVersion
            if (!keyboardVersion.isNullOrEmpty() && keyboardVersion != SPManagerUtils.keyBoardVersion) {
                serverKeyBoardVersion = keyboardVersion
                val list = CsApiService.api.runCatching { getKeyBoardList() }.getOrNull()?.data
                if (list != null) saveServerKeyBoard(list, this@MainActivity)
            }
            //H5包 版本不同时安装
            H5PatchUtil.installH5Patch(this, updateInfo)
        }
    }

    private fun showUpdateDialog(updateInfo: UpdateInfo) {
        UpdateDialog(this, updateInfo).apply {
            onConfirmCancelListener = object : UpdateDialog.OnConfirmCancelListener {
                override fun onConfirm(value: Any?) {
                    //去应用市场更新
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    if (intent.resolveActivity(packageManager) != null) startActivity(intent)
                }
            }
        }.showPopupWindow()
    }

    /**
     * 组织树有变化时 更新本地保存的登录组织
     */
    private fun updateLocalDeptInfo() {
        lifecycleScope.launch {
            val result = CompanyRepository().getDeptAndParentDeptTree()
            if (result is CsResult.Success) {
                result.data?.let { AppExt.updateLocalDeptInfoForChange(it, DeptInfoUpdateHandler) }
            }
        }
    }

    /**
     * 网络变化 通知各页面
     */
    private fun registerNetworkCallback() {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                LocalBroadcastUtil.sendLocalBroadcast(Intent("network_update"))
            }

            override fun onLost(network: Network) {
                LocalBroadcastUtil.sendLocalBroadcast(Intent("network_update"))
            }
        }
        getSystemService(ConnectivityManager::class.java).registerDefaultNetworkCallback(callback)
        networkCallback = callback
    }

    /**
     * 获取一次当前定位 保存后通知各页面
     */
    private fun startGetLocation() {
        if (!SPManagerUtils.isPrivacyPolicyShowed) return
        val client = locationClient ?: AMapLocationClient(applicationContext).also {
            it.setLocationOption(AMapLocationClientOption().setOnceLocation(true))
            it.setLocationListener(locationListener)
            locationClient = it
        }
        client.startLocation()
    }

    private val locationListener = AMapLocationListener { location: AMapLocation? ->
        if (location == null || location.errorCode != 0) {
            LogUtil.d("定位失败 ${location?.errorCode} ${location?.errorInfo}")
            return@AMapLocationListener
        }
        LogUtil.d("定位成功 ${location.city} ${location.district}")
        ChenShouApplication.currentLocation = location
        SPManagerUtils.setCurrentLocation(location)
        SPManagerUtils.setCityName(location.city)
        SPManagerUtils.adCode = location.adCode
        //回到前台之前 使用这次的定位
        ChenShouApplication.canReGetLocation = false
        LocalBroadcastUtil.sendLocalBroadcast(Intent("once_location"))
        LocalBroadcastUtil.sendLocalBroadcast(Intent("has_get_application_location"))
        LocalBroadcastUtil.sendLocalBroadcast(Intent("get_current_location_ok").putExtra("address", location.toHtAddressInfo()))
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("start_get_location")
        filter.addAction("show_bottom_tabbar")
        filter.addAction("hide_bottom_tabbar")
        filter.addAction("auto_upload_user_datas")
        filter.addAction("server_upload_record_data_single")
        filter.addAction("server_upload_form_data_single")
        filter.addAction("server_upload_photo_data_single")
        filter.addAction("upload_delete_tag_use")
        filter.addAction("upload_delete_storey_use")
        filter.addAction("upload_delete_record")
        filter.addAction("upload_delete_record_photo_use")
        filter.addAction("upload_change_watermark")
        filter.addAction("update_form_template_content")
        filter.addAction("update_server_circulation_count")
        filter.addAction("refresh_user_info")
        filter.addAction("login_success")
        filter.addAction("login_again_401")
        filter.addAction("re_login_wechat")
        filter.addAction("unbind_umeng_alias")
        filter.addAction("update_user_device_token")
        filter.addAction("update_local_user_dept_tree")
        filter.addAction("update_local_db_for_create_by")
        filter.addAction("update_personal_dept_id")
        filter.addAction("update_main_dept_info")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "start_get_location" -> startGetLocation()
            "show_bottom_tabbar" -> binding.bottomMenu.visibility = View.VISIBLE
            "hide_bottom_tabbar" -> binding.bottomMenu.visibility = View.GONE
            "auto_upload_user_datas" -> {
                //补传 记录本次补传的时间(秒)
                SPManagerUtils.autoUploadPerHour = System.currentTimeMillis() / 1000
                UploadExecutors.instance.autoLoadAllData()
            }
            "server_upload_record_data_single" -> {
                intent.getStringExtra("dailyRecordId")?.let { UploadExecutors.instance.addRecordTask(it) }
            }
            "server_upload_form_data_single" -> {
                intent.getStringExtra("formId")?.let { UploadExecutors.instance.addFormTask(it) }
            }
            "server_upload_photo_data_single" -> {
                intent.getStringExtra("photoName")?.let { lifecycleScope.launch { uploadAlbumPhoto(it) } }
            }
            "upload_delete_tag_use" -> UploadExecutors.instance.deleteTagUse()
            "upload_delete_storey_use" -> UploadExecutors.instance.deleteStoreyUse()
            // 删除的记录(删除标记随记录上传); 其照片上的标签、WBS使用记录
            "upload_delete_record" -> intent.getStringArrayListExtra("dailyRecordIds")?.forEach { UploadExecutors.instance.addRecordTask(it) }
            "upload_delete_record_photo_use" -> UploadExecutors.instance.run { deleteTagUse(); deleteStoreyUse() }
            "upload_change_watermark" -> UploadExecutors.instance.uploadPhotoWatermark()
            "update_form_template_content" -> {
                val fid = intent.getLongExtra("fid", 0L)
                lifecycleScope.launch { loadFormTemplateDetail(this, fid, this@MainActivity) }
            }
            "update_server_circulation_count" -> circulationViewModel.getMyUnreadMsgCount()
            "refresh_user_info" -> loginViewModel.getUserInfo(sendLoginCast = true, sendUpdateDbCast = true)
            "login_success" -> loadLoginData()
            "login_again_401" -> binding.bottomMenu.getTabAt(0)?.select()
            "re_login_wechat" -> lifecycleScope.launch { reloginByWechat() }
            "unbind_umeng_alias" -> intent.getStringExtra("uid")?.let { PushHelper.unBindAlias(it) }
            "update_user_device_token" -> {
                val token = intent.getStringExtra("token")
                if (SPManagerUtils.isLogin()) {
                    lifecycleScope.launch { LoginRepository().updateLoginDevice(UpdateLoginDeviceBean(token, "android")) }
                }
            }
            "update_local_user_dept_tree" -> updateLocalDeptInfo()
            "update_local_db_for_create_by" -> UpdateLocalDb.getInstance()?.binUidToDbList()
            "update_personal_dept_id" -> SPManagerUtils.getDeptId()?.let { UpdateLocalDb.getInstance()?.bindDeptToUser(it) }
            "update_main_dept_info" -> intent.getParcelableExtra<CompanyDetailBean>("vo")?.let(DeptInfoUpdateHandler)
        }
    }
}
