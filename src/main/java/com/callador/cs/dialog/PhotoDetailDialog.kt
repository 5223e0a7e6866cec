/*
 * A bottom popup that shows details for one image file: its capture time, the user's name, file
 * size and pixel dimensions, the watermark entries, the daily records and forms that use the
 * photo, and the tags and WBS entries selected wherever the photo is used. onCreate binds the view
 * first, then starts initData and the tag lookup; the WBS lookup starts only with permission.
 * Database and watermark work runs on Dispatchers.IO, and view updates are posted back to
 * Dispatchers.Main. The album row is found by the file's name, while records, forms and watermark
 * are found by its path.
 */
package com.callador.cs.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.callador.cs.R
import com.callador.cs.adapter.DetailUsedPhotoItem
import com.callador.cs.adapter.DetailWatermarkItem
import com.callador.cs.databinding.DialogPhotoDetailBinding
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtForm
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.db.relationbean.TagInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.getPartByType
import com.callador.cs.utils.FormManager
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.NewTagManager
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.lxj.xpopup.util.XPopupUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.StoreyManager

/**
 * imageFile is the only input: its name keys the album lookups and its path keys the record, form
 * and watermark lookups.
 */
class PhotoDetailDialog(private val ctx: Context, private val imageFile: File) : BaseBottomPopupView(ctx) {
    private var _binding: DialogPhotoDetailBinding? = null
    /**
     * Throws NullPointerException until onCreate has bound _binding, so no helper may run before
     * that.
     */
    val binding get() = _binding!!
    /**
     * Filled from the album row by both the tag and the WBS lookup.
     */
    private var currentPhotoId: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_photo_detail
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before initData and the lookups, because they all read binding.
        _binding = DialogPhotoDetailBinding.bind(bottomPopupContainer.getChildAt(0))

        initData()

        // Always runs, whatever the permission; it hides llTags when the photo has no selected
        // tags.
        getCurrentTagListString()

