/*
 * Integer codes for message detail kinds: record, form, notice, knowledge.
 */
package com.callador.cs.beans

class MessageDetailType {
  companion object{
      const val RECORD = 1

      const val FORM = 2

      const val NOTICE = 3

      const val KNOWLEDGE = 4
  }
}
