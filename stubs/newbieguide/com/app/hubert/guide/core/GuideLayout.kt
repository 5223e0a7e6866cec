/*
 * Stand-in for NewbieGuide's guide layout (huburt-Hu/NewbieGuide is not served): a dimmed full-window view
 * with the page's highlighted views cut out and the page's layout on top; a tap moves to the next page.
 */
package com.app.hubert.guide.core

import android.app.Activity
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.hubert.guide.model.GuidePage

@SuppressLint("ViewConstructor")
class GuideLayout(private val activity: Activity, private val page: GuidePage, private val next: () -> Unit) :
    FrameLayout(activity) {
    private val hole = Rect()
    private val at = IntArray(2)
    private val here = IntArray(2)

    init {
        setWillNotDraw(false)
        setOnClickListener { close() }
        if (page.layoutRes != 0) {
            val content = LayoutInflater.from(activity).inflate(page.layoutRes, this, false)
            addView(content)
            page.clickToDismissIds.forEach { id -> content.findViewById<android.view.View>(id)?.setOnClickListener { close() } }
        }
    }

    private fun close() {
        (parent as? ViewGroup)?.removeView(this)
        next()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        getLocationInWindow(here)
        for (view in page.highLights) {
            view.getLocationInWindow(at)
            hole.set(at[0] - here[0], at[1] - here[1], at[0] - here[0] + view.width, at[1] - here[1] + view.height)
            canvas.clipOutRect(hole)
        }
        canvas.drawColor(0xB3000000.toInt())
        canvas.restore()
    }

    companion object {
        fun showPages(activity: Activity, pages: List<GuidePage>) {
            val page = pages.firstOrNull() ?: return
            val decor = activity.window.decorView as ViewGroup
            decor.addView(GuideLayout(activity, page) { showPages(activity, pages.drop(1)) },
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}
