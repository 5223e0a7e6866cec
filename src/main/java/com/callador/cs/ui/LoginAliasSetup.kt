/*
 * Delegates push alias setup to PushHelper, taking no arguments.
 */
package com.callador.cs.ui

import com.callador.cs.utils.PushHelper

//设置别名
fun initLoginAliasSetting() {
    PushHelper.initAliasSetting()
}
