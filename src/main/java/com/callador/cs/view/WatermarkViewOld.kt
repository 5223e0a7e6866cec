/*
 * Renders a record watermark as a stacked card: a title bar holding a logo and a date, a block of
 * department rows, and a block of detail rows, all scaled by one size factor and tinted by one
 * alpha. setWatermark is the entry point. It copies size, width and alpha from the stored
 * settings, builds the detail rows, then the department rows, then the title bar, and finally
 * applies sizing and transparency. Later calls to setWaterMarkSizeData and setWaterAlpha rescale
 * or recolour the views already built. Unless the context is missing or its activity is destroyed,
 * each setWatermark call reports through OnAllDataLoaded, in the logo case only after Glide
 * finishes.
 */
package com.callador.cs.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callador.cs.adapter.WatermarkContentItem
import com.callador.cs.databinding.RecordWatermarkOldBinding
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.getPartByType
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.nameToWaterLogoPath
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * Custom view whose children come from record_watermark_old; all child access goes through the
 * view binding created in each constructor.
 */
class WatermarkViewOld : ConstraintLayout {
    companion object {
        /**
         * Detail partType values that initDeptItems routes into the department list (rvDept). Logo
         * and date parts appear in neither list, because initTop handles them.
         */
        val deptTypes = mutableListOf(
            "build_unit", // 建设单位
            "mange_unit",         // 施工单位
            "work_unit",      // 监理单位
            "design_unit",      // 设计单位
            "survey_unit"       // 勘察单位

        )
        /**
         * Detail partType values that initContentItems routes into the detail list (rvItems). Any
         * "custom" entries are moved to the end of that list.
         */
        val customTypes = mutableListOf(
            "projectName",
            "weather_desc", // 天气
            "work_area", // 工作面
            "work_content", // 施工内容
            "build_people", // 建设参与人员
            "manage_people", // 施工参与人员
            "address", // 当前地址,
            "latlon", // 经纬度
            "note", // 备注
            "custom", // 自定义
        )
    }


    /**
     * Bound in every constructor right after inflation, so it is ready before setWatermark can
     * run.
     */
    private lateinit var binding: RecordWatermarkOldBinding

    /**
     * Backs the department rows in rvDept. setWaterMarkSizeData updates its items in place.
     */
    private val itemAdapter = ItemAdapter<WatermarkContentItem>()

    /**
     * 监听 设置水印到 内容中
     */
    var onAllDataLoaded: OnAllDataLoaded? = null
    /**
     * Backs the detail rows in rvItems. It is exposed publicly, and setWaterMarkSizeData also
     * updates its items.
     */
    val contentItemAdapter = ItemAdapter<WatermarkContentItem>()

    /**
     * When true, the watermark is shown even if the stored watermarkSwitch is off. Set it before
     * calling setWatermark.
     */
    var isForceVisible = false


    /**
     * 当前水印基础数据
     */
    private var mWaterMarkInfo: DBWatermarkInfo? = null

    /**
     * Scale factor where 0.5 is the baseline. Most dimensions are multiplied by currentSize * 2,
     * so the default of 1 doubles them.
     */
    var currentSize: Float = 1f         //水印尺寸/默认是1.0
    /**
     * Value width counted in character widths. setWaterMarkSizeData sets a minimum width only when
     * this is between 6 and 20 inclusive.
     */
    var currentWidth: Float = 10f      //水印宽度 //默认是10个自定列宽度 象征自定义能设置但是身部分 字符长度 使用单位是 单列的宽度总个数
    /**
     * Alpha passed to AppExt.getHexAlpha to form the leading two hex digits of every "#AARRGGBB"
     * background colour.
     */
    var currentAlpha: Float = 0.7f      //水印透明度


