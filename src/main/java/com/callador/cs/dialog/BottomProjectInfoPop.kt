/*
 * Shows a bottom-anchored popup with a map point's department name, address and address detail,
 * plus a close button. The init block must inflate the content view and bind it before initData
 * and initClick run, because both read the binding.
 */
package com.callador.cs.dialog

import android.content.Context
import android.view.Gravity
import com.blankj.utilcode.util.ScreenUtils
import com.callador.cs.R
import com.callador.cs.databinding.BottomProjectInfoPopBinding
import com.callador.cs.utils.MapLatLng

class BottomProjectInfoPop(
    ctx: Context,
    val mapLatLng: MapLatLng? = null,
) : BaseCSPopupWindow(ctx) {

    /**
     * Throws if read before the init block assigns _binding, so any member that touches binding
     * must run after the bind call.
     */
    private val binding: BottomProjectInfoPopBinding get() = _binding!!

    private var _binding: BottomProjectInfoPopBinding? = null

    init {
        setContentView(R.layout.bottom_project_info_pop)
        _binding = BottomProjectInfoPopBinding.bind(contentView)
        popupGravity = Gravity.BOTTOM
        // Fixed at 30% of the screen height, so a 2000 px screen gives a 600 px popup.
        height = (ScreenUtils.getScreenHeight() * 0.3).toInt()
        initData()
        initClick()
    }

    private fun initData() {
        // With a null mapLatLng nothing is written and the layout's own texts stay. Null fields
        // fall back to a placeholder title, "~", or empty detail text.
        mapLatLng?.run {
            binding.tvTitle.text = deptName ?: "项目名称"
            binding.tvLocation.text = address ?: "~"
            binding.tvDetail.text = addressDetail ?: ""
        }
    }

    private fun initClick() {
        binding.tvClose.setOnClickListener { dismiss() }
    }
}
