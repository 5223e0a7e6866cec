/*
 * A top title bar that shows the current organisation name, an unread-notice badge and a
 * data-statistics button, and routes taps on them by login state. Each tap first checks
 * SPManagerUtils.isLogin(). A logged-in user goes to the message list, the organisation switch
 * popup or an H5 page, and anyone else gets the login dialog from openLoginPage. The host pushes
 * state in through updateTopNoticeNum, setTopDeptInfoData and isShowStaticsBtn. Apart from
 * references to its child views, the view keeps no data of its own.
 */
package com.callador.cs.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.H5Activity
import com.callador.cs.ui.MessageListActivity
import com.callador.cs.ui.account.BindPhoneActivity
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.csnet.CsNet
import com.callador.csnet.bean.response.LoginResult

class UiTopDeptTitleBarView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0,
                                                      defStyleRes: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * These are filled once in init from the inflated layout, and every later method reaches them
     * through a safe call, so a missing id only turns that part into a no-op.
     */
    private var tvProjectName: TextView? = null
    private var tvNoticeNum: TextView? = null
    private var ivNotice: ImageView? = null
    private var ivDataStatistics: ImageView? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.ui_top_dept_title, this)
        tvProjectName = v.findViewById(R.id.tvProjectName)
        tvNoticeNum = v.findViewById(R.id.tvNoticeNum)
        ivNotice = v.findViewById(R.id.iv_notice)
        ivDataStatistics = v.findViewById(R.id.data_statistics)
        // 点击
        initClick()
    }

    /**
     * This must run after init has looked up the child views, because each listener is attached
     * through a safe call on those fields and a field that is still null gets no listener.
     */
    private fun initClick() {
        ivNotice?.setOnEffectiveClickListener {
            // 查看消息
            if (SPManagerUtils.isLogin()) {
                // 通知
                context.startActivity(Intent(context, MessageListActivity::class.java))
            } else {
                // 未登录
                openLoginPage()
            }
        }
        // The badge repeats the notice icon's action, so tapping either one opens the message list
        // for a logged-in user.
        tvNoticeNum?.setOnEffectiveClickListener {
            if (SPManagerUtils.isLogin()) {
                // 通知
                context.startActivity(Intent(context, MessageListActivity::class.java))
            } else {
                // 未登录
                openLoginPage()
            }
        }
        tvProjectName?.setOnEffectiveClickListener {
            if (SPManagerUtils.isLogin()) {
                // 组织管理
                LogUtil.d("组织弹窗 MainActivity 620")
                // The second argument true is passed only from this tap; the login success path in
                // openLoginPage opens the same popup without it.
                AppExt.showSwitchLoginDeptPop(context, true)
            } else {
                // 未登录
                openLoginPage()
            }
        }
        ivDataStatistics?.setOnEffectiveClickListener {
            // 数据看板
             if (SPManagerUtils.isLogin()) {
                 openDataSTATISTICS()
             }else {
                 openLoginPage()
             }
        }
    }

    private fun  openDataSTATISTICS(){
        // A user with no saved organisation gets a long toast and the method returns early;
        // otherwise H5Activity starts with operate type 4 and the data-statistics route as extras.
        if(SPManagerUtils.getLoginDeptInfo() == null){
            ToastUtils.showLong("您还没有加入组织")
            return
        }
        val intent = Intent(context, H5Activity::class.java)
        intent.putExtra("KEY_form_operate_type", 4) //数据看板
        intent.putExtra("h5_url", "data-statistics")
        context.startActivity(intent)
    }

    /**
     * This method is public, so other code can also open the login dialog, and the lambda runs
     * with the result from DialogUtils.showLogin. The token and uid are saved before the branch,
     * so both the bind-phone path and the full login path have them; a null token is stored and
     * passed on as an empty string.
     */
    public fun openLoginPage() {
        DialogUtils.showLogin(context, { loginResult: LoginResult ->
            SPManagerUtils.setUserToken(loginResult.access_token ?: "")
            SPManagerUtils.setUid(loginResult.userId)
            // With no phone number, the user goes to phone binding, and the phone, tenant, network
            // re-init, organisation popup and success toast below are skipped. The page-list
            // refreshes and the update_main_by_login broadcast after the branch still run in both
            // cases.
            if (loginResult.phonenumber.isNullOrEmpty()) {
                //未绑定手机号
                BindPhoneActivity.open(context, loginResult.access_token ?: "")
            } else {
                SPManagerUtils.setUserPhone(loginResult.phonenumber)
                SPManagerUtils.setTenantId(loginResult.tenantId ?: "")
                LogUtil.d("142 tenantId " + (loginResult.tenantId ?: ""))
                // The network layer is set up again only after the phone and tenant id of the new
                // login have been saved.
                CsNet.init(ChenShouApplication.instance, NeedInfoForNet())
                LocalBroadcastUtil.sendLocalBroadcast(Intent("refresh_user_info"))
                LogUtil.d("组织弹窗 MainActivity 920")
                AppExt.showSwitchLoginDeptPop(context)
                ToastUtils.showLong("登录成功")
            }
            AppExt.updateRecordPageList()
            AppExt.updateFormPageList()
            AppExt.updateFormPageList()
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_main_by_login"))
        })
    }


    /********************** 控制数据刷新 **************************/
    fun updateTopNoticeNum(count: Int) {
        // A count of zero or less hides the badge. For example, a count of 5 shows "5", and a
        // count of 120 takes the branch above 99 and shows "+120".
        tvNoticeNum?. let { tv ->
            if (count < 1) {
                tv.visibility = View.GONE
            } else {
                tv.visibility = View.VISIBLE

                if (count > 99)
                    tv.text = "+$count"
                else
                    tv.text = count.toString()
            }
        }
    }

    /**
     * isEmpty wins over deptName: when it is true, the fixed no-organisation text is shown and the
     * arrow is removed; otherwise a null name shows "~" with a right arrow.
     */
    fun setTopDeptInfoData(deptName: String?, isEmpty: Boolean) {
        tvProjectName?. let {
            if(isEmpty) {
                it.text = "您还没有加入组织"
                it.setCompoundDrawables(null, null, null, null)
            } else {
                it.text = (deptName?: "~")
                val wrapper = AppCompatResources.getDrawable(it.context, R.mipmap.cs_arrow_right_black)
                wrapper?. let { dr ->
                    dr.setBounds(0, 0, dr.minimumWidth, dr.minimumHeight)
                    tvProjectName?.setCompoundDrawables(null, null, dr, null)
                }
            }
        }
    }

    fun isShowStaticsBtn(isShow:Boolean){
        ivDataStatistics?. let {
            if(isShow) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }
    }



}
