/*
 * Supplies the activity's ViewModelStore on each call, exactly as ViewModelStoreFallbackProvider
 * does.
 */
package com.callador.cs.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
