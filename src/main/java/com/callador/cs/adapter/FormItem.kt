/*
 * Shows one form record as a list row with a title, a time, optional storey text, tag and
 * upload-status icons and a thumbnail, and opens H5Activity on click. bindView marks the root with
 * the record, runs the tag and storey queries on the IO dispatcher, then fills every view on Main.
 * Rows with a storey move the time to tv3 and show the storey text in tv2.
 */
package com.callador.cs.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.callador.cs.R
import com.callador.cs.databinding.FormItemBinding
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.getThumbImage
import com.callador.cs.ui.H5Activity
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TagManager
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.utils.setOnEffectiveClickListener
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.StoreyManager

class FormItem(
    val item: HtFormRecord,
    val isLastItem: Boolean,
    val isSortByCreateTime: Boolean
) : AbstractBindingItem<FormItemBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FormItemBinding {
        return FormItemBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = 0

    /**
     * The record's createTime is the identifier; the setter drops any assigned value, so two
     * records created in the same millisecond share an identifier.
     */
    override var identifier: Long
        get() = item.createTime
        set(value) {}

    override fun bindView(
        binding: FormItemBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
        // The record is stored in the view's tag before the async work starts, so the Main step
        // can tell whether the view still belongs to it.
        binding.root.tag = item
        MainScope().launch(Dispatchers.IO) {
            val tagList = TagManager.getPlaceAllTagUseList(this, item.id, "2", SPManagerUtils.getDeptId() ?: "")
            val storeyList = StoreyManager.getPlaceAllStoreyUseList(this, item.id, "2", SPManagerUtils.getDeptId() ?: "")
            launch(Dispatchers.Main) {
                // Identity check: if the row was rebound from record A to record B while the
                // queries ran, the tag is now B and A's results are dropped.
                if (binding.root.tag !== item) return@launch
                // 有 tag 时显示小图标，否则不显示
                binding.ivTag.visibility = if (tagList.isEmpty()) View.GONE else View.VISIBLE
                binding.tv3.visibility = if (storeyList.isEmpty()) View.GONE else View.VISIBLE
                // 封面图
                Glide.with(binding.ivPic.context)
                    .load(item.getThumbImage()?.fileName?.nameToPhotoPath())
                    .placeholder(R.drawable.form_default_thumb).error(R.drawable.form_default_thumb)
                    .into(binding.ivPic)

                // 未上传过，或上传后又有修改，需要补偿上传，显示图标
                binding.ivUploadStatus.visibility =
                    if (item.lastUploadTime == null || item.lastUpdateTime > item.lastUploadTime!!) View.VISIBLE else View.GONE
                binding.tvFormName.text = item.title ?: ""
                // 按创建时间或最后更新时间显示；有楼栋时时间显示在 tv3，tv2 显示楼栋信息
                if (storeyList.isEmpty()) {
                    // With no storey, tv2 shows the time as year.month.day hour:minute, taken from
                    // createTime when sorting by creation and from lastUpdateTime otherwise.
                    binding.tv2.text = if (isSortByCreateTime) {
                        TimeUtils.millis2String(item.createTime, "yyyy.MM.dd HH:mm")
                    } else {
                        TimeUtils.millis2String(item.lastUpdateTime, "yyyy.MM.dd HH:mm")
                    }
                } else {
                    binding.tv3.text = if (isSortByCreateTime) {
                        TimeUtils.millis2String(item.createTime, "yyyy.MM.dd HH:mm")
                    } else {
                        TimeUtils.millis2String(item.lastUpdateTime, "yyyy.MM.dd HH:mm")
                    }

                    // Only the first storey entry is used; index 0 exists because this branch runs
                    // only for a non-empty list.
                    val storeyInfoBean = StoreyInfoBean(storeyList[0])
                    StoreyManager.getWholeStoreyInfo(storeyInfoBean, SPManagerUtils.getDeptId() ?: "")
                    val sb = StringBuilder()
                    // tv2 then shows whatever getWholeStoreyString has appended to sb for that
                    // bean.
                    StoreyManager.getWholeStoreyString(true, storeyInfoBean, sb, false)
                    binding.tv2.text = sb.toString()
                }

                val layoutParams = binding.formRoot.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    // The extra bottom margin goes only to the last item; other rows reset it to 0
                    // because a recycled view may still carry it.
                    layoutParams.bottomMargin = if (isLastItem) binding.formRoot.resources.getDimensionPixelSize(R.dimen.dp_67) else 0
                    binding.formRoot.layoutParams = layoutParams
                }

                // The click listener is set only after the queries finish; it opens H5Activity
                // with operate type 2 and this record's id.
                binding.root.setOnEffectiveClickListener {
                    val context = it.context

                    val mBundle = Bundle().apply {
                        putInt("KEY_form_operate_type", 2)
                        putString("key_record_form_id", item.id)
                    }
                    val intent = Intent(context, H5Activity::class.java)
                    intent.putExtras(mBundle)
                    context.startActivity(intent)
                }
            }
        }
    }
}
