/*
 * Acts as a CreationExtras supplier for ViewModel creation, calling the given producer when there
 * is one and otherwise falling back to the activity's default extras.
 */
package com.callador.cs.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供创建ViewModel用的CreationExtras，未指定时使用Activity默认的
 */
class ViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?:
            activity.defaultViewModelCreationExtras
    }
}
