/*
 * Shows freshly captured photos in a full-size pager with a horizontal thumbnail strip beneath it.
 * From there the user can page through them, delete, mark or watermark them, and then hand the
 * final path list to the screen that opened the camera. The `images` path list from the launching
 * intent fills both adapters at start, so index i in each adapter starts out as images[i].
 * Deleting removes the current pager index from all three. Editing replaces the current adapter
 * items and swaps the matching path in `images`. The "activity_come_from" code chooses both the
 * analytics event for marking and how the result is delivered on confirm.
 */
package com.callador.cs.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.adapter.BigPhotoPreviewItem
import com.callador.cs.adapter.PreviewPhotoItem
import com.callador.cs.beans.TakePhotoHolder
import com.callador.cs.beans.event.ImageEditEvent
import com.callador.cs.beans.event.TakePhotoEvent
import com.callador.cs.databinding.ActivityPreviewPhotosBinding
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.dialog.CommonConfirmCancelDialog
import com.callador.cs.dialog.WatermarkSettingBottomPop
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.createPhotosDailyRecord
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.ui.compose.ImageEditActivity
import com.callador.cs.utils.BuryingPointUtils
import com.callador.cs.utils.CsAppUtil
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.pathToName
import com.callador.cs.utils.setOnEffectiveClickListener
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.io.Serializable

class PreviewCameraPhotosActivity : BaseKtActivity<ActivityPreviewPhotosBinding>() {

    /**
     * Read once on first access; an absent list becomes an empty one. The list is mutated in place
     * by edits and deletes, and this same list is what gets passed back to the camera or to the
     * result receivers.
     */
    private val images: ArrayList<String> by lazy {
        intent.extras?.getStringArrayList("key_capture_images_result") ?: arrayListOf<String>()
    }
    /**
     * -1 only when the intent has no extras at all; with extras but no such key, Bundle.getInt
     * yields 0, which selects the daily-record branches below.
     */
    private val comeFromPage: Int by lazy {
        intent.extras?.getInt("activity_come_from") ?: -1
    }

    private val itemAdapter: ItemAdapter<PreviewPhotoItem> = ItemAdapter()
    private val bigPhotoItemAdapter: ItemAdapter<BigPhotoPreviewItem> = ItemAdapter()

    /**
     * The binding must be assigned before initTitleBar and initData, since both read views through
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewPhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initEventBus()
        initTitleBar()
        initData()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar becomes the action bar; its home button is handled in onOptionsItemSelected.
        setSupportActionBar(binding.mdToolbar)
    }

    override fun initData() {
        // Both adapters are filled before adapterSmallScreen runs, so its posted measurement sees
        // the populated pager.
        initBigPhotos()
        initPreviewRv()
        initClickListener()
        adapterSmallScreen()

        CsAppUtil.observeKeyboardChange(this) { }
    }

    /**
     * 小屏幕上内容高度超出时，将底部菜单区域背景调整为黑色并设为选中状态
     */
    private fun adapterSmallScreen() {
        // Posting defers the check until after layout, so the heights are measured values rather
        // than 0. For example, toolbar 56 + pager 600 + controls 200 = 856 px against a root of
        // 800 px gives a black spacer and a selected control area.
        binding.root.post {
            val contentHeight =
                binding.mdToolbar.height + binding.vpBigPhoto.height + binding.clControl.height
            val isShowBackground = contentHeight > binding.root.height
            if (isShowBackground) {
                binding.viewSpace.setBackgroundColor(Color.BLACK)
            } else {
                binding.viewSpace.setBackgroundColor(Color.WHITE)
            }

            binding.clControl.isSelected = isShowBackground
        }
    }

    /**
     * 接收图片编辑回调的结果，刷新当前位置的大图预览和小图预览。
     *
     * tips：大图预览数组与小图预览数组一一对应。
     */
    @Subscribe
    fun onImageEdited(event: ImageEditEvent) {
        // Assumes the edited photo is the one on the current page; both adapters are replaced at
        // that same index to stay aligned.
        val currentItem = binding.vpBigPhoto.currentItem
        bigPhotoItemAdapter[currentItem] =
            BigPhotoPreviewItem(event.editedPhotoPath, images.size == 1)
        itemAdapter[currentItem] = PreviewPhotoItem(event.editedPhotoPath)
        //将images中的图片替换
        val indexOf = images.indexOf(event.originPhotoPath)
        if (indexOf >= 0) {
            images[indexOf] = event.editedPhotoPath
        }
    }

