/*
 * Shows statistics for the logged-in user's organization (dept): headline figures, four
 * tap-through tiles and a clustered map of project locations. Stored login and dept info decide
 * which of two layouts is shown; dept type "2", or no dept info, selects projectGroup, and any
 * other type selects companyGroup. getServerCount asks MapViewModel for data, and the observers
 * set in initObs pass the statistics to updateCountView and the project list to updateMarkList,
 * which then calls loadMapData, ClusterOverlay and zoomToSpan. Local broadcasts about login, dept
 * switch and privacy consent refresh the views. MapView lifecycle calls are forwarded from the
 * fragment, and the map is only set up once the privacy policy has been shown.
 */
package com.callador.cs.fragments

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.databinding.FragmentStatisticsBinding
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.H5Activity
import com.callador.cs.ui.MapDetailActivity
import com.callador.cs.ui.account.BindPhoneActivity
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.MapLatLng
import com.callador.cs.utils.MapUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.map.ClusterClickListener
import com.callador.cs.view.map.ClusterOverlay
import com.callador.cs.view.map.ClusterRender
import com.callador.cs.viewmodel.MapViewModel
import com.callador.csnet.CsNet
import com.callador.csnet.bean.response.ServerCityProject
import com.callador.csnet.bean.response.ServerStatisticBean
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * Serves as the map's load listener, which triggers the first marker fetch. It also acts as the
 * cluster renderer, which supplies the marker background, and as the cluster click listener, which
 * opens the detail page.
 */
