package com.callador.cs.ui

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.beans.CsUrls
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.databinding.ActivityCreateRecordBinding
import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.dialog.BottomCirculationPopup
import com.callador.cs.dialog.CommonConfirmCancelDialog
import com.callador.cs.dialog.RecordMoreDialog
import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.getAudioCount
import com.callador.cs.ktext.getImageCount
import com.callador.cs.ui.account.BindPhoneActivity
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.CsNet
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch

class CreateRecordActivity : BaseKtActivity<ActivityCreateRecordBinding>() {

    private lateinit var recordId: String

    var popup: ShareLoadingPop? = null

    companion object

    private fun showMorePopup() {
        val dialog = RecordMoreDialog(this)
        dialog.setOnItemClickListener(object : RecordMoreDialog.OnItemClickListener {
            override fun onClick(view: View, type: Int) {
                // Clears state before every menu action, including ones that only open a page or
                // show a toast.
                resetValue()
                when (type) {
                    0 -> {
                        // 分享记录到微信
                        shareRecordToWechat()
                    }
                    1 -> {
                        // 传阅
                        if (SPManagerUtils.isLogin()) {
                            // Circulation needs both a login and a selected department. Each
                            // missing one has its own toast.
                            val value = SPManagerUtils.getLoginDeptInfo()
                            if (value != null) {
                                startCirculation()
                            } else {
                                ToastUtils.showShort("您还未选择组织")
                            }
                        } else {
                            ToastUtils.showShort("您还未登录")
                        }
                    }
                    2 -> {
                        sendPart()
                    }
                    3 -> {
                        transToForm()
                    }
                    4 -> {
                        // 意见反馈
                        val bundle = Bundle()
                        bundle.putString("h5_url", CsUrls.FEEDBACK)
                        val intent = Intent(this@CreateRecordActivity, H5Activity::class.java)
                        intent.putExtras(bundle)
                        this@CreateRecordActivity.startActivity(intent)
                    }
                    5 -> {
                        // Returning here leaves onClick without showing the progress popup or
                        // saving.
                        if (perRecordList.isEmpty()) {
                            ToastUtils.showLong("内容为空，无法保存")
                            return
                        } else {
                            if (SPManagerUtils.isLogin()) {
                                // Set before the progress popup opens and the local save starts.
                                SEND_WORD = 1
                                // The progress popup can be closed by back press or an outside
                                // tap. Its progress starts at 0.
                                popup = ShareLoadingPop(this@CreateRecordActivity).apply {
                                    val view = this
                                    XPopup.Builder(context).dismissOnBackPressed(true)
                                        .dismissOnTouchOutside(true)
                                        .asCustom(view)
                                        .show()
                                }
                                popup?.setProgressTitle("正在生成，请耐心等待")
                                popup?.setProgressDetail(0)
                                saveLocalDataToSend()
                            } else {
                                ToastUtils.showShort("您还未登录")
                                return
                            }
                        }
                    }
                }
            }
        })

        // The anchor view depends on whether the project tag list is shown.
        dialog.showPopupWindow(if (AppExt.showProjectTagList()) binding.dividerA else binding.dividerBB)
    }

    // 登录提示
    private fun showLoginDialog() {
        CommonConfirmCancelDialog(this, "提示", "您还没有登录，无法使用该功能","取消", "立即登录").apply {
            updateConfirmColor("#ff148dff")
            setOnConfirmCancelListener(object : CommonConfirmCancelDialog.OnConfirmCancelListener {
                override fun onConfirm(value: Any?) {
                    openLoginPage()
                }

                override fun onCancel() {

                }
            })
        }.showPopupWindow()
    }

    /**
     * 调用登录界面
     */
    private fun openLoginPage() {
        DialogUtils.showLogin(this, {
            val loginResult = it
            // A missing token is stored as an empty string, never as null.
            SPManagerUtils.setUserToken(loginResult.access_token ?: "")
            SPManagerUtils.setUid(loginResult.userId)
            // Without a phone number the user is sent to phone binding. Phone, tenant, network
            // init and the department picker are then skipped, but the lists below still refresh.
            if (loginResult.phonenumber.isNullOrEmpty()) {
                BindPhoneActivity.open(this@CreateRecordActivity, loginResult.access_token ?: "")
            } else {
                SPManagerUtils.setUserPhone(loginResult.phonenumber)
                SPManagerUtils.setTenantId(loginResult.tenantId ?: "")
                LogUtil.d("142 tenantId ${loginResult.tenantId ?: ""}")
                LocalBroadcastUtil.sendLocalBroadcast(Intent("refresh_user_info"))
                //初始化接口框架数据
                CsNet.init(ChenShouApplication.instance as Application, NeedInfoForNet())
                LogUtil.d("组织弹窗 MainActivity 920")

                LogUtil.d("租户组织信息 1104 弹窗")
                AppExt.showSwitchLoginDeptPop(this)
                ToastUtils.showLong("登录成功")
            }
            // 第一层list更新
            AppExt.updateRecordPageList()
            AppExt.updateFormPageList()
            AppExt.updateGalleryPageList()
            // 第二层List更新
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_bottom_login_view"))
        })
    }

    private fun startCirculation() {
        lifecycleScope.launch {
            // 从本地拿到该条记录
            val recordDao = getHtDailyRecordDao()
            // Returns without any message if the record is not in the local database or cannot be
            // simplified.
            val record = recordDao.getHtDailyRecordById(recordId) ?: return@launch
            // 生成简化版的传阅记录
            val data = RecordManager.getSimpleDailyRecord(this, record)
                ?: return@launch

            // 读取简化版记录中照片数量和音频数量
            val totalImageCount = data.getImageCount()
            val totalAudioCount = data.getAudioCount()

            // Exactly 30 photos still goes through. Photos are checked before audio, so a record
            // over both limits only gets the photo prompt.
            if (totalImageCount > 30) {
                showOverDialog("当前记录超过30张照片无法全部发送，是否选择部分发送？", data)
                return@launch
            }

            // Up to 10 voice clips are allowed. More than that offers partial sending instead of
            // the full circulation popup.
            if (totalAudioCount > 10) {
                showOverDialog("当前记录超过10条语音无法全部发送，是否选择部分发送？", data)
                return@launch
            }

            // 正常传阅
            LogUtil.d("校验检查键盘 关闭 1014")
            KeyboardUtils.hideSoftInput(this@CreateRecordActivity)
            // Clears the edit cursor (no detail id, child index -1) together with the keyboard
            // before the circulation popup opens over the editor.
            recordViewModel.setCurrentCursorDetailId("")
            recordViewModel.setCurrentCursorChildIndex(-1)
            BottomCirculationPopup(
                this@CreateRecordActivity,
                data,
                false
            ).showPopupWindow()
        }
    }

    /**
     * 分享记录到微信
     */
    fun shareRecordToWechat() {
        // Does nothing when no record has been loaded yet.
        recordViewModel.recordLiveData.value?.let { record ->
            lifecycleScope.launch {
                shareRecordToWechatInner(record)
            }
        }
    }

}