    private fun initBigPhotos() {
        val viewPager2 = binding.vpBigPhoto
        // 创建适配器
        val adapter = FastAdapter.with(bigPhotoItemAdapter)
            .addEventHook(object : ClickEventHook<BigPhotoPreviewItem>() {

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<BigPhotoPreviewItem>,
                    item: BigPhotoPreviewItem,
                ) {
                    showWatermarkSetting(item.picPath)
                }

                // The click hook is bound only to the water_mark view of each page, so taps
                // elsewhere on the photo do nothing.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return viewHolder.itemView.findViewById(R.id.water_mark)
                }
            })
        viewPager2.adapter = adapter
        binding.vpBigPhoto.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // The guard skips updates while the pager is empty. Every thumbnail's selected
                // flag is recomputed so that exactly the thumbnail at the new position is
                // highlighted, followed by a full rebind.
                if (bigPhotoItemAdapter.adapterItems.size > 0) {
                    refreshTitle()
                    itemAdapter.adapterItems.forEachIndexed { index, previewPhotoItem ->
                        previewPhotoItem.isSelected = position == index
                    }
                    binding.rvPhotoThumb.adapter?.notifyDataSetChanged()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        // Every page is created with the flag set to true, whatever the photo count.
        bigPhotoItemAdapter.add(images.map { BigPhotoPreviewItem(it, true) })
    }

    /**
     * The counter is 1-based, e.g. currentItem 2 of 5 items gives "预览3/5"; an empty pager shows
     * the bare title.
     */
    private fun refreshTitle() {
        if (bigPhotoItemAdapter.adapterItems.isEmpty()) {
            binding.mdToolbar.title = "预览"
        } else {
            binding.mdToolbar.title =
                "预览" + (binding.vpBigPhoto.currentItem + 1) + "/" + bigPhotoItemAdapter.adapterItems.size
        }
    }

    private fun initPreviewRv() {
        val rvPhotoThumb = binding.rvPhotoThumb
        val linearLayoutManager =
            LinearLayoutManager(this, LinearLayout.HORIZONTAL, false)
        rvPhotoThumb.layoutManager = linearLayoutManager
        // Adds an 8dp gap between thumbnails without drawing a line.
        dividerBuilder()
            .size(rvPhotoThumb.resources.getDimensionPixelSize(R.dimen.dp_8))
            .asSpace()
            .build()
            .addTo(rvPhotoThumb)
        // 创建适配器
        val adapter = FastAdapter.with(itemAdapter)
        // A thumbnail is mapped to its page by path, not position, so duplicate paths resolve to
        // the first match. Moving the pager then triggers onPageSelected, which updates the
        // highlight and the title. Returning true consumes the click.
        adapter.onClickListener = { _, _, item, _ ->
            val position =
                bigPhotoItemAdapter.adapterItems.indexOfFirst { it.picPath == item.picPath }
            if (position >= 0) {
                binding.vpBigPhoto.currentItem = position
            }
            true
        }
        rvPhotoThumb.adapter = adapter
        // No thumbnail is marked selected here; the highlight comes from onPageSelected.
        itemAdapter.add(images.map { PreviewPhotoItem(it) })
    }

    private fun initClickListener() {
        // Reopens the camera with the current list, including edits and deletions, and the same
        // come-from code so the camera can continue the session; this screen then closes.
        binding.tvPreviewBack.setOnEffectiveClickListener {
            val bundle = Bundle()
            bundle.putStringArrayList("key_capture_images_result", images)
            bundle.putInt("activity_come_from", comeFromPage)
            startActivity(Intent(this, CameraKtActivity::class.java).putExtras(bundle))
            finish()
        }
        binding.tvDeleter.setOnEffectiveClickListener {
            showDeleteDialog()
        }

        binding.btnMark.setOnEffectiveClickListener {
            // The mark editor always receives the photo on the current page, with replacement of
            // the original turned off.
            val item =
                bigPhotoItemAdapter.adapterItems[binding.vpBigPhoto.currentItem]
            val bundle = Bundle()
            bundle.putBoolean("should_replace_origin_photo", false)
            bundle.putString("image_edit_photo_path", item.picPath)
            startActivity(Intent(this, ImageEditActivity::class.java).putExtras(bundle))
            // Only codes 0, 1 and 3 record an analytics event; any other code records nothing.
            when (comeFromPage) {
                0 -> BuryingPointUtils.trackEvent(
                    "日常记录_拍照_拍照预览_标记",
                    "android_daily_records_take_photo_preview_mark"
                )
                1 -> BuryingPointUtils.trackEvent(
                    "日常记录编辑页_照片预览_标记",
                    "android_daily_records_detail_photo_preview_mark"
                )
                3 -> BuryingPointUtils.trackEvent(
                    "表单编辑页_拍照_拍照预览_标记",
                    "android_form_detail_take_photo_preview_mark"
                )
            }

        }

        binding.btnOk.setOnEffectiveClickListener {
            // The paths are added to TakePhotoHolder before any branch runs, so this happens for
            // every code.
            TakePhotoHolder.addAll(images)
            when (comeFromPage) {
                0 -> {
                    // The record is created asynchronously. The early return keeps the shared
                    // finish below from running, so both screens close only after the record
                    // exists and CreateRecordActivity has been started.
                    lifecycleScope.launch {
                        val dailyRecordNew = createPhotosDailyRecord(images, 0)
                        ChenShouApplication.currentNewDailyRecord = dailyRecordNew
                        val bundle = Bundle()
                        bundle.putBoolean("isFromCamera", true)
                        startActivity(
                            Intent(this@PreviewCameraPhotosActivity, CreateRecordActivity::class.java)
                                .putExtras(bundle)
                        )
                        ActivityUtils.finishActivity(CameraKtActivity::class.java)
                        finish()
                    }
                    return@setOnEffectiveClickListener
                }
                1 -> {
                    // Codes 1 and 2 differ only in the broadcast action; both send the ArrayList
                    // as a Serializable extra.
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("take_photo_from_record").putExtra("imageList", images as Serializable))
                }
                2 -> {
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("take_photo_from_record_circulation").putExtra("imageList", images as Serializable))
                }
                3 -> {
                    val event = TakePhotoEvent(images, 11)
                    EventBus.getDefault().post(event)
                }
            }
            // The camera is closed as well, so leaving this screen does not return to it; codes
            // without a branch simply close both screens.
            ActivityUtils.finishActivity(CameraKtActivity::class.java)
            finish()
        }
        binding.tvWatermark.setOnEffectiveClickListener {
            // Opens watermark settings for the current page, the same as the water_mark button
            // inside a page.
            val item = bigPhotoItemAdapter.adapterItems[binding.vpBigPhoto.currentItem]
            showWatermarkSetting(item.picPath)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home closes both this screen and the camera, unlike the back button, which
                // reopens the camera.
                ActivityUtils.finishActivity(CameraKtActivity::class.java)
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showWatermarkSetting(picPath: String) {
        val imageFile = File(picPath)
        // The file is checked before launching the coroutine; an invalid file only shows a toast.
        if (imageFile.isValidateFile()) {
            lifecycleScope.launch {
                imageFile.watermarkSettingCoroutine(this@PreviewCameraPhotosActivity)
            }
        } else {
            ToastUtils.showShort("图片数据有误")
        }
    }

    /**
     * Builds the watermark sheet for this file and attaches a listener created from the same sheet
     * and file. The sheet is shown through XPopup and shifts up when the keyboard opens.
     */
    fun showPops(file: File, waterMarkInfo: DBWatermarkInfo) {
        val pop =
            WatermarkSettingBottomPop(
                this,
                waterMarkInfo,
                supportFragmentManager,
                file.path
            )
        pop.setWatermarkSettingListener(
            watermarkSettingListener(
                pop,
                file
            )
        )
        XPopup.Builder(this)
            .moveUpToKeyboard(true)
            .asCustom(pop).show()
    }

    private fun showDeleteDialog() {
        val confirmCancelDialog = CommonConfirmCancelDialog(
            this@PreviewCameraPhotosActivity,
            title = "删除图片",
            text = "删除后不可恢复，是否确认删除？",
            leftText = "取消",
            rightText = "删除"
        )
        confirmCancelDialog.setOnConfirmCancelListener(object :
            CommonConfirmCancelDialog.OnConfirmCancelListener {
            override fun onCancel() {

            }
            override fun onConfirm(value: Any?) {
                // Removal happens at the current pager index in both adapters first, then in
                // `images`, keeping the three aligned. If file.delete() returns false, the entry
                // is still gone from all three, but no album cleanup, reselection or toast
                // follows.
                if (bigPhotoItemAdapter.adapterItems.size > 0) {
                    val currentItem = binding.vpBigPhoto.currentItem
                    itemAdapter.remove(currentItem)
                    bigPhotoItemAdapter.remove(currentItem)
                    try {
                        val removePath = images.removeAt(currentItem)
                        val file = File(removePath)
                        val deleteSuccess = file.delete()
                        if (deleteSuccess) {
                            // The album record is looked up by file name and removed in a
                            // MainScope coroutine, which is not bound to this activity's
                            // lifecycle; the gallery list refreshes only if a record was found.
                            MainScope().launch {
                                val fileName = removePath.pathToName()
                                val photoAlbum = htPhotoAlbumDao.getPhotoAlbumByFileName(fileName)
                                photoAlbum?.let {
                                    htPhotoAlbumDao.delete(it)
                                    AppExt.updateGalleryPageList()
                                    LogUtil.d("拍照预览 删除照片的时候 需要将本地删除")
                                }
                            }

                            // Deleting the last photo closes the screen.
                            if (itemAdapter.adapterItems.isEmpty()) {
                                finish()
                            } else {
                                // The pager's currentItem is re-read because removal may shift it.
                                // For example, deleting index 2 of 3 leaves 2 items with the pager
                                // at index 1, so thumbnail 1 is highlighted and the title becomes
                                // "预览2/2".
                                val currentItem = binding.vpBigPhoto.currentItem
                                itemAdapter.adapterItems.forEachIndexed { index, previewPhotoItem ->
                                    previewPhotoItem.isSelected = currentItem == index
                                }
                                binding.rvPhotoThumb.adapter?.notifyDataSetChanged()
                            }
                            ToastUtils.showShort("已删除")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs even when the deletion throws, so the counter always reflects the
                    // adapter size.
                    refreshTitle()
                }
            }
        })
        confirmCancelDialog.showPopupWindow()
    }
}
