package com.callador.cs.beans

/**
 * Not Parcelable; all three fields default to null.
 */
data class WebTagWbsConfig1(var currentWbsData:ArrayList<String>? = null,
                            var currentTagData:ArrayList<String>? = null,
                            var deptId:String? = null)
