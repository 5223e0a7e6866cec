/*
 * Shows a video with a duration label and a play button. setVideo stores the URLs and formats the
 * duration, and play, either called directly or from the button, loads and starts the stored
 * video. A progress bar is shown from play until onPrepared, which also applies the mute setting,
 * or until onCompletion. setVideo must come first, because play does nothing while the video URL
 * is null.
 */
package com.callador.cs.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout

import com.callador.cs.R

import java.util.Calendar

class VideoLayout(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet),
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener {

    private var mPreviewUrl: String? = null
    private var mVideoUrl: String? = null

    /**
     * Read only in onPrepared, so a change takes effect when the next video is prepared. Playback
     * starts muted by default.
     */
    private var isMute = true

    private lateinit var mPreviewView: ImageView
    private lateinit var mVideoView: VideoView
    private lateinit var mPlayBtn: ImageButton
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mDurationTv: TextView

    init {
        inflate(context, R.layout.layout_home_post_video, this)
        mPreviewView = findViewById(R.id.previewImg)
        mVideoView = findViewById(R.id.videoView)
        mPlayBtn = findViewById(R.id.playBtn)
        mProgressBar = findViewById(R.id.progressBar)
        mDurationTv = findViewById(R.id.durationTv)
        mVideoView.setOnCompletionListener(this)
        mVideoView.setOnPreparedListener(this)
        mPlayBtn.setOnClickListener {
            play()
        }


    }

    fun setVideo(preview: String, video: String, duration: Int) {
        mPreviewUrl = preview
        mVideoUrl = video

        // Durations under one second show an empty label. Minutes are not capped at 59: 3,725,000
        // ms gives 3725 s and displays "62:05".
        if (duration < 1000) {
            mDurationTv.text = ""
        } else {
            // Shows total minutes and seconds of the millis, e.g. 75000 gives "01:15".
            val totalSeconds = duration / 1000
            mDurationTv.text = String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60)
        }
    }

    /**
     * Does nothing while playing or before setVideo. The path is set again on each call, so
     * playback restarts from the beginning instead of resuming.
     */
    fun play() {
        if (!isPlaying() && mVideoUrl != null) {
            resetView(true)
            mVideoView.setVideoPath(mVideoUrl)
            mVideoView.start()
        }
    }

    /**
     * If nothing is playing, only the progress bar is hidden.
     */
    fun stop() {
        if (mVideoView.isPlaying) {
            mVideoView.stopPlayback()
        } else {
            resetView(false)
        }
    }

    fun isPlaying() = mVideoView.isPlaying

    override fun onCompletion(mp: MediaPlayer?) {
        resetView(false)
    }

    /**
     * An unmuted video plays at half volume on both channels.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        mProgressBar.visibility = View.GONE
        if (isMute) {
            mp?.setVolume(0f, 0f)
        } else {
            mp?.setVolume(0.5f, 0.5f)
        }
    }

    /**
     * Passing true shows the bar as a loading indicator; false hides it.
     */
    private fun resetView(play: Boolean) {
        if (play) {
            mProgressBar.visibility = View.VISIBLE
        } else {
            mProgressBar.visibility = View.GONE
        }
    }

    fun setOnPlayClickListener(listener: (v: View) -> Unit) {

    }

    fun setMute(mute: Boolean) {
        isMute = mute
    }


    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.d("TEST", "what:" + what + "--extra:" + extra)
        TODO("not implemented")
    }
}
