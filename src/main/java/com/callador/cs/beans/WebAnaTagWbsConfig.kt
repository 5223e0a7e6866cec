/*
 * Holds the current WBS and tag string lists together with a department id.
 */
package com.callador.cs.beans

data class WebAnaTagWbsConfig(var currentWbsData:ArrayList<String>? = null,
                            var currentTagData:ArrayList<String>? = null,
                            var deptId:String? = null)
