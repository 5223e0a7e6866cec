package com.callador.stubserver

import java.net.ServerSocket

/**
 * One local port for the replacement server in a whole test run: the app's API client is built once,
 * with the server address of the first test that uses it.
 */
object TestServerPort {
    val port: Int by lazy { ServerSocket(0).use { it.localPort } }
}
