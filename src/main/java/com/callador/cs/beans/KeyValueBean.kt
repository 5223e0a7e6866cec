/*
 * Holds a key, a name and an optional, changeable value.
 */
package com.callador.cs.beans

class KeyValueBean(var key: String, var name: String, var value: String? = null)
