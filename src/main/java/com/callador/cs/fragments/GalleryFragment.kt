/*
 * Shows the user's photo album as a list of groups with sticky headers, and lets the user import,
 * delete, watermark, share, export and file photos into a daily record or a form. Reloads from
 * pull-to-refresh, load-more, sort and filter changes, EventBus events, local broadcasts, the
 * "update_gallery" LiveDataBus channel and onResume all go through updatePhotoData, which may
 * reset multi-select and then loads on a Dispatchers.IO coroutine in lifecycleScope. The
 * isMultipleChoice flag drives the header and bottom bar views. The photos that actions work on
 * are read back from the isSelected flags of the adapter's GalleryItem rows. Tag and wbs filters
 * live in filterTagIdList and filterWbsIdList, and null or empty there means no filter.
 */
package com.callador.cs.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.adapter.GalleryHeaderAdapter
import com.callador.cs.adapter.GalleryItem
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.beans.GalleryGroupBean
import com.callador.cs.beans.GalleryLiveBean
import com.callador.cs.beans.PictureSelectorStyleConfig
import com.callador.cs.beans.SelectKeyValue
import com.callador.cs.beans.event.DBPhotoEvent
import com.callador.cs.beans.event.DBWaterMarkEvent
import com.callador.cs.databinding.GalleryFragmentBinding
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.dialog.BottomNewTagListFilterPop
import com.callador.cs.dialog.CommonBottomSelectDialog
import com.callador.cs.dialog.CommonCenterPop
import com.callador.cs.dialog.CustomSuccessTopPop
import com.callador.cs.dialog.ShareBottomPop
import com.callador.cs.dialog.ShareLoadingPop
import com.callador.cs.event.LiveDataBus
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.ktext.createPhotosDailyRecord
import com.callador.cs.service.UploadExecutors
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ktext.toFile
import com.callador.cs.utils.BuryingPointUtils
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.GlideEngine
import com.callador.cs.utils.JpushShare
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PermissionHelper
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.WatermarkHelper
import com.callador.cs.utils.nameToPhotoPath
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.ShareViewModel
import com.callador.csnet.annotations.EnvConfig
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File

class GalleryFragment : BaseFragment() {

    /**
     * Set in onCreateView; lateinit throws if any handler reaches it before the view has been
     * inflated.
     */
    lateinit var binding: GalleryFragmentBinding

    private val TAG = "GalleryFragment"

    /**
     * Holds the File of the first selected photo from the latest watermark request; it is assigned
     * even when the path resolves to null.
     */
    private var imageFile: File? = null

    @Volatile
    var isSortByTakeTime = true

    /**
     * Set true in onStart and after the picture picker returns, and set false in onPause and
     * onStop.
     */
    @Volatile
    private var resumeRefreshEnable = true

    /**
     * Whether the list is in multi-select mode; updatePhotoData with needUpdateStatus forces it
     * back to false before loading.
     */
    @Volatile
    var isMultipleChoice = false

    private val shareViewModel: ShareViewModel by viewModels()

    /**
     * Holds the rows shown in rvPhotos; the selection helpers at the end scan it and skip any row
     * that is not a GalleryItem.
     */
    var itemAdapter = ItemAdapter<IItem<*>>()

    lateinit var fastAdapter: FastAdapter<IItem<*>>

    /**
     * Shown in tvImageNum as the total when the header returns to its normal look.
     */
    var currentTotalCount: Int = 0

    /**
     * The share progress popup from the latest "start" status; later statuses update or dismiss
     * this instance.
     */
    private var shareLoadingPop: ShareLoadingPop? = null

    /**
     * Photo paths kept in step with the "update_gallery_photo" broadcast; a path is never added
     * twice, and the list is cleared whenever multi-select is reset. Delete, send, watermark and
     * add read their selection from the adapter instead.
     */
    var currentSelectPhoto: MutableList<String> = arrayListOf()

    /**
     * Null and an empty list both count as no filter; tvTags is selected only while at least one
     * of the two lists has entries.
     */
    var filterWbsIdList: java.util.ArrayList<String>? = null //筛选wbsid数组
    var filterTagIdList: java.util.ArrayList<String>? = null //筛选tagid数组

    @Volatile
    var currentOffset = 0

    @Volatile
    private var currentPhotoCount = 0

    @Volatile
    var hasLoadOver = false

    private var hasFirstOnResume = false //第一次onResume 不做刷新操作

    // 每页加载数量
    val PAGE_SIZE = if (EnvConfig.APP_ENV == "production") {
        50
    } else {
        40
    }

    private var allRecord: List<HtPhotoAlbum> = arrayListOf()
    private var galleryGroupList: List<GalleryGroupBean> = arrayListOf()

    val onNoListener = OnNoListener(this)
    /**
     * Timestamp of the newest "update_gallery" event handled, starting at creation time; events
     * stamped at or before it are ignored.
     */
    private var currentTime: Long = System.currentTimeMillis()


    /**
     * Stores the moment the gallery became visible in the application-wide galleryTime, and turns
     * resume refresh back on.
     */
    override fun onStart() {
        super.onStart()
        ChenShouApplication.galleryTime = System.currentTimeMillis()
        resumeRefreshEnable = true
    }

    /**
     * The first resume is skipped because initData already loads the list. On later resumes a
     * leftover tag or wbs filter is dropped and the list is reloaded unfiltered; with no filter
     * set, nothing happens.
     */
    override fun onResume() {
        super.onResume()
        if (hasFirstOnResume) {
            if (!(filterWbsIdList.isNullOrEmpty() && filterTagIdList.isNullOrEmpty())) {
                filterWbsIdList = null
                filterTagIdList = null
                binding.tvTags.isSelected = false
                LogUtil.d("相册界面 数据更新机制: 有筛选数据")
                LogUtil.d("相册列表页updatePhotoData  更新相册选择 148 onResume")
                // isMultipleChoiceData is evaluated from the current flag before needUpdateStatus
                // resets isMultipleChoice to false inside updatePhotoData.
                updatePhotoData(isMultipleChoiceData = isMultipleChoice, needUpdateStatus = true)
            }
        } else {
            hasFirstOnResume = true
        }
    }

