package com.callador.cs.event

import android.os.Looper
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveDataBusTest {

    @Test
    fun postedTimestampReachesEveryObserverOfItsKey() {
        // keys of this test only: the bus is one object for the whole test run, and other tests' posts stay in it
        val formKey = LiveDataConstant.UPDATE_FORM + "-test"
        val recordKey = LiveDataConstant.UPDATE_RECORD + "-test"
        val seen = mutableListOf<Long>()
        val otherKey = mutableListOf<Long>()
        val observer = Observer<Long> { seen.add(it) }
        LiveDataBus.with<Long>(formKey).observeForever(observer)
        LiveDataBus.with<Long>(recordKey).observeForever { otherKey.add(it) }

        // posted from a worker thread, as the upload service does
        Thread { LiveDataBus.with<Long>(formKey).postValue(42L) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(42L), seen)
        assertEquals(emptyList<Long>(), otherKey)

        // a screen that starts observing later still gets the last value, so screens filter by time
        val late = mutableListOf<Long>()
        LiveDataBus.with<Long>(formKey).observeForever { late.add(it) }
        assertEquals(listOf(42L), late)
        LiveDataBus.with<Long>(formKey).removeObserver(observer)
    }
}
