package com.callador.cs.service

import android.content.Context
import android.graphics.BitmapFactory
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.utils.TimeUtil
import com.callador.cs.utils.nameToPhotoPath
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 把表单(或日常记录)写成 Word 文件: 标题、时间、各项内容和照片, 按顺序排下来。
 * .docx 是几份 xml 的 zip 包, 这里只写 Word 打开它要的那几份。
 */
object FormWord {

    // 图片最宽 15cm (1cm = 360000 EMU), 1 像素按 9525 EMU 算
    private const val MAX_WIDTH = 5400000L
    private const val EMU_PER_PIXEL = 9525L

    /**
     * 生成 id 对应的表单(找不到表单时找日常记录)的 word, 返回文件路径; 都找不到时返回 null
     */
    suspend fun preview(context: Context, id: String): String? = withContext(Dispatchers.IO) {
        // 段落: String 为文字, File 为照片
        val items = mutableListOf<Any>()
        val form = htFormRecordDao.getHtFormRecordById(id)
        val record = if (form == null) htDailyRecordDao.getHtDailyRecordById(id) else null
        when {
            form != null -> {
                items += form.title
                items += TimeUtil.getDateToString(form.createTime, "yyyy-MM-dd HH:mm")
                items.addAll(contentLines(form.content))
                items.addAll(photoFiles(form.photoIds))
            }
            record != null -> {
                items += "日常记录"
                items += TimeUtil.getDateToString(record.createTime, "yyyy-MM-dd HH:mm")
                htDailyRecordDetailDao.loadDetails(record.id).filter { !it.delFlag }.sortedBy { it.sort }.forEach {
                    if (it.type == "1") items.addAll(photoFiles(it.photoIds)) else it.content?.takeIf { c -> c.isNotBlank() }?.let { c -> items += c }
                }
            }
            else -> return@withContext null
        }
        val file = File(context.cacheDir, "word/$id.docx")
        file.parentFile?.mkdirs()
        write(file, items)
        file.absolutePath
    }

    // 表单内容是 H5 页面的 json, 每项写成 "名称：值" 一行; 不是 json 时原样写
    private fun contentLines(content: String?): List<String> {
        if (content.isNullOrBlank()) return emptyList()
        val json = runCatching { JSONObject(content) }.getOrNull() ?: return listOf(content)
        return json.keys().asSequence().map { "$it：${json.opt(it)}" }.toList()
    }

    private suspend fun photoFiles(photoIds: String?): List<File> =
        photoIds?.split(",")?.filter { it.isNotBlank() }?.mapNotNull { htPhotoAlbumDao.getPhotoAlbumById(it) }
            ?.map { File(it.fileName.nameToPhotoPath()) }?.filter { it.isFile } ?: emptyList()

    private fun write(file: File, items: List<Any>) {
        val body = StringBuilder()
        val rels = StringBuilder()
        val images = mutableListOf<Pair<String, File>>()
        items.forEachIndexed { index, item ->
            if (item is File) {
                val n = images.size + 1
                val name = "image$n.${item.extension.lowercase()}"
                images += name to item
                rels.append("<Relationship Id=\"rId$n\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/image\" Target=\"media/$name\"/>")
                body.append(picture(n, item))
            } else {
                // 第一段是标题, 加粗
                val bold = if (index == 0) "<w:rPr><w:b/></w:rPr>" else ""
                body.append("<w:p><w:r>$bold<w:t xml:space=\"preserve\">${escape(item.toString())}</w:t></w:r></w:p>")
            }
        }
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(name: String, text: String) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>$text").toByteArray())
                zip.closeEntry()
            }
            put("[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">" +
                    "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>" +
                    "<Default Extension=\"xml\" ContentType=\"application/xml\"/>" +
                    "<Default Extension=\"jpg\" ContentType=\"image/jpeg\"/><Default Extension=\"jpeg\" ContentType=\"image/jpeg\"/>" +
                    "<Default Extension=\"png\" ContentType=\"image/png\"/>" +
                    "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>")
            put("_rels/.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">" +
                    "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/></Relationships>")
            put("word/_rels/document.xml.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">$rels</Relationships>")
            put("word/document.xml", "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"" +
                    " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"" +
                    " xmlns:wp=\"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing\"" +
                    " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"" +
                    " xmlns:pic=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"><w:body>$body</w:body></w:document>")
            images.forEach { (name, image) ->
                zip.putNextEntry(ZipEntry("word/media/$name"))
                image.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }

    // 一张照片占一段, 按原图比例缩到不超过最大宽度
    private fun picture(n: Int, image: File): String {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(image.absolutePath, options)
        val w = options.outWidth.coerceAtLeast(1) * EMU_PER_PIXEL
        val h = options.outHeight.coerceAtLeast(1) * EMU_PER_PIXEL
        val cx = minOf(w, MAX_WIDTH)
        val cy = h * cx / w
        return "<w:p><w:r><w:drawing><wp:inline><wp:extent cx=\"$cx\" cy=\"$cy\"/><wp:docPr id=\"$n\" name=\"image$n\"/>" +
                "<a:graphic><a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"><pic:pic>" +
                "<pic:nvPicPr><pic:cNvPr id=\"$n\" name=\"image$n\"/><pic:cNvPicPr/></pic:nvPicPr>" +
                "<pic:blipFill><a:blip r:embed=\"rId$n\"/><a:stretch><a:fillRect/></a:stretch></pic:blipFill>" +
                "<pic:spPr><a:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"$cx\" cy=\"$cy\"/></a:xfrm><a:prstGeom prst=\"rect\"/></pic:spPr>" +
                "</pic:pic></a:graphicData></a:graphic></wp:inline></w:drawing></w:r></w:p>"
    }

    private fun escape(text: String) =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
