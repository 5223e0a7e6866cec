/*
 * Returns the ViewModelStore of the lazily resolved owner, so view models are kept in that owner's
 * store.
 */
package com.callador.cs.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DailyRecordsFragmentViewModelStoreProducer13 (
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

    }
