/*
 * Parcelable pair of department id and name, both required at construction.
 */
package com.callador.cs.db.relationbean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyProject(
    val deptId: Long,
    val deptName: String
) : Parcelable
