/*
 * Declares a source-only marker annotation for value parameters, whose companion constants are the
 * string keys for third-party platform types.
 */
package com.callador.cs.annotation

/**
 * 第三方平台类型
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ThirdPlatformDef {
    companion object {
        const val Wechat = "wechat"
        const val WechatMoments = "WechatMoments"
        const val QQ = "qq"
        const val QrCode = "QrCode"
        const val GALLERY = "gallery"
    }
}
