package com.callador.cs.ui.compose

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.beans.event.ImageEditEvent
import com.callador.cs.beans.event.ImagePreviewEditEvent
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.ui.base.BaseComposeActivity
import com.callador.cs.ui.compose.ui.theme.ChenShouTheme
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.pathToName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/**
 * 功能描述: 照片标记（在照片上画笔标注后保存）
 *
 * 标记后的照片另存为照片目录下的新文件，原照片保留；原照片在相册里时新照片也入相册，带一份原照片的水印。
 * should_replace_origin_photo 为 true 且给了记录内容（daily_record_id）时，记录里的原照片换成新照片，
 * 结果以 ImagePreviewEditEvent 送回单张预览页；其余情况以 ImageEditEvent 送回打开标记的页面。
 */
class ImageEditActivity : BaseComposeActivity() {

    private val photoPath: String by lazy {
        intent.extras?.getString(KEY_IMAGE_EDIT_PHOTO_PATH) ?: ""
    }

    private val shouldReplaceOriginPhoto: Boolean by lazy {
        intent.extras?.getBoolean(KEY_SHOULD_REPLACE_ORIGIN_PHOTO, false) ?: false
    }

    private val dbType: Int by lazy {
        intent.extras?.getInt("db_type", 0) ?: 0
    }

    /**
     * 照片所在的记录内容 id（单张预览页传入）
     */
    private val recordDetailId: String? by lazy {
        intent.extras?.getString("daily_record_id")
    }

