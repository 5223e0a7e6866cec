/*
 * Builds watermark images and stamps them onto photos. One path paints a watermark card straight
 * onto a Canvas from a WaterMarkInfo2. It first measures every enabled part into ItemDrawInfo
 * records that hold text and positions, adding their heights to size a bitmap half the screen
 * wide. It then paints a gradient card, an optional title strip with logo and date, a translucent
 * block for ordinary parts and a blue block for department parts. The other path inflates a layout
 * holding a WatermarkView, measures it and lays it out off-screen, and copies it into a bitmap;
 * the two photo methods decode a file, correct its rotation, scale that copy against the photo
 * width and place it along the bottom edge.
 */
package com.callador.cs.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callador.cs.ChenShouApplication
import com.callador.cs.R
import com.callador.cs.beans.WaterMarkInfo2
import com.callador.cs.beans.WatermarkPart
import com.callador.cs.databinding.TestViewBinding
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.view.WatermarkView
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WatermarkHelper {

    /**
     * Read once, when the object is first used; every dimension field below is resolved from this
     * context's resources at that moment and does not follow later configuration changes.
     */
    val ctx: Context = ChenShouApplication.instance
    private val TAG = "WatermarkHelper"

    private val horGap: Float = ctx.resources.getDimension(R.dimen.dp_10)
    private val lineSpace: Float = ctx.resources.getDimension(R.dimen.dp_2)
    /**
     * Single reference glyph used only for measuring letter width and height; it is never drawn.
     */
    private val cnTxt = "中"
    private val cornerRadius: Float = ctx.resources.getDimension(R.dimen.dp_6)
    private val projectTxt: String = "工程记录"
    /**
     * Height of the title strip; when the title is shown, the item layout starts below it.
     */
    private val topRectH: Float = ctx.resources.getDimension(R.dimen.dp_30)
    /**
     * Width of the logo slot; the logo is centred on half of this width, not inside the white box.
     */
    private val projectNameW: Float = ctx.resources.getDimension(R.dimen.dp_66)

    /**
     * Also measured with projectTxt to fix the width of the label column used by every item.
     */
    private val titlePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = ctx.resources.getDimension(R.dimen.dp_10)
        }
    }
    private val datePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = ctx.resources.getDimension(R.dimen.dp_10)
        }
    }
    private val itemPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = ctx.resources.getDimension(R.dimen.dp_10)
        }
    }

    /**
     * One paint shared by every background fill and kept between calls, so each step resets
     * colour, shader and transfer mode before drawing; a leftover gradient shader would override
     * any flat colour.
     */
    private val bgPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Returns null when the info is null, the global switch is off or every part is off; otherwise
     * measures in one pass, advancing a y cursor, then allocates a bitmap of exactly that height
     * and draws in a second pass. It suspends only while the logo loads through loadBitmap.
     */
    suspend fun generaWatermarkBitmap(
        ctx: Context,
        waterMarkInfo: WaterMarkInfo2?
    ): Bitmap? {
        if (waterMarkInfo == null) return null
        if (!waterMarkInfo.showWatermark) return null //不需要展示全局水印
        val list = waterMarkInfo.partList
        // With every part switched off not even the title is drawn.
        if (!list.any { it.switchStatus }) return null //都关闭了 直接别展示 包括title
        val logo = list.firstOrNull { it.partType == "logo" }
        val dateDesc = waterMarkInfo.getPartByType("date_desc")

        // Bitmap width is half the screen width, e.g. 540 px on a 1080 px screen.
        val widthMax = ScreenUtils.getScreenWidth() / 2f

        val drawItems = arrayListOf<ItemDrawInfo>()
        // The strip appears when the logo is on with non-empty content, or when the date part is
        // on even without a logo.
        val showWatermarkTitle = (logo != null && logo.switchStatus && !logo.content.isNullOrEmpty()) ||
                (dateDesc != null && dateDesc.switchStatus)
        // Running y cursor for layout; it starts below the strip when one is shown.
        var ref_current_y = if (showWatermarkTitle) topRectH else 0f

        val rect = Rect()
        titlePaint.getTextBounds(projectTxt, 0, projectTxt.length, rect)
        // Label column width: pixel width of projectTxt plus 10, so every item's label is spread
        // across the same width and the colons line up.
        val titlePaddingGap = rect.right - rect.left + 10

        // Logo and date go to the title; department types from WatermarkView.deptTypes form a
        // second block; disabled or empty parts are dropped from both lists.
        val normalItems =
            list
                .filter { it.partType != "logo" && it.partType != "date_desc" && !WatermarkView.deptTypes.contains(it.partType) }
                .filter { it.switchStatus && !it.content.isNullOrEmpty() }
        val deptItems =
            list.filter { WatermarkView.deptTypes.contains(it.partType) }
                .filter { it.switchStatus && !it.content.isNullOrEmpty() }

        // Pushes the first line down by the corner radius so it clears the rounded top corners.
        ref_current_y += cornerRadius

        // A part for which measureDrawItem returns null is skipped without moving the cursor.
        normalItems.forEachIndexed { i, item ->
            val drawItem = measureDrawItem(
                item,
                12f,
                ref_current_y,
                titlePaddingGap.toFloat(),
                widthMax - 12f,
                itemPaint
            ) ?: return@forEachIndexed
            drawItems.add(drawItem)
            ref_current_y += drawItem.itemHeight + lineSpace
        }
        // Boundary between the two blocks: bottom of the translucent shape and top of the blue
        // block.
        val ref_secondG = ref_current_y
        ref_current_y += lineSpace

        val drawGroups = arrayListOf<ItemDrawInfo>()
        deptItems.forEachIndexed { i, item ->
            val drawItem = measureDrawItem(
                item,
                12f,
                ref_current_y,
                titlePaddingGap.toFloat(),
                widthMax - 12f,
                itemPaint
            ) ?: return@forEachIndexed
            drawGroups.add(drawItem)
            ref_current_y += drawItem.itemHeight + lineSpace
        }
        // After the closing gap the cursor equals the full bitmap height.
        ref_current_y += lineSpace

        //正真的绘制
        val bitmap =
            Bitmap.createBitmap(widthMax.toInt(), ref_current_y.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)


        //绘制背景
        val blue_cc = Color.parseColor("#cc1439ff")
        val blue_b3 = Color.parseColor("#b3146cff")
        // Gradient runs from the top-left corner to (widthMax, topRectH) and is clamped past that,
        // so everything below the strip shows the end colour.
        val shader: Shader = LinearGradient(
            0f, 0f, widthMax,
            topRectH, blue_cc, blue_b3,
            Shader.TileMode.CLAMP
        )
        // Clears the SRC transfer mode that later steps of an earlier call left on this shared
        // paint, so the card blends normally.
        bgPaint.color = Color.BLACK
        bgPaint.xfermode = null
        bgPaint.shader = shader

        // The whole card is one rounded rectangle; the later blocks are painted over it.
        canvas.drawRoundRect(
            0f, 0f, widthMax,
            ref_current_y,
            cornerRadius, cornerRadius, bgPaint
        )


        //绘制工程名称 和日期
        if (showWatermarkTitle) {
            // X where the date column starts: 20 plus the label width plus horGap; it is also the
            // right edge of the white logo box.
            val txt_start_x =
                20f + (rect.right - rect.left) + horGap
            val verticalMargin =
                ctx.resources.getDimensionPixelSize(R.dimen.dp_3)
            // Built whenever the strip is shown: left holds the label at its centred baseline,
            // rightList the wrapped date lines.
            val dateData = measureTitleDrawItem(
                TimeUtil.getTimeDescription(waterMarkInfo.lastModifyTime),
                topRectH,
                20f,
                txt_start_x,
                widthMax
            )
            //logo项目名称
            if (logo == null || !logo.switchStatus || logo.content.isNullOrEmpty()) {
                // Without a usable logo the text label fills the slot instead.
                dateData.left.forEach {
                    canvas.drawText(it.first, it.second.x, it.second.y, titlePaint)
                }
            } else {
                // Logo box is the slot width and strip height, each reduced by the margin on both
                // sides.
                val w = projectNameW - 2 * verticalMargin
                val h = (topRectH - 2 * verticalMargin)
                val logoBitmap = loadBitmap(
                    ctx,
                    logo.content,
                    w.toInt(),
                    h.toInt()
                )
                // If the logo fails to load the slot stays empty; the text label is not drawn in
                // its place.
                if (logoBitmap != null) {//防止null造成的err
                    val white_rect = RectF(
                        12f,
                        verticalMargin.toFloat(),
                        txt_start_x - verticalMargin,
                        topRectH - verticalMargin.toFloat()
                    )
                    bgPaint.color = Color.WHITE
                    bgPaint.shader = null
                    //画白色背景
                    canvas.drawRect(white_rect, bgPaint)

                    // Uniform fit into the box, e.g. box 180x80 and logo 400x100 gives min(0.45,
                    // 0.8) = 0.45, so 180x45.
                    val scaleLogo = Math.min(w / logoBitmap.width, h / logoBitmap.height)
                    val scaleW = logoBitmap.width * scaleLogo
                    val scaleH = logoBitmap.height * scaleLogo
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        logoBitmap,
                        scaleW.toInt(),
                        scaleH.toInt(),
                        true
                    )

                    // Centred on projectNameW/2 and topRectH/2, independent of where the white box
                    // begins.
                    canvas.drawBitmap(scaledBitmap, projectNameW/2 - scaleW/2, topRectH/2 - scaleH / 2,  null)
                }

            }
            //日期时间
            if (dateDesc != null && dateDesc.switchStatus) {
                // Date lines are drawn only when the date part is on, even though they were always
                // measured.
                dateData.rightList.forEach {
                    canvas.drawText(it.first, it.second.x, it.second.y, datePaint)
                }
            }
        }


        bgPaint.apply {
            color = Color.parseColor("#b3ffffff")
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            setShader(null)
        }

        //绘制顶部的圆角背景
        val roundRadiusArr =
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                0f,
                0f
            )
        // Radii are four x/y pairs clockwise from top-left, so only the two top corners are
        // rounded.
        val shape = RoundRectShape(roundRadiusArr, null, null)
        // Covers the ordinary items: from below the strip, or from the top when there is none,
        // down to ref_secondG.
        val shapeDrawable = ShapeDrawable(shape).apply {
            setBounds(
                0,
                if (showWatermarkTitle) topRectH.toInt() else 0,
                widthMax.toInt(),
                ref_secondG.toInt()
            )
        }
        val heightPaint = shapeDrawable.paint
        heightPaint.apply {
            color = Color.parseColor("#b3ffffff")
            // SRC replaces the pixels beneath instead of blending, so this block takes exactly
            // this semi-transparent colour rather than mixing with the gradient.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }
        shapeDrawable.draw(canvas)

        itemPaint.color = Color.BLACK
        // Label characters are drawn one by one at their spread positions; the last one gets a
        // full-width colon.
        drawItems.forEach {
            it.left.forEachIndexed { index, pair ->
                canvas.drawText(
                    if (index == it.left.lastIndex) "${pair.first}：" else pair.first,
                    pair.second.x,
                    pair.second.y,
                    itemPaint
                )
            }
            it.rightList.forEach {
                canvas.drawText(it.first, it.second.x, it.second.y, itemPaint)
            }
        }


        // Department block: flat blue written with SRC from ref_secondG to the bottom, replacing
        // the gradient there.
        bgPaint.apply {
            color = Color.parseColor("#b3146CFF")
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            setShader(null)
        }
        //画建工的日记项
        canvas.drawRoundRect(
            0f, ref_secondG, widthMax,
            ref_current_y,
            cornerRadius, cornerRadius, bgPaint
        )
        // Department text is white so it shows on the blue block.
        itemPaint.color = Color.WHITE
        drawGroups.forEach {
            it.left.forEachIndexed { index, pair ->
                canvas.drawText(
                    if (index == it.left.lastIndex) "${pair.first}：" else pair.first,
                    pair.second.x,
                    pair.second.y,
                    itemPaint
                )
            }
            it.rightList.forEach {
                canvas.drawText(it.first, it.second.x, it.second.y, itemPaint)
            }
        }

        return bitmap
    }

    /**
     * @param maxItemW 图片总共的宽
     */
    private fun measureTitleDrawItem(
        dateTxt: String,
        titleH: Float,
        leftStartX: Float,
        rightTxtStartX: Float,
        maxItemW: Float
    ): ItemDrawInfo {
        // Places the label at the vertical centre of the strip and wraps the date text to fit
        // between rightTxtStartX and maxItemW, centring the date block vertically; the returned
        // height is the larger of strip and date block.
        val rect = Rect()
        titlePaint.getTextBounds(cnTxt, 0, 1, rect)
        val fontMetrics = titlePaint.fontMetrics
        val letterW = rect.right - rect.left
        val letterH = rect.bottom - rect.top

        val left_items = arrayListOf<Pair<String, PointF>>()
        val baseBarWl = getBaseline(titlePaint)
        // getBaseline gives the offset from the vertical centre to the baseline, so this centres
        // the label in the strip.
        val start_y = titleH / 2 + baseBarWl
        //画工程记录
        left_items.add(
            Pair(
                projectTxt,
                PointF(leftStartX, start_y)
            )
        )


        //日期 可多行  "xxxxx" 可能有换行符 转换成多行
        val splitTxt = dateTxt.split("\n")
        // Each explicit line is kept whole if it fits; otherwise it is wrapped greedily: when the
        // text from lineStart up to index+1 would overflow, the line is cut before index and a new
        // one starts at index.
        val items = splitTxt.map { item ->
            if (datePaint.measureText(item) + rightTxtStartX <= maxItemW) {
                mutableListOf(item)
            } else {
                val breakPoints = arrayListOf<Int>()
                val result = arrayListOf<String>()
                var lineStart = 0
                item.forEachIndexed { index, c ->
                    if (datePaint.measureText(item, lineStart, index + 1) + rightTxtStartX > maxItemW) {
                        breakPoints.add(index)
                        result.add(item.substring(lineStart, index))
                        lineStart = index
                        // If the overflowing character is the last one, the else branch cannot
                        // run, so the remainder is added here.
                        if (index == item.lastIndex) result.add(item.substring(lineStart, item.length))
                    } else if (index == item.lastIndex) {
                        result.add(item.substring(lineStart, item.length))
                    }
                }
                result
            }
        }.flatten()

        val vDate = Rect()
        datePaint.getTextBounds(cnTxt, 0, 1, vDate)
        val dateLetterH = vDate.bottom - vDate.top

        // Height of n date lines plus the gaps, e.g. 2 lines of 10 px glyphs with lineSpace 2
        // gives 22.
        val dateH =
            if (items.isEmpty()) 0f else dateLetterH * items.size + (items.size - 1) * lineSpace
        val totalH = Math.max(titleH, dateH)
        // First baseline: top of the centred block, (titleH - dateH)/2, plus half a glyph plus the
        // baseline offset; later lines step by lineSpace plus titlePaint's glyph height.
        var start_y1: Float = (titleH - dateH) / 2 + dateLetterH / 2 + getBaseline(datePaint)

        val right_items = arrayListOf<Pair<String, PointF>>()
        items.forEachIndexed { index, s ->
            if (index > 0) start_y1 += (lineSpace + letterH)
            right_items.add(
                Pair(
                    s,
                    PointF(
                        rightTxtStartX,
                        start_y1
                    )
                )
            )
        }
        return ItemDrawInfo(left_items, right_items, totalH)
    }

    /**
     * @param maxItemW 图片总共的宽
     */
    private fun measureDrawItem(
        part: WatermarkPart,
        leftStartX: Float,
        itemTopY: Float,
        maxLeftLetterW: Float,
        maxItemW: Float,
        txtPaint: Paint
    ): ItemDrawInfo? {
        // Returns null when content is null, blank or switched off; otherwise spreads the label
        // over maxLeftLetterW and wraps the content from 30 px past the label column.
        val left = part.displayLabel
        val item = part.content ?: return null
        if (!part.switchStatus || item.isNullOrBlank()) return null
        val rect = Rect()
        txtPaint.getTextBounds(left, 0, left.length, rect)
        val letterW = rect.right - rect.left
        val letterH = rect.bottom - rect.top

        val letter_starts = getLeftCharsStartX(maxLeftLetterW, left, leftStartX, txtPaint)
        val lines = arrayListOf<Pair<String, PointF>>()
        // rect.top is negative, above the baseline, so subtracting it puts the top of the label
        // glyphs at itemTopY.
        val start_y = itemTopY - rect.top
        left.forEachIndexed { i, s ->
            lines.add(
                Pair(
                    left[i].toString(),
                    PointF(
                        letter_starts[i],
                        start_y
                    )
                )
            )
        }

        val leftTagDivierW = 30
        // Content x, e.g. 12 + 50 + 30 = 92.
        val appendX: Float = leftStartX + maxLeftLetterW + leftTagDivierW // right txt start x
        val splitTxt = item.split("\n")
        // Same greedy wrapping as the date lines in measureTitleDrawItem.
        val items = splitTxt.map { item ->
            if (txtPaint.measureText(item) + appendX <= maxItemW) {
                mutableListOf(item)
            } else {
                val breakPoints = arrayListOf<Int>()
                val result = arrayListOf<String>()
                var lineStart = 0
                item.forEachIndexed { index, c ->
                    if (appendX + txtPaint.measureText(item, lineStart, index + 1) > maxItemW) {
                        breakPoints.add(index)
                        result.add(item.substring(lineStart, index))
                        lineStart = index
                        if (index == item.lastIndex) result.add(item.substring(lineStart, item.length))
                    } else if (index == item.lastIndex) {
                        result.add(item.substring(lineStart, item.length))
                    }
                }
                result
            }
        }.flatten()

        var start_y1 = start_y
        val right_items = arrayListOf<Pair<String, PointF>>()
        items.forEachIndexed { index, s ->
            if (index > 0) start_y1 += (lineSpace + letterH)
            right_items.add(
                Pair(
                    s,
                    PointF(
                        appendX,
                        start_y1
                    )
                )
            )
        }

        // Height uses the label's glyph height per line, e.g. letterH 12, 3 lines, lineSpace 2
        // gives 40; it is at least one line.
        return ItemDrawInfo(
            lines, right_items,
            Math.max(
                letterH.toFloat(),
                letterH * items.size + (items.size - 1) * lineSpace
            )
        )
    }

    /**
     * Spreads a label over maxLetterW: the first char sits at startX, the last ends at startX +
     * maxLetterW, and the middle chars are evenly spaced, treating every char as wide as the
     * reference glyph. E.g. width 40, glyph 10, 3 letters: gap (40 - 30)/2 = 5, so x = 0, 15, 30.
     */
    private fun getLeftCharsStartX(
        maxLetterW: Float,
        letters: String,
        startX: Float,
        paint: Paint
    ): List<Float> {
        val letterStart = arrayListOf<Float>()
        val fontLetterW = paint.measureText(cnTxt)
        val paddingDetail =
            (maxLetterW - fontLetterW * letters.length) / (letters.length - 1)
        for (i in letters.indices) {
            if (i == 0) letterStart.add(startX)
            else if (i == letters.lastIndex) letterStart.add(startX + maxLetterW - fontLetterW)
            else letterStart.add(startX + i * (paddingDetail + fontLetterW))
        }

        return letterStart
    }

    private fun getBaseline(p: Paint): Float {
        val fontMetrics = p.fontMetrics
        // Half the ascent-to-descent height minus descent; added to a centre y it yields the
        // baseline that centres the text. E.g. ascent -9, descent 3 gives 6 - 3 = 3.
        return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent
    }


    /**
     * Decodes the file at most at screen size, rotates it by its EXIF angle, looks up the file's
     * watermark record, renders it through generaWatermarkByXml on Main, then scales and places
     * it; it returns the plain photo when no watermark is produced.
     */
    suspend fun generatePhotoWithWatermark(
        coroutineScope: CoroutineScope,
        srcFile: File
    ): Bitmap? {
        var sourceBitmap: Bitmap? = null
        // Files ImageUtils does not see as images return null before any decoding.
        sourceBitmap = if (!ImageUtils.isImage(srcFile)) return null
        else {
            LogUtil.i("生成的图片-5--" + srcFile.absolutePath + " ")
            ImageUtils.getBitmap(srcFile, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        }
        LogUtil.i("生成的图片-4--" + sourceBitmap?.height + " +  --  + " + sourceBitmap?.width)

        sourceBitmap = if (sourceBitmap != null) {
            // Reads the EXIF rotation; rotate is called with recycle true, so the unrotated bitmap
            // is freed and replaced.
            var angle = ImageUtils.getRotateDegree(srcFile.path)
            LogUtil.i("生成的图片-3--$angle")
            if(angle > 0) {
                ImageUtils.rotate(
                    sourceBitmap, angle,
                    sourceBitmap.width.toFloat() / 2, sourceBitmap.height.toFloat() / 2, true
                )
            } else sourceBitmap
        } else sourceBitmap

        sourceBitmap ?: return null
        val waterMark = PhotoWaterMarkManager.getWaterMarkByFile(coroutineScope, srcFile)
        val isWatermark = waterMark?.htWatermarkInfo?.watermarkSwitch
        val watermarkId = waterMark?.htWatermarkInfo?.id
        LogUtil.d("当前照片是否需要合成水印:$isWatermark :$watermarkId")
        //先添加水印 缩放 靠左靠右

        val generateBitmap =
            if (waterMark?.htWatermarkInfo?.watermarkSwitch == true) withContext(Dispatchers.Main) {
                // Inflating and drawing views runs on the main thread, so the render switches
                // there.
                generaWatermarkByXml(coroutineScope, ctx, waterMark)
            } else null
        //默认是原图宽的一半
        var suitableWatermarkW = (sourceBitmap.width / 10) * 5f
        // Integer division runs first, e.g. width 4032 gives 403 * 5 = 2015; a ratio of 0.8 makes
        // it 1612; a missing ratio keeps 1.
        suitableWatermarkW *= waterMark?.htWatermarkInfo?.ratio ?: 1f
        val result = if (generateBitmap == null) {
            LogUtil.d("分享 没有合成水印 合成失败 或者不用展示水印")
            sourceBitmap
        } else {
            LogUtil.d("分享 已经合成水印 合成成功 当前缩放尺寸:$suitableWatermarkW")

            // Factor that brings the render to the target width, e.g. 2015 / 800 ≈ 2.52, applied
            // on both axes to keep its proportions.
            val scale = suitableWatermarkW / generateBitmap.width
            // 5 dp inset from the photo edges in this variant.
            val margin = ctx.resources.getDimensionPixelSize(R.dimen.dp_5)
            val watermarkZoomed =
                ImageUtils.scale(
                    generateBitmap,
                    scale.toFloat(),
                    scale.toFloat()
                ) // 缩放

            // Location 0 is bottom-left, 1 bottom-centre, and any other value or null
            // bottom-right; the y is always the bottom edge minus the margin.
            val watermarked = when (waterMark?.htWatermarkInfo?.watermarkLocation) {
                0 -> {
                    ImageUtils.addImageWatermark(
                        sourceBitmap,
                        watermarkZoomed,
                        margin,
                        sourceBitmap.height - watermarkZoomed.height - margin,
                        255,
                        true
                    ).apply {
                        LogUtil.i("生成的图片---" + (sourceBitmap.height - watermarkZoomed.height - margin))
                        LogUtil.i("生成的图片--margin-" + margin)
                    }
                }

                1 -> {
                    ImageUtils.addImageWatermark(
                        sourceBitmap,
                        watermarkZoomed,
                        sourceBitmap.width / 2 - (watermarkZoomed.width / 2),
                        sourceBitmap.height - watermarkZoomed.height - margin,
                        255,
                        true,
                    )

                }

                else -> {
                    ImageUtils.addImageWatermark(
                        sourceBitmap,
                        watermarkZoomed,
                        sourceBitmap.width - watermarkZoomed.width - margin,
                        sourceBitmap.height - watermarkZoomed.height - margin,
                        255,
                        true
                    )

                }
            }
            sourceBitmap.recycle()
            watermarked
        } // 添加水印
        return result
    }

    /**
     * Same flow as generatePhotoWithWatermark, but it decodes the file at full size and uses a 15
     * dp margin.
     */
    suspend fun generatePhotoWithWatermark2Save(
        coroutineScope: CoroutineScope,
        srcFile: File
    ): Bitmap? {
        var sourceBitmap: Bitmap? = null
        sourceBitmap = if (!ImageUtils.isImage(srcFile)) return null
        else {
            LogUtil.i("生成的图片-5--" + srcFile.absolutePath + " ")
            ImageUtils.getBitmap(srcFile)
        }
        LogUtil.i("生成的图片-4--" + sourceBitmap?.height + " +  --  + " + sourceBitmap?.width)

        sourceBitmap = if (sourceBitmap != null) {
            var angle = ImageUtils.getRotateDegree(srcFile.path)
            LogUtil.i("生成的图片-3--$angle")
            if(angle > 0) {
                ImageUtils.rotate(
                    sourceBitmap, angle,
                    sourceBitmap.width.toFloat() / 2, sourceBitmap.height.toFloat() / 2, true
                )
            } else sourceBitmap
        } else sourceBitmap

        sourceBitmap ?: return null
        val waterMark = PhotoWaterMarkManager.getWaterMarkByFile(coroutineScope, srcFile)
        val isWatermark = waterMark?.htWatermarkInfo?.watermarkSwitch
        val watermarkId = waterMark?.htWatermarkInfo?.id
        LogUtil.d("当前照片是否需要合成水印:$isWatermark :$watermarkId")
        //先添加水印 缩放 靠左靠右

        val generateBitmap =
            if (waterMark?.htWatermarkInfo?.watermarkSwitch == true) withContext(Dispatchers.Main) {
                generaWatermarkByXml(coroutineScope, ctx, waterMark)
            } else null
        //默认是原图宽的一半
        var suitableWatermarkW = (sourceBitmap.width / 10) * 5f
        suitableWatermarkW *= waterMark?.htWatermarkInfo?.ratio ?: 1f
        val result = if (generateBitmap == null) {
            LogUtil.d("分享 没有合成水印 合成失败 或者不用展示水印")
            sourceBitmap
        } else {
            LogUtil.d("分享 已经合成水印 合成成功 当前缩放尺寸:$suitableWatermarkW")

            val scale = suitableWatermarkW / generateBitmap.width
            val margin = ctx.resources.getDimensionPixelSize(R.dimen.dp_15)
            val watermarkZoomed =
                ImageUtils.scale(
                    generateBitmap,
                    scale.toFloat(),
                    scale.toFloat()
                ) // 缩放

            val watermarked = when (waterMark?.htWatermarkInfo?.watermarkLocation) {
                0 -> {
                    ImageUtils.addImageWatermark(
                        sourceBitmap,
                        watermarkZoomed,
                        margin,
                        sourceBitmap.height - watermarkZoomed.height - margin,
                        255,
                        true
                    ).apply {
                        LogUtil.i("生成的图片---" + (sourceBitmap.height - watermarkZoomed.height - margin))
                        LogUtil.i("生成的图片--margin-" + margin)
                    }
                }

                1 -> {
                    ImageUtils.addImageWatermark(
                        sourceBitmap,
                        watermarkZoomed,
                        sourceBitmap.width / 2 - (watermarkZoomed.width / 2),
                        sourceBitmap.height - watermarkZoomed.height - margin,
                        255,
                        true,
                    )

                }

                else -> {
                    ImageUtils.addImageWatermark(
                        sourceBitmap,
                        watermarkZoomed,
                        sourceBitmap.width - watermarkZoomed.width - margin,
                        sourceBitmap.height - watermarkZoomed.height - margin,
                        255,
                        true
                    )

                }
            }
            sourceBitmap.recycle()
            watermarked
        } // 添加水印
        return result
    }


    /**
     * Turns Glide's callbacks into a suspension that resumes with the bitmap, or with null on
     * failure; preload asks for a bitmap of at most maxW by maxH, and returning false lets Glide
     * carry on as usual.
     */
    suspend fun loadBitmap(ctx: Context, s: String?, maxW: Int, maxH: Int) =
        suspendCoroutine<Bitmap?> { cote ->
            Glide.with(ctx).asBitmap().load(s)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        cote.resume(null)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        cote.resume(resource)
                        return false
                    }
                })
                .preload(maxW, maxH)
        }


    /**
     * Launches on Main in the given scope, resumes with null for null info, otherwise inflates the
     * layout, hands info to its WatermarkView and resumes with the snapshot.
     */
    suspend fun generaWatermarkByXml(
        coroutineScope: CoroutineScope,
        ctx: Context,
        info: DBWatermarkInfo?
    ) = suspendCoroutine<Bitmap?> { cote ->
        coroutineScope.launch(Dispatchers.Main) {
            if (info == null) {
                cote.resume(null)
                return@launch
            }
            val binding = TestViewBinding.inflate(LayoutInflater.from(ctx))
            binding.rl.findViewById<WatermarkView>(R.id.water_mark).setWatermark(info)
            cote.resume(setWaterMarkViewData(binding.root, binding))
        }
    }

    fun setWaterMarkViewData(
        rootView: View,
        binding: TestViewBinding,
    ): Bitmap? {
        // 在生成 Bitmap 之前，需要测量视图
        val childWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        LogUtil.d("新版水印 当前合成水印的宽高:$childWidthSpec-$childHeightSpec")
        // UNSPECIFIED lets the view take its natural size; a view that was never attached has zero
        // width and height until it is measured and then laid out at the origin.
        rootView.measure(childWidthSpec, childHeightSpec)

        rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)

        // 创建并返回 Bitmap
        if (binding.rl.width > 0 && binding.rl.height > 0) {
            // The bitmap matches the laid-out size of the rl view, not the root; if rl is still
            // zero in either direction, null is returned.
            val bitmap =
                Bitmap.createBitmap(binding.rl.width, binding.rl.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.TRANSPARENT) // 清空 Canvas 背景
            binding.rl.draw(canvas)
            return bitmap
        }
        return null
    }
}
