/*
 * Holds an updater's name and avatar along with a status.
 */
package com.callador.csnet.bean.response

/**
 * status is non-null with no default, so every construction must supply it.
 */
data class FormFlowBean(
    val updateByName: String? = null,
    val updateByAvatar: String? = null,
    val status: Int,
)
