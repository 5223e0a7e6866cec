/*
 * Setup hooks an implementer provides for its title bar, views and data.
 */
package com.callador.cs.interfaces

interface InitViewAndData {
    fun initTitleBar()
    fun initViews()
    fun initData()
}
