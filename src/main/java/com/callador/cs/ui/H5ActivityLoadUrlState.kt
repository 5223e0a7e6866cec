/*
 * Switches between the no-network placeholder and the WebView, and loads the URL only when the
 * network is up.
 */
package com.callador.cs.ui

import android.view.View

/**
 * 按 [netOk] 切换展示前景（断网占位 vs WebView）并切换 action bar 返回箭头状态，
 * 有网时才真正 [android.webkit.WebView.loadUrl]。
 */
internal fun H5Activity.applyLoadUrlState(netOk: Boolean, url: String) {
        // Both branches set the same three views to opposite visibilities, so only the placeholder
        // or the WebView shows; the up arrow appears only when offline.
        if (netOk) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            binding.dividerA.visibility = View.GONE
            binding.noNetView.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            binding.webView.loadUrl(url)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.dividerA.visibility = View.VISIBLE
            binding.noNetView.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
        }
    }
