/*
 * Shows one past use of a photo as a row with a label and a time, and opens the matching screen
 * when tapped. The item holds either a DailyRecord or an HtFormRecord, and both bindView and the
 * tap handler branch on that runtime type. Any other type leaves the texts unset and ignores taps.
 */
package com.callador.cs.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.callador.cs.databinding.DetailUsedPhotoItemBinding
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.ui.CreateRecordActivity
import com.callador.cs.ui.H5Activity
import com.callador.cs.utils.setOnEffectiveClickListener
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class DetailUsedPhotoItem( val item: Any) :
    AbstractBindingItem<DetailUsedPhotoItemBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DetailUsedPhotoItemBinding {
        val binding = DetailUsedPhotoItemBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun bindView(binding: DetailUsedPhotoItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // Daily records use a fixed label, while form records show their own title. In both cases
        // the time is formatted from epoch millis as yyyy.MM.dd HH:mm in the device's zone; for
        // example, 0 under UTC gives 1970.01.01 00:00.
        when(item){
            is DailyRecord-> {
                binding.tvName.text = "日常记录"
                // For a daily record, the timestamp is read from the nested record rather than
                // from the wrapper.
                binding.tvTime.text = TimeUtils.millis2String(item.record.createTime,"yyyy.MM.dd HH:mm")
            }

            is HtFormRecord->{
                binding.tvName.text = item.title
                binding.tvTime.text = TimeUtils.millis2String(item.createTime,"yyyy.MM.dd HH:mm")
            }

        }
        binding.root.setOnEffectiveClickListener {
            when (item) {
                is DailyRecord -> {
                    val context = it.context
                    val bundle = Bundle()
                    // The whole DailyRecord is parcelled, so CreateRecordActivity gets the record
                    // itself rather than an id.
                    bundle.putParcelable("params_from_per_record", item)
                    val intent = Intent(context, CreateRecordActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

                is HtFormRecord -> {
                    val context = it.context
                    val bundle = Bundle()
                    // Form records go to H5Activity with only their id and an operate type of 2.
                    bundle.putInt("KEY_form_operate_type", 2)
                    bundle.putString("key_record_form_id", item.id)
                    val intent = Intent(context, H5Activity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }


            }
        }
    }
    /**
     * Returns a fixed 0, the same value CreatePhotoSubPicItem returns.
     */
    override val type: Int
        get() = 0
}
