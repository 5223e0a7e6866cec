/*
 * Shows one company member's profile, passed in as a Parcelable extra. From here the viewer can
 * dial the member's phone number or leave the unit. onCreate reads the extras, then wires the
 * click handlers and fills the views. initData also observes deleteLiveData for the result of
 * leaving. currentPhone is written in initData and read by the phone click handler. Confirming the
 * exit popup calls exitProject, which sends companyId to deleteDeptByDeptId. A successful delete
 * sends an "exit_project" local broadcast and closes the screen.
 */
package com.callador.cs.ui.project

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.callador.cs.R
import com.callador.cs.databinding.ActivityCompanyUserDetailBinding
import com.callador.cs.dialog.CommonCenterPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.CompanyViewModel
import com.callador.csnet.bean.response.CompanyUserBean
import com.lxj.xpopup.XPopup

class CompanyUserDetailActivity : BaseKtActivity<ActivityCompanyUserDetailBinding>() {

    private var currentUser: CompanyUserBean? = null
    private var companyId: Long? = null

    private val mViewModel: CompanyViewModel by lazy {
        ViewModelProvider(this).get(CompanyViewModel::class.java)
    }

    private var currentPhone: String? = null

    companion object {
        const val CURRENT_USER = "currentUser"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(ActivityCompanyUserDetailBinding.inflate(layoutInflater))
        setContentView(binding.root)
        currentUser = intent.getParcelableExtra<CompanyUserBean>(CURRENT_USER)
        // A missing extra yields 0 rather than null, so companyId is non-null from here on.
        companyId = intent.getLongExtra("companyId", 0)
        // finish() does not end onCreate, so initClick and initData still run. With a null user,
        // initData only attaches the delete observer.
        if (null == currentUser) {
            finish()
        }
        initClick()
        initData()
    }

    fun initClick() {
        binding.ivBack.setOnEffectiveClickListener {
            finish()
        }
        // 退出单位
        binding.tvExit.setOnEffectiveClickListener {
            val centerPop =
                CommonCenterPop(
                    this,
                    "退出该单位",
                    "退出后将无法找回，是否确认退出？",
                    true,
                    "#4C4C4C",
                    "取消",
                    "#F82626",
                    "退出"
                )
            // Only confirm acts; the cancel handler is empty.
            centerPop.setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                override fun onConfirm() {
                    exitProject()
                }

                override fun onCancel() {
                }
            })
            XPopup.Builder(this)
                .enableDrag(false)
                .moveUpToKeyboard(true)
                .asCustom(centerPop)
                .show()
        }
        // 拨打电话
        binding.sltvPhone.setOnEffectiveClickListener {
            // A number containing "*" counts as masked and is ignored, e.g. "138****0000". A null
            // currentPhone also does nothing.
            if (currentPhone != null && !currentPhone!!.contains("*")) {
                checkCallPermission(currentPhone!!)
            }
        }
    }

    /**
     * 检查拨打电话权限
     */
    private fun checkCallPermission(phoneNum: String) {
        // If CALL_PHONE is already granted, the number is dialed directly. Otherwise it is
        // requested, and the rationale always asks again. Dialing happens only when the callback
        // reports everything granted, and a denial ends silently.
        if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
            callPhone(phoneNum)
        } else {
            PermissionUtils.permission(Manifest.permission.CALL_PHONE)
                .rationale { activity, shouldRequest ->
                    shouldRequest.again(true)
                }
                .callback { isAllGranted, granted, deniedForever, denied ->
                    if (isAllGranted) {
                        callPhone(phoneNum)
                    }
                }
                .request()
        }
    }

    /**
     * 拨打电话
     */
    private fun callPhone(phoneNum: String) {
        // ACTION_DIAL opens the dialer prefilled with "tel:<number>" and leaves placing the call
        // to the user.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    fun exitProject() {
        companyId?.also {
            // The Long id is sent as its decimal string, e.g. 42L becomes "42".
            mViewModel.deleteDeptByDeptId(it.toString())
        }
    }

    override fun initData() {
        currentUser?.also { it ->
            if (it.avatar.isNullOrEmpty()) {
                // An empty or null avatar loads the default drawable. A URL that fails to load
                // falls back to the same drawable.
                Glide.with(this).load(R.drawable.icon_avatar).into(binding.ivHead)
            } else {
                Glide.with(this).load(it.avatar)
                    .error(R.drawable.icon_avatar)
                    .into(binding.ivHead)
            }

            // A null isDeptAdmin compares unequal to true, so it is handled as a non-admin. Admins
            // get the role label and tvName, while others get only tvName1.
            if (it.isDeptAdmin == true) {
                binding.tvRole.visibility = View.VISIBLE
                binding.tvRole.text = "管理员"

                binding.tvName.run {
                    visibility = View.VISIBLE
                    text = it.realName ?: ""
                }
            } else {
                binding.tvName1.run {
                    visibility = View.VISIBLE
                    text = it.realName
                }
            }

            // The text "~~" is shown when deptName is null.
            binding.sltvProject.setData(it.deptName ?: "~~")
            binding.sltvInvite.setData(it.inviterRealName)
            // A null createTime passes null to setData; otherwise it is formatted by AppExt's
            // dateTimeShort.
            binding.sltvTime.setData(it.createTime?.let { with(AppExt) { it.dateTimeShort() } })
            binding.sltvPhone.apply {
                // A masked number is shown plainly. An unmasked one is passed with false and a
                // blue colour, which matches the click handler that dials only unmasked numbers.
                if (it.phonenumber?.contains("*") == true) {
                    setData(it.phonenumber)
                } else {
                    setData(it.phonenumber, false, "#148DFF")
                }
            }
            //  本人看到退出按钮
            currentPhone = it.phonenumber
            // The exit button is shown only when the stored user's userId equals this member's
            // userId. With no stored user or id, the button keeps its layout visibility.
            SPManagerUtils.getUserInfo()?.also { user ->
                user.userId?.also { id ->
                    if (it.userId == id)
                        binding.tvExit.visibility = View.VISIBLE
                }
            }
        }

        // The first value is a success flag. The second is the message toasted on failure.
        mViewModel.deleteLiveData.observe(this) {
            if (it.first) {
                ToastUtils.showShort("退出成功")
                // The broadcast uses the action "exit_project" and is sent before the screen
                // closes.
                LocalBroadcastUtil.sendLocalBroadcast(Intent("exit_project"))
                finish()
            } else {
                ToastUtils.showShort(it.second)
            }
        }
    }

}
