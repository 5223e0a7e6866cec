/*
 * Click callback that saves a preference to stop showing the circulation tip, then hides the tip
 * area at once.
 */
package com.callador.cs.dialog

import android.view.View
import com.callador.cs.databinding.PopSecondCirculationBinding
import com.callador.cs.utils.SPManagerUtils

class NotShowTipClickListener(private val binding: PopSecondCirculationBinding) :
    (View) -> Unit {
    override fun invoke(view: View) {
        SPManagerUtils.setNotShowCirculationTip(true)
        binding.clTip.visibility = View.GONE
    }
}
