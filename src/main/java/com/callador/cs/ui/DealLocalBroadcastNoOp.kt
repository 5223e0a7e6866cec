/*
 * Declares a private extension on CreateRecordActivity whose body does nothing.
 */
package com.callador.cs.ui

private fun CreateRecordActivity.dealLocalBroadcastNoOp() {
}
