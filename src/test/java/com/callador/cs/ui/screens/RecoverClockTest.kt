package com.callador.cs.ui.screens

import androidx.lifecycle.ViewModelProvider
import com.callador.cs.ui.compose.RecoverActivity
import com.callador.cs.ui.compose.RecoverScreenVM
import com.callador.cs.ui.compose.recoverCheckTime
import com.callador.stubserver.StubServer
import com.callador.stubserver.StubSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 数据恢复 is refused while the device clock is more than 60 s off the server's. */
@RunWith(RobolectricTestRunner::class)
class RecoverClockTest {

    private lateinit var server: StubServer

    @After
    fun tearDown() = StubSession.stop(server)

    @Test
    fun clockMoreThanAMinuteOffRefusesRecover() {
        server = StubSession.start("13800000002")
        val activity = Robolectric.buildActivity(RecoverActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[RecoverScreenVM::class.java]
        server.clockOffset = 50_000
        assertTrue(runBlocking { vm.recoverCheckTime() })
        assertFalse(vm.uiState.value.showSetTimeDialog)

        server.clockOffset = -61_000
        assertFalse(runBlocking { vm.recoverCheckTime() })
        assertTrue(vm.uiState.value.showSetTimeDialog)
    }
}
