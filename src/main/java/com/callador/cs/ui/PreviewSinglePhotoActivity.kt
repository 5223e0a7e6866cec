/*
 * Shows a swipeable full-screen preview of a list of photos passed in the launching intent,
 * starting on a requested photo. Each photo becomes a BigPhotoPreviewItem in an ItemAdapter that
 * backs a ViewPager2, and the pager's current position selects the photo for delete, edit and
 * watermark actions. The adapter and the `images` list are kept aligned by index, so deletion
 * removes the same position from both. Edits made in ImageEditActivity come back through an event
 * that swaps the current item's path. Local broadcasts set a flag that makes the activity notify
 * the earlier screen when it is destroyed.
 */
package com.callador.cs.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.R
import com.callador.cs.adapter.BigPhotoPreviewItem
import com.callador.cs.beans.event.ImagePreviewEditEvent
import com.callador.cs.databinding.ActivityPreviewSinglePhotoBinding
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.dialog.CommonConfirmCancelDialog
import com.callador.cs.dialog.WatermarkSettingBottomPop
import com.callador.cs.interfaces.WatermarkSettingListener
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.ui.compose.ImageEditActivity
import com.callador.cs.utils.CsAppUtil
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.utils.setOnEffectiveClickListener
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.greenrobot.eventbus.Subscribe
import java.io.File
import kotlinx.coroutines.launch

class PreviewSinglePhotoActivity : BaseKtActivity<ActivityPreviewSinglePhotoBinding>() {
    companion object {
        const val KEY_PHOTO_LIST = "key_detail_photo_list"
        const val KEY_FIRST_SHOWED_PHOTO_PATH = "key_first_showed_photo_path"
    }

    private val firstShowedPicPath by lazy {
        intent.extras?.getString(KEY_FIRST_SHOWED_PHOTO_PATH)
    }
    /**
     * Comes from the intent's parcelable list, or an empty list if the extra is absent. Deletion
     * removes entries from it, so it is mutable.
     */
    private val images by lazy {
        intent.extras?.getParcelableArrayList<PhotoAlbum>(KEY_PHOTO_LIST)
            ?: arrayListOf()
    }

    /**
     * Defaults to 0 when the extra is missing and is passed on unchanged to ImageEditActivity.
     */
    private val dbType by lazy {
        intent.extras?.getInt("db_type", 0) ?: 0
    }

