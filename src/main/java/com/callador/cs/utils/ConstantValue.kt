package com.callador.cs.utils

object ConstantValue {
    //流转时选择的项目变化
    const val LOCAL_BROADCAST_CIRCULATION_SELECT_DEPT_CHANGE_ACTION = "circulation_select_dept_change"
}
