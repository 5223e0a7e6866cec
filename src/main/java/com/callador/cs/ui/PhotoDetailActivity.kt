/*
 * Shows a swipeable pager of photos whose paths come from the launching Intent, with per-photo
 * actions: delete, details, mark editing, watermark settings, sharing or saving to the gallery,
 * and adding to a daily record or a form. The path list is loaded into an ItemAdapter wrapped by a
 * FastAdapter on a ViewPager2, and most toolbar actions pick their photo through
 * getCurrentPicPath, which reads the pager's current position. Edited results come back either as
 * an ImageEditEvent or through the watermark popup's listener, and both replace the item at the
 * current position so that page rebinds. File, database and watermark work runs in coroutines, and
 * view updates happen on the main thread.
 */
package com.callador.cs.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.adapter.BigPhotoPreviewItem
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.beans.SelectKeyValue
import com.callador.cs.beans.event.ImageEditEvent
import com.callador.cs.databinding.ActivityPhotoDetailBinding
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.dialog.CommonBottomSelectDialog
import com.callador.cs.dialog.CommonCenterPop
import com.callador.cs.dialog.FormSelectPopup
import com.callador.cs.dialog.PhotoDetailDialog
import com.callador.cs.dialog.ShareBottomPop
import com.callador.cs.dialog.WatermarkSettingBottomPop
import com.callador.cs.interfaces.WatermarkSettingListener
import com.callador.cs.ktext.createPhotosDailyRecord
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.ui.compose.ImageEditActivity
import com.callador.cs.utils.BuryingPointUtils
import com.callador.cs.utils.CovertFormUtils
import com.callador.cs.utils.CsAppUtil
import com.callador.cs.utils.CsFileUtil
import com.callador.cs.utils.JpushShare
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.utils.WatermarkHelper
import com.callador.cs.utils.PhotoWaterMarkManager
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import java.io.File

class PhotoDetailActivity : BaseKtActivity<ActivityPhotoDetailBinding>() {
    companion object {
        /**
         * Intent extra keys: one for the full list of photo paths and one for the path the pager
         * should open on.
         */
        const val KEY_PHOTO_LIST = "key_photo_detail_list"
        const val KEY_FIRST_SHOWED_PIC_PATH = "key_first_showed_photo_path"
    }

    /**
     * Read from the extras once, on first access, and falls back to an empty list. delete() later
     * removes entries from it so it stays in step with the adapter.
     */
    private val images: ArrayList<String> by lazy {
        return@lazy intent.extras?.getStringArrayList(KEY_PHOTO_LIST) ?: arrayListOf<String>()
    }
    /**
     * Assigned in onCreate before initData runs, because initBigPhotos reads it to choose the
     * starting page; reading a lateinit before assignment would throw.
     */
    private lateinit var currentShowedPicPath: String

    /**
     * Holds one preview item per photo, and item positions match pager page indexes.
     */
    private val bigPhotoItemAdapter = ItemAdapter<BigPhotoPreviewItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityPhotoDetailBinding.inflate(layoutInflater)
        setBinding(b)
        setContentView(b.root)
        currentShowedPicPath = intent.extras?.getString(KEY_FIRST_SHOWED_PIC_PATH) ?: ""
        initEventBus()

        initTitleBar()