class StatisticsFragment : BaseFragment(), AMap.OnMapLoadedListener, ClusterRender, ClusterClickListener {
    private lateinit var binding: FragmentStatisticsBinding
    /**
     * Rebuilt from scratch on each updateMarkList call. It holds only the projects that have both
     * a latitude and a longitude.
     */
    private var csMapList: ArrayList<MapLatLng>? = null
    /**
     * Stays null until initMap runs, which can be delayed until privacy consent. Every map method
     * checks it first.
     */
    private var aMap: AMap? = null
    /**
     * Makes onMapLoaded fetch the map data only once. It is set to true inside the coroutine after
     * the first load has started.
     */
    private var hasLoadMapResult = false
    private val mViewModel: MapViewModel by lazy {
        ViewModelProvider(this)[MapViewModel::class.java]
    }
    private val clusterRadius = 100
    private var mClusterOverlay: ClusterOverlay? = null
    /**
     * Marker background cache. getDrawAble only ever reads and writes key 1.
     */
    private val mBackDrawAbles = HashMap<Int, Drawable>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView must get onCreate with the saved state before the map is used. onResume,
        // onPause and onDestroy forward the rest of its lifecycle.
        binding.mapView.onCreate(savedInstanceState) // 此方法必须重写
        // Without prior privacy consent, the map is set up later, when the
        // "update_statics_map_pages" broadcast calls initMap.
        if (SPManagerUtils.isPrivacyPolicyShowed) {
            initMap()
        }
        initClick()
        updateDeptAllData()
        initObs()
        // Logged in: fetch counts only, because the project list is requested from onMapLoaded.
        // Logged out: show placeholder labels.
        if (SPManagerUtils.isLogin()) {
            getServerCount(false) //先初始化
        } else {
            updateBaseView(true)
        }
        binding.clMap.setScrollView(binding.scrollView)
        initRefresh()
        // Treats the fragment as visible at start, so the statistics button follows the dept-type
        // rule.
        showStaticsBtn(false)
    }

    private fun initRefresh() {
        binding.refreshLayout.run {
            setEnableLoadMore(false)
            // Pull-to-refresh fetches both counts and map projects. The observers, or
            // getServerCount's other branches, end the refresh animation.
            setOnRefreshListener {
                getServerCount(true)
            }
        }
    }

    /**
     * Both tiles at the same corner (company and project variants) go to the same opener. The
     * opener decides by login state and dept type.
     */
    fun initClick() {
        binding.run {
            usmvLtCompany.setOnEffectiveClickListener {
                openLt()
            }
            usmvLtProject.setOnEffectiveClickListener {
                openLt()
            }
            usmvLbCompany.setOnEffectiveClickListener {
                openLb()
            }
            usmvLbProject.setOnEffectiveClickListener {
                openLb()
            }
            usmvRtCompany.setOnEffectiveClickListener {
                openRt()
            }
            usmvRtProject.setOnEffectiveClickListener {
                openRt()
            }

            usmvRbCompany.setOnEffectiveClickListener {
                openRb()
            }
            usmvRbProject.setOnEffectiveClickListener {
                openRb()
            }
        }
    }

    /**
     * Each action added here is handled in dealLocalBroadcast.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("update_bottom_login_view")
        filter.addAction("login_out")
        filter.addAction("login_success")
        filter.addAction("bind_phone_success")
        filter.addAction("update_top_dept_info_data")
        filter.addAction("update_top_dept_info_count")
        filter.addAction("network_update")
        filter.addAction("update_statics_map_pages")
        filter.addAction("update_local_db_for_dept_id")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "update_bottom_login_view", "login_success", "bind_phone_success" -> {
                // These actions only refresh the visibility of the bottom login prompt.
                AppExt.updateLoginVisible(binding.bottomLoginView)
            }

            "login_out", "login_again_401" -> {
                // Logging out also resets the top notice counter to 0.
                AppExt.updateLoginVisible(binding.bottomLoginView)
                binding.topDeptView.updateTopNoticeNum(0)
            }

            "update_top_dept_info_data" -> {
                // A missing extra counts as an empty dept.
                val isEmpty = intent.getBooleanExtra("isEmpty", true)
                val deptName = intent.getStringExtra("deptName")
                binding.topDeptView.setTopDeptInfoData(deptName, isEmpty)
                LogUtil.d("新组织信息  sf  165 设置信息")
                // Passes true so the project list is fetched again along with the counts.
                getServerCount(true) // 切换组织时需要重新获取地图数据

            }
            "network_update" -> {
            }
            "update_top_dept_info_count" -> {
                // A missing count extra shows as 0.
                val updateCount = intent.getIntExtra("count", 0)
                binding.topDeptView.updateTopNoticeNum(updateCount)
            }
            "update_statics_map_pages" -> {
                LogUtil.d("首次协议 补充设置地图数据")
                // Deferred map setup after first consent. initMap reuses an existing aMap but
                // builds a new ClusterOverlay each time it runs.
                initMap()
            }
            "update_local_db_for_dept_id" -> {
                LogUtil.d("UPDATE_LOCAL_DB_FOR_DEPT_ID")
                // Only while visible. When the fragment is hidden, onHiddenChanged has already set
                // the button state.
                if (!isHidden) {
                    showStaticsBtn(false)
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passing the hidden flag keeps the button tied to whether this fragment is on screen.
        showStaticsBtn(hidden)
    }

    /**
     * isShowStaticsBtn(true) hides the button: for dept type "2" it stays hidden; for other types
     * and with no dept info it shows while the fragment is visible.
     */
    fun showStaticsBtn(hidden: Boolean) {
        val deptType = SPManagerUtils.getLoginDeptInfo()?.type ?: ""
        LogUtil.i("deptType = $deptType")
        if (deptType == "2") {
            binding.topDeptView.isShowStaticsBtn(true)
        } else {
            binding.topDeptView.isShowStaticsBtn(hidden)
        }
    }

    /**
     * Sets the top dept header from stored state, both at view creation and on every onResume.
     * When logged in with no dept info or an empty dept id, it shows the empty dept state.
     * Otherwise it shows the dept label and broadcasts "close_switch_login_pop".
     */
    private fun updateDeptAllData() {
        if (SPManagerUtils.isLogin()) {
            lifecycleScope.launch {
                if ((SPManagerUtils.getLoginDeptInfo() == null || SPManagerUtils.getDeptId()
                            .isNullOrEmpty())
                ) {
                    LogUtil.d("新组织信息  ss  184 准备弹窗 校验")
                    binding.topDeptView.setTopDeptInfoData(null, true)
                } else {
                    LogUtil.d("新组织信息  ss  189 设置信息")
                    // getLoginDeptInfo was checked for null in the condition above, which is why
                    // the non-null assertion is used.
                    binding.topDeptView.setTopDeptInfoData(SPManagerUtils.getLoginDeptInfo()!!.label, false)
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("close_switch_login_pop"))
                }
            }
        } else {
            binding.topDeptView.setTopDeptInfoData(null, true)
            binding.topDeptView.updateTopNoticeNum(0)
        }
    }


    private fun initObs() {
        // A null result fills placeholders through updateCountView's defaults. A non-null result
        // first resets the captions for the current layout with updateBaseView(false) and then
        // fills in values.
        mViewModel.consumeData.observe(viewLifecycleOwner) { networkResult ->
            if (networkResult == null) {
                updateCountView()
            } else {
                //根据角色刷新
                updateBaseView(false)
                updateCountView(networkResult)
            }
            binding.refreshLayout.finishRefresh()
        }
        mViewModel.projectListData.observe(viewLifecycleOwner) { networkResultData ->
            updateMarkList(networkResultData)
            binding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Needs both network and login before calling the ViewModel. isNeedGetMap adds the project
     * list request to the statistics request. When offline, it shows placeholders with isPngMode
     * true. When online but logged out, it only stops the refresh animation.
     */
    private fun getServerCount(isNeedGetMap: Boolean) {
        lifecycleScope.launch {
            if (AppExt.hasNetworkV2(this, requireContext())) {
                if (SPManagerUtils.isLogin()) {
                    mViewModel.getMapConsumData()
                    if (isNeedGetMap) {
                        mViewModel.getMapProjectListData()
                    }
                } else {
                    binding.refreshLayout.finishRefresh()
                }
            } else {
                updateBaseView(true)
                updateCountView()
                binding.refreshLayout.finishRefresh()
            }
        }
    }


    /**
     * Both layouts share the same tvTop text views, so each branch rewrites every caption, value
     * and unit, and resets values to "--". Tiles get indices 0–3 in the project layout and 4–7 in
     * the company layout, always with null data. isPngMode is only passed on to setupData.
     */
    private fun updateBaseView(isPngMode: Boolean) {
        if (SPManagerUtils.getLoginDeptInfo() == null || SPManagerUtils.getLoginDeptInfo()!!.type == "2") {
            binding.projectGroup.visibility = View.VISIBLE
            binding.companyGroup.visibility = View.GONE

            binding.tvTop11.setText("近1周平均使用率")
            binding.tvTop12.setText("--")
            binding.tvTop13.setText("%")
            binding.tvTop21.setText("业务数据总量")
            binding.tvTop22.setText("--")
            binding.tvTop23.setText("条")
            binding.tvTop31.setText("规定动作总量")
            binding.tvTop32.setText("--")
            binding.tvTop33.setText("条")
            binding.tvTop41.setText("检查流转总量")
            binding.tvTop42.setText("--")
            binding.tvTop43.setText("条")

        } else {
            binding.projectGroup.visibility = View.GONE
            binding.companyGroup.visibility = View.VISIBLE

            binding.tvTop11.setText("共")
            binding.tvTop12.setText("--")
            binding.tvTop13.setText("个在施项目")
            binding.tvTop21.setText("近1周项目使用率")
            binding.tvTop22.setText("--")
            binding.tvTop23.setText("%")
            binding.tvTop31.setText("业务数据总量")
            binding.tvTop32.setText("--")
            binding.tvTop33.setText("条")
            binding.tvTop41.setText("昨日新生成数据")
            binding.tvTop42.setText("--")
            binding.tvTop43.setText("条")
        }

        // Uses the same layout condition as above, so the tiles that get set up are the visible
        // ones.
        if (SPManagerUtils.getLoginDeptInfo() == null || SPManagerUtils.getLoginDeptInfo()!!.type == "2") {
            binding.usmvLtProject.setupData(isPngMode, 0, null)
            binding.usmvRtProject.setupData(isPngMode, 1, null)
            binding.usmvLbProject.setupData(isPngMode, 2, null)
            binding.usmvRbProject.setupData(isPngMode, 3, null)
        } else {
            binding.usmvLtCompany.setupData(isPngMode, 4, null)
            binding.usmvRtCompany.setupData(isPngMode, 5, null)
            binding.usmvLbCompany.setupData(isPngMode, 6, null)
            binding.usmvRbCompany.setupData(isPngMode, 7, null)
        }
    }

    /**
     * With no argument, every value falls back to "--". The two layouts treat zero differently. In
     * the project layout, an empty value, "0", or "0.00" for syl shows as "--". In the company
     * layout, only null becomes "--". For example, syl = "0.00" shows "--" in the project layout
     * but "0.00" in the company layout.
     */
    fun updateCountView(serverStatisticBean: ServerStatisticBean? = null) {
        if (SPManagerUtils.getLoginDeptInfo() == null || SPManagerUtils.getLoginDeptInfo()!!.type == "2") {
            binding.projectGroup.visibility = View.VISIBLE
            binding.companyGroup.visibility = View.GONE
            // The first slot shows syl in the project layout, but in the company layout it shows
            // zsxms while syl moves to the second slot.
            if (serverStatisticBean == null || serverStatisticBean.syl.isNullOrEmpty() || serverStatisticBean.syl == "0.00") {
                binding.tvTop12.setText("--")
            } else {
                binding.tvTop12.setText(serverStatisticBean.syl ?: "--")
            }

            if (serverStatisticBean == null || serverStatisticBean.ywsjzl.isNullOrEmpty() || serverStatisticBean.ywsjzl == "0") {
                binding.tvTop22.setText("--")
            } else {
                binding.tvTop22.setText(serverStatisticBean.ywsjzl ?: "--")
            }

            if (serverStatisticBean == null || serverStatisticBean.gddzzl.isNullOrEmpty() || serverStatisticBean.gddzzl == "0") {
                binding.tvTop32.setText("--")
            } else {
                binding.tvTop32.setText(serverStatisticBean.gddzzl ?: "--")
            }

            if (serverStatisticBean == null || serverStatisticBean.xmlzhz.isNullOrEmpty() || serverStatisticBean.xmlzhz == "0") {
                binding.tvTop42.setText("--")
            } else {
                binding.tvTop42.setText(serverStatisticBean.xmlzhz ?: "--")
            }

            // Tiles receive the bean as is, including null, and use the same indices as
            // updateBaseView.
            binding.usmvLtProject.setupData(false, 0, serverStatisticBean)
            binding.usmvRtProject.setupData(false, 1, serverStatisticBean)
            binding.usmvLbProject.setupData(false, 2, serverStatisticBean)
            binding.usmvRbProject.setupData(false, 3, serverStatisticBean)

        } else { //公司

            binding.projectGroup.visibility = View.GONE
            binding.companyGroup.visibility = View.VISIBLE
            // The company layout fills its slots from zsxms, syl, ywsjzl and zrxscsj, in that
            // order.
            binding.tvTop12.setText(serverStatisticBean?.zsxms ?: "--")
            binding.tvTop22.setText(serverStatisticBean?.syl ?: "--")
            binding.tvTop32.setText(serverStatisticBean?.ywsjzl ?: "--")
            binding.tvTop42.setText(serverStatisticBean?.zrxscsj ?: "--")

            binding.usmvLtCompany.setupData(false, 4, serverStatisticBean)
            binding.usmvRtCompany.setupData(false, 5, serverStatisticBean)
            binding.usmvLbCompany.setupData(false, 6, serverStatisticBean)
            binding.usmvRbCompany.setupData(false, 7, serverStatisticBean)

        }
    }

    /**
     * Opens the login dialog. On success it stores the token and uid, then either starts phone
     * binding when no phone number came back, or stores phone and tenant, initializes CsNet again,
     * refreshes user info and shows the dept switch popup. In both cases it then refreshes the
     * record and form lists and broadcasts "update_main_by_login".
     */
    fun openLoginPage() {
        DialogUtils.showLogin(requireContext(), onSuccess = {
            SPManagerUtils.setUserToken(it.access_token ?: "")
            SPManagerUtils.setUid(it.userId)
            if (it.phonenumber.isNullOrEmpty()) {
                // Phone binding receives the new access token, and the phone and tenant are not
                // stored in this branch.
                BindPhoneActivity.open(requireContext(), it.access_token ?: "")
            } else {
                SPManagerUtils.setUserPhone(it.phonenumber)
                SPManagerUtils.setTenantId(it.tenantId ?: "")
                LogUtil.d("142 tenantId ${it.tenantId ?: ""}")
                // CsNet is set up again only after the token, uid, phone and tenant id have been
                // stored.
                CsNet.init(ChenShouApplication.instance, NeedInfoForNet())
                LocalBroadcastUtil.sendLocalBroadcast(Intent("refresh_user_info"))
                LogUtil.d("组织弹窗 MainActivity 920")
                AppExt.showSwitchLoginDeptPop(requireContext())
                ToastUtils.showLong("登录成功")
            }

            AppExt.updateRecordPageList()
            AppExt.updateFormPageList()
            AppExt.updateFormPageList()
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_main_by_login"))

        })
    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        if (aMap == null) {
            // Reuses the map object if an earlier call already obtained it.
            aMap = binding.mapView?.map
        }
        aMap?.let {
            // Copies the map's zoom limits to the application object.
            ChenShouApplication.maxMapZoomLevel = it.maxZoomLevel
            ChenShouApplication.minMapZoomLevel = it.minZoomLevel

            // The first marker load is started from onMapLoaded, not from here.
            it.setOnMapLoadedListener(this)
            // The overlay renders clusters through getDrawAble and reports taps to onClick.
            mClusterOverlay =
                ClusterOverlay(it, requireContext())
            mClusterOverlay!!.setClusterRenderer(this)
            mClusterOverlay!!.setOnClusterClickListener(this)
        }
    }

    /**
     * Does nothing until the map exists. Empty data, or data in which no entry has both
     * coordinates, falls back to the single Beijing center point. One point centers the view on
     * itself. Several points center on MapUtil.calculateCenter.
     */
    private fun updateMarkList(networkResultData: List<ServerCityProject>?) {
        if (aMap != null) {
            csMapList = ArrayList<MapLatLng>()
            if (networkResultData.isNullOrEmpty()) {
                loadMapData(mutableListOf(MapUtil.BEIJNG_CENTER), isSingleBeijing = true)
            } else {
                networkResultData.forEach {
                    // Entries with a missing or empty lat or lng are skipped, not placed at a
                    // default position.
                    if (!it.lat.isNullOrEmpty() && !it.lng.isNullOrEmpty()) {
                        val latlng = LatLng(it.lat!!.toDouble(), it.lng!!.toDouble(), false)
                        val mapLatLng = MapLatLng(
                            latlng,
                            it.deptId,
                            it.deptType,
                            it.deptName,
                            it.provinceId,
                            it.cityId,
                            it.cityName,
                            it.address,
                            it.addressLngLat
                        )
                        csMapList!!.add(mapLatLng)
                    }
                }
                if (!csMapList.isNullOrEmpty()) {
                    if (csMapList!!.size == 1) {
                        // With one point, the center equals that point, so the mirrored bounds
                        // built in zoomToSpan shrink to a single location.
                        loadMapData(csMapList!!, csMapList!![0].position, false)
                    } else {
                        val calculateCenter = MapUtil.calculateCenter(csMapList!!)
                        LogUtil.d("本地计算出的中心点:$calculateCenter")
                        loadMapData(csMapList!!, calculateCenter, false)
                    }
                } else {
                    loadMapData(mutableListOf(MapUtil.BEIJNG_CENTER), isSingleBeijing = true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView?.onResume()
        // Counts are refreshed on each resume, but the map is not (false). The project list is
        // only refreshed by pull-to-refresh or a dept switch.
        getServerCount(false)
        updateDeptAllData()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the cluster overlay before the MapView it draws on.
        mClusterOverlay?.onDestroy()
        binding.mapView?.onDestroy()
    }

    /**
     * Runs the first marker load only. Logged-in users with network get the project list, which
     * arrives through the projectListData observer. Everyone else gets the Beijing default view.
     */
    override fun onMapLoaded() { //地图加载完成 重新绘制
        if (!hasLoadMapResult) {
            lifecycleScope.launch {
                if (AppExt.hasNetworkV2(this, requireContext())) {
                    if (SPManagerUtils.isLogin()) {
                        mViewModel.getMapProjectListData()
                    } else {
                        loadMapData(mutableListOf(MapUtil.BEIJNG_CENTER), isSingleBeijing = true)
                    }
                } else {
                    loadMapData(mutableListOf(MapUtil.BEIJNG_CENTER), isSingleBeijing = true)
                }
                hasLoadMapResult = true
            }
        }

    }

    /**
     * 调用程序向地图上添加标记
     */
    private fun loadMapData(
        pointList: MutableList<MapLatLng>,
        centerPoint: LatLng? = null,
        isSingleBeijing: Boolean
    ) {
        // Marker loading and camera moves run on a newly started plain thread, not on the main
        // thread.
        Thread {
            if (aMap != null) {
                // In the Beijing default case the overlay is not touched, so only the camera
                // moves.
                if (!isSingleBeijing) { // 非北京默认点时加载聚合数据
                    LogUtil.d("聚合地图页线程:${Thread.currentThread().name}")
                    mClusterOverlay?.setNewData(pointList)
                }
                zoomToSpan(pointList, centerPoint, isSingleBeijing)
            }
        }.start()
    }

    /**
     * 点击聚合点，跳转到地图详情页
     */
    override fun onClick(marker: Marker, clusterItems: MutableList<MapLatLng>) {
        // Copies the tapped cluster's items into an ArrayList, puts it in a bundle as Serializable
        // under "mapList", and opens MapDetailActivity. Nothing happens if the fragment has no
        // context.
        val tempMarkList = clusterItems

        //待会跳转需要传递数据
        val bundleData = Bundle()
        val mapList: MutableList<MapLatLng> = ArrayList()
        for (mMarker in tempMarkList) {
            mapList.add(mMarker)
        }

        // ArrayList implements Serializable, so the cast holds, and the detail page has to read
        // the same "mapList" key.
        bundleData.putSerializable("mapList", mapList as Serializable?)
        //以下是跳转到另一个地图页面
        val intent = context?.let { Intent(it, MapDetailActivity::class.java) }
        if (intent != null) {
            intent.putExtras(bundleData)
            startActivity(intent)
        }
    }

    /**
     * Returns the same red marker drawable whatever the cluster size. It is loaded from resources
     * on the first call and cached under key 1 after that.
     */
    override fun getDrawAble(clusterNum: Int): Drawable {
        var result: Drawable? = mBackDrawAbles[1]
        if (result == null) {
            result = resources.getDrawable(R.mipmap.cs_map_red_solid)
            mBackDrawAbles.put(1, result)
        }
        return result!!
    }

    /**
     * Both branches frame the bounds with 50 px padding and then replace the zoom with
     * MapUtil.getZoomLevel for the bounds and point count. The second move keeps the center set by
     * the first. Non-Beijing data with a center uses bounds mirrored around that center. Without a
     * center it uses plain bounds.
     */
    fun zoomToSpan(
        pointList: MutableList<MapLatLng>,
        centerPoint: LatLng? = null,
        isSingleBeijing: Boolean
    ) {
        if (aMap == null) {
            return
        }
        if (isSingleBeijing) {
            // For the single Beijing point the bounds collapse to that point, so the zoom from
            // MapUtil sets the visible area.
            val bounds = getLatLngBounds(pointList)
            if (bounds != null) {
                val pointCount = pointList.size
                val level = MapUtil.getZoomLevel(bounds, pointCount)
                LogUtil.d("575 当前缩放层级:$level 50")
                aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
                aMap?.moveCamera(CameraUpdateFactory.zoomTo(level.toFloat()))
            }
        } else {
            val bounds = if (centerPoint == null) {
                getLatLngBounds(pointList)
            } else {
                // For example, a center (30, 120) and a point (31, 121) add the mirror point (29,
                // 119), so the bounds span 29–31 and 119–121, centered on (30, 120).
                getLatLngBounds(centerPoint, pointList)
            }

            if (bounds != null) {
                val zoom = MapUtil.getZoomLevel(bounds, pointList.size)
                LogUtil.d("当前缩放等级:$zoom")
                LogUtil.d("596 当前缩放层级:$zoom 50")
                aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
                aMap?.moveCamera(CameraUpdateFactory.zoomTo(zoom.toFloat()))
            }
        }
    }

    // 以中心点为对称中心，包含各点及其对称点的经纬度范围
    private fun getLatLngBounds(
        centerpoint: LatLng?,
        pointList: MutableList<MapLatLng>
    ): LatLngBounds {
        // Each point is added together with its reflection through the center, which puts the
        // center of the bounds on centerpoint. If centerpoint is null, no points are added.
        val builder = LatLngBounds.builder()
        centerpoint?.let {
            for (i in pointList.indices) {
                val p = pointList[i].position
                val lang = LatLng(centerpoint.latitude * 2 - p.latitude, centerpoint.longitude * 2 - p.longitude)
                builder.include(p)
                builder.include(lang)
            }
        }
        return builder.build()
    }


    /**
     * Plain bounds around every point's position, with no added margin.
     */
    private fun getLatLngBounds(pointList: MutableList<MapLatLng>): LatLngBounds? {
        val builder = LatLngBounds.builder()
        for (i in pointList.indices) {
            val p = pointList[i].position
            builder.include(p)
        }
        return builder.build()
    }

    /**
     * Logged-out users get the login dialog. Dept info with a type other than "2" opens the
     * construction project statistics page. Otherwise, including when there is no dept info, it
     * opens the monitor page, which shows a toast when there is no dept info.
     */
    private fun openLt() {
        if (SPManagerUtils.isLogin()) {
            if (SPManagerUtils.getLoginDeptInfo() != null && SPManagerUtils.getLoginDeptInfo()?.type != "2") {
                openBuildProjectAna()
            } else {
                openCompanyMonitor()
            }
        } else {
            openLoginPage()
        }
    }

    /**
     * When logged in, both dept-type branches open the transmit-record page.
     */
    private fun openLb() {
        if (SPManagerUtils.isLogin()) {
            if (SPManagerUtils.getLoginDeptInfo() != null && SPManagerUtils.getLoginDeptInfo()?.type != "2") {
                openCheckCircal()
            } else {
                openCheckCircal()
            }
        } else {
            openLoginPage()
        }
    }

    /**
     * Dept info with a type other than "2" opens the monitor page, otherwise the upload record
     * page opens. Logged-out users get the login dialog.
     */
    private fun openRt() {
        if (SPManagerUtils.isLogin()) {
            if (SPManagerUtils.getLoginDeptInfo() != null && SPManagerUtils.getLoginDeptInfo()?.type != "2") {
                openCompanyMonitor()
            } else {
                openUploadRecord()
            }
        } else {
            openLoginPage()
        }
    }

    /**
     * Dept info with a type other than "2" opens project business statistics, otherwise personnel
     * ranking opens. Logged-out users get the login dialog.
     */
    fun openRb() {
        if (SPManagerUtils.isLogin()) {
            if (SPManagerUtils.getLoginDeptInfo() != null && SPManagerUtils.getLoginDeptInfo()?.type != "2") {
                openProjectAna()
            } else {
                openPersonRank()
            }
        } else {
            openLoginPage()
        }
    }

    /**
     * Every H5 opener follows this pattern: a toast when there is no dept info, otherwise
     * H5Activity started with KEY_form_operate_type 4 and a page key in "h5_url". Nothing starts
     * when the fragment has no context.
     */
    private fun openPersonRank() {
        if (SPManagerUtils.getLoginDeptInfo() == null) {
            ToastUtils.showLong("您还没有加入组织")
        } else {
            val bundle =
                Bundle().apply {
                    putInt("KEY_form_operate_type", 4)
                    putString("h5_url", "personnel-performance-ranking")
                }
            context?.run {
                startActivity(Intent(this, H5Activity::class.java).apply {
                    putExtras(bundle)
                })
            }
        }
    }

    private fun openProjectAna() {
        if (SPManagerUtils.getLoginDeptInfo() == null) {
            ToastUtils.showLong("您还没有加入组织")
        } else {
            val bundle =
                Bundle().apply {
                    putInt("KEY_form_operate_type", 4)
                    // The page key differs from the one openBuildProjectAna sends.
                    putString("h5_url", "project-business-statistics")
                }
            context?.run {
                startActivity(Intent(this, H5Activity::class.java).apply {
                    putExtras(bundle)
                })
            }
        }
    }

    private fun openCompanyMonitor() {
        if (SPManagerUtils.getLoginDeptInfo() == null) {
            ToastUtils.showLong("您还没有加入组织")
        } else {
            val bundle =
                Bundle().apply {
                    putInt("KEY_form_operate_type", 4)
                    // The same page is reached from openLt and openRt, depending on dept type.
                    putString("h5_url", "com-ctrl-monitor")
                }
            context?.run {
                startActivity(Intent(this, H5Activity::class.java).apply {
                    putExtras(bundle)
                })
            }
        }
    }

    private fun openBuildProjectAna() {
        if (SPManagerUtils.getLoginDeptInfo() == null) {
            ToastUtils.showLong("您还没有加入组织")
        } else {
            val bundle =
                Bundle().apply {
                    putInt("KEY_form_operate_type", 4)
                    putString("h5_url", "construction-pro-statistics")
                }
            context?.run {
                startActivity(Intent(this, H5Activity::class.java).apply {
                    putExtras(bundle)
                })
            }
        }
    }

    private fun openCheckCircal() {
        if (SPManagerUtils.getLoginDeptInfo() == null) {
            ToastUtils.showLong("您还没有加入组织")
        } else {
            val bundle =
                Bundle().apply {
                    putInt("KEY_form_operate_type", 4)
                    // openLb sends this key whatever the dept type.
                    putString("h5_url", "transmit-record")
                }
            context?.run {
                startActivity(Intent(this, H5Activity::class.java).apply {
                    putExtras(bundle)
                })
            }
        }
    }

    private fun openUploadRecord() {
        if (SPManagerUtils.getLoginDeptInfo() == null) {
            ToastUtils.showLong("您还没有加入组织")
        } else {
            val bundle =
                Bundle().apply {
                    putInt("KEY_form_operate_type", 4)
                    // Reached only through openRt for dept type "2" or for a login with no dept
                    // info, and the latter ends in the toast.
                    putString("h5_url", "upload-record")
                }
            context?.run {
                startActivity(Intent(this, H5Activity::class.java).apply {
                    putExtras(bundle)
                })
            }
        }
    }

    private fun test() {
        // Tapping tvTest shows the current camera zoom read from aMap.
        binding.tvTest.setOnEffectiveClickListener {
            val zoom = aMap?.getCameraPosition()?.zoom
            binding.tvTest.setText("缩放等级:" + zoom)
        }
    }

}
