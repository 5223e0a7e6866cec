/*
 * Pairs a created record with a mutable selection flag that starts unselected.
 */
package com.callador.cs.beans

data class CreatedRecordWithStatus(
    val createdRecord: CreatedRecord,
    var isSelected:Boolean = false
)
