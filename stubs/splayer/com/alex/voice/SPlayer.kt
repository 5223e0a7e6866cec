/*
 * Stand-in for SPlayer (com.alex:SPlayer is not served): the app only sets it up and, on leaving a screen,
 * stops and releases it and clears its play info; nothing is played through it, so it holds no player.
 */
package com.alex.voice

import android.app.Application

class SPlayer private constructor(val app: Application) {
    private var playInfo: Any? = null

    fun stop() {}

    fun release() {}

    fun setCurrentPlayInfo(info: Any?) {
        playInfo = info
    }

    companion object {
        private var player: SPlayer? = null

        @JvmStatic
        fun init(app: Application) {
            player = SPlayer(app)
        }

        @JvmStatic
        fun instance(): SPlayer? = player
    }
}
