package com.callador.cs.ui.compose

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.bean.response.CompanyDetailBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * 数据恢复 (Mine → sitvRecover, logged in): the page starts on the organisation the user is logged into.
 */
@RunWith(RobolectricTestRunner::class)
class RecoverActivityTest {

    @Test
    fun opensOnTheLoginOrganisation() {
        SPManagerUtils.setUserToken("token-1")
        SPManagerUtils.setUserPhone("13800000002")
        SPManagerUtils.setLoginDeptInfo(CompanyDetailBean(101L, "地铁一号线项目部", adapterSort = null))
        val activity = Robolectric.buildActivity(RecoverActivity::class.java).setup().get()
        // The screen's viewModel() is the activity's RecoverScreenVM
        val vm = ViewModelProvider(activity)[RecoverScreenVM::class.java]
        var rounds = 0
        while (vm.uiState.value.deptName.isEmpty()) {
            check(++rounds < 1000) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("地铁一号线项目部", vm.uiState.value.deptName)
    }
}
