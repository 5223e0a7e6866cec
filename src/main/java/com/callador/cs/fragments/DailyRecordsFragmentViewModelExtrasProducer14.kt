/*
 * Supplies the CreationExtras for creating a view model. A caller-supplied producer is preferred,
 * and the lazily resolved owner is used otherwise.
 */
package com.callador.cs.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DailyRecordsFragmentViewModelExtrasProducer14 (
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner lazy is read only when the producer is null or returns null. Owners without
        // default extras yield CreationExtras.Empty.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }

    }
