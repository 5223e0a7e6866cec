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
        val seen = mutableListOf<Long>()
        val otherKey = mutableListOf<Long>()
        val observer = Observer<Long> { seen.add(it) }
        LiveDataBus.with<Long>(LiveDataConstant.UPDATE_FORM).observeForever(observer)
        LiveDataBus.with<Long>(LiveDataConstant.UPDATE_RECORD).observeForever { otherKey.add(it) }
        // the app's own start may have posted already: only what comes after counts
        shadowOf(Looper.getMainLooper()).idle()
        seen.clear()
        otherKey.clear()

        // posted from a worker thread, as the upload service does
        Thread { LiveDataBus.with<Long>(LiveDataConstant.UPDATE_FORM).postValue(42L) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(42L), seen)
        assertEquals(emptyList<Long>(), otherKey)

        // a screen that starts observing later still gets the last value, so screens filter by time
        val late = mutableListOf<Long>()
        LiveDataBus.with<Long>(LiveDataConstant.UPDATE_FORM).observeForever { late.add(it) }
        assertEquals(listOf(42L), late)
        LiveDataBus.with<Long>(LiveDataConstant.UPDATE_FORM).removeObserver(observer)
    }
}