    /**
     * 已画的笔画，坐标为照片像素坐标
     */
    internal val strokes = mutableStateListOf<MarkStroke>()
    private val penColor = mutableStateOf(PEN_COLORS[0])
    private val saving = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(false)
        val bitmap = if (photoPath.isEmpty()) null else BitmapFactory.decodeFile(photoPath)
        if (bitmap == null) {
            ToastUtils.showShort("图片数据有误")
            finish()
            return
        }
        setContent {
            ChenShouTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black)
                ) {
                    TopBar()
                    MarkCanvas(bitmap, Modifier.weight(1f).fillMaxWidth())
                    BottomBar()
                }
            }
        }
    }

    @Composable
    private fun TopBar() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = { finish() }) {
                Text(text = "取消", color = Color.White, fontSize = 16.sp)
            }
            Text(text = "标记", color = Color.White, fontSize = 17.sp)
            TextButton(
                onClick = { save() },
                enabled = !saving.value
            ) {
                Text(text = "完成", color = Color(0xFF148DFF), fontSize = 16.sp)
            }
        }
    }

    @Composable
    private fun MarkCanvas(bitmap: Bitmap, modifier: Modifier) {
        val image = bitmap.asImageBitmap()
        // The live stroke being drawn, in photo pixels.
        val current = remember { mutableStateListOf<Offset>() }
        // Set while drawing, read by the touch handler; not state, so drawing does not recompose.
        val fit = remember { FitInfo() }
        Box(modifier = modifier) {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        detectDragGestures(
                            onDragStart = { p ->
                                current.clear()
                                current.add(fit.toPhoto(p))
                            },
                            onDrag = { change, _ ->
                                current.add(fit.toPhoto(change.position))
                            },
                            onDragEnd = {
                                if (current.isNotEmpty()) {
                                    strokes.add(
                                        MarkStroke(
                                            penColor.value.toArgb(),
                                            PEN_WIDTH_DP * density / fit.scale,
                                            current.toList()
                                        )
                                    )
                                }
                                current.clear()
                            }
                        )
                    }
            ) {
                // The photo is fitted into the canvas and centred; strokes share its transform.
                val scale = minOf(size.width / bitmap.width, size.height / bitmap.height)
                val left = (size.width - bitmap.width * scale) / 2
                val top = (size.height - bitmap.height * scale) / 2
                fit.scale = scale
                fit.topLeft = Offset(left, top)
                drawImage(
                    image,
                    dstOffset = IntOffset(left.toInt(), top.toInt()),
                    dstSize = IntSize((bitmap.width * scale).toInt(), (bitmap.height * scale).toInt())
                )
                withTransform({
                    translate(left, top)
                    scale(scale, scale, Offset.Zero)
                }) {
                    strokes.forEach { stroke ->
                        drawPath(
                            stroke.toPath(),
                            Color(stroke.color),
                            style = Stroke(stroke.width, cap = StrokeCap.Round, join = StrokeJoin.Round)
                        )
                    }
                    if (current.isNotEmpty()) {
                        drawPath(
                            MarkStroke(0, 0f, current.toList()).toPath(),
                            penColor.value,
                            style = Stroke(
                                PEN_WIDTH_DP * density / scale,
                                cap = StrokeCap.Round,
                                join = StrokeJoin.Round
                            )
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun BottomBar() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PEN_COLORS.forEach { color ->
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(color, CircleShape)
                        .border(
                            if (penColor.value == color) 2.dp else 0.dp,
                            Color.White,
                            CircleShape
                        )
                        .clickable { penColor.value = color }
                )
            }
            Box(modifier = Modifier.weight(1f))
            TextButton(
                onClick = { if (strokes.isNotEmpty()) strokes.removeAt(strokes.lastIndex) },
                enabled = strokes.isNotEmpty()
            ) {
                Text(text = "撤销", color = Color.White, fontSize = 16.sp)
            }
        }
    }

    /**
     * 保存标记：没有画任何笔画时直接关闭
     */
    internal fun save() {
        if (strokes.isEmpty()) {
            finish()
            return
        }
        saving.value = true
        val marks = strokes.toList()
        lifecycleScope.launch {
            val editedFile = withContext(Dispatchers.IO) {
                val destFile = File(CsFileStorePath.getPhotoDirPath(), "${System.currentTimeMillis()}.jpg")
                if (!drawMarksToFile(photoPath, marks, destFile)) {
                    return@withContext null
                }
                // 原照片在相册里时，新照片也入相册并复制一份原照片的水印
                if (htPhotoAlbumDao.getPhotoAlbumByFileName(photoPath.pathToName()) != null) {
                    PhotoWaterMarkManager.updateEditPhotoByCopy(this, photoPath, destFile)
                }
                destFile
            }
            if (editedFile == null) {
                saving.value = false
                ToastUtils.showShort("保存失败")
                return@launch
            }
            LogUtil.d("照片标记 原照片:$photoPath 新照片:${editedFile.path}")
            val detailId = recordDetailId
            if (shouldReplaceOriginPhoto && !detailId.isNullOrEmpty()) {
                withContext(Dispatchers.IO) {
                    PhotoWaterMarkManager.updateRecordPhotoByEdit(this, photoPath, editedFile.path, detailId, dbType)
                }
                LocalBroadcastUtil.sendLocalBroadcast(Intent("update_record_all_data_by_image1"))
                EventBus.getDefault().post(ImagePreviewEditEvent(photoPath, editedFile.path, detailId))
            } else {
                EventBus.getDefault().post(ImageEditEvent(photoPath, editedFile.path))
            }
            finish()
        }
    }

    companion object {
        const val KEY_IMAGE_EDIT_PHOTO_PATH = "image_edit_photo_path"
        const val KEY_SHOULD_REPLACE_ORIGIN_PHOTO = "should_replace_origin_photo"

        private const val PEN_WIDTH_DP = 4f
        private val PEN_COLORS = listOf(
            Color(0xFFF82626),
            Color(0xFFFFC300),
            Color(0xFF148DFF),
            Color(0xFF2DC06A),
            Color.White,
            Color.Black
        )

        /**
         * 把笔画画到照片上，存为 destFile（JPEG）
         */
        internal fun drawMarksToFile(srcPath: String, marks: List<MarkStroke>, destFile: File): Boolean {
            val src = BitmapFactory.decodeFile(srcPath) ?: return false
            val out = src.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = android.graphics.Canvas(out)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
            }
            marks.forEach { mark ->
                paint.color = mark.color
                paint.strokeWidth = mark.width
                canvas.drawPath(mark.toAndroidPath(), paint)
            }
            destFile.parentFile?.mkdirs()
            return FileOutputStream(destFile).use { os ->
                out.compress(Bitmap.CompressFormat.JPEG, 100, os)
            }
        }
    }
}

/**
 * 一笔标记：颜色、线宽和点，都以照片像素计
 */
internal data class MarkStroke(val color: Int, val width: Float, val points: List<Offset>) {
    fun toPath(): Path = Path().apply {
        points.forEachIndexed { index, p -> if (index == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y) }
        // A tap gives one point; a zero-length segment draws it as a dot.
        if (points.size == 1) lineTo(points[0].x + 0.1f, points[0].y)
    }

    fun toAndroidPath(): android.graphics.Path = android.graphics.Path().apply {
        points.forEachIndexed { index, p -> if (index == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y) }
        if (points.size == 1) lineTo(points[0].x + 0.1f, points[0].y)
    }
}

/**
 * 照片在画布上的缩放和左上角位置
 */
private class FitInfo(var scale: Float = 1f, var topLeft: Offset = Offset.Zero) {
    fun toPhoto(p: Offset): Offset = Offset((p.x - topLeft.x) / scale, (p.y - topLeft.y) / scale)
}
