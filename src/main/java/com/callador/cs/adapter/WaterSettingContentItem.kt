/*
 * Binds one watermark detail row in a FastAdapter list, showing either a logo image or text
 * content depending on whether partType is "logo". bindView fills the views, then wires the on/off
 * switch and the default-logo button. Switch changes are written back to the item, saved through
 * the DAO on an IO coroutine, and reported through onCheckAction. The default-logo button uses the
 * cached company logo if there is one; otherwise it fetches the logo for the tenant, caches it,
 * and then updates the item and image. attachToWindow sets the row height and which views are
 * visible for the two row kinds.
 */
package com.callador.cs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.callador.cs.R
import com.callador.cs.databinding.WaterSettingContentItemBinding
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.getHtWatermarkDetailDao
import com.callador.cs.ktext.getDisplayLabel
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.LoginRepository
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.nameToWaterLogoPath
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WaterSettingContentItem(
    val item: HtWatermarkDetail,
    val picPath: String?,
    val picPathList: List<String>? = null,
    val showBottomLine: Boolean = true,
    val onCheckAction: (isChecked: Boolean, deepItem: HtWatermarkDetail) -> Unit,
    val onDefaultLogoAction: ((deepItem: HtWatermarkDetail) -> Any?)? = null
) : AbstractBindingItem<WaterSettingContentItemBinding>() {

    /**
     * Every instance returns 0, so all rows of this item share one view type.
     */
    override val type: Int
        get() = 0

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): WaterSettingContentItemBinding {
        // attachToParent is false because the adapter attaches the inflated view itself.
        return WaterSettingContentItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: WaterSettingContentItemBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
        // Recycled views keep the previous row's listener, so it is removed first. Setting
        // isChecked would otherwise fire it and save this item with a stale switch state.
        binding.statusSwitch.setOnCheckedChangeListener(null)
        binding.statusSwitch.isChecked = item.switchStatus

        if (item.partType == "logo") {
            // A set logoUrl wins; otherwise the content name is mapped to a logo path, and a
            // failed load shows the add-logo drawable.
            Glide.with(binding.ivLogo)
                .load(item.logoUrl ?: (item.content?.nameToWaterLogoPath()))
                .error(R.drawable.cs_watermark_add_logo)
                .into(binding.ivLogo)
        } else {
            // 显示文本内容
            binding.tvContent.text = item.content ?: ""
        }
        // 控制底部分割线的显示状态
        binding.dividerA.visibility = if (showBottomLine) View.VISIBLE else View.GONE
        // The same label is written into both label views.
        binding.tvLabel.text = item.getDisplayLabel()
        binding.tvLabel1.text = item.getDisplayLabel()
        if (item.partType == "logo") {
            // The default-logo button is only shown to logged-in users.
            binding.tvDefaultLogo.visibility = when (SPManagerUtils.isLogin()) {
                true -> View.VISIBLE
                false -> View.GONE
            }

        }
        if (item.partType == "logo") {
            binding.tvDefaultLogo.setOnClickListener {
                // An empty cached company logo means it must be fetched before it can be applied.
                if (SPManagerUtils.companyLogo.isNullOrEmpty()) {
                    if (!SPManagerUtils.isLogin() || SPManagerUtils.getTenantId().isNullOrEmpty()) {
                        //未登录 点击不查询 commonlogo
                        return@setOnClickListener
                    }
                    //补充查......
                    MainScope().launch(Dispatchers.IO){
                        // The !! relies on the non-empty tenant check just above; this call runs
                        // on the IO dispatcher.
                        val data = LoginRepository().getInfoForApp(SPManagerUtils.getTenantId()!!)
                        if (data is CsResult.Success) {
                            data.data?.let { it ->
                                if (it.logoUrl.isNullOrEmpty()) return@launch
                                // Caching the logo lets later clicks take the direct path below
                                // without another request.
                                SPManagerUtils.companyLogo = it.logoUrl
                                PhotoWaterMarkManager.updateCameraWaterMarkByCompanyLogo(this)
                                // View updates are posted to the main dispatcher because the
                                // enclosing coroutine runs on IO.
                                launch(Dispatchers.Main) {
                                    LogUtil.d("项目logo 补充设置上去:${it.logoUrl}")
                                    item.logoUrl = it.logoUrl
                                    onDefaultLogoAction?.invoke(item)
                                    binding.statusSwitch.isSelected =true
                                    Glide.with(binding.ivLogo)
                                        .load(item.logoUrl)
                                        .error(R.drawable.cs_watermark_add_logo)
                                        .into(binding.ivLogo)
                                }
                                    } ?: return@launch
                        }
                    }

                    return@setOnClickListener
                }
                // Cached path: the company logo is applied straight away with no request.
                item.logoUrl = SPManagerUtils.companyLogo
                onDefaultLogoAction?.invoke(item)
                MainScope().launch(Dispatchers.Main) {
                    binding.statusSwitch.isSelected =true
                    Glide.with(binding.ivLogo)
                        .load(item.logoUrl)
                        .error(R.drawable.cs_watermark_add_logo)
                        .into(binding.ivLogo)
                }
            }
        }
        // The listener is attached only after the initial isChecked has been set, so only user
        // toggles reach it.
        binding.statusSwitch.setOnCheckedChangeListener { _, isChecked ->
            item.switchStatus = isChecked
            // Each toggle stamps the item with the current time before it is saved.
            item.lastUpdateTime = System.currentTimeMillis()
            MainScope().launch(Dispatchers.IO) {
                getHtWatermarkDetailDao().update(item)
            }
            // The callback runs right away and does not wait for the DAO update started above.
            onCheckAction(isChecked, item)
        }
    }

    override fun attachToWindow(binding: WaterSettingContentItemBinding) {
        super.attachToWindow(binding)
        // Logo rows are taller (dp_78 versus dp_52) and show the image in place of the text and
        // arrow.
        if (item.partType == "logo") {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                height = binding.root.resources.getDimensionPixelSize(R.dimen.dp_78)
            }
            binding.tvDefaultLogo.visibility = when (SPManagerUtils.isLogin()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            binding.ivLogo.visibility = View.VISIBLE
            binding.ivArrow.visibility = View.GONE
            binding.tvContent.visibility = View.GONE
        } else {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                height = binding.root.resources.getDimensionPixelSize(R.dimen.dp_52)
            }
            binding.ivLogo.visibility = View.GONE
            binding.ivArrow.visibility = View.VISIBLE
            binding.tvContent.visibility = View.VISIBLE
        }
    }

}
