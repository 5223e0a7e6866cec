/*
 * Fetches one form record by id from the form DAO; nullable result.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.htFormRecordDao

suspend fun getHtForm(formId: String): HtFormRecord? {
   return htFormRecordDao.getHtFormRecordById(formId)
}
