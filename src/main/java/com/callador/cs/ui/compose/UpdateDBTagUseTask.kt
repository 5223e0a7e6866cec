package com.callador.cs.ui.compose

internal suspend fun RecoverScreenVM.updateDBTagUseTask() {
    // Tag usages depend on the tags, so wait for the tag task first
    mTagTask?.await()
    // When mTagTask is null, progress and tag usages update without waiting.
    updateTableProgress()
    updateTagUse()
}