    /**
     * onPause and onStop both clear resumeRefreshEnable; only onStart or a picker result sets it
     * again.
     */
    override fun onPause() {
        super.onPause()
        resumeRefreshEnable = false
    }

    override fun onStop() {
        super.onStop()
        resumeRefreshEnable = false
    }

    companion object {
        fun newInstance() = GalleryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached to container here; the fragment manager adds the returned view
        // itself.
        binding = GalleryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration follows initData, so event handlers that touch binding views only run after
        // the list and its listeners are set up.
        initData()

        registerBusEvent() //注册监听
    }

    /**
     * Wires clicks, builds the adapter chain, hooks up share status and refresh listeners, runs
     * the first load with multi-select reset, then subscribes to the LiveDataBus channel.
     */
    override fun initData() {
        initClick()

        val headerAdapter = GalleryHeaderAdapter()
        fastAdapter = FastAdapter.with(itemAdapter)
        // Stable ids must be enabled before the adapter is attached to the RecyclerView, because
        // RecyclerView.Adapter throws once it has observers.
        fastAdapter.setHasStableIds(true)
        binding.rvPhotos.layoutManager = LinearLayoutManager(context)
        // GalleryHeaderAdapter wraps fastAdapter so the RecyclerView sees a single adapter, and
        // the sticky header decoration below reads its header data from the same headerAdapter.
        binding.rvPhotos.adapter = headerAdapter.wrap(fastAdapter)
        val sectionItemDecoration = StickyRecyclerHeadersDecoration(headerAdapter)
        binding.rvPhotos.addItemDecoration(sectionItemDecoration)
        // 监听数据集是否发生改变，发生改变后，重新更新分割线
        headerAdapter.registerAdapterDataObserver(
            DecorationObserver(sectionItemDecoration)
        )

        initObserver()
        initRefresh()

        LogUtil.d("相册列表页updatePhotoData  更新相册选择 224 初始化")
        updatePhotoData(needUpdateStatus = true)
        // The subscription comes after the first load, and its timestamp check drops any event
        // that is not newer than currentTime.
        initLiveData()
    }

    /**
     * Maps the share status strings from shareViewModel onto the loading popup. It is tied to
     * viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    private fun initObserver() {
        with(shareViewModel.shareResultLiveData) {
            observe(viewLifecycleOwner) {
                when (it.status) {
                    "start" -> {
                        shareLoadingPop = showShareLoadingPop()
                    }

                    "loading" -> {
                        // Progress comes from extraParams when it is an Int; any other value shows
                        // 100.
                        shareLoadingPop?.setProgress((it.extraParams as? Int) ?: 100)
                    }

                    "success" -> {
                        // On success the popup closes. When ids came back, the Pair that was
                        // passed to shareSingle picks the target: "wechat" or "qq", with the
                        // DailyRecord as its second value. For example, Pair("wechat", record)
                        // shares through shareRecord2WechatWebWithId. Missing ids or another first
                        // value leave only the dismissal.
                        shareLoadingPop?.dismiss()
                        it.data?.ids?.let { ids ->
                            (it.extraParams as? Pair<*, *>)?.let { pair ->
                                when (pair.first) {
                                    "wechat" -> {
                                        JpushShare.shareRecord2WechatWebWithId(
                                            ids,
                                            listOf(pair.second as DailyRecord),
                                            true
                                        )
                                    }

                                    "qq" -> {
                                        // QQ sharing needs the host activity, so nothing is shared
                                        // while the fragment is detached.
                                        activity?.let { ac ->
                                            JpushShare.shareRecord2QqWebWithId(
                                                ac,
                                                ids,
                                                listOf(pair.second as DailyRecord),
                                                true
                                            )
                                        }
                                    }
                                }

                            }

                        }
                    }

                    "failure" -> {
                        shareLoadingPop?.dismiss()
                    }

                    else -> {
                        shareLoadingPop?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Every dismissal runs cancelJob("share") on the view model, including the dismissals after
     * success or failure.
     */
    private fun showShareLoadingPop(): ShareLoadingPop {
        return DialogUtils.showShareLoadingPop(requireContext()).apply {
            setOnDismissAction {
                shareViewModel.cancelJob("share")
            }
        }
    }

