package com.callador.cs.view.keyboard

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 软键盘状态监听：在页面上放一个宽 0、高满屏、随键盘缩放（adjustResize）的透明 PopupWindow，
 * 它的可见高度比屏幕少出来的部分就是键盘高度。键盘显示 / 隐藏或高度变化时回调 listener(是否显示, 键盘高度)。
 * 页面销毁时自动 dismiss。
 */
class KeyboardStatusWatcher(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner,
    private val listener: (isShow: Boolean, keyboardHeight: Int) -> Unit
) : PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener, LifecycleEventObserver {

    private val rootView = View(activity)
    private val visibleRect = Rect()
    private var isShow = false
    private var keyboardHeight = 0

    init {
        contentView = rootView
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        lifecycleOwner.lifecycle.addObserver(this)
        val decorView = activity.window.decorView
        decorView.post {
            if (!isShowing && !activity.isFinishing && decorView.windowToken != null) {
                showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleRect)
        val screenHeight = activity.window.decorView.height
        if (screenHeight <= 0) return
        // 可见区域底部到屏幕底部的距离超过屏幕的 1/5 认为是键盘
        val height = screenHeight - visibleRect.bottom
        val show = height > screenHeight / 5
        val newHeight = if (show) height else 0
        if (show != isShow || newHeight != keyboardHeight) {
            isShow = show
            keyboardHeight = newHeight
            listener(show, newHeight)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            dismiss()
        }
    }

    override fun dismiss() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (isShowing) super.dismiss()
    }
}
