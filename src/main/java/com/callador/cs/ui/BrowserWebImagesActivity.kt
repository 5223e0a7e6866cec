/*
 * Shows a full-screen, swipeable gallery of the images held in the application-wide webImage, with
 * an optional share action in the toolbar. initData reads that object, fills a FastAdapter-backed
 * ViewPager2 with one item per image, and keeps the toolbar title as a position counter. The share
 * menu item only appears when the image set's function is "share". The share action downloads
 * shareFileUrl with a progress popup, then hands the local file to JpushShare for sharing to
 * WeChat.
 */
package com.callador.cs.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.adapter.WebImageItem
import com.callador.cs.beans.WebImage
import com.callador.cs.databinding.ActivityBrowserWebImagesBinding
import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.BuryingPointUtils
import com.callador.cs.utils.JpushShare
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import java.io.File

class BrowserWebImagesActivity : BaseKtActivity<ActivityBrowserWebImagesBinding>() {


    /**
     * Set in initData; it drives both the pager contents and whether the share menu is inflated.
     */
    private var webImage: WebImage? = null
    override fun initTitleBar() {
        binding.baseMdBar.mdToolbar.setNavigationIcon(R.drawable.cs_close_x)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSupportActionBar(binding.baseMdBar.mdToolbar)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before initTitleBar and initData, because both read views
        // from it.
        binding = ActivityBrowserWebImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar()
        initData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // When webImage or its function is null, this comparison is false, so no share item is
        // shown.
        if (webImage?.function.equals("share")) {
            menuInflater.inflate(R.menu.cs_right_top_share, menu)
        }
        return super.onCreateOptionsMenu(menu);
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.right_top_share -> {
                webImage?.let {
                    it.shareFileUrl?.let { fileUrl ->
                        // Keep the extension of the remote file for the shared copy
                        var suffix = fileUrl.substringAfterLast("/").substringAfterLast(".")
                        downloadFileAndShare(fileUrl, "${it.fileName}.$suffix")
                    }
                }

                BuryingPointUtils.trackEvent("表单预览页面_分享", "android_form_preview_page_share")
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The popup is shown before the request, and the finally block dismisses it after success, a
     * missing file or an exception.
     */
    private fun downloadFileAndShare(fileUrl: String, newName: String) {
        scopeNetLife {
            val popupLoading = ShareLoadingPop(this@BrowserWebImagesActivity)
            XPopup.Builder(popupLoading.context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(popupLoading).show()
            try {
                val downLoadFile = Get<File>(fileUrl) {
                    setDownloadFileName(newName)
                    // The listener posts each progress update onto the popup's view, so
                    // setProgress runs on the UI thread.
                    addDownloadListener(ProgressPopupListener(popupLoading))
                }.await()
                if (downLoadFile.exists()) {
                    // Forces the bar to full before sharing, in case the last progress callback
                    // reported less.
                    popupLoading.setProgress(100)
                    JpushShare.shareFile2Wechat(this@BrowserWebImagesActivity, downLoadFile)
                } else {
                    ToastUtils.showLong("文件下载失败")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showLong("分享失败")
            } finally {
                popupLoading.dismiss()
            }
        }
    }

    private val itemAdapter = ItemAdapter<WebImageItem>()


    override fun initData() {
        binding.apply {
            // Keeps three pages on each side of the current one laid out.
            vpImages.offscreenPageLimit = 3
            webImage = ChenShouApplication.webImage
            // With no image set or an empty list there is nothing to page through, so the screen
            // closes at once.
            if (webImage != null && !webImage?.list.isNullOrEmpty()) {
                vpImages.adapter = FastAdapter.with(itemAdapter)
                // The callback reads the adapter size on each page change, so later swipes show
                // the right total.
                vpImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        binding.baseMdBar.mdToolbar.title =
                            "${vpImages.currentItem + 1}/${itemAdapter.itemList.size()}"
                    }
                })
                itemAdapter.add(webImage?.list?.map { item ->
                    WebImageItem(item)
                } ?: arrayListOf())
                if (itemAdapter.itemList.items.size > 0) {
                    // For startIndex 2 in a list of five, this opens on the third image and the
                    // title reads "3/5".
                    vpImages.setCurrentItem(webImage?.startIndex ?: 0, false)
                    binding.baseMdBar.mdToolbar.title =
                        "${vpImages.currentItem + 1}/${itemAdapter.itemList.size()}"
                }
            } else {
                finish()
            }
        }

    }


    companion object {
        const val KEY_IMAGES_FORM_WEB = "images_form_web"
    }
}
