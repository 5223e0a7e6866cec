/*
 * Shows a PDF in this activity. It reads a url, an optional title and a document id from the
 * launching intent. After the storage-permission callback grants access, it either opens the local
 * copy stored for that id or downloads the url. A download is copied to a path derived from its
 * file name, recorded for the id, and then displayed. The activity is the viewer's page-change,
 * load and page-error listener: page changes update pageNumber and the title, and load completion
 * logs the metadata and the bookmark tree.
 */
package com.callador.cs.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.scopeNetLife
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.callador.cs.databinding.ActivityPdfDetailBinding
import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.nameToPdfPath
import com.lxj.xpopup.XPopup
import com.shockwave.pdfium.PdfDocument
import com.zlw.main.recorderlib.utils.FileUtils
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity itself is passed as the page-change, load and page-error listener to every viewer
 * builder below.
 */
class PdfDetailActivity : BaseKtActivity<ActivityPdfDetailBinding>(),
    OnPageChangeListener,
    OnLoadCompleteListener,
    OnPageErrorListener {

    /**
     * Zero-based index of the page last shown; onPageChanged sets it. Each builder passes it as
     * the default page, so a reload in the same instance reopens at that page.
     */
    private var pageNumber = 0
    private var uri: Uri? = null
    /**
     * Title prefix used by onPageChanged; it stays empty when the intent has no fileName, so the
     * title then shows only the page count.
     */
    private var pdfFileName: String = ""

    companion object {
        const val REQUEST_CODE = 42
        const val PERMISSION_CODE = 42042
        const val READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
        const val SAMPLE_FILE = "sample.pdf"
    }

    /**
     * A positive id is required before loadPdfFromUrl looks for a stored copy; 0 is the default
     * when the intent carries none.
     */
    var documentId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before loadIntent, which writes to binding.tvTitle.
        binding = ActivityPdfDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
        loadIntent()
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun loadIntent() {
        val fileName = intent.getStringExtra("fileName")
        val url = intent.getStringExtra("url")
        documentId = intent.getLongExtra("documentId", 0L)
        // Without a url the activity closes at once, and fileName is ignored. The title is set
        // right after loading starts, and the first onPageChanged replaces it with the page
        // counter.
        if (!url.isNullOrEmpty()) {
            loadPdfFromUrl(url)
            if (!fileName.isNullOrEmpty()) {
                pdfFileName = fileName
                binding.tvTitle.text = fileName
            }
        } else
            finish()
    }

    /**
     * Opens the uri if one is set, otherwise the bundled sample asset. The asset path overwrites
     * pdfFileName with the asset's name.
     */
    private fun loadBaseData() {
        binding.pdfView.setBackgroundColor(Color.LTGRAY)
        if (uri != null) {
            loadFromUri(uri!!)
        } else {
            loadPdfFromAsset(SAMPLE_FILE)
        }
        binding.tvTitle.text = pdfFileName
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun loadPdfFromAsset(pdfName: String) {
        pdfFileName = pdfName
        binding.pdfView.fromAsset(pdfFileName)
            .defaultPage(pageNumber)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10) // in dp
            .onPageError(this)
            .pageFitPolicy(FitPolicy.BOTH)
            .load()
    }

    private fun loadPdfFromUrl(url: String) {
        // Loading runs only in the first callback; the second callback only shows a message.
        CsPermission.checkStoragePermission(this, {
            // The scope is bound to this activity's lifecycle, so leaving the page cancels a
            // running download, which the catch below relies on.
            scopeNetLife {
                // Reuse the cached copy of this document when one exists
                if (documentId > 0L && File(SPManagerUtils.getDocumentById(documentId)).isValidateFile()) {
                    val localFileUrl =
                        SPManagerUtils.getDocumentById(documentId)
                    // The viewer is driven from the main dispatcher.
                    lifecycleScope.launch(Dispatchers.Main) {
                        loadFromLocalFile(File(localFileUrl))
                    }
                } else
                    downLoadPdfAndLoad(this, url)
            }
        }, {
            ToastUtils.showLong("缺少存储权限")
        })
    }

    private fun loadFromUri(uri: Uri) {
        // The name is set before loading, so the page counter title uses it.
        pdfFileName = getFileName(uri)
        binding.pdfView.fromUri(uri)
            .defaultPage(pageNumber)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10) // in dp
            .onPageError(this)
            .load()
    }

    //从文件夹中加载PDF
    private fun loadFromLocalFile(file: File) {
        binding.pdfView.fromFile(file)
            .defaultPage(pageNumber)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10) // in dp
            .onPageError(this)
            .load()
    }

    /**
     * The popup is created and shown inside the launched coroutine, which runs in the caller's
     * scope and is cancelled with it.
     */
    private fun downLoadPdfAndLoad(
        coroutine: CoroutineScope,
        url: String
    ) {
        coroutine.launch {
            val downloadPop = ShareLoadingPop(this@PdfDetailActivity)
            XPopup.Builder(downloadPop.context).dismissOnBackPressed(true)
                .dismissOnTouchOutside(true).asCustom(
                    downloadPop
                ).show()
            try {
                // Popup updates are posted to the popup view, so progress callbacks never touch it
                // directly.
                downloadPop.post {
                    downloadPop.setProgressDetail(100, "正在加载，请耐心等待")
                }
                val downPdfDeferlet: Deferred<File> = Get<File>(url) {
                    // A timestamp prefix keeps download names distinct. For example,
                    // ".../files/report.pdf" fetched at millis 12345 becomes "12345_report.pdf".
                    setDownloadFileName(System.currentTimeMillis().toString() + "_" + url.substringAfterLast("/"))
                    setDownloadTempFile()
                    addDownloadListener(object : ProgressListener() {
                        override fun onProgress(p: Progress) {
                            downloadPop.post {
                                downloadPop.setProgress(p.progress())
                            }
                        }
                    })
                }
                val downPdfFile = downPdfDeferlet.await()
                LogUtil.d("PDF 下载完成地址:${downPdfFile.path}")

                val pdfName = downPdfFile.name
                // The cache path is derived from the downloaded name, so it keeps the same
                // timestamp prefix.
                val cacheFilePath = pdfName.nameToPdfPath()
                val targetCacheFile = File(cacheFilePath)
                //将PDF存入指定路径
                val success = FileUtils.copyFile(downPdfFile, targetCacheFile)

                LogUtil.d("PDF 下载 拷贝完成:${success}  地址:${targetCacheFile.name}")
                // Returning here still runs the finally block, so the popup closes.
                if (!success) {
                    ToastUtils.showLong("加载失败")
                    return@launch
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    // The path is saved before display, so a later opening with the same positive
                    // id takes the cached branch. With id 0 the entry is still saved, but the
                    // check above never reads it.
                    SPManagerUtils.saveDocument(Pair(documentId, targetCacheFile.path))
                    loadFromLocalFile(targetCacheFile)
                }
                // Shown once the copy succeeds, without waiting for the launched load to
                // finish.
                ToastUtils.showLong("加载完成")
            } catch (e: Exception) {
                e.printStackTrace()
                // Leaving the page cancels the download; that is no failure to report.
                if (e !is CancellationException) ToastUtils.showLong("加载失败")
            } finally {
                // Runs on success and on failure; a failed download shows a message, closes the
                // popup and leaves the viewer empty.
                downloadPop.dismiss()
            }
        }

    }

    fun getFileName(uri: Uri): String {
        var result: String = ""
        if (uri.scheme == "content") {

            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                result = if (cursor.moveToFirst())
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                else ""
            }
        }

        if (result.isEmpty()) {
            result = uri.lastPathSegment ?: ""
        }

        return result
    }


    /**
     * Recurses depth-first, adding one "-" per level, so top-level bookmarks log with "-" and
     * their children with "--".
     */
    fun printBookmarksTree(tree: List<PdfDocument.Bookmark>, sep: String) {
        for (b in tree) {
            LogUtil.d(String.format("PDF加载 %s %s, p %d", sep, b.title, b.pageIdx))
            if (b.hasChildren()) {
                printBookmarksTree(b.children, "$sep-")
            }
        }
    }

    /**
     * Page errors are only logged; the viewer keeps showing the remaining pages.
     */
    override fun onPageError(page: Int, t: Throwable) {
        LogUtil.d("PDF加载 报错:${t.message}")
    }

    /**
     * Runs once the document is open; it only logs metadata and the outline, and changes nothing
     * on screen.
     */
    override fun loadComplete(nbPages: Int) {
        val meta = binding.pdfView.documentMeta
        LogUtil.d("PDF加载 title=" + meta.title)
        LogUtil.d("PDF加载 author=" + meta.author)
        LogUtil.d("PDF加载 subject=" + meta.subject)
        LogUtil.d("PDF加载 keywords=" + meta.keywords)
        LogUtil.d("PDF加载 creator=" + meta.creator)
        LogUtil.d("PDF加载 producer=" + meta.producer)
        LogUtil.d("PDF加载 creationDate=" + meta.creationDate)
        LogUtil.d("PDF加载 modDate=" + meta.modDate)

        printBookmarksTree(binding.pdfView.tableOfContents, "-")
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        pageNumber = page
        // page is zero-based, so the first of 12 pages shows as "name 1 / 12".
        binding.tvTitle.text = String.format("%s %s / %s", pdfFileName, page + 1, pageCount)
    }

    /**
     * Launches a system picker limited to PDFs under REQUEST_CODE. If no app handles the intent, a
     * short message is shown instead of letting the exception escape.
     */
    fun openPdfPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        try {
            startActivityForResult(intent, REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(
                this,
                "无法选择文件,请检查文件系统",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
