/*
 * Collects the fragment view model's daily record state flow, suspending the caller while
 * collection runs.
 */
package com.callador.cs.fragments

suspend fun DailyRecordsFragment.collectDailyRecordState() {
    dailyRecordViewMode.dailyRecordSateFlow.collect {
    }
}