    /**
     * Item positions match ViewPager2 page positions; getCurrentItem relies on this.
     */
    private val bigPhotoItemAdapter = ItemAdapter<BigPhotoPreviewItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewSinglePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTileView()
        initEventBus()
        initData()
    }

    fun initTileView() {
        binding.ivBack.setOnEffectiveClickListener {
            finish()
        }
    }

    /**
     * Shows the one-based position over the item count, so page index 2 of 5 items gives "预览3/5";
     * an empty adapter shows the bare title.
     */
    private fun refreshTitle() {
        if (bigPhotoItemAdapter.itemList.isEmpty) {
            binding.tvTitle.text = "预览"
        } else {
            binding.tvTitle.text =
                "预览${(binding.vpBigPhoto.currentItem + 1)}" + "/" + bigPhotoItemAdapter.itemList.size()
        }
    }

    override fun initData() {
        initBigPhotos()
        initClick()
        refreshTitle()

        CsAppUtil.observeKeyboardChange(this) { }
    }

    /**
     * Matches only when the edited photo is the page on screen; an edit for any other path is
     * ignored. The stored item's path is updated first, and then the position is replaced with a
     * fresh item so the pager rebinds and shows the edited file. `images` is not changed here.
     */
    @Subscribe
    fun onImageEdited(event: ImagePreviewEditEvent) {
        getCurrentItem()?.let { curItem ->
            if (event.originPhotoPath == curItem.picPath) {
                curItem.picPath = event.editedPhotoPath
                // An absent record detail id becomes an empty string, the same rule used when the
                // items are first built.
                bigPhotoItemAdapter.set(binding.vpBigPhoto.currentItem,BigPhotoPreviewItem(
                    picPath = event.editedPhotoPath,
                    picRecordDetailId = event.recordDetailId ?: ""
                ))
            }
        }
    }

    private fun initBigPhotos() {
        binding.vpBigPhoto.adapter =
            FastAdapter.with(bigPhotoItemAdapter).apply {
                // Attaches the click to the `water_mark` view inside each page, so a tap there
                // opens the watermark settings for that page's photo.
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
                        showWatermarkSetting(item.picPath)
                    }
                })
            }
        binding.vpBigPhoto.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Calling refreshTitle on every page change keeps the "n/m" counter current while
            // swiping.
            override fun onPageSelected(position: Int) {
                if (bigPhotoItemAdapter.itemList.size() > 0) {
                    refreshTitle()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

        })
        // Every album entry becomes a page with its file name turned into a full photo path, in
        // the same order as `images`.
        bigPhotoItemAdapter.add(
            images.map {
                BigPhotoPreviewItem(
                    picPath = it.htPhotoAlbum.fileName.nameToPhotoPath(),
                    picRecordDetailId = it.recordDetailId ?: ""
                )
            }
        )
        // Scans every entry without stopping, so if several entries share the path the last one
        // wins; with no match the index stays 0. The range check skips the jump when `images` is
        // empty, and `false` moves to the page without animation.
        firstShowedPicPath?.let { firstPath ->
            var index = 0
            images.forEachIndexed { itemIndex, albumBean ->
                if (albumBean.htPhotoAlbum.fileName.nameToPhotoPath() == firstPath) {
                    index = itemIndex
                }
            }
            if (index in images.indices) {
                binding.vpBigPhoto.setCurrentItem(index, false)
            }
        }
    }

    private fun initClick() {
        binding.apply {
            tvDelete.setOnEffectiveClickListener {
                showDeleteDialog()
            }
            btnImageEditMark.setOnEffectiveClickListener {
                // Opens the editor for the photo on screen and asks it to replace the original
                // file. The result arrives later through onImageEdited.
                getCurrentItem()?.let { curItem ->
                    this@PreviewSinglePhotoActivity.startActivity(
                        Intent(this@PreviewSinglePhotoActivity, ImageEditActivity::class.java)
                            .putExtras(
                                bundleOf(
                                    "should_replace_origin_photo" to true,
                                    "image_edit_photo_path" to curItem.picPath,
                                    "pageSource" to 0,
                                    "db_type" to dbType,
                                    "daily_record_id" to curItem.picRecordDetailId
                                )
                            )
                    )
                }
            }
            tvWatermark.setOnEffectiveClickListener {
                getCurrentItem()?.let { curItem ->
                    showWatermarkSetting(curItem.picPath)
                }
            }
        }
    }

    /**
     * Returns null when the pager position is past the end of the list, for example an empty
     * adapter whose current position is 0.
     */
    private fun getCurrentItem(): BigPhotoPreviewItem? {
        return if (bigPhotoItemAdapter.itemList.items.size > binding.vpBigPhoto.currentItem) {
            bigPhotoItemAdapter.itemList.items[binding.vpBigPhoto.currentItem]
        } else null
    }

    private fun showDeleteDialog() {
        CommonConfirmCancelDialog(
            this,
            "删除图片",
            "删除后不可恢复，是否确认删除？",
            "取消",
            "删除"
        ).apply {
            setOnConfirmCancelListener(object :
                CommonConfirmCancelDialog.OnConfirmCancelListener {
                // Removal from the adapter and from `images` happens at once on the main thread,
                // so the pager drops the page right away. The database lookup, the record cleanup
                // and the broadcast run later in a coroutine.
                override fun onConfirm(value: Any?) {
                    if (bigPhotoItemAdapter.itemList.size() > 0) {
                        val curIndex = binding.vpBigPhoto.currentItem
                        // The item being deleted must be taken before it leaves the adapter
                        val deletedItem = getCurrentItem()
                        bigPhotoItemAdapter.remove(curIndex)
                        deletedItem?.let {
                            val curItemRecordDetailId = it.picRecordDetailId
                            // Uses the same index as the adapter removal, which only hits the
                            // right entry while both lists keep the same order.
                            val curItem = images.removeAt(curIndex)
                            lifecycleScope.launch {
                                val recordDetailId = curItemRecordDetailId ?: return@launch
                                val detailBean =
                                    htDailyRecordDetailDao.getDetail(recordDetailId)
                                // The photo is detached from its daily record only when the detail
                                // row exists and has a record id; otherwise only the broadcast and
                                // UI steps run.
                                detailBean?.dailyRecordId?.let { drId ->
                                    RecordManager.removePhotoUseByRecordId(
                                        this,
                                        drId,
                                        curItem.htPhotoAlbum
                                    )
                                }
                                // Tells other screens which file path was deleted, using the path
                                // built from the album entry's file name.
                                LocalBroadcastUtil.sendLocalBroadcast(Intent("delete_photo").apply {
                                    putExtra("path", curItem.htPhotoAlbum.fileName.nameToPhotoPath())
                                })
                                // When the last photo is removed the activity closes. The toast
                                // and title refresh below still run in the same coroutine step.
                                if (images.isEmpty()) {
                                    finish()
                                }
                                ToastUtils.showShort("已删除")
                                refreshTitle()
                            }
                        }
                    }
                }

                override fun onCancel() {

                }
            })
        }.showPopupWindow()
    }

    /**
     * Checks the file before opening the watermark UI; an invalid file shows an error toast and
     * stops.
     */
    private fun showWatermarkSetting(picPath: String) {
        val file = File(picPath)
        if (!file.isValidateFile()) {
            ToastUtils.showShort("图片数据有误")
            return
        }
        // Runs in lifecycleScope so the work is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            showWatermarkSettingBlock(file, this@PreviewSinglePhotoActivity)
        }
    }


    /**
     * Opens the watermark bottom sheet for a file, and moveUpToKeyboard lifts it above the soft
     * keyboard while text is typed. The listener object overrides nothing, so it only supplies the
     * interface's default methods.
     */
    fun showPops(file: File, waterMarkInfo: DBWatermarkInfo) {
        XPopup.Builder(this)
            .moveUpToKeyboard(true)
            .asCustom(
                WatermarkSettingBottomPop(
                    ctx = this,
                    waterMarkInfo = waterMarkInfo,
                    childFragmentManager = supportFragmentManager,
                    picPath = file.path,
                    false
                ).apply {
                    setWatermarkSettingListener(object : WatermarkSettingListener {})
                }
            )
            .show()
    }

    /**
     * Set only by the "update_record_all_data_by_image1" broadcast and read once in onDestroy.
     */
    private var needUpdateCreateRecordData = false
    override fun onDestroy() {
        // Passes the need to refresh on as a second broadcast, sent when this screen closes.
        // Photos edited here therefore cause one reload of the earlier screen's record data,
        // whatever the number of edits.
        if (needUpdateCreateRecordData) {
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_record_all_data_by_image2"))
            LogUtil.d("更新编辑照片  发送通知2  返回上一页 需要更新数据")
        }
        super.onDestroy()
    }

    /**
     * Calling super first keeps the base class's actions before this screen's own action is added.
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("update_record_all_data_by_image1")
    }

    /**
     * The base class runs its own handling before this screen checks for its action. Any other
     * action is ignored here.
     */
    override fun dealLocalBroadcast(context: Context?, it: Intent?) {
        super.dealLocalBroadcast(context, it)
        when (it?.action) {
            "update_record_all_data_by_image1" -> {
                needUpdateCreateRecordData = true
                LogUtil.d("更新编辑照片  接收通知1  需要更新数据")
            }
        }
    }
}