    /**
     * Inflates the layout into this view before binding, since bind(this) looks up child views
     * that must already exist. The other constructors repeat the same steps.
     */
    constructor(context: Context) : super(context) {

        inflate(context, com.callador.cs.R.layout.record_watermark_old, this)
        binding = RecordWatermarkOldBinding.bind(this)
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, com.callador.cs.R.layout.record_watermark_old, this)
        binding = RecordWatermarkOldBinding.bind(this)
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        inflate(context, com.callador.cs.R.layout.record_watermark_old, this)
        binding = RecordWatermarkOldBinding.bind(this)
        init(attrs, defStyle)
    }

    /**
     * Builds the whole watermark from one stored record. All rows and drawables are recreated on
     * each call.
     */
    fun setWatermark(waterMarkInfo: DBWatermarkInfo?) {

        val context = getContext()

        // These two early returns skip the OnAllDataLoaded callback entirely, so a listener
        // waiting on it gets no result.
        if (context == null) {
            return
        }
        if (context is AppCompatActivity) {
            if (context.isDestroyed) {
                return
            }
        }
        // With no record, the view is hidden but still reports true, so callers waiting for
        // loading can proceed.
        if (waterMarkInfo == null) {
            binding.root.visibility = GONE
            onAllDataLoaded?.onLoadResult(true)
            return
        } else {
            mWaterMarkInfo = waterMarkInfo
            // Only non-null stored values override the current ones. Missing ratio, width or alpha
            // keep their previous or default values.
            waterMarkInfo.htWatermarkInfo.apply {
                if (this?.ratio != null) {
                    currentSize = mWaterMarkInfo?.htWatermarkInfo?.ratio!!
                }
                if (this?.width != null) {
                    currentWidth = mWaterMarkInfo?.htWatermarkInfo?.width!!
                }
                if (this?.alpha != null) {
                    currentAlpha = mWaterMarkInfo?.htWatermarkInfo?.alpha!!
                }
            }
            // Hidden watermarks still report true, matching the null-record path above.
            val isShowWater = isForceVisible || waterMarkInfo.htWatermarkInfo.watermarkSwitch
            LogUtil.d("是否展示水印:$isShowWater")
            if (!isShowWater) {
                binding.root.visibility = GONE
                onAllDataLoaded?.onLoadResult(true)
                return
            }
            // The build order matters. initDeptItems overwrites the rvItems background. initTop
            // reads the rvItems and rvDept visibility to pick its corners. setWaterAlpha recolours
            // the drawables the earlier steps installed.
            binding.root.visibility = VISIBLE

            //设置自定义属性项目
            initContentItems(waterMarkInfo)

            //设置 顶部 单位的项目部门
            initDeptItems(waterMarkInfo)

            //设置 Logo
            initTop(waterMarkInfo)

            //设置宽高属性
            setWaterMarkSizeData(currentSize, currentWidth)

            //设置透明度 属性
            setWaterAlpha(currentAlpha)

        }

    }

    /**
     * 设置 顶部单位项目
     */
    private fun initDeptItems(waterMarkInfo: DBWatermarkInfo) {
        //过滤出具体的子项
        val filterList =
            waterMarkInfo.htWatermarkDetailList?.filter { deptTypes.contains(it.partType) }
                ?.filter { it.switchStatus && it.content.isNullOrEmpty().not() }

        // Corner radius in px of (currentSize + 0.5) * 3 dp. For example, size 1 gives 4.5 dp.
        // initDeptItems also sets the detail block's background, so its result depends on whether
        // any department rows survive the filter.
        val f2Px = AppExt.forDp2Px(context, (currentSize + 0.5f) * 3).toFloat()

        // White with the current alpha, used behind the detail rows.
        val itemBg =
            Color.parseColor("#" + AppExt.getHexAlpha(currentAlpha) + "ffffff")

        // With no department rows, the detail block gets all eight radii rounded because it stands
        // alone. rvItems gets this background even when initContentItems has hidden it.
        if (filterList.isNullOrEmpty()) {
            binding.rvDept.visibility = GONE

            val bgDrawble = AppExt.getGradientDrawable(
                itemBg,
                itemBg,
                floatArrayOf(f2Px, f2Px, f2Px, f2Px, f2Px, f2Px, f2Px, f2Px)
            )
            binding.rvItems.background = bgDrawble

        } else {
            // With department rows present, only the first four radii are rounded. The department
            // block below uses the mirror pattern, so the two blocks meet with square edges.
            val bgDrawble = AppExt.getGradientDrawable(
                itemBg,
                itemBg,
                floatArrayOf(f2Px, f2Px, f2Px, f2Px, 0f, 0f, 0f, 0f)
            )
            binding.rvItems.background = bgDrawble

            // Blue tint for the department block, with the same alpha prefix as the detail
            // background.
            val topBg =
                Color.parseColor("#" + AppExt.getHexAlpha(currentAlpha) + "146CFF")
            val toBgDrawble = AppExt.getGradientDrawable(
                topBg,
                topBg,
                floatArrayOf(0f, 0f, 0f, 0f, f2Px, f2Px, f2Px, f2Px)
            )


            binding.rvDept.apply {
                visibility = VISIBLE
                layoutManager = LinearLayoutManager(context)
                // A new FastAdapter is attached on every build. The click handler forwards taps to
                // this view's performClick and returns true to consume them, so row taps act as
                // taps on the whole watermark.
                val fastAdapter = FastAdapter.with(itemAdapter)
                fastAdapter.onClickListener =
                    { view: View?, adapter: IAdapter<WatermarkContentItem>, item: WatermarkContentItem, position: Int ->

                        this@WatermarkViewOld.performClick()
                        true
                    }
                adapter = fastAdapter
                itemAdapter.setNewList(
                    filterList.map {
                        // Text size is (currentSize - 0.5) * 10 + 5. For example, size 1 gives 10
                        // and size 0.5 gives 5. The width in characters is currentWidth truncated
                        // to an Int.
                        WatermarkContentItem(
                            it,
                            isDept = true,
                            valueTextSize = (currentSize - 0.5f) * 10 + 5,
                            valueTextCont = currentWidth.toInt()
                        )
                    }
                )
            }
            binding.rvDept.background = toBgDrawble
        }
    }

    /**
     * 设置底部类容
     */
    private fun initContentItems(waterMarkInfo: DBWatermarkInfo) {
        //过滤出具体的子项
        val listResult =
            waterMarkInfo.htWatermarkDetailList?.filter { customTypes.contains(it.partType) }
                ?.filter { it.switchStatus && it.content.isNullOrEmpty().not() }?.toMutableList()
        // 将 partType 为 custom 的项放到最后
        val customItems = listResult?.filter { it.partType == "custom" }
        // Moves every "custom" part to the end while keeping the relative order on both sides. For
        // example, [custom, address, note] becomes [address, note, custom]. The filters above drop
        // switched-off parts and parts with null or empty content.
        listResult?.removeAll { it.partType == "custom" }
        if (customItems != null) {
            listResult?.addAll(customItems)
        }

        // An empty or null result hides rvItems. initTop later treats that as no bottom content.
        if (listResult.isNullOrEmpty()) {
            binding.rvItems.visibility = GONE
        } else {
            binding.rvItems.apply {
                visibility = VISIBLE
                layoutManager = LinearLayoutManager(context)
                val fastAdapter = FastAdapter.with(contentItemAdapter)
                fastAdapter.onClickListener =
                    { view: View?, adapter: IAdapter<WatermarkContentItem>, item: WatermarkContentItem, position: Int ->
                        this@WatermarkViewOld.performClick()
                        true
                    }
                adapter = fastAdapter
                contentItemAdapter.setNewList(
                    listResult.map {
                        WatermarkContentItem(
                            it,
                            isDept = false,
                            valueTextSize = (currentSize - 0.5f) * 10 + 5,
                            valueTextCont = currentWidth.toInt()
                        )
                    }
                )
            }
        }
    }


    /**
     * 更草顶部文字
     */
    private fun initTop(waterMarkInfo: DBWatermarkInfo) {
        // Builds the title bar. Its left colour uses AppExt.getTitleAlpha of the alpha, and its
        // right colour uses the plain alpha, giving a two-colour gradient.
        val f2Px = AppExt.forDp2Px(context, (currentSize + 0.5f) * 3).toFloat()
        val currentTitleAlpha = AppExt.getTitleAlpha(currentAlpha)
        val toColorLeft =
            "#" + AppExt.getHexAlpha(currentTitleAlpha) + "1439FF"
        val toColorRight =
            "#" + AppExt.getHexAlpha(currentAlpha) + "146CFF"
        LogUtil.d("新版水印 当前左边颜色:${toColorLeft} 右边颜色:${toColorRight}")



        // Only the first "logo" part and the first "date_desc" part are considered. Any later
        // duplicates are ignored.
        val itemLogo = waterMarkInfo.htWatermarkDetailList?.firstOrNull { it.partType == "logo" }
        val itemDateTime =
            waterMarkInfo.htWatermarkDetailList?.firstOrNull { it.partType == "date_desc" }

        // A logo counts as shown only if it is switched on and has either a non-empty content or a
        // non-empty logoUrl.
        val showLogo = (itemLogo != null &&
                itemLogo.switchStatus &&
                (itemLogo.content.isNullOrEmpty()
                    .not() || itemLogo.logoUrl.isNullOrEmpty().not()))

        //判断 是显示logo 还是 时间
        if (showLogo || (itemDateTime?.switchStatus == true)) {
            binding.llTitle.visibility = VISIBLE
            binding.tvCreateTime.visibility = VISIBLE
            // The date only needs its switch to be on. Its text is looked up again through
            // getPartByType and falls back to an empty string when the content is null.
            if (itemDateTime?.switchStatus == true) {
                binding.tvCreateTime.text =
                    waterMarkInfo.getPartByType("date_desc")?.content ?: ""
            } else {
                binding.tvCreateTime.text = ""
            }


            // Relies on the earlier init steps having set these visibilities. Without bottom
            // content, the title bar rounds all of its corners.
            val bottomIsShow =
                binding.rvItems.visibility == VISIBLE || binding.rvDept.visibility == VISIBLE
            val bgDrawble = if (bottomIsShow) {
                //布局存在部分内容时
                AppExt.getGradientDrawable(
                    Color.parseColor(toColorLeft),
                    Color.parseColor(toColorRight),
                    floatArrayOf(f2Px, f2Px, f2Px, f2Px, 0f, 0f, 0f, 0f)
                )
            } else {
                //底部内容都不存在时
                AppExt.getGradientDrawable(
                    Color.parseColor(toColorLeft),
                    Color.parseColor(toColorRight),
                    floatArrayOf(f2Px, f2Px, f2Px, f2Px, f2Px, f2Px, f2Px, f2Px)
                )
            }
            binding.llTitle.background = bgDrawble

            if (showLogo) {
                binding.flLogo.visibility = VISIBLE
                binding.logoBg.visibility = VISIBLE
                // logoUrl wins when it is non-empty. Otherwise, content starting with "http" is
                // loaded as is, and any other content is turned into a path by
                // nameToWaterLogoPath.
                val logoPath = itemLogo?.logoUrl.takeIf { it.isNullOrEmpty().not() }
                    ?: (itemLogo?.content.takeIf { it.isNullOrEmpty().not() }?.let {
                        if (it.startsWith("http")) {
                            it
                        } else {
                            it.nameToWaterLogoPath()
                        }
                    })
                // Reports true even without an image, so the load result never waits on a missing
                // logo.
                if (logoPath.isNullOrEmpty()) {
                    LogUtil.d("当前 水印图片 地址是空的")
                    onAllDataLoaded?.onLoadResult(true)
                } else {
                    // Loads asynchronously and tied to the view's context. The success and failure
                    // callbacks both report true, so the listener fires only after the logo
                    // attempt ends, whatever its outcome.
                    Glide.with(context).asBitmap().load(logoPath).into(object :
                        CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.ivLogo.setImageBitmap(resource)
                            LogUtil.d("当前 水印图片 加载成功啦 $logoPath")
                            onAllDataLoaded?.onLoadResult(true)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            LogUtil.d("当前 水印图片 加载失败啦 $logoPath")
                            onAllDataLoaded?.onLoadResult(true)
                        }

                        // Left empty, so ivLogo keeps the last bitmap when Glide clears the
                        // target.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
                }

            } else {
                // flLogo's visibility is left unchanged here. Only the logo background is hidden,
                // and ivLogo gets the bundled icon_water_gcjl image.
                binding.logoBg.visibility = GONE
                binding.ivLogo.setImageResource(com.callador.cs.R.mipmap.icon_water_gcjl)
                onAllDataLoaded?.onLoadResult(true)
            }

        } else {
            // With neither a logo nor a date, the whole title bar is hidden and the load result is
            // reported at once.
            binding.llTitle.visibility = GONE
            onAllDataLoaded?.onLoadResult(true)
        }
    }

    /**
     * 设置宽高属性
     */
    fun setWaterMarkSizeData(sizeFloat: Float?, widthFloat: Float?) {

        // Rescales every part of the watermark. Either argument may be null to keep its current
        // value, but passing both as null changes nothing.
        if (sizeFloat == null && widthFloat == null) {
            LogUtil.d("新版水印! 警告 当前水印尺寸 大小 参数不合规:$sizeFloat $widthFloat")
            return
        }
        if (sizeFloat != null) {
            currentSize = sizeFloat
        }
        if (widthFloat != null) {
            currentWidth = widthFloat
        }

        // Runs after the fields are updated, because setTopTittleWidth reads currentSize and
        // currentWidth.
        setTopTittleWidth()

        // 设置宽度
        LogUtil.d("新版水印!   当前大小:${currentSize}")
        // An out-of-range width only logs. The minimum width is left as it was, but all later
        // sizing below still runs.
        if (currentWidth > 20 || currentWidth < 6) {
            LogUtil.d("新版水印! 警告 当前水印尺寸 宽度 数据不合规:${currentWidth}")
        } else {
            // The baseline is 66 dp, and the minimum width scales it by currentSize * 2. For
            // example, size 1 gives 132 dp and size 0.5 gives 66 dp.
            val minDefaultLength = AppExt.forDp2Px(context, 66f)                             //默认最小长度是 66dp 不会收到大小影响
            val minLength = currentSize * 2 * minDefaultLength                              //当前计算最小 最窄 长度
            LogUtil.d("新版水印! 当前计算最小 最窄 长度:${minLength}")
            // The maximum is computed only for the log. Only the minimum width is applied to the
            // view.
            val maxLength = (minDefaultLength + AppExt.forDp2Px(
                context,
                5f
            ) * (currentSize * 2) * (currentWidth - 6)) * (currentSize * 2)
            LogUtil.d("新版水印! 当前计算最大 最宽 长度:${maxLength}")
            setMinWidth(minLength.toInt())
        }



        //根据当前字号大小调整最小高度

        //设置顶部 标题的 高度
        val topTittleDefHeight = AppExt.forDp2Px(binding.llTitle.context, 18f)
        // Title minimum height is 18 dp * currentSize * 2 * 3 / 10. For example, size 1 gives 10.8
        // dp. The 24 dp based maximum below is only logged.
        val minHeight = topTittleDefHeight * (currentSize * 2) * 3 / 10
        val maxHeight =
            AppExt.forDp2Px(binding.llTitle.context, 24f) * (currentSize * 2) * 3 / 10
        val layoutCaterGoryParams: LayoutParams =
            binding.llTitle.layoutParams as LayoutParams
        // Mutates the title's existing ConstraintLayout params object instead of assigning a new
        // one.
        layoutCaterGoryParams.matchConstraintMinHeight = minHeight.toInt()
        LogUtil.d("新版水印! 顶部标题栏部分 最小高度:${minHeight} 最大高度:${maxHeight}  maxHeight高度:${binding.llTitle.maxHeight}")

        //设置图片
        val imgDefW = AppExt.forDp2Px(binding.flLogo.context, 30f)
        // Logo frame width is 30 dp * currentSize * 2, and its height is two fifths of the width.
        // For example, size 1 gives 60 dp by 24 dp.
        val imgW = currentSize * 2 * imgDefW
        val imgLayoutCaterGoryParams: LinearLayout.LayoutParams =
            binding.flLogo.layoutParams as LinearLayout.LayoutParams
        imgLayoutCaterGoryParams.width = imgW.toInt()
        imgLayoutCaterGoryParams.height = (imgW * 2 / 5).toInt()
        LogUtil.d("新版水印! 设置图片的宽度:${imgW}")
        binding.flLogo.layoutParams = imgLayoutCaterGoryParams

        //设置时间的字号
        val timeTextSize = 6 + (currentSize - 0.5f) * 10
        // TextView.textSize is in sp. The formula is one point larger than the row text. For
        // example, size 1 gives 11 sp.
        binding.tvCreateTime.textSize = timeTextSize
        LogUtil.d("当前水印 设置的时间字号:${timeTextSize}sp 尺寸参数:$currentSize")
        // 设置中间高度 逐步增加
        val gapViewHeight = currentSize * 2 * AppExt.forDp2Px(context, 2f)
        // The gap view is currentSize * 2 * 2 dp tall. For example, size 1 gives 4 dp.
        LogUtil.d("新版水印! 设置中间过度的高度:${gapViewHeight}")
        val layoutGap: ConstraintLayout.LayoutParams =
            binding.vLogoBottom.layoutParams as ConstraintLayout.LayoutParams
        layoutGap.height = gapViewHeight.toInt()
        //计算最终需要移动的距离
        val marginTopView = layoutGap.height
        binding.vLogoBottom.layoutParams = layoutGap

        //按照中间高度移动ll底部 与 顶部重合
        val layoutBottomLayoutParams: ConstraintLayout.LayoutParams =
            binding.llBottom.layoutParams as ConstraintLayout.LayoutParams
        // A negative top margin equal to the gap height pulls the bottom block up over the gap
        // view, so the two overlap.
        layoutBottomLayoutParams.topMargin = -marginTopView
        binding.llBottom.layoutParams = layoutBottomLayoutParams

        //设置内容上下内边距
        val contentPaddingDef = 2
        // Vertical padding is 2 dp + (currentSize - 0.5) * 2 * 2 dp. For example, size 1 gives 4
        // dp and size 0.5 gives 2 dp. The 0.5 literal makes the result a Double.
        val paddingV =
            AppExt.forDp2Px(binding.rvItems.context, contentPaddingDef.toFloat()) + (currentSize - 0.5) * 2 * AppExt.forDp2Px(
                binding.rvItems.context,
                2f
            )
        binding.rvItems.setPadding(0, paddingV.toInt(), 0, paddingV.toInt())
        LogUtil.d("新版水印! 设置中间内容的paddingV高度:${paddingV}")

        //每一项字号大小计算
        val currentTextCount = 5 + (currentSize - 0.5f) * 10
        // Updates the rows that already exist instead of rebuilding the lists. The text size
        // formula matches the one used when the rows were created.
        itemAdapter.adapterItems.forEach {
            it.updateTextCountSize(
                currentTextCount,
                currentWidth.toInt()
            )
        }
        contentItemAdapter.adapterItems.forEach {
            it.updateTextCountSize(
                currentTextCount,
                currentWidth.toInt()
            )
        }
        // The safe calls skip a list whose adapter was never attached, such as rvItems when
        // setWatermark found no detail rows.
        binding.rvItems.adapter?.notifyDataSetChanged()
        binding.rvDept.adapter?.notifyDataSetChanged()

    }

    /**
     * 设置透明度
     */
    fun setWaterAlpha(newAlpha: Float) {
        // Stores the new alpha so that later rebuilds reuse it.
        currentAlpha = newAlpha
        val currentTitleAlpha = AppExt.getTitleAlpha(newAlpha)
        val toColorLeft =
            "#" + AppExt.getHexAlpha(currentTitleAlpha) + "1439FF"
        val toColorRight =
            "#" + AppExt.getHexAlpha(currentAlpha) + "146CFF"
        LogUtil.d("新版水印 2 当前左边颜色:${toColorLeft} 右边颜色:${toColorRight}")
        // Recolours the existing drawables in place rather than replacing them. The casts assume
        // that initTop and initDeptItems left GradientDrawable backgrounds on these views.
        val bgDrawbleTop = binding.llTitle.background as GradientDrawable
        bgDrawbleTop.setColors(intArrayOf(Color.parseColor(toColorLeft), Color.parseColor(toColorRight)))


        val bottomBG =
            Color.parseColor("#" + AppExt.getHexAlpha(currentAlpha) + "ffffff")
        // The detail block gets a flat white fill with the same alpha prefix.
        val bgDrawbleContent = binding.rvItems.background as GradientDrawable
        bgDrawbleContent.setColors(intArrayOf(bottomBG, bottomBG))

        val topBG =
            Color.parseColor("#" + AppExt.getHexAlpha(currentAlpha) + "146CFF")
        // The department block gets a flat blue fill with the same alpha prefix.
        val bgDrawbleDept = binding.rvDept.background as GradientDrawable
        bgDrawbleDept.setColors(intArrayOf(topBG, topBG))


    }

    /**
     * 设置顶部的 标题过宽内 内容的长度
     */
    private fun setTopTittleWidth() {
        //计算出 当前应该设置的 字户
        val textSize = 5 + (currentSize - 0.5f) * 10
        // Sets the text size first, because the width of one measured "正" depends on it. The name
        // column is then five such widths, and the value column is currentWidth such widths. For
        // example, width 10 gives ten character widths.
        binding.tvItemName.setTextSize(COMPLEX_UNIT_SP, textSize)
        binding.tvItemValue.setTextSize(COMPLEX_UNIT_SP, textSize)
        binding.tvMaohao.setTextSize(COMPLEX_UNIT_SP, textSize)

        // 设置当前的宽度
        val tvItemNameCountW = binding.tvItemName.paint.measureText("正").toInt()
        //设置的字段名称 指定5个汉字的长度
        binding.tvItemName.width = tvItemNameCountW * 5
        //根据计算出来的 字户 设置宽度
        binding.tvItemValue.width = tvItemNameCountW * currentWidth.toInt()

    }

    /**
     * Called by every constructor but does nothing with the attributes or style.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {}

    /**
     * Receives the result of setWatermark. Every call made in this file passes true.
     */
    interface OnAllDataLoaded {
        fun onLoadResult(isAllLoaded: Boolean)
    }
}