        initData()
    }

    override fun initData() {
        super.initData()
        initBigPhotos()
        initClick()
        CsAppUtil.observeKeyboardChange(this) { }
    }

    @Subscribe
    fun onImageEdited(event: ImageEditEvent) {
        // The edited path replaces whichever page is current when the event arrives, so the page
        // shown at that moment is the one rebound.
        val currentItem = binding.vpBigPhoto.currentItem
        bigPhotoItemAdapter.set(
            currentItem,
            BigPhotoPreviewItem(event.editedPhotoPath)
        )
    }

    private fun initBigPhotos() {
        // The click hook is bound to the water_mark view inside each page, and it uses the clicked
        // item's own path rather than the pager position.
        binding.vpBigPhoto.adapter = FastAdapter.with(bigPhotoItemAdapter).apply {
            addEventHook(object : ClickEventHook<BigPhotoPreviewItem>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return viewHolder.itemView.findViewById(R.id.water_mark)
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<BigPhotoPreviewItem>,
                    item: BigPhotoPreviewItem
                ) {
                    showWatermarkSetting(File(item.picPath))
                }
            })
        }
        binding.vpBigPhoto.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // The size guard stops indexing into an empty list. It refreshes the title and
                // records the selected page's path.
                if (bigPhotoItemAdapter.itemList.size() > 0) {
                    refreshTitle()
                    currentShowedPicPath =
                        (bigPhotoItemAdapter.itemList.items[position] as BigPhotoPreviewItem).picPath
                }
            }
        })
        bigPhotoItemAdapter.add(images.map { BigPhotoPreviewItem(it) })

        // indexOf returns the first match, or -1 when the path is absent, and the bounds check
        // keeps setCurrentItem in range. For example, list [a, b, c] with initial path b gives
        // index 1, so the pager opens on the second page with no scroll animation.
        val index = images.indexOf(currentShowedPicPath)
        if (index >= 0 && index < images.size) {
            binding.vpBigPhoto.setCurrentItem(index, false)
        }
    }

    /**
     * Returns null for an empty gallery. Otherwise it returns the path at the pager's current
     * position, which must be a valid index into the adapter list.
     */
    private fun getCurrentPicPath(): String? {
        if (bigPhotoItemAdapter.itemList.isEmpty) {
            return null
        }
        return (bigPhotoItemAdapter.itemList.items[binding.vpBigPhoto.currentItem] as BigPhotoPreviewItem).picPath
    }

    /**
     * The title is the photo file's last-modified time formatted by TimeUtils. The file is read on
     * the IO dispatcher and the text is set back on the main thread, and a blank path clears the
     * title.
     */
    private fun refreshTitle() {
        val picPath: String? = getCurrentPicPath()
        if (picPath.isNullOrBlank()) {
            binding.tvTitle.text = ""
        } else {
            lifecycleScope.launch {
                binding.tvTitle.text = withContext(Dispatchers.IO) {
                    TimeUtils.millis2String(File(picPath).lastModified())
                }
            }
        }
    }

    private fun initClick() {
        binding.apply {
            tvDelete.setOnEffectiveClickListener {
                // Deletion happens only from the confirm callback; cancel does nothing.
                val centerPop = CommonCenterPop(
                    this@PhotoDetailActivity,
                    "删除照片",
                    getString(R.string.cs_delete_pic_alert),
                    true,
                    "#4C4C4C",
                    "取消",
                    "#F82626",
                    "删除"
                ).apply {
                    setOnConfirmCancelListener(object : CommonCenterPop.OnConfirmCancelListener {
                        override fun onConfirm() {
                            delete()
                        }

                        override fun onCancel() {
                        }
                    })
                }
                XPopup.Builder(this@PhotoDetailActivity)
                    .enableDrag(false)
                    .moveUpToKeyboard(true)
                    .asCustom(centerPop).show()
            }

            tvDetail.setOnEffectiveClickListener {
                photoDetail()
            }

            btnImageEditMark.setOnEffectiveClickListener {
                // Opens the editor with a flag asking it to replace the original photo and with
                // the current path, which is null when the gallery is empty.
                startActivity(
                    Intent(this@PhotoDetailActivity, ImageEditActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putBoolean("should_replace_origin_photo", true)
                            putString("image_edit_photo_path", getCurrentPicPath())
                        })
                    })
                BuryingPointUtils.trackEvent("相册_照片详情_标记", "android_album_photo_detail_mark")
            }

            /*水印*/
            tvWatermark.setOnEffectiveClickListener {
                val file = File(getCurrentPicPath() ?: "")
                // The existence check skips the watermark popup when the current path does not
                // name an existing file.
                if (file.exists()) {
                    showWatermarkSetting(file)
                }
            }

            /*发送*/
            tvSend.setOnEffectiveClickListener {
                // Returns from the click lambda when there is no current photo, so send never
                // receives null.
                val picPath = getCurrentPicPath() ?: return@setOnEffectiveClickListener
                send(picPath)
            }
            /*添加到*/
            tvAddTo.setOnEffectiveClickListener {
                addTo()
            }

            ivBack.setOnEffectiveClickListener {
                finish()
            }
        }
    }

    // Renders the watermark onto the photo and saves it into the share directory; falls back to the original file
    private suspend fun createShareFile(coroutineScope: CoroutineScope, pic: File): File {
        // Output is always written as JPEG at quality 100, with the recycle flag set on save. The
        // file name is the current millisecond time plus the source file's extension.
        val bitmap = WatermarkHelper.generatePhotoWithWatermark(coroutineScope, pic)
        LogUtil.i("width:${ScreenUtils.getScreenWidth()} height:${ScreenUtils.getScreenHeight()}")
        val file = File(CsFileStorePath.getShareDirPath(), "${System.currentTimeMillis()}.${pic.extension}")
        return if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, 100, true)) file else pic
    }

    /**
     * Same save and fallback steps as createShareFile, but the bitmap comes from
     * generatePhotoWithWatermark2Save, the variant used for the gallery option.
     */
    private suspend fun createShareFile2Gallery(coroutineScope: CoroutineScope, pic: File): File {
        val bitmap = WatermarkHelper.generatePhotoWithWatermark2Save(coroutineScope, pic)
        LogUtil.i("width:${ScreenUtils.getScreenWidth()} height:${ScreenUtils.getScreenHeight()}")
        val file = File(CsFileStorePath.getShareDirPath(), "${System.currentTimeMillis()}.${pic.extension}")
        return if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, 100, true)) file else pic
    }

    private fun send(picPath: String) {
        BuryingPointUtils.trackEvent("照片分享_详情", "android_photo_sharing_detail")

        val picFile = File(picPath)
        LogUtil.i("filepath=1=${picPath}")
        val dialog =
            ShareBottomPop(this@PhotoDetailActivity, false, false, true)
        dialog.setShareBottomPopSelectListener(object : ShareBottomPop.ShareBottomPopSelectListener {
            override fun onSelect(platformName: String) {
                // This launch runs on the activity's own coroutine scope, and the coroutine's
                // scope is passed as this into the share-file helpers. A platform name other than
                // the three listed does nothing.
                launch {
                    when (platformName) {
                        "wechat" -> {
                            // wechat
                            val shareFile = createShareFile(this, picFile)
                            JpushShare.shareImage2Wechat(this@PhotoDetailActivity, shareFile.absolutePath)
                        }
                        "gallery" -> {
                            // For the gallery option the watermarked copy is inserted into the
                            // system gallery, and the toast reports whether the insert succeeded.
                            val shareFile = createShareFile2Gallery(this, picFile)
                            // 保存到系统相册
                            val storeSuccess = CsFileUtil.insertImage(
                                this,
                                dialog.context,
                                shareFile.path
                            )
                            if (storeSuccess) {
                                ToastUtils.showLong("已保存到系统相册")
                            } else {
                                ToastUtils.showLong("保存到系统相册失败")
                            }
                        }
                        "qq" -> {
                            // qq
                            val shareFile = createShareFile(this, picFile)
                            JpushShare.shareImage2QQ(this@PhotoDetailActivity, shareFile.absolutePath)
                        }
                    }
                }
            }
        })
        XPopup.Builder(this@PhotoDetailActivity).asCustom(dialog).show()

    }

    //处理水印
    private fun showWatermarkSetting(file: File) {
        // Files that fail isValidateFile get a short toast and no popup.
        if (!file.isValidateFile()) {
            ToastUtils.showShort("图片数据有误")
            return
        }
        // The watermark record is looked up on the IO dispatcher, and the popup is built on Main
        // because it creates views.
        lifecycleScope.launch(Dispatchers.IO) {
            val waterMarkInfo = PhotoWaterMarkManager.getWaterMarkByFileNotNull(this, file)
            withContext(Dispatchers.Main) {
                showPops(file, waterMarkInfo)
            }
        }
    }


    private fun showPops(
        file: File,
        waterMarkInfo: DBWatermarkInfo
    ) {
        val b = WatermarkSettingBottomPop(
            this@PhotoDetailActivity,
            waterMarkInfo,
            supportFragmentManager,
            file.path
        )
        b.setWatermarkSettingListener(object : WatermarkSettingListener {
            override fun onSettingChanged(watermarkInfo: DBWatermarkInfo) {
                b.dismiss()
                // Setting a new item with the same path at the current position makes the pager
                // rebind that page, so it reflects the changed watermark settings.
                bigPhotoItemAdapter.set(binding.vpBigPhoto.currentItem, BigPhotoPreviewItem(file.path))
            }
        })
        XPopup.Builder(this@PhotoDetailActivity).moveUpToKeyboard(true)
            .asCustom(b).show()
    }


    private fun delete() {
        // The index is captured before removal, because removing shifts the later pages down by
        // one.
        val currentIndex = binding.vpBigPhoto.currentItem

        val currentShowedPicPath = getCurrentPicPath() ?: return
        //删除界面图片
        bigPhotoItemAdapter.remove(currentIndex)
        // removeAll drops every occurrence of the path from the backing list, while the adapter
        // removes only the single page at currentIndex.
        images.removeAll { it == currentShowedPicPath }
        //删除本地图片
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The file is deleted on the IO dispatcher, and refreshTitle runs afterwards so
                // the title follows the page that slid into place.
                File(currentShowedPicPath).delete()
            }
            refreshTitle()
        }
    }


    //相册详情
    private fun photoDetail() {
        // Nothing opens when the gallery is empty.
        val filePath = getCurrentPicPath() ?: return
        XPopup.Builder(this@PhotoDetailActivity)
            .moveUpToKeyboard(false)
            .asCustom(PhotoDetailDialog(this, File(filePath)))
            .show()
    }

    //添加到
    private fun addTo() {
        // Option key 0 adds the photo to a daily record and key 1 adds it to a form; the switch
        // below branches on these keys.
        CommonBottomSelectDialog(
            this,
            mutableListOf(
                SelectKeyValue(0, "添加到日常记录"),
                SelectKeyValue(1, "添加到表单")
            )
        ).run {
            setCommonBottomSelectListener(object : CommonBottomSelectDialog.CommonBottomSelectListener {
                override fun onSelect(selectKeyValue: SelectKeyValue) {
                    // The path is read when an option is picked, not when the dialog opens, so it
                    // follows the page current at that moment.
                    val s = getCurrentPicPath() ?: return
                    val f = File(s)
                    when (selectKeyValue.k) {
                        0 -> {
                            lifecycleScope.launch {
                                // This inner s shadows the outer path string. It holds the created
                                // record, which is passed to CreateRecordActivity as a Parcelable
                                // extra.
                                val s = createPhotosDailyRecord(
                                    arrayListOf(f.path),
                                    0
                                )
                                startActivity(
                                    Intent(
                                        this@PhotoDetailActivity,
                                        CreateRecordActivity::class.java
                                    ).apply {
                                        putExtras(Bundle().apply {
                                            putParcelable(
                                                "params_from_per_record",
                                                s
                                            )
                                        })
                                    })
                                BuryingPointUtils.trackEvent(
                                    "相册照片详情页面_添加到日常记录", "android_photo_detail_generate_daily_record")
                            }
                        }
                        1 -> {
                            // Runs on the activity's own coroutine scope rather than
                            // lifecycleScope. Only the first element of the pair returned by
                            // photos2From is handed to FormSelectPopup.
                            this@PhotoDetailActivity.launch {
                                val photosFormFull =
                                    CovertFormUtils.photos2From(this, mutableListOf(f.path))
                                FormSelectPopup(
                                    this@PhotoDetailActivity,
                                    photosFormFull.first
                                ).showPopupWindow()
                            }
                            // The event is tracked right after the coroutine is launched, before
                            // the form popup appears.
                            BuryingPointUtils.trackEvent(
                                "相册照片详情页面_添加到表单", "android_photo_detail_generate_form")
                        }
                    }
                }
            })
            XPopup.Builder(this@PhotoDetailActivity)
                .moveUpToKeyboard(false).asCustom(this).show()
        }
    }
}
