/*
 * An EditText that moves its hint into mSmartHint while setText gives it non-empty text, and puts
 * the hint back when setText gives it empty text. Only text passed through setText is checked.
 */
package com.callador.cs.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class SingleHintEditText: AppCompatEditText {

    private var mSmartHint: CharSequence? = null

    /**
     * A null context throws here through the non-null assertion.
     */
    constructor(context: Context?): super(context!!)

    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context!!, attrs, defStyleAttr)

    // Hides the hint while text is present and restores it once the text is cleared
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
        // Restores the hint only if the current hint is empty and a saved one exists; empty text
        // with a visible hint changes nothing.
        if (TextUtils.isEmpty(text)) {
            if ((hint == null || hint.isEmpty()) && mSmartHint != null && mSmartHint!!.isNotEmpty()) {
                setHint(mSmartHint)
                return
            }
        }
        if (text.isNotEmpty()) {
            // The hint is saved before being cleared, so a later empty setText can bring it back.
            if (hint != null && hint.isNotEmpty()) {
                mSmartHint = hint
                setHint("")
            }
        }
    }
}
