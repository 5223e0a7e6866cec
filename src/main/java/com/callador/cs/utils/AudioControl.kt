package com.callador.cs.utils

import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import java.io.File

/**
 * 语音播放: 同一时间只播放一条, 开始新的播放时停掉上一条
 */
class AudioControl(val file: File) {
    private var player: MediaPlayer? = null

    fun playAudio(onComplete: () -> Unit = {}) {
        restoreLastAudio()
        lastAudio = this
        player = MediaPlayer().apply {
            try {
                setDataSource(file.path)
                setOnCompletionListener {
                    stopAudio()
                    onComplete.invoke()
                }
                prepare()
                start()
            } catch (e: Exception) {
                e.printStackTrace()
                release()
                if (lastAudio === this@AudioControl) lastAudio = null
                onComplete.invoke()
                return
            }
        }
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun stopAudio() {
        player?.let {
            try {
                if (it.isPlaying) it.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            it.release()
        }
        player = null
        if (lastAudio === this) lastAudio = null
    }

    companion object {
        @Volatile
        private var lastAudio: AudioControl? = null

        /**
         * 停止正在播放的语音
         */
        fun restoreLastAudio() {
            lastAudio?.stopAudio()
        }

        /**
         * 语音时长(毫秒), 读不到为 0
         */
        fun getMediaTime(file: File): Int {
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(file.path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
            } catch (e: Exception) {
                0
            } finally {
                retriever.release()
            }
        }
    }
}