        //权限控制
        if (AppExt.hasWbsPermission()) {
            // Without permission the WBS section is hidden and its queries are never started.
            binding.clFileWbs.visibility = View.VISIBLE
            getCurrentWbsListString()
        } else {
            binding.clFileWbs.visibility = View.GONE
        }
    }

    private fun initData() {
        //当前文件
        kotlin.run {
            // lifecycleScope launches on the main dispatcher, so the text views are set directly;
            // if no album row matches the file name, both time fields keep their layout text.
            lifecycleScope.launch {
                htPhotoAlbumDao.getPhotoAlbumByFileName(imageFile.name)?.let {
                    val formatTime = TimeUtils.millis2String(it.takePhotoTime, "yyyy-MM-dd HH:mm")
                    binding.tvWorkContentTitle.text = formatTime
                    binding.tvCaptureTime.text = formatTime
                }
            }

            val binding = binding

            initUsedCondition()

            // A null realName shows as an empty string; with no stored user info the name field is
            // left unchanged.
            SPManagerUtils.getUserInfo()?.let {
                val ht = it.realName ?: ""
                binding.tvName.text = ht
            }

            val filePath = imageFile.path
            val widthHeight = AppExt.getImageWidthHeight(filePath)
            val size = FileUtils.getSize(imageFile)
            // Width comes before height, giving text of the form "<size> 4000*3000" for a 4000 by
            // 3000 image.
            val ht = "$size ${widthHeight.first}*${widthHeight.second}"
            binding.tvFileInfo.text = ht
            // If the file has no watermark record, nothing is posted and clWatermarkInfo keeps its
            // layout visibility.
            lifecycleScope.launch(Dispatchers.IO) {
                val htWatermarkDB = PhotoWaterMarkManager.getWaterMarkByFile(this, imageFile)
                if (htWatermarkDB != null) {
                    //同步补充更新修改水印
                    val partLogo = htWatermarkDB.getPartByType("logo")
                    if (partLogo != null) {
                        // Only a logo part with no content and no logoUrl is patched, and only
                        // when a company logo is stored; the update result is only logged, and
                        // display goes on either way.
                        if (partLogo.content.isNullOrEmpty()) {
                            if (partLogo.logoUrl.isNullOrEmpty() && !SPManagerUtils.companyLogo.isNullOrEmpty()) {
                                partLogo.logoUrl = SPManagerUtils.companyLogo
                                val ret = PhotoWaterMarkManager.updateWaterMarkByPart(this, partLogo, imageFile.path)
                                LogUtil.d("同步补充更新修改水印 :" + partLogo.logoUrl + " 结果:" + ret)
                            }
                        }
                    }

                    // initWatermarkInfo touches views, so it is switched to Main; it receives the
                    // same object, including any patched logoUrl.
                    launch(Dispatchers.Main) {
                        initWatermarkInfo(htWatermarkDB)
                    }
                }
            }

            binding.tvCancel.setOnEffectiveClickListener { this.dismiss() }
        }
    }

    private fun initWatermarkInfo(watermarkInfo: DBWatermarkInfo) {
        val binding = binding

        val watermarkList = watermarkInfo.htWatermarkDetailList
        // Only parts with switchStatus set are listed; when none are, the section is hidden and
        // the adapter is still installed with no items.
        val displayWatermarkList = watermarkList.filter { it.switchStatus }
        if (displayWatermarkList.isEmpty()) {
            binding.clWatermarkInfo.visibility = View.GONE
        } else {
            binding.clWatermarkInfo.visibility = View.VISIBLE
        }

        val watermarkAdapter = ItemAdapter<DetailWatermarkItem>()
        binding.rvWatermark.layoutManager = LinearLayoutManager(context)
        binding.rvWatermark.adapter = FastAdapter.with(watermarkAdapter)

        val items = displayWatermarkList.map { DetailWatermarkItem(it) }
        watermarkAdapter.add(items)
    }

    /**
     * 使用情况
     */
    private fun initUsedCondition() {
        val rvPicRelated = binding.rvPicRelated
        val binding = binding
        val adapter = ItemAdapter<DetailUsedPhotoItem>()
        rvPicRelated.layoutManager = LinearLayoutManager(rvPicRelated.context)
        rvPicRelated.adapter = FastAdapter.with(adapter)

        // Runs on the main dispatcher; records and forms are both looked up by the image path.
        MainScope().launch {
            val recordList = RecordManager.allDailyRecordByPhoto(this, imageFile.path)
            val formList = FormManager.allHtFormsByPhoto(this, imageFile.path)
            val allConditionList = arrayListOf<Any>()
            // Records and forms are merged into one list of Any so they can be sorted together.
            if (recordList.size > 0) {
                allConditionList.addAll(recordList)
            }
            if (formList.size > 0) {
                allConditionList.addAll(formList)
            }
            // An empty list hides the whole usage section; the code below then adds no items.
            if (allConditionList.isEmpty()) {
                binding.llUseCondition.visibility = View.GONE
            }

            //按时间排序后倒序，最新的在前
            if (allConditionList.size > 1) {
                // Sorts ascending by createTime, with other types counted as 0, and the reverse
                // below puts the newest first: times 100, 300 and 200 sort to 100, 200, 300 and
                // display as 300, 200, 100.
                allConditionList.sortBy {
                    when (it) {
                        is HtDailyRecord -> it.createTime
                        is HtForm -> it.createTime
                        else -> 0L
                    }
                }
            }
            allConditionList.reverse()
            // At most three entries are shown at first; with 5 entries the first 3 are added and
            // the button reads "查看全部 (5)".
            if (allConditionList.size <= 3) {
                binding.tvPicMore.visibility = View.GONE
                adapter.add(allConditionList.map { DetailUsedPhotoItem(it) })
            } else {
                binding.tvPicMore.visibility = View.VISIBLE
                binding.tvPicMore.text = "查看全部 (${allConditionList.size})"
                adapter.add(allConditionList.take(3).map { DetailUsedPhotoItem(it) })
                binding.tvPicMore.setOnEffectiveClickListener {
                    // Adds the 4th entry onward to the end of the list, then hides the button so
                    // the entries cannot be added twice.
                    adapter.add(allConditionList.subList(3, allConditionList.size).map { DetailUsedPhotoItem(it) })
                    binding.tvPicMore.visibility = View.GONE
                }
            }
        }
    }

    override fun getPopupHeight(): Int {
        // The popup takes 80% of the app height, e.g. 2000 px gives 1600 px.
        return (XPopupUtils.getAppHeight(context) * 0.8).toInt()
    }

    /**
     * 获取当前文件的标签列表
     */
    private fun getCurrentTagListString() {
        lifecycleScope.launch(Dispatchers.IO) {
            // With no album row the coroutine ends and llTags keeps its layout visibility.
            val photoAlbum = htPhotoAlbumDao.getPhotoAlbumByFileName(imageFile.name) ?: return@launch
            //保存当前照片ID
            currentPhotoId = photoAlbum.id
            val tagInfoIdList = arrayListOf<String?>()
            //当前照片在哪些地方被使用
            htPhotoUseCaseDao.getListByPhotoId(photoAlbum.id)?.forEach { htPhotoUseCase ->
                //当前照片在这个使用场景里面有被选中的标签
                val htPhotoUseTagList = htTagUseCaseDao.getTagUseList(htPhotoUseCase.usePlaceId, htPhotoUseCase.usePlaceType, AppExt.currentUid.toString())
                htPhotoUseTagList?.forEach { tagUseCase ->
                    tagInfoIdList.add(tagUseCase.tagId)
                }
            }
            // An empty list hides the tag section on Main and ends the lookup.
            if (tagInfoIdList.isEmpty()) {
                launch(Dispatchers.Main) { binding.llTags.visibility = View.GONE }
                return@launch
            }
            // Removes nulls and duplicates, so a tag selected in several places appears once.
            val distinctIds = tagInfoIdList.filterNotNull().distinct()
            val htTagInfoAll = ArrayList<TagInfoBean>()
            // Types are queried in the order "1", "2", "3", and each group is sorted by its sort
            // field, so every type-1 tag comes before any type-2 tag; only types 1 and 2 are
            // passed through NewTagManager.getWholeDbTagInfo.
            htTagInfoDao.getVoByIdListAndType(distinctIds.toMutableList(), "1")
                ?.sortedBy { it.sort }
                ?.forEach {
                    val tagInfoBean = TagInfoBean(it)
                    NewTagManager.getWholeDbTagInfo(tagInfoBean)
                    htTagInfoAll.add(tagInfoBean)
                }
            htTagInfoDao.getVoByIdListAndType(distinctIds.toMutableList(), "2")
                ?.sortedBy { it.sort }
                ?.forEach {
                    val tagInfoBean = TagInfoBean(it)
                    NewTagManager.getWholeDbTagInfo(tagInfoBean)
                    htTagInfoAll.add(tagInfoBean)
                }
            htTagInfoDao.getVoByIdListAndType(distinctIds.toMutableList(), "3")?.sortedBy { it.sort }?.forEach { htTagInfoAll.add(TagInfoBean(it)) }

            val htTagContentBuilder = SpannableStringBuilder()
            // Each tag's text is built into its own builder and joined with "、", so tags A, B and
            // C read "A、B、C".
            htTagInfoAll.forEachIndexed { index, listBean ->
                if (index > 0) {
                    htTagContentBuilder.append("、")
                }
                val wholeTagInfoContent = SpannableStringBuilder()
                AppExt.getTagInfoWholeContent(listBean, wholeTagInfoContent)
                htTagContentBuilder.append(wholeTagInfoContent)
            }
            launch(Dispatchers.Main) {
                binding.llTags.visibility = View.VISIBLE
                // LinkMovementMethod lets any clickable spans placed in the text by
                // AppExt.getTagInfoWholeContent receive taps.
                binding.tvFileTagfo.movementMethod = LinkMovementMethod()
                binding.tvFileTagfo.text = htTagContentBuilder
            }
        }
    }

    /**
     * 获取当前文件的WBS列表
     */
    private fun getCurrentWbsListString() {
        // Works like the tag lookup but reads storey selections; the WBS section is hidden when
        // there are none.
        lifecycleScope.launch(Dispatchers.IO) {
            val photoAlbum = htPhotoAlbumDao.getPhotoAlbumByFileName(imageFile.name) ?: return@launch
            //保存当前照片ID
            currentPhotoId = photoAlbum.id
            val wbsInfoIdList = arrayListOf<String?>()
            //当前照片在哪些地方被使用
            htPhotoUseCaseDao.getListByPhotoId(photoAlbum.id)?.forEach { htPhotoUseCase ->
                //当前照片在这个使用场景里面有被选中的WBS
                val htPhotoUseTagList = htStoreyUseCaseDao.getStoreyUseList(htPhotoUseCase.usePlaceId, htPhotoUseCase.usePlaceType, AppExt.currentUid.toString())
                htPhotoUseTagList?.forEach { tagUseCase ->
                    wbsInfoIdList.add(tagUseCase.storeyId)
                }
            }
            if (wbsInfoIdList.isEmpty()) {
                launch(Dispatchers.Main) { binding.llWbs.visibility = View.GONE }
                return@launch
            }
            val distinctIds = wbsInfoIdList.filterNotNull().distinct()
            val htTagInfoAll = ArrayList<StoreyInfoBean>()
            // One query covers all ids, sorted by sort; each bean is completed by StoreyManager
            // with the stored department id, or an empty string when none is stored.
            htStoreyInfoDao.getVoByIdListAndType(distinctIds.toMutableList())
                ?.sortedBy { it.sort }
                ?.forEach {
                    val tagInfoBean = StoreyInfoBean(it)
                    StoreyManager.getWholeStoreyInfo(tagInfoBean, SPManagerUtils.getDeptId() ?: "")
                    htTagInfoAll.add(tagInfoBean)
                }

            val htTagContentBuilder = SpannableStringBuilder()
            // Entries are joined with "、" in the same way as tags.
            htTagInfoAll.forEachIndexed { index, listBean ->
                if (index > 0) {
                    htTagContentBuilder.append("、")
                }
                val wholeTagInfoContent = SpannableStringBuilder()
                AppExt.getWbsInfoWholeContent(listBean, wholeTagInfoContent, "-")
                htTagContentBuilder.append(wholeTagInfoContent)
            }
            launch(Dispatchers.Main) {
                binding.llWbs.visibility = View.VISIBLE
                binding.tvFileWbsInfo.movementMethod = LinkMovementMethod()
                binding.tvFileWbsInfo.text = htTagContentBuilder
            }
        }
    }
}
