/*
 * First screen of account removal: it shows its layout and toolbar, and its next button opens
 * DestroyAccountStepTwoActivity without finishing this screen, so this screen stays below the
 * second one.
 */
package com.callador.cs.ui

import android.content.Intent
import android.os.Bundle
import com.callador.cs.databinding.ActivityDestroyAccountStepOneBinding
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.setOnEffectiveClickListener

class DestroyAccountStepOneActivity :
    BaseKtActivity<ActivityDestroyAccountStepOneBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setContentView, initTitleBar and initData, because each
        // of them reads its views.
        binding = ActivityDestroyAccountStepOneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar()
        initData()
    }

    override fun initTitleBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSupportActionBar(binding.mdToolbar)
    }

    override fun initData() {
        binding.btnNext.setOnEffectiveClickListener {
            startActivity(Intent(
                this@DestroyAccountStepOneActivity,
                DestroyAccountStepTwoActivity::class.java
            ))
        }
    }

}