    /**
     * Applies the four margins and requests a new layout; a view whose layout params carry no
     * margins is left unchanged.
     */
    private fun margin(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    /**
     * Puts the header back to its non-selecting look and clears the path list. It does not reload
     * and does not touch isMultipleChoice, clNoBottom or tvImportPhotos; closeMultie does the full
     * exit.
     */
    internal fun refreshSelectedStatus() {
        //首次  选中数为0 图片数为“共xxx张”  文字为多选  图标为多选
        currentSelectPhoto.clear()
        binding.tvImageNum.visibility = View.VISIBLE
        binding.llExitChoice.visibility = View.GONE
        binding.tvMultipleChoice.visibility = View.VISIBLE

        binding.tvImageNum.setTextColor(Color.parseColor("#e6000000"))
        binding.tvImageNum.text = "共${currentTotalCount}张"

        // setCompoundDrawables draws nothing until the drawable has bounds, so they are set to its
        // own minimum size first.
        val drawable = resources.getDrawable(R.mipmap.cs_home_multiselect)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvMultipleChoice.setCompoundDrawables(drawable, null, null, null)

        binding.tvMultipleChoice.setTextColor(Color.parseColor("#e6000000"))
        binding.tvMultipleChoice.text = "多选"
    }

    private fun initClick() {

        binding.llExitChoice.setOnEffectiveClickListener {
            closeMultie()
        }

        binding.tvMultipleChoice.setOnEffectiveClickListener {
            openMultie()
        }

        // 导入照片
        binding.tvImportPhotos.setOnEffectiveClickListener { importPhotos() }

        //删除照片
        binding.tvDelete.setOnEffectiveClickListener {
            showDeletePhoto()
        }

        //打水印
        binding.tvWatermark.setOnEffectiveClickListener {
            waterMark()
        }

        //发送多平台
        binding.tvSend.setOnEffectiveClickListener {
            // The selection comes from the adapter's isSelected flags; more than 30 photos are
            // refused before the share sheet opens.
            val selectedPhotoPaths = getCurrentSelectPhotos()
            if (selectedPhotoPaths.isEmpty()) {
                ToastUtils.showShort("请选择图片")
                return@setOnEffectiveClickListener
            }
            if (selectedPhotoPaths.size > 30) {
                ToastUtils.showShort("已选内容超过30张图片无法发送")
                return@setOnEffectiveClickListener
            }
            sendManyPlat(selectedPhotoPaths)
        }

        //添加到
        binding.tvAdd.setOnEffectiveClickListener {
            // Adding works on file paths built from the selected photos' file names, not on album
            // rows.
            val photoPath = getCurrentSelectPhotoPath()
            if (photoPath.isEmpty()) {
                ToastUtils.showShort("请选择图片")
            } else {
                addTo(photoPath)
            }
        }

        //筛选
        binding.tvFilter.setOnEffectiveClickListener {
            showFilterPopup()
        }

        binding.tvTags.setOnEffectiveClickListener {
            showTagFilterDialog()
        }
    }


    /**
     * Requests the media, camera and location permissions for the running Android version, then
     * opens the picture picker. Above API 32 it asks for READ_MEDIA_IMAGES, otherwise for the
     * external storage pair. The rationale callback always asks again.
     */
    fun importPhotos() {

        if (Build.VERSION.SDK_INT > 32) {
            PermissionUtils.permission(
                Manifest.permission.READ_MEDIA_IMAGES
                , Manifest.permission.CAMERA
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
            ).rationale { _, shouldRequest ->
                    shouldRequest.again(true) //重复申请
                }
                .callback { isAllGranted, _, isNeverAskAgain, _ ->

                    initLocationAndWeather()

                    // When everything is granted, checkMediaLocationPermission runs on API 29 and
                    // up, and both of its callbacks open the picker, so its result never blocks
                    // import. In this branch the API level is above 32, so the check always runs.
                    if (isAllGranted) { //全通过
                        if (Build.VERSION.SDK_INT >= 29) {
                            CsPermission.checkMediaLocationPermission(
                                requireContext(),
                                {
                                    initAlbum()
                                },
                                {
                                    initAlbum()
                                }
                            )
                        } else {
                            initAlbum()
                        }
                    } else {
                        //部分或者被拒绝 /永久拒绝
                        //权限被永久拒绝时,告诉用户需要手动去设置打开
                        if (isNeverAskAgain.any {
                                it in listOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.CAMERA
                                )
                            }) {
                            PermissionHelper.showOpenAppSettingDialog(requireContext(), isNeverAskAgain)
                        } else {
                            initAlbum()
                        }
                    }
                }
                .request()

        } else {
            PermissionUtils.permission(
                Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
            ).rationale { _, shouldRequest ->
                    shouldRequest.again(true) //重复申请
                }
                .callback { isAllGranted, granted, deniedForever, denied ->

                    //无论权限是否通过，自动定位一次
                    initLocationAndWeather()

                    if (isAllGranted) { //全通过
                        if (Build.VERSION.SDK_INT >= 29) {
                            CsPermission.checkMediaLocationPermission(
                                requireContext(),
                                {
                                    initAlbum()
                                },
                                {
                                    initAlbum()
                                }
                            )
                        } else {
                            initAlbum()
                        }
                    } else {
                        //部分或者被拒绝 /永久拒绝
                        //权限被永久拒绝时,告诉用户需要手动去设置打开
                        if (deniedForever.any {
                                it in listOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                                )
                            }) {
                            PermissionHelper.showOpenAppSettingDialog(requireContext(), deniedForever)
                        } else {
                            initAlbum()
                        }
                    }
                }
                .request()
        }
    }

    /**
     * Asks the host to show the bottom tab bar again, restores the header views, hides the bottom
     * action bar, clears the path list and reloads with isMultipleChoiceData false.
     */
    private fun closeMultie() { //退出多选
        isMultipleChoice = false
        LocalBroadcastUtil.sendLocalBroadcast(Intent("show_bottom_tabbar"))
        binding.tvImageNum.visibility = View.VISIBLE
        binding.tvImportPhotos.visibility = View.VISIBLE
        binding.llExitChoice.visibility = View.GONE
        binding.clNoBottom.visibility = View.GONE
        currentSelectPhoto.clear() //清空已选照片

        binding.tvImageNum.setTextColor(Color.parseColor("#e6000000"))
        binding.tvImageNum.text = "共${currentTotalCount}张"

        val drawable = resources.getDrawable(R.mipmap.cs_home_multiselect)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvMultipleChoice.visibility = View.VISIBLE
        binding.tvMultipleChoice.setCompoundDrawables(drawable, null, null, null)

        binding.tvMultipleChoice.setTextColor(Color.parseColor("#e6000000"))
        binding.tvMultipleChoice.text = "多选"

        LogUtil.d("相册列表页updatePhotoData 493 退出多选")
        // needUpdateStatus stays false, because isMultipleChoice was already set false at the
        // start.
        updatePhotoData(false, false, isMultipleChoiceData = isMultipleChoice)
    }

    /**
     * Hides the host tab bar, zeroes the list margins, shows the exit button and bottom action
     * bar, hides the import, multi-select and count views, then reloads with isMultipleChoiceData
     * true.
     */
    internal fun openMultie() { // 打开多选
        LocalBroadcastUtil.sendLocalBroadcast(Intent("hide_bottom_tabbar"))
        val dMultipleChoice = resources.getDrawable(R.mipmap.cs_home_multiselect)
        val cancel = resources.getDrawable(R.drawable.icon_sign_out)
        dMultipleChoice.setBounds(0, 0, dMultipleChoice.minimumWidth, dMultipleChoice.minimumHeight)
        cancel.setBounds(0, 0, dMultipleChoice.minimumWidth, dMultipleChoice.minimumHeight)

        margin(binding.rvPhotos, 0, 0, 0, 0)

        isMultipleChoice = true
        binding.llExitChoice.visibility = View.VISIBLE
        binding.clNoBottom.visibility = View.VISIBLE
        binding.tvImportPhotos.visibility = View.GONE
        binding.tvMultipleChoice.visibility = View.GONE
        binding.tvImageNum.visibility = View.GONE

        LogUtil.d("相册列表页updatePhotoData 531  点击多选")
        // needUpdateStatus must stay false here, since true would reset isMultipleChoice right
        // after it was set.
        updatePhotoData(false, false, isMultipleChoiceData = isMultipleChoice)
    }

    /**
     * Asks for confirmation before deleting the adapter's selected photos. Cancel does nothing.
     * Confirm runs deletePhotos on Dispatchers.IO, and only when it reports success does the app
     * refresh the gallery through AppExt.updateGalleryPageList.
     */
    private fun showDeletePhoto() {
        val pathList = getCurrentSelectPhotos()
        if (pathList.isEmpty()) {
            ToastUtils.showShort("请选择图片")
            return
        }

        val commonCenterListener = object : CommonCenterPop.OnConfirmCancelListener {
            override fun onCancel() {

            }

            override fun onConfirm() {
                lifecycleScope.launch(Dispatchers.IO) {
                    val deleteSuccess = deletePhotos(pathList)
                    if (deleteSuccess) {
                        ToastUtils.showShort("图片已删除")
                        AppExt.updateGalleryPageList()
                    } else {
                        ToastUtils.showShort("删除图片失败")
                    }
                }
            }
        }

        val commonCenterPop = CommonCenterPop(
            requireContext(),
            "删除照片",
            getString(R.string.cs_delete_pic_alert),
            true,
            "#4C4C4C",
            "取消",
            "#F82626",
            "删除"
        )
        commonCenterPop.setOnConfirmCancelListener(commonCenterListener)
        XPopup.Builder(requireContext()).enableDrag(false).moveUpToKeyboard(true)
            .asCustom(commonCenterPop).show()
    }

    /**
     * Draws the watermark over pic and saves the result as a PNG in the share directory, named by
     * the current millisecond. It returns that file, or null if saving fails. The final true has
     * ImageUtils recycle the bitmap after saving; PNG is lossless, so the quality value 80 has no
     * effect.
     */
    internal suspend fun getShareBitmap(coroutineScope: CoroutineScope, pic: File): File? {
        val resultBitmap = WatermarkHelper.generatePhotoWithWatermark(coroutineScope, pic)
        val dirPath: String = CsFileStorePath.getShareDirPath()
        val shareFile = File(dirPath, "${System.currentTimeMillis()}.png")
        return if (ImageUtils.save(resultBitmap, shareFile, Bitmap.CompressFormat.PNG, 80, true)) {
            shareFile
        } else null
    }

    /**
     * Opens the share sheet. "wechat" goes to send and "gallery" goes to exportPhotos; any other
     * platform name is ignored.
     */
    private fun sendManyPlat(selectedPhotoPaths: List<HtPhotoAlbum>) {
        val sharePop = ShareBottomPop(requireContext(), false, false, true)
        sharePop.setShareBottomPopSelectListener(object : ShareBottomPop.ShareBottomPopSelectListener {
            override fun onSelect(platformName: String) {
                when (platformName) {
                    "wechat" -> {
                        send(selectedPhotoPaths)
                    }

                    "gallery" -> {
                        exportPhotos(selectedPhotoPaths)
                    }

                }
            }
        })
        XPopup.Builder(requireContext()).asCustom(sharePop).show()
    }

    /**
     * A single photo is watermarked on Dispatchers.IO and shared to WeChat as an image file. Two
     * or more are turned into a DailyRecord and shared through shareViewModel, whose status
     * updates reach initObserver.
     */
    private fun send(selectedPhotoPaths: List<HtPhotoAlbum>) {
        if (selectedPhotoPaths.size == 1) {
            //一张图片发个人或微信群
            lifecycleScope.launch {
                val pic = withContext(Dispatchers.IO) {
                    // A name that resolves to no file ends the IO block with null, and the launch
                    // then returns without sharing.
                    val file = (selectedPhotoPaths[0].fileName).nameToPhotoPath().toFile() ?: return@withContext null
                    getShareBitmap(this, file)
                }
                // Back on the main dispatcher, a detached fragment or a missing share file stops
                // here, before any share or refresh.
                val activity = activity ?: return@launch
                val imagePath = pic?.path ?: return@launch
                JpushShare.shareImage2Wechat(activity, imagePath)
                AppExt.updateGalleryPageList()
            }
        } else {
            //多张图片生成记录分享
            val convertPhotos2Record = convertPhotos2Record(selectedPhotoPaths)
            // The Pair comes back with the "success" status, where "wechat" selects the web share
            // of this record.
            shareViewModel.shareSingle(
                convertPhotos2Record,
                false,
                Pair("wechat", convertPhotos2Record)
            ) { }
        }

        // The event is tracked as soon as sending starts, for one photo or many, not when sharing
        // finishes.
        BuryingPointUtils.trackEvent("相册_批量_分享", "android_multiple_photo_share")
    }

    /**
     * Skips the work when a location is already stored and ChenShouApplication.canReGetLocation is
     * false. Otherwise it calls AppExt.setAlarmIntent, but only if both location permissions are
     * granted and the fragment still has a context.
     */
    private fun initLocationAndWeather() {
        //先判断是否有定位信息
        if (SPManagerUtils.getCurrentLocation() != null && !ChenShouApplication.canReGetLocation) {
            LogUtil.d("定位优化  711 当前定位:${SPManagerUtils.getCurrentLocation()?.city} 是否能重复获取:${ChenShouApplication.canReGetLocation}")
            LogUtil.d("当前已经获取到定位 并且不能重复再获取")
            return
        }

        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            //有定位权限
            LogUtil.d("定位优化  715 当前定位:${SPManagerUtils.getCurrentLocation()?.city} 是否能重复获取:${ChenShouApplication.canReGetLocation}")
            context?.let {
                AppExt.setAlarmIntent()
            }
        }
    }

    /**
     * Opens PictureSelector for images only, with no camera tile, rotating camera shots, and at
     * most 30 picks. A non-empty result goes to initAlbumOnResult in lifecycleScope. Either way
     * resumeRefreshEnable is set true, and cancelling does nothing.
     */
    internal fun initAlbum() {
        val selectSelectionModel = PictureSelector.create(this@GalleryFragment)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .isCameraRotateImage(true)
            .setMaxSelectNum(30)

        selectSelectionModel.setSelectorUIStyle(PictureSelectorStyleConfig.getDefaultSelectorStyle(requireContext()))
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(selectList: ArrayList<LocalMedia?>?) {
                    if (!selectList.isNullOrEmpty()) {
                        resumeRefreshEnable = true
                        lifecycleScope.launch {
                            initAlbumOnResult(selectList, this@GalleryFragment)
                        }
                        BuryingPointUtils.trackEvent("相册_导入照片_使用", "android_photo_list_import_photo_use")
                    } else {
                        resumeRefreshEnable = true
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Checks only the first selected path: it becomes imageFile and must pass isValidateFile, then
     * watermarkPhotos receives it together with the whole selection. If the first path resolves to
     * no file, the tap does nothing.
     */
    private fun waterMark() {
        val pathList = getCurrentSelectPhotoPath()
        if (pathList.isEmpty()) {
            ToastUtils.showShort("请选择图片")
        } else {
            val file = pathList[0].toFile()
            imageFile = file
            if (file != null) {
                if (!file.isValidateFile()) {
                    ToastUtils.showShort("图片数据有误")
                    return
                }
                lifecycleScope.launch {
                    watermarkPhotos(file, this@GalleryFragment, pathList)
                }
            }
        }
    }

    /**
     * Builds an in-memory DailyRecord for sharing, with a new record id and one detail of type "1"
     * with sort 0, empty content and all the photos. photoIds joins the album ids with commas, so
     * ids a and b give "a,b". Creation and update times share one instant.
     */
    private fun convertPhotos2Record(selectedPhotoPaths: List<HtPhotoAlbum>): DailyRecord {
        val currentTime = System.currentTimeMillis()
        val htDailyRecord = HtDailyRecord(
            UuidExt.getUUID(),
            createTime = currentTime,
            lastUpdateTime = currentTime,
            createBy = AppExt.currentUid
        )
        val record = DailyRecord(
            htDailyRecord,
            mutableListOf(
                DailyRecordDetail(
                    HtDailyRecordDetail(
                        UuidExt.getUUID(), dailyRecordId = htDailyRecord.id, sort = 0, type = "1", content = "", photoIds = selectedPhotoPaths.joinToString(",") { it.id }, createBy = AppExt.currentUid, createTime = currentTime, lastUpdateTime = currentTime
                    ),
                    selectedPhotoPaths.map { PhotoAlbum(it) }.toMutableList(),
                    null,
                )
            )
        )
        return record
    }

    /**
     * Offers two targets for the selected paths: the daily record for today (key 0) or a form (key
     * 1).
     */
    private fun addTo(selectedPhotoPaths: List<String>) {
        val selects = mutableListOf<SelectKeyValue>().apply {
            add(SelectKeyValue(0, "添加到日常记录"))
            add(SelectKeyValue(1, "添加到表单"))
        }
        val dialog = CommonBottomSelectDialog(requireContext(), selects)
        dialog.setCommonBottomSelectListener(object : CommonBottomSelectDialog.CommonBottomSelectListener {
            override fun onSelect(selectKeyValue: SelectKeyValue) {
                dialog.dismiss()
                when (selectKeyValue.k) {
                    0 -> {
                        ToastUtils.showLong("正在处理...")

                        lifecycleScope.launch(Dispatchers.IO) {
                            // Runs on Dispatchers.IO. When a record for the same day exists, each
                            // photo becomes its own detail; otherwise a new record is created.
                            val existingRecords = getExistingRecordBySameDay()
                            if (existingRecords!=null) {
                                val newDetailList = mutableListOf<HtDailyRecordDetail>()
                                val newPhotoAlbumMap = mutableMapOf<String, MutableList<HtPhotoAlbum>>()
                                selectedPhotoPaths.forEach {
                                    // Paths that resolve to no file, and files whose name has no
                                    // album row, are skipped; if every photo is skipped,
                                    // addDetailByRealTime still runs with an empty list.
                                    val image = it.toFile() ?: return@forEach
                                    val galleryPhoto = htPhotoAlbumDao.getPhotoAlbumByFileName(image.name) ?: return@forEach
                                    val photoAlbumList =
                                        arrayListOf<HtPhotoAlbum>().apply {
                                            add(
                                                galleryPhoto
                                            )
                                        }
                                    // Each detail gets a fresh id and sort 0, and newPhotoAlbumMap
                                    // keys its one-photo list by that detail id. For example, two
                                    // photos give two details and two map entries with one album
                                    // row each.
                                    val newHtDailyRecordDetail = HtDailyRecordDetail(UuidExt.getUUID(), dailyRecordId = existingRecords.id, sort = 0, type = "1", content = "", createBy = AppExt.currentUid, createTime = System.currentTimeMillis(), lastUpdateTime = System.currentTimeMillis())
                                    newDetailList.add(newHtDailyRecordDetail)
                                    val recordId = newHtDailyRecordDetail.id
                                    newPhotoAlbumMap[recordId] = photoAlbumList
                                }
                                val addSuccess = addDetailByRealTime(existingRecords.id, newDetailList, newPhotoAlbumMap)

                                if (addSuccess ) {
                                    launch(Dispatchers.Main) {
                                        // The record is looked up again on the main dispatcher,
                                        // and its id is queued with UploadExecutors before the
                                        // success popup shows for 500 ms.
                                        val theUidRecord = getExistingRecordBySameDay()?.id
                                        theUidRecord?.let {
                                            UploadExecutors.instance.addRecordTask(it)
                                            val popup =
                                                XPopup.Builder(requireContext())
                                                    .asCustom(
                                                        CustomSuccessTopPop(
                                                            requireContext(),
                                                            "添加成功"
                                                        )
                                                    )

                                            popup.show()

                                            delay(500L)
                                            popup.dismiss()
                                        }
                                    }
                                }else{
                                    // Failure is reported on the main thread through withContext,
                                    // so the IO coroutine waits for the toast before it finishes.
                                    withContext(Dispatchers.Main){
                                        ToastUtils.showShort("更新日常记录失败")
                                    }
                                }
                            } else {
                                // A new photo record holds the photos whose files exist, all in one detail.
                                createPhotosDailyRecord(selectedPhotoPaths.filter { it.toFile() != null }, 0)
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showShort("添加成功,今日日常记录暂未编辑,已创建记录编辑数据")
                                }
                            }
                        }

                    }

                    1 -> {
                        // Form handling is passed to AddToSelectListener, together with the dialog
                        // that was already dismissed and a mutable copy of the paths.
                        AddToSelectListener(dialog, selectedPhotoPaths.toMutableList(), this@GalleryFragment).onSelect(selectKeyValue)
                    }
                }
            }
        })
        XPopup.Builder(requireContext()).moveUpToKeyboard(false).asCustom(dialog).show()
    }

    /*****************************数据更新机制  Start*****************************/

    fun registerBusEvent() {
        // Adds the two actions to the inherited filter, then registers with EventBus; the
        // isRegistered check matters because EventBus throws when the same subscriber registers
        // twice.
        filter.addAction("update_photo")
        filter.addAction("update_water_mark")

        EventBus.getDefault().apply {
            if (!isRegistered(this@GalleryFragment)) {
                register(this@GalleryFragment)
            }
        }
    }

    /**
     * Called from onDestroy, so the subscription lasts for the whole fragment lifetime rather than
     * only while the view exists.
     */
    fun unRegisterBusEvent() {
        EventBus.getDefault().apply {
            if (isRegistered(this@GalleryFragment)) {
                unregister(this@GalleryFragment)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        unRegisterBusEvent()
    }

    /**
     * Both subscribers reload with needUpdateStatus, so a database change to photos or watermarks
     * also ends multi-select. With no thread mode given, they run on the posting thread, where
     * updatePhotoData resets the flag before loading on Dispatchers.IO.
     */
    @Subscribe
    fun updatePicByPhotoEvent(event: DBPhotoEvent) {
        LogUtil.d("相册列表页updatePhotoData  更新相册选择 974 ")
        updatePhotoData(needUpdateStatus = true)

    }

    @Subscribe
    fun updatePicByWaterEvent(event: DBWaterMarkEvent) {
        LogUtil.d("相册列表页updatePhotoData  更新相册选择 988 ")
        updatePhotoData(needUpdateStatus = true)
    }



    /*****************************   分组Start*****************************/

    // 弹出分组筛选
    private fun showFilterPopup() {
        // Option 0 sorts by shooting time and option 1 by time added. The dialog is destroyed on
        // dismiss, so each tap builds a new one.
        val commonSelect = listOf(
            SelectKeyValue(0, getString(R.string.photo_head_take_time)),
            SelectKeyValue(1, getString(R.string.photo_head_add_time)),
        )


        context?.let {
            val commonBottomSelectDialog =
                CommonBottomSelectDialog(
                    it,
                    commonSelect.toMutableList()
                )
            commonBottomSelectDialog.setCommonBottomSelectListener(object : CommonBottomSelectDialog.CommonBottomSelectListener {
                override fun onSelect(selectKeyValue: SelectKeyValue) {
                    when (selectKeyValue.k) {
                        0 -> {
                            updateFilterContent(true)
                        }

                        1 -> {
                            updateFilterContent(false)
                        }
                    }
                }

            })
            XPopup.Builder(it).moveUpToKeyboard(false).isDestroyOnDismiss(true).asCustom(commonBottomSelectDialog).show()
        }
    }

    // 更新筛选内容
    fun updateFilterContent(isByTakeTime: Boolean) {
        // Choosing the current order again does nothing. A change updates the label and reloads
        // while keeping multi-select, since needUpdateStatus stays false.
        if (isSortByTakeTime != isByTakeTime) {
            isSortByTakeTime = isByTakeTime
            binding.tvFilter.text = getString(if (isByTakeTime) R.string.photo_head_take_time else R.string.photo_head_add_time)
            lifecycleScope.launch {
                LogUtil.d("相册列表页updatePhotoData 1041 切换排序")
                updatePhotoData(isMultipleChoiceData = isMultipleChoice)
            }
        }
    }

    /**********************************  分组End *****************************/

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        // These are the actions dealLocalBroadcast handles; "once_location" is accepted and lands
        // in an empty branch.
        filter.addAction("patch_update_photo_watermark")
        filter.addAction("patch_update_photo_watermark_for_select")
        filter.addAction("update_photo")
        filter.addAction("filter_photo_list_tag")
        filter.addAction("filter_photo_list_wbs")
        filter.addAction("clear_photo_list_tag_wbs")
        filter.addAction("once_location")
        filter.addAction("update_gallery_photo")
        filter.addAction("update_gallery_select_status")
    }

    /**
     * Routes local broadcasts into reloads or into filter and selection changes. Actions that pass
     * needUpdateStatus leave multi-select; the watermark and wbs actions keep it.
     */
    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        when (intent?.action) {
            "update_gallery_select_status" -> { // 切换tab界面时 需要更新
                LogUtil.d("相册界面 数据更新机制: 切换tab界面时 需要更新")
                LogUtil.d("相册列表页updatePhotoData  更新相册选择 1180 广播:${intent?.action}")
                isMultipleChoice = false
                currentSelectPhoto.clear()
                updatePhotoData(needUpdateStatus = true)
            }

            "patch_update_photo_watermark_for_select" -> { // 选择水印完成后 刷新相册
                LogUtil.d("这里更新了相册列表: 1176")
                LogUtil.d("相册列表页updatePhotoData  更新相册选择 1101 广播:${intent?.action}  是否可选:${isMultipleChoice}")
                updatePhotoData(isMultipleChoiceData = isMultipleChoice)
            }

            "update_gallery_photo" -> {
                // The when matched a non-null action, so intent is non-null here. The path in
                // "pid" is added when "select" is true and it is absent, and removed when "select"
                // is false; a missing "select" counts as false. Only the path list changes, with
                // no reload.
                val updatedPath = intent!!.getStringExtra("pid")
                if (updatedPath != null) {
                    val isSelect = intent.getBooleanExtra("select", false)
                    if (isSelect) {
                        if (!currentSelectPhoto.contains(updatedPath)) {
                            LogUtil.d("更新照片选择状态 已选:${updatedPath}")
                            currentSelectPhoto.add(updatedPath)
                        }
                    } else {
                        if (currentSelectPhoto.contains(updatedPath)) {
                            LogUtil.d("更新照片选择状态 取消:${updatedPath}")
                            currentSelectPhoto.remove(updatedPath)
                        }
                    }
                }
            }

            "update_photo" -> {
                LogUtil.d("这里更新了相册列表: 1172")
                LogUtil.d("相册列表页updatePhotoData  更新相册选择 1089 广播:${intent?.action} 是否多选${isMultipleChoice}")
                // A full reload that also ends multi-select.
                updatePhotoData(needUpdateStatus = true)
            }

            "patch_update_photo_watermark" -> {
                LogUtil.d("这里更新了相册列表: 1163 ${intent?.action}")

                LogUtil.d("相册列表页updatePhotoData  更新相册选择 1076 广播:${intent?.action}  是否多选${isMultipleChoice}")
                updatePhotoData(isMultipleChoiceData = isMultipleChoice)
            }

            "once_location" -> {
            }

            "clear_photo_list_tag_wbs" -> { //分组 清空筛选
                // Drops both filters, the selection and multi-select together, then reloads with
                // the status reset.
                binding.tvTags.isSelected = false

                filterWbsIdList = null
                filterTagIdList = null

                currentSelectPhoto.clear()
                isMultipleChoice = false
                LogUtil.d("相册列表页updatePhotoData  更新相册选择 1149 广播:${intent?.action}")
                updatePhotoData(needUpdateStatus = true) //状态 -> 恢复为取消
            }

            /*****************************标签 Start*****************************/
            "filter_photo_list_tag" -> { //标签数据
                // A missing "tagList" extra clears the tag filter. tvTags stays highlighted while
                // either list has entries, so no tags but wbs [x] keeps it selected.
                filterTagIdList = if (intent!!.hasExtra("tagList")) {
                    intent.getStringArrayListExtra("tagList")
                } else {
                    null
                }
                binding.tvTags.isSelected = !(filterTagIdList.isNullOrEmpty() && filterWbsIdList.isNullOrEmpty())

                lifecycleScope.launch {
                    // Tag changes go through dealLocalBroadcast(intent), while wbs changes below
                    // reload directly.
                    dealLocalBroadcast(intent)
                }
            }

            "filter_photo_list_wbs" -> { //筛选wbs广播
                // "wbsList" is read the same way, followed by a reload that keeps multi-select.
                filterWbsIdList = if (intent!!.hasExtra("wbsList")) {
                    intent.getStringArrayListExtra("wbsList")
                } else {
                    null
                }
                binding.tvTags.isSelected = !(filterTagIdList.isNullOrEmpty() && filterWbsIdList.isNullOrEmpty())
                LogUtil.d("相册列表页updatePhotoData  更新相册选择 1148 广播:${intent.action}  是否多选${isMultipleChoice}")
                updatePhotoData(isMultipleChoiceData = isMultipleChoice)
            }

        }

    }

    /**
     * 弹出标签筛选弹窗
     */
    fun showTagFilterDialog() {
        // Opens the filter popup with the current tag and wbs lists; nothing opens when the
        // fragment has no context.
        context?.let {
            BottomNewTagListFilterPop(it, "3", filterTagIdList, filterWbsIdList).showPopupWindow()
        }
    }


    /**
     * Listens on the "update_gallery" channel for the view's lifetime. Only events stamped later
     * than currentTime are used, so a value replayed on subscribe, or sent twice, is dropped.
     */
    private fun initLiveData() {
        val observer = Observer<GalleryLiveBean> {
            if (it.currentTime > currentTime) {
                currentTime = it.currentTime
                LogUtil.d("更新相册页数据 livebus通知 :${currentTime}")
                // Only the tag filter is cleared here; filterWbsIdList stays as it is, yet tvTags
                // is unselected anyway.
                filterTagIdList = null
                binding.tvTags.isSelected = false
                isMultipleChoice = it.remainChoice
                if (!isMultipleChoice) {
                    currentSelectPhoto.clear()
                }
                LogUtil.d("相册列表页updatePhotoData 1305 bus广播 是否保留已选状态:${it.remainChoice}")
                // remainChoice is passed as isMultipleChoiceData before needUpdateStatus sets
                // isMultipleChoice false. For example, remainChoice true keeps the path list and
                // passes true as the data flag, while the field still ends false.
                updatePhotoData(isMultipleChoiceData = isMultipleChoice, needUpdateStatus = true)
            }
        }
        LiveDataBus.with<GalleryLiveBean>("update_gallery").apply {
            observe(viewLifecycleOwner, observer)
        }
    }

    /****************************导出 Start*****************************/
    private fun exportPhotos(selectedPhotoPaths: List<HtPhotoAlbum>) {
        // The export coroutine belongs to the fragment's lifecycleScope and stops when the
        // fragment is destroyed.
        lifecycleScope.launch {
            exportPhotosCoroutine(selectedPhotoPaths, this@GalleryFragment)
        }
    }

    /**
     * Shows the progress popup at 0, sets its maximum and title, and runs dismissAction on every
     * dismissal, whether the user closed it or the caller did.
     */
    internal fun showProgressLoadingPop(title: String, max: Int, dismissAction: () -> Unit): ShareLoadingPop {
        val shareLoadingPop = DialogUtils.showShareLoadingPop(requireContext(), true).apply {
            setProgressDetail(0)
            setProgressDetail(max, title)
            setOnDismissAction {
                dismissAction.invoke()
            }
        }
        return shareLoadingPop
    }

    /** 懒加载 Start**/

    internal fun updatePhotoData(
        isLoadMore: Boolean = false,
        showFinishToast: Boolean = false,
        isMultipleChoiceData: Boolean = false,
        needUpdateStatus: Boolean = false,
    ) {
        // The reset runs at once on the calling thread, before the IO launch; an
        // isMultipleChoiceData argument was already evaluated from the old value.
        if (needUpdateStatus) {
            //更新数据时如果是默认数据  则状态恢复为取消
            isMultipleChoice = false
        }

        // Loading runs on Dispatchers.IO through the overload that takes this CoroutineScope. Each
        // call starts its own coroutine, so overlapping calls are not merged.
        lifecycleScope.launch(Dispatchers.IO) {
            updatePhotoData(this, isLoadMore, showFinishToast, isMultipleChoiceData, needUpdateStatus)
        }

    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Pull-to-refresh clears multi-select and reloads with the status reset.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                LogUtil.d("相册列表页updatePhotoData 1465 下拉刷新")
                isMultipleChoice = false
                updatePhotoData(needUpdateStatus = true)
            }

            // Load-more keeps the current mode and asks for the finish toast.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                LogUtil.d("相册列表页updatePhotoData 1476 上拉加载更多")
                updatePhotoData(isLoadMore = true, showFinishToast = true, isMultipleChoiceData = isMultipleChoice)
            }
        })
    }

    /**
     * Collects the album rows whose isSelected flag is set, in adapter order, skipping rows that
     * are not GalleryItem. An empty result means nothing is selected.
     */
    private fun getCurrentSelectPhotos(): List<HtPhotoAlbum> {
        val adapterItemCount = itemAdapter.adapterItemCount
        val selectedPhotoPaths = arrayListOf<HtPhotoAlbum>()
        for (i in 0 until adapterItemCount) {
            val adapterItem = itemAdapter.getAdapterItem(i)
            if (adapterItem is GalleryItem) {
                val itemData = adapterItem.itemData
                itemData.imageInfo.filter { it.isSelected }.forEach {
                    selectedPhotoPaths.add(it.htPhotoAlbum)
                }
            }
        }
        return selectedPhotoPaths
    }

    /**
     * Same scan as above, but it returns each selected photo's path built from its file name.
     */
    private fun getCurrentSelectPhotoPath(): List<String> {
        val adapterItemCount = itemAdapter.adapterItemCount
        val selectedPhotoPaths = arrayListOf<String>()
        for (i in 0 until adapterItemCount) {
            val adapterItem = itemAdapter.getAdapterItem(i)
            if (adapterItem is GalleryItem) {
                val itemData = adapterItem.itemData
                itemData.imageInfo.filter { it.isSelected }.forEach {
                    selectedPhotoPaths.add(it.htPhotoAlbum.fileName.nameToPhotoPath())
                }
            }
        }
        return selectedPhotoPaths
    }

    /**
     * Counts every photo in every GalleryItem, selected or not, which is the sum of their
     * imageInfo sizes; rows of 4, 4 and 2 photos give 10.
     */
    internal fun getCurrentPhotoListCount(): Int {
        val adapterItemCount = itemAdapter.adapterItemCount
        var currentPhotoListCount = 0
        for (i in 0 until adapterItemCount) {
            val galleryItem = itemAdapter.getAdapterItem(i)
            if (galleryItem is GalleryItem) {
                galleryItem.itemData.imageInfo.forEach {
                    currentPhotoListCount++
                }
            }
        }
        return currentPhotoListCount
    }
}
