package com.callador.cs.fragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Adapts an owner-producing lambda to Function0. Each invoke calls the lambda again, so nothing is
 * cached.
 */
class OwnerProducerAdapter(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
