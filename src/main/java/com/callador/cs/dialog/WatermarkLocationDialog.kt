package com.callador.cs.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * 水印位置选择：0 左下角，1 居中，2 右下角
 */
class WatermarkLocationDialog : DialogFragment() {
    private var listener: WatermarkLocationSelectListener? = null

    fun setWatermarkLocationSelectListener(listener: WatermarkLocationSelectListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("水印位置")
            .setItems(arrayOf("左下角", "居中", "右下角")) { _, which -> listener?.onSelect(which) }
            .setNegativeButton("取消", null)
            .create()

    interface WatermarkLocationSelectListener {
        fun onSelect(location: Int)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String) = WatermarkLocationDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }
    }
}
