package com.callador.csnet.annotations

/**
 * 运行环境："production", "development", "development2" or "test".
 * Read from the system property `cs.app.env`, "production" when unset.
 */
object EnvConfig {
    @JvmField
    val APP_ENV: String = System.getProperty("cs.app.env") ?: "production"
}
