/*
 * Renders a watermark card from a DBWatermarkInfo: a gradient title bar with a logo or a dot and
 * the project name, a list of content rows, and an optional list of unit rows. setWatermark is the
 * entry point. It copies the size, width and alpha settings into the shared currentSize,
 * currentWidth and currentAlpha fields. It then builds the content list, the unit list and the
 * title bar in that order, because initDeptItems replaces the content list's background and
 * initTop reads both lists' visibility. Finally it applies sizing and alpha. setWaterMarkSizeData
 * and setWaterAlpha can run again later to rescale or recolour the built views in place, and
 * completion is reported through OnAllDataLoaded, possibly after Glide finishes loading the logo.
 */
package com.callador.cs.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callador.cs.R
import com.callador.cs.adapter.WatermarkContentItem
import com.callador.cs.databinding.RecordWatermarkBinding
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.getPartByType
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.nameToWaterLogoPath
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class WatermarkView : ConstraintLayout {
    private var mWaterMarkInfo: DBWatermarkInfo? = null
    /**
     * Scale factor read by every sizing formula. At the default 1.0, row text is (1.0 - 0.5) * 10
     * + 5 = 10 and the project name is 11sp. It is replaced by htWatermarkInfo.ratio when that is
     * non-null.
     */
    var currentSize = 1.0f
    /**
     * Row width in characters: tvItemValue is made this many measured characters wide, and the
     * minimum card width is applied only while this value lies in 6..20.
     */
    var currentWidth = 10.0f
    /**
     * Alpha shared by all backgrounds; AppExt.getHexAlpha turns it into the part placed before a
     * six-digit RGB to form the #AARRGGBB string given to toColorInt.
     */
    var currentAlpha = 0.7f
    private var binding: RecordWatermarkBinding

    /**
     * Completion callback; every call in this class passes true, whether the logo loaded, failed
     * or was not needed.
     */
    interface OnAllDataLoaded {
        fun onLoadResult(isAllLoaded: Boolean)
    }
    var onAllDataLoaded: OnAllDataLoaded? = null

    /**
     * When true, the card is shown even if watermarkSwitch is off.
     */
    var isForceVisible: Boolean = false

    /**
     * Each constructor inflates record_watermark into this view and binds it, so binding is ready
     * before any public method runs.
     */
    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.record_watermark, this)
        binding = RecordWatermarkBinding.bind(this)
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(getContext(), R.layout.record_watermark, this)
        binding = RecordWatermarkBinding.bind(this)
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate(getContext(), R.layout.record_watermark, this)
        binding = RecordWatermarkBinding.bind(this)
        init(attrs, defStyle)
    }

    /**
     * Returns without touching views or notifying the listener when the context is null or is a
     * destroyed AppCompatActivity. Every other path ends in onLoadResult(true), either here or
     * inside initTop.
     */
    fun setWatermark(waterMarkInfo: DBWatermarkInfo?) {
        if (context == null) {
            return
        }

        val activity = context
        if (activity is AppCompatActivity && activity.isDestroyed) {
            return
        }

        if (waterMarkInfo == null) {
            //sorry！缺少临门一脚的必要数据 只能放弃战斗啦
            binding.root.visibility = GONE
            onAllDataLoaded?.onLoadResult(true)
            return
        }

        mWaterMarkInfo = waterMarkInfo
        // The settings are copied before the builders run because their radii and text sizes read
        // these fields; a null setting keeps the previous value.
        waterMarkInfo.htWatermarkInfo?.ratio?.let {
            currentSize = mWaterMarkInfo?.htWatermarkInfo?.ratio!!
        }

        waterMarkInfo.htWatermarkInfo?.width?.let {
            currentWidth = mWaterMarkInfo?.htWatermarkInfo?.width!!
        }

        waterMarkInfo.htWatermarkInfo?.alpha?.let {
            currentAlpha = mWaterMarkInfo?.htWatermarkInfo?.alpha!!
        }

        // htWatermarkInfo must be non-null from here on; isForceVisible overrides the switch.
        var isShowWaterMark = waterMarkInfo.htWatermarkInfo!!.watermarkSwitch
        if (isForceVisible){
            isShowWaterMark = true
        }
        LogUtil.d("是否展示水印:${isShowWaterMark}")
        if (!isShowWaterMark) {
            //水印不显示 就什么都不用干了
            binding.root.visibility = GONE
            onAllDataLoaded?.onLoadResult(true)
            return
        }

        binding.root.visibility = VISIBLE

        // Order matters: initDeptItems sets the rvItems background, and initTop chooses its corner
        // shape from the visibility both list builders have just set.
        initContentItems(waterMarkInfo)
        initDeptItems(waterMarkInfo)
        initTop(waterMarkInfo)

        // Runs after the builders so the size pass can update the rows they created, and so
        // setWaterAlpha finds backgrounds already in place.
        setWaterMarkSizeData(currentSize, currentWidth)
        setWaterAlpha(currentAlpha)
    }


    /**
     * Rows for rvDept, kept as a field so setWaterMarkSizeData can resize them later.
     */
    private val itemAdapter = ItemAdapter<WatermarkContentItem>()
    /**
     * Keeps parts whose type is in deptTypes and that are switched on with content. With no unit
     * rows, rvItems ends the card and gets radius on its last two corner pairs. Otherwise rvItems
     * is square and rvDept takes the bottom rounding. At size 1.0 the radius is the pixel value of
     * (1.0 + 0.5) * 3 = 4.5dp.
     */
    private fun initDeptItems(info: DBWatermarkInfo) {
        val deptItems = info.htWatermarkDetailList
            ?.filter { deptTypes.contains(it.partType) }
            ?.filter { it.switchStatus && !it.content.isNullOrEmpty() }

        val radius = AppExt.forDp2Px(context, (currentSize + 0.5f) * 3).toFloat()
        // setWaterAlpha rebuilds this same colour string, so the two places must stay in step.
        val bgColor = ("#" + AppExt.getHexAlpha(currentAlpha) + "FBFAF8").toColorInt()

        if (deptItems.isNullOrEmpty()) {
            binding.rvDept.visibility = GONE
            val bgDrawable = AppExt.getGradientDrawable(
                bgColor, bgColor, floatArrayOf(0f, 0f,
                    0f, 0f,
                    radius, radius,
                    radius, radius
                )
            )

            binding.rvItems.background = bgDrawable
        }
        else {
            val bgDrawable = AppExt.getGradientDrawable(
                bgColor, bgColor,
                floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    0f, 0f,
                    0f, 0f
                )
            )

            binding.rvItems.background = bgDrawable
            val currentLeftColor = ("#" + AppExt.getHexAlpha(currentAlpha) + "146CFF").toColorInt()
            val currentLeftAlpha = AppExt.getTitleAlpha(currentAlpha)
            // Unit gradient: the left end uses the alpha from AppExt.getTitleAlpha and the right
            // end uses currentAlpha; setWaterAlpha rebuilds the same pair.
            val leftFinalColor = ("#" + AppExt.getHexAlpha(currentLeftAlpha) + "1439FF").toColorInt()
            val rightFinalColor = ("#" + AppExt.getHexAlpha(currentAlpha) + "146CFF").toColorInt()

            val deptBn = AppExt.getGradientDrawable(leftFinalColor, rightFinalColor, floatArrayOf(
                0f, 0f,
                0f, 0f,
                radius, radius,
                radius, radius
            ))

            binding.rvDept.visibility = VISIBLE
            binding.rvDept.layoutManager = LinearLayoutManager(binding.rvDept.context)
            val fastAdapter = FastAdapter.with(itemAdapter)
            // A click on any row is passed to this view's performClick and reported as handled, so
            // the card reacts as one clickable view.
            fastAdapter.onClickListener = { v, adapter, item, position ->
                performClick()
                true
            }
            binding.rvDept.adapter = fastAdapter
            // Each row gets text size (currentSize - 0.5) * 10 + 5 (10 at size 1.0) and
            // currentWidth truncated to an Int. These rows pass true, while content rows pass
            // false.
            itemAdapter.setNewList(deptItems.map {
                return@map WatermarkContentItem(it,
                    true,
                    (currentSize- 0.5f) * 10 + 5f,
                    currentWidth.toInt())
            }, false)

            binding.rvDept.background = deptBn
        }
    }

    /**
     * 中间行
     * eg:工程名称：项目
     */
    private fun initContentItems(info: DBWatermarkInfo) {
        // Keeps switched-on parts with content whose type is in customTypes, then reorders them.
        // For example, [work_area, date_desc, address, weather_desc, custom] loses custom and the
        // two special parts, giving [work_area, address]. date_desc goes before address, the first
        // part outside priorityLevel. weather_desc has no part outside lowestPriorityLevel, so it
        // is appended, and custom is added last.
        val itemList = info.htWatermarkDetailList
            .filter { customTypes.contains(it.partType) }
            .filter { it.switchStatus && !it.content.isNullOrEmpty() }
            .toMutableList()

        val customList = itemList.filter { it.partType == "custom" }
        itemList.removeAll { it.partType == "custom" }

        val priorityLevel = arrayOf(
            "work_area",
            "work_content",
            "build_people",
            "manage_people"
        )

        val lowestPriorityLevel = arrayOf(
            "work_area",
            "work_content",
            "build_people",
            "manage_people",
            "date_desc",
            "address"
        )

        //手动插入时间 temperature 到更有合适的位置好看些
        val timeDetail = itemList.find { it.partType == "date_desc" }
        timeDetail?.let {
            itemList.remove(it)
        }

        val temperatureDetail = itemList.find { it.partType == "weather_desc" }
        temperatureDetail?.let {
            itemList.remove(it)
        }

        // Both special parts are removed before either is reinserted, so each search sees neither
        // of them. Because date_desc is in lowestPriorityLevel, weather_desc always lands after
        // it.
        timeDetail?.let {
            val index = itemList.indexOfFirst { p -> !priorityLevel.contains(p.partType) }
            // -1 means every remaining part is in the priority set, so the part goes to the end.
            if (index == -1) {
                itemList.add(it)
            }
            else {
                itemList.add(index, it)
            }
        }

        temperatureDetail?.let {
            val index = itemList.indexOfFirst { p -> !lowestPriorityLevel.contains(p.partType) }
            if (index == -1) {
                itemList.add(it)
            }
            else {
                itemList.add(index, it)
            }
        }

        //插入自定义的
        itemList.addAll(customList)
        // The visibility set here is what initTop reads to shape its corners.
        if (itemList.isEmpty()){
            binding.rvItems.visibility = GONE
        }else{
            binding.rvItems.visibility = VISIBLE
            binding.rvItems.layoutManager = LinearLayoutManager(binding.rvItems.context)
            val fastAdapter = FastAdapter.with(contentItemAdapter)
            fastAdapter.onClickListener = { v, adapter, item, position ->
                performClick()
                true
            }
            binding.rvItems.adapter = fastAdapter
            contentItemAdapter.setNewList(itemList.map {
                return@map WatermarkContentItem(it,
                    false,
                    ( currentSize - 0.5f) * 10 + 5f,
                    currentWidth.toInt())
            }, false)
        }
    }

    /**
     * Rows for rvItems; setWaterMarkSizeData resizes them later.
     */
    val contentItemAdapter = ItemAdapter<WatermarkContentItem>()
    /**
     * Finishes the load cycle. It reports onLoadResult(true) right away when no logo is fetched,
     * or from the Glide callback when one is.
     */
    private fun initTop(waterMarkInfo: DBWatermarkInfo) {
        //初始化顶部标题！
        val radius = AppExt.forDp2Px(context, (currentSize + 0.5f) * 3).toFloat()
        // 得到带有对应透明度的颜色
        val currentLeftAlpha = AppExt.getTitleAlpha(currentAlpha)

        //从标题 左侧透明  到 右侧不透明
        val currentLeftColor = "#" + AppExt.getHexAlpha(currentLeftAlpha) + "186DFB"
        val currentRightColor = "#" + AppExt.getHexAlpha(currentAlpha) + "186DFB"

        LogUtil.d("新版水印 当前左边颜色:$currentLeftColor 右边颜色:$currentRightColor")
        //Logo图标是否显示？
        val logoDetail =
            waterMarkInfo.htWatermarkDetailList
                ?.find { it.partType == "logo" }

        // The logo shows only when its part exists, is switched on, and has a logoUrl or content.
        val isShowLogoIcon = logoDetail != null && logoDetail.switchStatus == true &&
                (!logoDetail.content.isNullOrEmpty() || !logoDetail.logoUrl.isNullOrEmpty())

        binding.tvProjectName.visibility = VISIBLE
        val projectDetail = waterMarkInfo.getPartByType("projectName")
        // A missing, empty or switched-off projectName falls back to the fixed title text.
        if (projectDetail?.content.isNullOrEmpty() || (projectDetail != null && projectDetail.switchStatus == false)) {
            binding.tvProjectName.text = "工程记录"
        }
        else {
            binding.tvProjectName.text = projectDetail?.content
        }

        //如果显示了中间内容或者部门列表 那么底部圆角就不要了
        val currentContentShow = binding.rvItems.isVisible
        val currentDeptShow = binding.rvDept.isVisible

        // If either list is visible, the title is rounded only on its first two corner pairs and
        // the logo background only on its first. Otherwise the title is rounded on all four and
        // the logo on its first and last.
        val isBottomShow = currentContentShow || currentDeptShow

        if (!isBottomShow) {
            val finalBgDrawable = AppExt.getGradientDrawable(
                currentLeftColor.toColorInt(), currentRightColor.toColorInt(),
                floatArrayOf(
                    radius, radius,
                    radius, radius,
                    radius, radius,
                    radius, radius
                )
            )

            binding.llTitle.background = finalBgDrawable

            val bg = AppExt.getGradientDrawable(
                Color.WHITE, Color.WHITE,
                floatArrayOf(
                    radius, radius,
                    0f, 0f,
                    0f, 0f,
                    radius, radius
                )
            )

            binding.ivLogo.background = bg
        }
        else {
            val finalBgDrawable = AppExt.getGradientDrawable(
                currentLeftColor.toColorInt(), currentRightColor.toColorInt(),
                floatArrayOf(
                    radius, radius,
                    radius, radius,
                    0f, 0f,
                    0f, 0f
                )
            )

            binding.llTitle.background = finalBgDrawable

            val bg = AppExt.getGradientDrawable(
                Color.WHITE, Color.WHITE,
                floatArrayOf(
                    radius, radius,
                    0f, 0f,
                    0f, 0f,
                    0f, 0f
                )
            )

            binding.ivLogo.background = bg
        }

        if (isShowLogoIcon) {
            binding.ivLogo.visibility = VISIBLE
            binding.vDot.visibility = GONE

            //尝试加载logo图标
            val logoDetailUrl = if (!logoDetail?.logoUrl.isNullOrEmpty()) {
                logoDetail?.logoUrl!!
            }
            else if (!logoDetail?.content.isNullOrEmpty()) {
                val currentContent = logoDetail?.content!!
                if (currentContent.startsWith("http")) {
                    currentContent
                }
                else {
                    logoDetail.content!!.nameToWaterLogoPath()
                }
            }
            else {
                null
            }

            if (logoDetailUrl.isNullOrEmpty()) {
                LogUtil.d("当前 水印图片 地址是空的")
                onAllDataLoaded?.onLoadResult(true)
            }
            else {
                // The logo box is currentSize * 2 times the 21dp pixel value in both directions
                // (42dp worth at size 1.0) and is set before the bitmap arrives.
                updateLogoWidth((((currentSize * 2) * AppExt.forDp2Px(context, 21)).toInt()), (((currentSize * 2) * AppExt.forDp2Px(context, 21)).toInt()))
                // Glide.with(context) ties the request to that context's lifecycle. Success and
                // failure both report completion, so the listener hears back either way.
                Glide.with(context)
                    .asBitmap()
                    .load(logoDetailUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady( resource: Bitmap, transition: Transition<in Bitmap>?) {
                            binding.ivLogo.setImageBitmap(resource)

                            LogUtil.d("当前 水印图片 加载成功啦 ${logoDetailUrl}")
                            //当前加载好了
                            onAllDataLoaded?.onLoadResult(true)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)

                            LogUtil.d("当前 水印图片 加载失败啦 ${logoDetailUrl}")

                            //当前加载好了
                            onAllDataLoaded?.onLoadResult(true)
                        }
                    })
            }
        }
        else {
            // Without a logo, the dot takes its place and nothing asynchronous is pending.
            binding.ivLogo.visibility = GONE
            binding.vDot.visibility = VISIBLE
            //显示点点颜色
            onAllDataLoaded?.onLoadResult(true)
        }
    }

    /**
     * Pads ivLogo by currentSize * 2 times the 1dp pixel value. ivLogo's layout params must be
     * FrameLayout.LayoutParams.
     */
    private fun updateLogoWidth(logoWidth: Int, logoHeight: Int) {
        val paddingSize = ((currentSize * 2) * AppExt.forDp2Px(binding.ivLogo.context, 1)).toInt()

        val imgParams = binding.ivLogo.layoutParams as FrameLayout.LayoutParams
        imgParams.width = logoWidth
        imgParams.height = logoHeight

        binding.ivLogo.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        binding.ivLogo.layoutParams = imgParams
    }

    /**
     * 设置水印效果的尺寸！
     */
    fun setWaterMarkSizeData(sizeFloat: Float?, widthFloat: Float?) {
        // Only logs when both arguments are null; a single null keeps that field's current value.
        if (sizeFloat != null || widthFloat != null) {

            if (sizeFloat != null) {
                currentSize = sizeFloat
            }

            if (widthFloat != null) {
                currentWidth = widthFloat
            }


            //设置 标题组件的尺寸！
            setTopTittleWidth()

            LogUtil.d("新版水印!   当前大小:$currentSize")

            // The 6..20 range gates only setMinWidth; all later sizing still runs with an
            // out-of-range width.
            if (currentWidth > 20f || currentWidth < 6f) {
                LogUtil.d("新版水印! 警告 当前水印尺寸 宽度 数据不合规:$currentWidth")
            }
            else {
                //默认 width=10 左边的文字宽度是5个中文字符
                //设置中间最小 6字符 最大 20字符
                val minWidth = AppExt.forDp2Px(context, 66) * (currentSize * 2)
                LogUtil.d("新版水印! 当前计算最小 最窄 长度:$minWidth")

                val maxWidth = (AppExt.forDp2Px(context, 66) + (AppExt.forDp2Px(
                    context,
                    5
                ) * (currentSize * 2)) * (currentWidth - 6)) * (currentSize * 2)

                LogUtil.d("新版水印! 当前计算最大 最宽 长度:$maxWidth")
                // The minimum width is currentSize * 2 times the 66dp pixel value (132dp worth at
                // size 1.0); maxWidth only feeds the log.
                setMinWidth(minWidth.toInt())
            }

            // The title's minimum height is 18dp * currentSize * 2 * 3 / 10 (10.8dp worth at size
            // 1.0), applied as matchConstraintMinHeight; maxHeight is only logged.
            val paddingV = AppExt.forDp2Px(binding.llTitle.context, 18) * (currentSize * 2) * 3 / 10

            val maxHeight = AppExt.forDp2Px(binding.llTitle.context, 24) * (currentSize * 2) * 3 / 10
            binding.llTitle.layoutParams = (binding.llTitle.layoutParams as LayoutParams)
                    .apply {
                        this.matchConstraintMinHeight = paddingV.toInt()
                    }
            LogUtil.d("新版水印! 顶部标题栏部分 最小高度:$paddingV 最大高度:$maxHeight  maxHeight高度:${this.maxHeight}")

            // Repeats the logo sizing from updateLogoWidth, so a later size change also resizes
            // the logo.
            val paddingSize = (currentSize * 2) * AppExt.forDp2Px(binding.ivLogo.context, 21)
            binding.ivLogo.layoutParams = (binding.ivLogo.layoutParams as FrameLayout.LayoutParams)
                    .apply {
                        width = paddingSize.toInt()
                        height = paddingSize.toInt()
                    }

            LogUtil.d("新版水印! 设置图片的宽度:$paddingSize")

            val paddingLogoPaddingSize = ((currentSize * 2) * AppExt.forDp2Px(binding.ivLogo.context, 1)).toInt()
            binding.ivLogo.setPadding(paddingLogoPaddingSize, paddingLogoPaddingSize, paddingLogoPaddingSize, paddingLogoPaddingSize)

            // Dot size and all four margins equal currentSize * 2 times the 3dp pixel value (6dp
            // worth at size 1.0).
            val paddingDotSize = (currentSize * 2) * AppExt.forDp2Px(binding.vDot.context, 3)
            binding.vDot.layoutParams = (binding.vDot.layoutParams as FrameLayout.LayoutParams)
                .apply {
                    width = paddingDotSize.toInt()
                    height = paddingDotSize.toInt()
                    setMargins(paddingDotSize.toInt(), paddingDotSize.toInt(), paddingDotSize.toInt(), paddingDotSize.toInt())
                }

            LogUtil.d("新版水印! 设置圆圈的宽度:$paddingDotSize")

            //基础 F 6sp   E0 7.5sp D0 9sp  C0 10.5sp  B0 12sp  A0 13.5sp
            val textSizeFloat =( 6f + (currentSize - 0.5f) * 10).toFloat()
            LogUtil.d("当前水印 设置的时间字号:${textSizeFloat}sp 尺寸参数:$currentSize")
            binding.tvProjectName.textSize = textSizeFloat

            val paddingMin = AppExt.forDp2Px(context, 3 - 1) * (currentSize * 2)
            LogUtil.d("新版水印! 设置中间过度的高度:$paddingMin")

            //增加可选设置！
            //内容部分的paddingLeft设置
            val paddingLeft = 0
            // Vertical padding is 2dp plus (currentSize - 0.5) * 2 times 2dp, or 4dp worth at size
            // 1.0. The 0.5 literal makes this a Double before toInt.
            val paddingContentV = AppExt.forDp2Px(binding.rvItems.context, 2) + (currentSize - 0.5) * 2 * (AppExt.forDp2Px(
                binding.rvItems.context,
                2
            ))

            binding.rvItems.setPadding(paddingLeft, paddingContentV.toInt(), paddingLeft, paddingContentV.toInt())
            LogUtil.d("新版水印! 设置中间内容的paddingV高度:$paddingContentV")

            //左边文字的 sp字号紧跟着 中间设置的 设置 maxWidth 数量
            val listLeftStringSize = (5 + (currentSize - 0.5f) * 10 )
            val updateList = itemAdapter.adapterItems.map {
                it.updateTextCountSize(
                    listLeftStringSize,
                    currentWidth.toInt()
                )
            }

            val updateContentList = contentItemAdapter.adapterItems.map {
                it.updateTextCountSize(
                    listLeftStringSize,
                    currentWidth.toInt()
                )
            }

            binding.rvItems.adapter?.notifyDataSetChanged()
            binding.rvDept.adapter?.notifyDataSetChanged()
        }
        else {
            LogUtil.d("新版水印! 警告 当前水印尺寸 大小 参数不合规:$sizeFloat $widthFloat")
        }
    }

    /**
     * 设置透明度！
     */
    fun setWaterAlpha(newAlpha: Float) {
        // Recolours the existing backgrounds in place rather than replacing them, so the corner
        // radii chosen by the builders are kept. Each background must already be a
        // GradientDrawable.
        currentAlpha = newAlpha
        val colors = IntArray(2)
        val titleColors = IntArray(2)
        // 得到带有对应透明度的颜色
        val currentLeftAlpha = AppExt.getTitleAlpha(newAlpha)

        //从标题 左侧透明  到 右侧不透明
        val currentLeftColor = "#" + AppExt.getHexAlpha(currentLeftAlpha) + "1439FF"
        val currentRightColor = "#" + AppExt.getHexAlpha(currentAlpha) + "146CFF"

        LogUtil.d("新版水印 2 当前左边颜色:$currentLeftColor 右边颜色:$currentRightColor")

        (binding.llTitle.background as GradientDrawable).apply {
            titleColors[0] = currentLeftColor.toColorInt()
            titleColors[1] = currentRightColor.toColorInt()
            this.colors = titleColors

        }

        val colors1 = IntArray(2)
        // The content background uses one colour at both gradient ends, built from the same string
        // as in initDeptItems.
        colors1[0] = ("#" + AppExt.getHexAlpha(currentAlpha) + "FBFAF8").toColorInt()
        colors1[1] = colors1[0]
        (binding.rvItems.background as GradientDrawable).apply {
            this.colors =colors1
        }

        (binding.rvDept.background as GradientDrawable).apply {
            colors[0] = currentLeftColor.toColorInt()
            colors[1] = currentRightColor.toColorInt()
            this.colors =colors
        }
    }

    /**
     * 设置文字的尺寸
     */
    private fun setTopTittleWidth() {
        // Label and value text are sized in sp as (currentSize - 0.5) * 10 + 5, or 10sp at size
        // 1.0.
        val textSizeFloat =(5 + (currentSize - 0.5f) * 10)
        binding.tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizeFloat)
        binding.tvItemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizeFloat)
        binding.tvMaohao.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizeFloat)

        // Widths are counted in widths of one character measured at the new text size: 5 for the
        // name and currentWidth for the value, which is 10 by default.
        val mLen = binding.tvItemName.paint.measureText("正").toInt()
        binding.tvItemName.width = mLen * 5
        binding.tvItemValue.width = mLen * currentWidth.toInt()
    }


    companion object {
        /**
         * Part types routed to rvDept. logo and projectName appear in neither list and are handled
         * by initTop.
         */
        val deptTypes = mutableListOf(
            "build_unit",
            "mange_unit",
            "work_unit",
            "design_unit",
            "survey_unit"
        )

        /**
         * Part types allowed into rvItems; initContentItems reorders date_desc, weather_desc and
         * custom among them.
         */
        val customTypes = mutableListOf(
            "date_desc",
            "weather_desc",
            "work_area",
            "work_content",
            "build_people",
            "manage_people",
            "address",
            "latlon",
            "note",
            "custom"
        )
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {

    }
}
