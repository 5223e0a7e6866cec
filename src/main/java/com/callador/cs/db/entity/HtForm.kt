package com.callador.cs.db.entity

/**
 * 表单记录的另一个名字，与 HtFormRecord 是同一张表 ht_form_record。
 */
typealias HtForm = HtFormRecord
