/*
 * Stand-in for XPopup's BasePopupView (com.lxj:xpopup is not served), written from the app's popups.
 * A popup is a full-window view laid over the activity's content: a dimmed backdrop that closes it on a tap
 * (dismissOnTouchOutside) and the back key closing it (dismissOnBackPressed, unless onBackPressed() takes it).
 * The layout of getImplLayoutId() is inflated once, before onCreate(). It is a LifecycleOwner, so
 * lifecycleScope works; it is destroyed on dismiss when isDestroyOnDismiss is set, and with its activity.
 */
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    var popupInfo = PopupInfo()

    /** The view inflated from getImplLayoutId(). */
    lateinit var popupContentView: View
        private set
    protected val contentView: View get() = popupContentView

    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    var isShow = false
        private set
    var isDismiss = false
        private set
    val isDestroyed: Boolean get() = registry.currentState == Lifecycle.State.DESTROYED
    private var isCreated = false
    private val mainHandler = Handler(Looper.getMainLooper())

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBackKey()
    }
    private val hostObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
            destroy()
        }
    }

    init {
        setBackgroundColor(0x7F000000)
        // a tap on the backdrop: the container of the content takes the taps that land on it
        setOnClickListener { if (popupInfo.isDismissOnTouchOutside) dismiss() }
        isFocusableInTouchMode = true
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBackKey(); true
            } else keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /** Layout of the popup's content; 0 when the popup builds its views itself. */
    protected open fun getImplLayoutId(): Int = 0

    /** The view group the content goes in. */
    protected open fun getPopupContainer(): ViewGroup = this

    /** Height of the content in px, or 0 to wrap it. */
    protected open fun getPopupHeight(): Int = 0

    protected open fun initPopupContent() {
        if (getImplLayoutId() != 0 && !::popupContentView.isInitialized) {
            val container = getPopupContainer()
            popupContentView = LayoutInflater.from(context).inflate(getImplLayoutId(), container, false)
            container.addView(popupContentView)
        }
    }

    protected open fun onCreate() {}
    protected open fun onShow() {}
    protected open fun onDismiss() {}
    protected open fun onDestroy() {}

    /** Return true to keep the back key from closing the popup. */
    protected open fun onBackPressed(): Boolean = false

    private fun onBackKey() {
        if (!onBackPressed() && popupInfo.isDismissOnBackPressed) dismiss()
    }

    open fun show(): BasePopupView {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { show() }
            return this
        }
        if (isShow || isDestroyed) return this
        val activity = findActivity(context) ?: return this
        if (!isCreated) {
            isCreated = true
            initPopupContent()
            registry.currentState = Lifecycle.State.CREATED
            onCreate()
        }
        (activity.window.decorView as ViewGroup).addView(
            this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        isShow = true
        isDismiss = false
        requestFocus()
        if (activity is ComponentActivity) {
            activity.onBackPressedDispatcher.addCallback(backCallback)
            // kept until this popup is destroyed, which its activity's end does at the latest
            activity.lifecycle.addObserver(hostObserver)
        }
        registry.currentState = Lifecycle.State.RESUMED
        onShow()
        return this
    }

    open fun dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { dismiss() }
            return
        }
        if (!isShow) return
        isShow = false
        isDismiss = true
        (parent as? ViewGroup)?.removeView(this)
        backCallback.remove()
        registry.currentState = Lifecycle.State.CREATED
        onDismiss()
        if (popupInfo.isDestroyOnDismiss) destroy()
    }

    open fun destroy() {
        if (isDestroyed || !isCreated) return
        (findActivity(context) as? ComponentActivity)?.lifecycle?.removeObserver(hostObserver)
        onDestroy()
        registry.currentState = Lifecycle.State.DESTROYED
    }

    private fun findActivity(c: Context): Activity? = when (c) {
        is Activity -> c
        is ContextWrapper -> findActivity(c.baseContext)
        else -> null
    }

    /** A container that takes the taps landing on it, so only the backdrop closes the popup. */
    protected fun newContainer(gravity: Int, height: Int): FrameLayout = FrameLayout(context).also {
        it.isClickable = true
        it.setBackgroundColor(Color.TRANSPARENT)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, height, gravity))
    }
}
