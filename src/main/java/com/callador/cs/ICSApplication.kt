package com.callador.cs

import android.app.Application

/**
 * 应用基类: onCreate 时调用 initApp() 做初始化, 子类给出应用包名
 */
abstract class ICSApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initApp()
    }

    open fun initApp() {}

    abstract fun getAppPackageName(): String
}
