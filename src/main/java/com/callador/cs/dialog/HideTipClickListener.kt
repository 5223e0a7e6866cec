/*
 * Click callback that hides the tip area in the circulation popup's layout.
 */
package com.callador.cs.dialog

import android.view.View
import com.callador.cs.databinding.PopSecondCirculationBinding

class HideTipClickListener(private val binding: PopSecondCirculationBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.clTip.visibility = View.GONE
    }
}
