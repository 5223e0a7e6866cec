package com.callador.cs.fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Clears the filters and leaves select mode, then starts reloading the records without waiting for
 * the reload.
 */
suspend fun DailyRecordsFragment.resetFilters() {
    filterWbsIdList = null
    filterTagIdList = null
    binding.tvTags.isSelected = false
    switchSelectMode(false)

    lifecycleScope.launch {
        updateDailyRecord(this, false, true)
    }

}
