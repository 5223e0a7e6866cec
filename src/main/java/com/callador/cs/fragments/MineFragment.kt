/*
 * Builds the "mine" tab: a header with the user's nickname and avatar, or a login prompt when
 * logged out, two circulation counts with unread dots, and rows that open other screens or a login
 * dialog. initData observes two ViewModels, and refreshUserInfo triggers their fetches.
 * refreshUserInfo runs on view creation, on every resume after the first, after a login with a
 * known phone number, and on the bind-phone broadcast. Login state is read from SPManagerUtils at
 * each decision rather than kept here. Local broadcasts reset or update the header from elsewhere,
 * and an app-bar listener scales and slides the title block as the header collapses.
 */
package com.callador.cs.fragments

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.beans.CsUrls
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.databinding.FragmentMineBinding
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.AboutUsActivity
import com.callador.cs.ui.AccountInfoActivity
import com.callador.cs.ui.CirculationListActivity
import com.callador.cs.ui.H5Activity
import com.callador.cs.ui.account.BindPhoneActivity
import com.callador.cs.ui.compose.RecoverActivity
import com.callador.cs.ui.project.HeadCompanyDetailActivity
import com.callador.cs.ui.tag.TagSettingActivity
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.CirculationViewModel
import com.callador.cs.viewmodel.LoginViewModel
import com.callador.csnet.CsNet
import com.callador.csnet.bean.response.CirculationCountBean
import com.callador.csnet.bean.response.LoginResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 我的
 */
class MineFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every listener, observer and coroutine here reads it, so none may
     * run before the view is inflated.
     */
    lateinit var binding: FragmentMineBinding

    //是否已经执行了第一次onResume
    private var hasFirstOnResume = false
    /**
     * Vertical distance that brings the title's centre onto the toolbar's centre at full collapse;
     * it stays 0 until the post in initHeaderMove runs, so earlier offset changes only scale the
     * title.
     */
    private var moveOffset = 0f

    /**
     * Scoped to this fragment, so the observer in initData and the fetch in refreshUserInfo share
     * the same instance.
     */
    private val loginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    private val circulationViewModel by lazy {
        ViewModelProvider(this)[CirculationViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * The first resume follows onViewCreated, which already called refreshUserInfo, so it only
     * sets the flag; later resumes, such as returning from an opened activity, refetch.
     */
    override fun onResume() {
        super.onResume()
        //条件控制不让页面第一次冷启动就执行此方法
        if (hasFirstOnResume) {
            refreshUserInfo()
        } else {
            hasFirstOnResume = true
        }
    }


    /**
     * Observers must be registered in initData before refreshUserInfo starts the fetches whose
     * results they display.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initOnClick()
        initHeaderMove()
        refreshUserInfo()
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo() {
        // When logged in, the cached user is shown at once and the count and user info requests
        // run; the observers repaint when results arrive.
        if (SPManagerUtils.isLogin()) {
            SPManagerUtils.getUserInfo()?.let { setUserInfo(it.nickName, it.avatar) }
            LogUtil.d("获取流转数量接口 56")
            circulationViewModel.getFlowCount()
            loginViewModel.getUserInfo()
        } else {
            setUserInfo(null, null)
        }
    }

    override fun initData() {
        super.initData()
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed. A
        // null result falls back to the cached user, while a non-null one also broadcasts so
        // project data can update.
        loginViewModel.userInfoData.observe(this.viewLifecycleOwner) {
            if (it != null) {
                setUserInfo(it.nickName, it.avatar)
                //通知项目
                LocalBroadcastUtil.sendLocalBroadcast(Intent("update_local_user_dept_project"))
            } else {
                setUserInfo(SPManagerUtils.getUserInfo()?.nickName, SPManagerUtils.getUserInfo()?.avatar)
            }
        }
        // Null results are ignored and the previous counts stay. Login is checked again because a
        // response may arrive after logout, in which case the counts are blanked.
        circulationViewModel.circulationCountBeanData.observe(this.viewLifecycleOwner) {
            if (it != null) {
                if (SPManagerUtils.isLogin()) {
                    updateCountData(it)
                } else {
                    updateCountData(null)
                }
            }
        }
    }

    /**
     * Visibility follows the stored login state, not the arguments: when logged out, nickName and
     * avatar are ignored. A null avatar loads an empty string, so Glide falls back to the
     * icon_avatar error drawable.
     */
    private fun setUserInfo(nickName: String?, avatar: String? = null) {
        if (SPManagerUtils.isLogin()) {
            binding.tvLogin.visibility = View.GONE
            binding.clHead.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = nickName ?: ""
            Glide.with(this)
                .load(avatar ?: "")
                .error(R.drawable.icon_avatar)
                .placeholder(R.drawable.icon_avatar)
                .into(binding.ivLogin)
        } else {
            binding.tvLogin.visibility = View.VISIBLE
            binding.clHead.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
        }
    }

    /**
     * Company, knowledge, recover, account, record and form rows require login and otherwise open
     * the login dialog; tag, customer service, about and feedback open directly. Each context?.let
     * skips the navigation if the fragment is detached.
     */
    private fun initOnClick() {
        binding.sitvCompany.setOnEffectiveClickListener {
            if (SPManagerUtils.isLogin()) {
                context?.let { safeContext ->
                    startActivity(Intent(safeContext, HeadCompanyDetailActivity::class.java))
                }
            } else {
                openLoginPage()
            }
        }
        binding.sitvKnowledge.setOnEffectiveClickListener {
            if (SPManagerUtils.isLogin()) {
                val bundle = Bundle()
                // This H5 page is chosen by an operate type of 6, while the customer service and
                // feedback rows pass a URL under "h5_url".
                bundle.putInt("KEY_form_operate_type", 6)
                context?.let { safeContext ->
                    val intent = Intent(safeContext, H5Activity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            } else {
                openLoginPage()
            }
        }
        binding.sitvTag.setOnEffectiveClickListener {
            context?.let { safeContext ->
                startActivity(
                    Intent(
                        safeContext,
                        TagSettingActivity::class.java
                    )
                )
            }
        }
        binding.sitvCustomer.setOnEffectiveClickListener {
            val bundle = Bundle()
            bundle.putString("h5_url", CsUrls.ONE_KEY_WECHAT_CUSTOMER_SERVICE)
            context?.let { safeContext ->
                val intent = Intent(safeContext, H5Activity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        binding.sitvAbout.setOnEffectiveClickListener {
            context?.let { safeContext ->
                startActivity(
                    Intent(
                        safeContext,
                        AboutUsActivity::class.java
                    )
                )
            }
        }
        binding.sitvFeedback.setOnEffectiveClickListener {
            val bundle = Bundle()
            bundle.putString("h5_url", CsUrls.FEEDBACK)
            context?.let { safeContext ->
                val intent = Intent(safeContext, H5Activity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        binding.sitvRecover.setOnEffectiveClickListener {
            if (SPManagerUtils.isLogin()) {
                context?.let { safeContext -> startActivity(Intent(safeContext, RecoverActivity::class.java)) }
            } else {
                openLoginPage()
            }
        }
        binding.tvLogin.setOnEffectiveClickListener {
            if (!SPManagerUtils.isLogin()) {
                openLoginPage()
            } else {
                context?.let { safeContext ->
                    startActivity(
                        Intent(
                            safeContext,
                            AccountInfoActivity::class.java
                        )
                    )
                }
            }
        }
        binding.ivLogin.setOnEffectiveClickListener {
            if (!SPManagerUtils.isLogin()) {
                openLoginPage()
            } else {
                context?.let { safeContext ->
                    startActivity(
                        Intent(
                            safeContext,
                            AccountInfoActivity::class.java
                        )
                    )
                }
            }
        }
        binding.clRecord.setOnEffectiveClickListener {
            if (!SPManagerUtils.isLogin()) {
                openLoginPage()
            } else {
                val bundle = Bundle()
                // CirculationListActivity serves both lists: page_type 0 here for records, 1 in
                // the form row below.
                bundle.putInt("page_type", 0)
                context?.let { safeContext ->
                    val intent = Intent(safeContext, CirculationListActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
        binding.clForm.setOnEffectiveClickListener {
            if (!SPManagerUtils.isLogin()) {
                openLoginPage()
            } else {
                val bundle = Bundle()
                bundle.putInt("page_type", 1)
                context?.let { safeContext ->
                    val intent = Intent(safeContext, CirculationListActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * On success the token and uid are saved first. If there is no phone number, BindPhoneActivity
     * opens with the token, and this fragment refreshes later on the "bind_phone_success"
     * broadcast. Otherwise, the phone and tenant id are stored before the network library is
     * initialised again, and only then is the department picker shown and the header refreshed.
     */
    private fun openLoginPage() {
        context?.let { safeContext: Context ->
            DialogUtils.showLogin(
                safeContext,
                { loginResult: LoginResult ->
                    SPManagerUtils.setUserToken(loginResult.access_token ?: "")
                    SPManagerUtils.setUid(loginResult.userId)
                    if (loginResult.phonenumber.isNullOrEmpty()) {
                        //跳转去绑定页面
                        BindPhoneActivity.open(
                            safeContext, loginResult.access_token ?: ""
                        )
                    } else {
                        //关于手机号
                        SPManagerUtils.setUserPhone(loginResult.phonenumber)
                        SPManagerUtils.setTenantId(loginResult.tenantId ?: "")
                        //重新给网络库初始化
                        CsNet.init(ChenShouApplication.instance, NeedInfoForNet())
                        LogUtil.d("142 tenantId ${loginResult.tenantId ?: ""}")
                        AppExt.showSwitchLoginDeptPop(safeContext)
                        refreshUserInfo()
                        ToastUtils.showLong("登录成功")
                    }
                    //更新列表
                    AppExt.updateRecordPageList()
                    // These list updates and the bottom-bar broadcast run on both branches,
                    // including when phone binding is still pending.
                    AppExt.updateFormPageList()
                    AppExt.updateGalleryPageList()
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("update_bottom_login_view"))
                }
            )
        }
    }

    private fun initHeaderMove() {
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            //verticalOffset 0到-unFoldHeight-(因页面四周间距残留的高度,需要减去这部分)，也就是appBar的高度减去pinToolBar的高度
            val scrollValue = verticalOffset.toFloat() / (appBarLayout.height - binding.mdToolbar.height)
            binding.clTitle.translationY = scrollValue * moveOffset
            val newSize = (1 + scrollValue) * 0.36F + 0.64F
            binding.clTitle.scaleX = newSize
            binding.clTitle.scaleY = newSize
        }
        // Posted so the heights are measured after layout. Example: toolbar 150 (half 75), appBar
        // 600, clTitle y 100 and height 200 give a centre 400 above the appBar bottom, so
        // moveOffset is -325. At collapse, translationY becomes +325, lowering that centre to 75
        // above the bottom, which is the middle of the pinned toolbar.
        binding.clTitle.post {
            val toolBarHalf = binding.mdToolbar.height / 2f
            //两个view的Y都是自身距离header的o
            val clTitleCenterY =
                binding.appBar.height - binding.clTitle.y - binding.clTitle.height / 2F
            moveOffset = toolBarHalf - clTitleCenterY
        }
    }

    /**
     * These actions are added to the base filter; dealLocalBroadcast below handles each of them.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("bind_phone_success")
        filter.addAction("login_out")
        filter.addAction("login_success")
        filter.addAction("update_mine_info")
        filter.addAction("login_again_401")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        // "login_success" only refetches the counts, not the user info. Logout and a 401 both
        // blank the counts and call setUserInfo, which shows the login prompt only once the stored
        // login state is already cleared.
        when (intent?.action) {
            "bind_phone_success" -> {
                refreshUserInfo()
            }
            "login_success" -> {
                LogUtil.d("获取流转数量接口 255")
                circulationViewModel.getFlowCount()
            }
            "login_out", "login_again_401" -> {
                updateCountData(null)
                setUserInfo(null, null)
            }
            "update_mine_info" -> {
                // Missing extras come back null, which yields an empty title and the default
                // avatar.
                setUserInfo(
                    intent.getStringExtra("nickName"),
                    intent.getStringExtra("avatar")
                )
            }
        }
    }

    /**
     * 更新流转数据
     */
    private fun updateCountData(circulationCountBean: CirculationCountBean?) {
        // Launched on the main dispatcher so view updates stay on the UI thread whichever callback
        // calls it. A null bean or a count of zero or less shows "--", and a dot appears only for
        // an unread count of at least 1. Example: dailyCount 0 gives "--", and formUnreadCount 2
        // shows the form dot.
        lifecycleScope.launch(Dispatchers.Main) {
            if (circulationCountBean == null) {
                binding.tvRecordCount.text = "--"
                binding.tvFormCount.text = "--"
                binding.redRecord.visibility = View.GONE
                binding.redForm.visibility = View.GONE
            } else {
                binding.tvRecordCount.text =
                    if ((circulationCountBean.dailyCount
                            ?: 0) > 0
                    ) circulationCountBean.dailyCount.toString() else "--"
                binding.tvFormCount.text =
                    if ((circulationCountBean.formCount ?: 0) > 0) circulationCountBean.formCount.toString() else "--"
                binding.redRecord.visibility =
                    if ((circulationCountBean.dailyUnreadCount ?: 0) < 1) View.GONE else View.VISIBLE
                binding.redForm.visibility =
                    if ((circulationCountBean.formUnreadCount
                            ?: 0) < 1
                    ) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * 更新标签
     */
    private fun updateTagInfo() {
        // The DAO query runs on the IO dispatcher for type "3" and the current uid, then switches
        // to main to show the list size as the tag row's hint, or an empty hint when the result is
        // null or empty.
        lifecycleScope.launch(Dispatchers.IO) {
            //查询标签列表
            val tagInfoList = htTagInfoDao.getTypeList(
                mutableListOf("3"),
                AppExt.currentUid.toString()
            )
            launch(Dispatchers.Main) {
                if (tagInfoList.isNullOrEmpty()) {
                    binding.sitvTag.setHintText("")
                } else {
                    binding.sitvTag.setHintText("${tagInfoList.size}")
                }
            }
        }
    }
}
