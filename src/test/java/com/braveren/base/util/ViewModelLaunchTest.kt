package com.braveren.base.util

import android.app.Application
import androidx.lifecycle.ViewModel
import com.braveren.easy.Easy
import com.braveren.easy.EasyExceptionHandler
import kotlinx.coroutines.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewModelLaunchTest {

    @Test
    fun failuresGoToOnErrorElseToTheAppHandler() {
        val handled = mutableListOf<Throwable>()
        Easy.init(RuntimeEnvironment.getApplication() as Application, object : EasyExceptionHandler() {
            override fun onException(e: Throwable): Boolean = handled.add(e)
        })
        val vm = object : ViewModel() {}
        val failures = mutableListOf<Throwable>()

        val first = IllegalStateException("disk full")
        vm.launch({ throw first }, { failures.add(it) })
        assertEquals(listOf<Throwable>(first), failures)
        assertEquals(emptyList<Throwable>(), handled)

        val second = IllegalStateException("no network")
        vm.launch { throw second }
        vm.launch { throw CancellationException("page closed") }
        assertEquals(listOf<Throwable>(second), handled)
        assertEquals(1, failures.size)
    }
}
