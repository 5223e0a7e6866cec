/*
 * Binds one company project as a checkable row in a project-switch list and, on tap, broadcasts
 * the chosen project within the app. The row is checked only when currentProjectId is non-null and
 * equals the project's deptId. pageType 0 sends the tag-filter action and 1 sends the tag-list
 * action, both carrying useType and the project. Any other pageType does nothing.
 */
package com.callador.cs.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callador.cs.databinding.ListItemSwitchProjectBinding
import com.callador.cs.db.relationbean.CompanyProject
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.setOnEffectiveClickListener
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class SwitchCompanyChildItem(
    val item: CompanyProject,
    val isLastItem: Boolean,
    val pageType:Int,
    val useType:String,
    val currentProjectId:Long?,
) : AbstractBindingItem<ListItemSwitchProjectBinding>() {

    /**
     * Every instance reports view type 0, so all rows share one layout.
     */
    override val type: Int
        get() = 0

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ):ListItemSwitchProjectBinding {
        return ListItemSwitchProjectBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ListItemSwitchProjectBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
        val sctv = binding.sctv
        sctv.setData(isLastItem, item.deptName,false,false,true)
        sctv.updateCheckStatus(currentProjectId!=null && item.deptId==currentProjectId)
        sctv.setOnEffectiveClickListener {
            when(pageType){
                0 -> {
                    val trackEvent = Intent("switch_project_for_tag_filter")
                    trackEvent.putExtra("useType", useType)
                    // The receiver gets the project object as an extra, so CompanyProject must be
                    // Parcelable or Serializable for putExtra to accept it.
                    trackEvent.putExtra("companyProject", item)
                    LocalBroadcastUtil.sendLocalBroadcast(trackEvent)
                }
                1 -> {
                    val trackEvent = Intent("switch_project_for_tag_list")
                    trackEvent.putExtra("useType", useType)
                    trackEvent.putExtra("companyProject", item)
                    LocalBroadcastUtil.sendLocalBroadcast(trackEvent)
                }
                else->{

                }
            }

        }
    }
}
