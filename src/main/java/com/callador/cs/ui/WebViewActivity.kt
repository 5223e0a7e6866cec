package com.callador.cs.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.callador.cs.databinding.ActivityWebviewBinding
import com.callador.cs.utils.NetWorkUtil

/**
 * 网页页面: h5_url 地址, h5_title 标题, is_local_web 为 true 时是本地页面(不需要网络)
 */
class WebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val url = intent.getStringExtra("h5_url") ?: ""
        val isLocalWeb = intent.getBooleanExtra("is_local_web", false)
        binding.tvTitle.text = intent.getStringExtra("h5_title") ?: ""
        binding.ivBack.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
        if (isLocalWeb || NetWorkUtil.isNetworkAvailable(this)) {
            binding.webView.loadUrl(url)
        } else {
            binding.noNetView.visibility = View.VISIBLE
            binding.noNetView.setActionData {
                if (NetWorkUtil.isNetworkAvailable(this)) {
                    binding.noNetView.visibility = View.GONE
                    binding.webView.loadUrl(url)
                }
            }
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
