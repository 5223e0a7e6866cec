/*
 * Builds a three-tab main screen: a ViewPager whose pages are chosen from the tab titles, linked
 * to a MagicIndicator tab strip, with a login view and a department header. onCreateView inflates
 * the binding, then onViewCreated runs initData, which sets up pager and tabs, refreshes the login
 * view and fills the header from stored login data. After that, the header and login view change
 * only through the local broadcasts that wrapLocalBroadcastFilter registers and dealLocalBroadcast
 * handles.
 */
package com.callador.cs.fragments

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.adapter.BasePagerAdapter
import com.callador.cs.databinding.FragmentMainBinding
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.bind
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.ScaleTransitionPagerTitleView
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MainFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before that throws.
     */
    lateinit var binding: FragmentMainBinding
    /**
     * The order here is both the tab order and the page order, and each title is also the key the
     * pager adapter matches on, so titles must stay distinct.
     */
    private val tabTitles = mutableListOf("日常记录", "表单", "相册")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun initData() {
        super.initData()
        initMagicIndicator()
        AppExt.updateLoginVisible(binding.bottomLoginView)
        updateDeptAllData()
    }

    /**
     * 初始化MagicIndicator
     */
    private fun initMagicIndicator(){
        // The adapter hands back a title and the when matches it by string equality; a title not
        // in the list falls back to a daily-records page.
        binding.vp.adapter = BasePagerAdapter(this, tabTitles, action = {
            when(it){
                tabTitles[0] -> DailyRecordsFragment.newInstance()
                tabTitles[1] -> FormItemsFragment.newInstance()
                tabTitles[2] -> GalleryFragment.newInstance()
                else -> DailyRecordsFragment.newInstance()
            }
        })
        binding.magicTab.run {
            val commonNavigator = CommonNavigator(this@MainFragment.context)
            commonNavigator.isSmoothScroll = true
            commonNavigator.isSkimOver = true
            commonNavigator.isAdjustMode = true
            commonNavigator.isIndicatorOnTop = true
            commonNavigator.isEnablePivotScroll = true
            commonNavigator.leftPadding = 0
            commonNavigator.rightPadding = 0

            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTitles.size
                }

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val scaleTransitionPagerTitleView =
                        ScaleTransitionPagerTitleView(context)
                    scaleTransitionPagerTitleView.text = tabTitles[index]
                    // getDimension already returns pixels, so the size is applied in PX to avoid
                    // scaling it a second time.
                    scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,this@MainFragment.resources.getDimension(R.dimen.sp_20))
                    scaleTransitionPagerTitleView.setMinScale(0.86f)
                    scaleTransitionPagerTitleView.normalColor = this@MainFragment.resources.getColor(R.color.color_30_black)
                    scaleTransitionPagerTitleView.selectedColor = this@MainFragment.resources.getColor(R.color.color_148dff)
                    // Clicking a title jumps straight to its page without the scroll animation.
                    scaleTransitionPagerTitleView.setOnEffectiveClickListener {
                        binding.vp.setCurrentItem(index,false)
                    }
                    return scaleTransitionPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator = LinePagerIndicator(context)
                    linePagerIndicator.setColors(this@MainFragment.resources.getColor(R.color.color_148dff))
                    linePagerIndicator.mode = LinePagerIndicator.MODE_NORMAL
                    // lineHeight takes pixels, so the 1 dp height is converted first.
                    linePagerIndicator.lineHeight = SizeUtils.dp2px(1.0f).toFloat()
                    return linePagerIndicator
                }

            }

            // The navigator is attached before titleContainer is styled, because CommonNavigator
            // creates that container when it is attached.
            this.navigator = commonNavigator
            commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            commonNavigator.titleContainer.dividerDrawable =
                this@MainFragment.resources.getDrawable(R.drawable.tab_divider)
        }
        // Links the pager with the tab strip; the callback tells other components to show the
        // bottom tab bar and to refresh the gallery's selection state.
        binding.vp.bind(binding.magicTab) {
            LocalBroadcastUtil.sendLocalBroadcast(Intent("show_bottom_tabbar"))
            //相册是否选中改变
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_gallery_select_status"))
        }
        // Opens on the first tab, without animation.
        binding.vp.setCurrentItem(0,false)
    }


    /**
     * Adds this fragment's actions to the base filter; dealLocalBroadcast below branches on each
     * of them.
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
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when(intent?.action){
            "update_bottom_login_view","login_success","bind_phone_success" -> {
                AppExt.updateLoginVisible(binding.bottomLoginView)
            }
            "login_out" -> {
                AppExt.updateLoginVisible(binding.bottomLoginView)
                // Logging out also resets the notice badge to 0.
                binding.topDeptView.updateTopNoticeNum(0)
            }
            "network_update" ->{

            }
            "update_top_dept_info_data" ->{
                // A missing isEmpty extra counts as true, the same flag updateDeptAllData passes
                // when nobody is logged in.
                val isLastDept = intent.getBooleanExtra("isEmpty",true)
                val deptName = intent.getStringExtra("deptName")
                binding.topDeptView.setTopDeptInfoData(deptName,isLastDept)
                LogUtil.d("新组织信息  mf  162 设置信息")
            }
            "update_top_dept_info_count" ->{
                val count = intent.getIntExtra("count",0)
                // The count is also kept in the application-wide msgCount, not only in the view; a
                // missing extra gives 0.
                ChenShouApplication.msgCount = count
                binding.topDeptView.updateTopNoticeNum(count)
            }
        }
    }

    /**
     * 更新组织信息
     */
    private fun updateDeptAllData(){
        // When not logged in, the header is cleared with a null name and the true flag, notices go
        // to 0, and no coroutine starts.
        val isLogin = SPManagerUtils.isLogin()
        if(!isLogin){
            binding.topDeptView.setTopDeptInfoData(null,true)
            binding.topDeptView.updateTopNoticeNum(0)
            return
        }
        // Runs in lifecycleScope, so the work is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {//mainFragment 更新部门接口
            // When hasNetworkV2 returns true the coroutine ends here and the header is left as it
            // was; only a false result reads the stored department.
            if (AppExt.hasNetworkV2(this,requireContext())) {
                return@launch
            } else {
                val deptId = SPManagerUtils.getDeptId()
                // A null stored department or an empty id opens the department switch popup;
                // otherwise the stored label is shown with the false flag and a
                // close_switch_login_pop broadcast is sent.
                if( (SPManagerUtils.getLoginDeptInfo() == null) || TextUtils.isEmpty(deptId)){
                    LogUtil.d("新组织信息  mf  186 准备弹窗 校验")
                    AppExt.showSwitchLoginDeptPop(requireContext(), true, false)
                }else{
                    LogUtil.d("新组织信息  mf  188 设置信息")
                    binding.topDeptView.setTopDeptInfoData(SPManagerUtils.getLoginDeptInfo()!!.label,false)
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("close_switch_login_pop"))
                }
            }
        }
    }
}
