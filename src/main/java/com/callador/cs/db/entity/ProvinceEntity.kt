/*
 * Parcelable province record; id defaults to 0, and the other fields must be passed.
 */
package com.callador.cs.db.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProvinceEntity(
    var id: Int = 0,
    val provinceName: String,
    val provinceCode: String,
    val sort: Int
) : Parcelable
