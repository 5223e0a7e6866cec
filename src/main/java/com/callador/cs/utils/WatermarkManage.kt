/*
 * Stores watermark data in one named MMKV store and builds default watermarks. The store holds a
 * logo URL per local logo file, plus per-part-type sets of label and content strings the user
 * entered before. Each history add or remove reads the stored set, changes it in memory and writes
 * the whole set back under the same prefixed key. Default parts come from WatermarkPartDef's type
 * list, with some filled from the login department info.
 */
package com.callador.cs.utils

import com.callador.cs.beans.WaterMarkInfo2
import com.callador.cs.beans.WatermarkPart
import com.callador.cs.annotation.WatermarkPartDef
import com.tencent.mmkv.MMKV
import java.io.File

object WatermarkManage {

    /**
     * All entries share one store; the two prefixes keep label and content histories of one part
     * type apart, while logo entries use the bare file path as key.
     */
    private const val KEY_WATERMARK_MANAGE = "cs_watermark_manage"
    private const val LABEL_PREFIX = "history_label_"
    private const val CONTENT_PREFIX = "history_content_"

    /**
     * Opened on first use, so MMKV must be initialised before any method here runs.
     */
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(KEY_WATERMARK_MANAGE)
    }

    /**
     * 添加LOGO
     */
    fun addLogoUrl(logoFile: File, logoUrl: String) {
        // Keyed by the path string, so a second call for the same path overwrites the stored URL.
        mmkv.encode(logoFile.path, logoUrl)
    }

    /**
     * 获取LOGO的URL
     */
    fun getLogoUrl(logoFile: File): String? {
        return mmkv.decodeString(logoFile.path)
    }

    /**
     * 新增水印文本历史
     */
    fun addLabelHistory(partType: String, label: String) {
        // Blank text is dropped here, though the remove methods have no such check.
        if (label.isBlank()) {
            return
        }
        // A label already present leaves the set unchanged, since a set holds each string once.
        mmkv.encode(LABEL_PREFIX + partType, getLabelHistory(partType).apply {
            add(label)
        })
    }

    /**
     * 获取水印文本历史
     */
    fun getLabelHistory(partType: String): MutableSet<String> {
        // A missing key gives a new empty set; changes to it persist only when written back with
        // encode.
        return mmkv.decodeStringSet(LABEL_PREFIX + partType) ?: mutableSetOf()
    }

    /**
     * 新增水印内容历史
     */
    fun addLabelContentHistory( partType: String,  content: String) {
        if (content.isBlank()) {
            return
        }
        mmkv.encode(CONTENT_PREFIX + partType, getLabelContentHistory(partType).apply {
            add(content)
        })
    }

    /**
     * 获取水印内容历史
     */
    fun getLabelContentHistory(partType: String): MutableSet<String> {
        return mmkv.decodeStringSet(CONTENT_PREFIX + partType) ?: mutableSetOf()
    }

    /**
     * 删除水印文本历史
     */
    fun removeLabelHistory(partType: String, label: String) {
        // Removing an absent string still rewrites the key, and removing the last entry stores an
        // empty set instead of deleting the key as clearLabelHistory does.
        mmkv.encode(LABEL_PREFIX + partType, getLabelHistory(partType).apply {
            remove(label)
        })
    }

    /**
     * 删除水印内容历史
     */
    fun removeContentHistory(partType: String, content: String) {
        mmkv.encode(CONTENT_PREFIX + partType, getLabelContentHistory(partType).apply {
            remove(content)
        })
    }

    /**
     * 清除水印文本历史
     */
    fun clearLabelHistory(partType: String) {
        mmkv.remove(LABEL_PREFIX + partType)
    }

    /**
     * 清除水印内容历史
     */
    fun clearContentHistory(partType: String) {
        mmkv.remove(CONTENT_PREFIX + partType)
    }

    /**
     * Creation and modify times share one timestamp, which is also passed to the parts so the date
     * text matches creation.
     */
    fun generaDefaultWatermark(isCamera: Boolean = false): WaterMarkInfo2 {
        val time = System.currentTimeMillis()
        return WaterMarkInfo2(
            createAt = time,
            lastModifyTime = time,
            partList = generateDefaultWatermarkParts(time)
        )
    }

    /**
     * Builds one part per type, in allTypes() order. For example, "work_unit" takes
     * constructionUnit and "mange_unit" takes controlUnit, each null when no login info is stored.
     */
    fun generateDefaultWatermarkParts(time: Long): MutableList<WatermarkPart> {
        return WatermarkPartDef.allTypes().map {
            when (it) {
                "projectName"-> {
                    WatermarkPart(it, content = SPManagerUtils.getLoginDeptInfo()?.projectName)
                }
                "date_desc" -> WatermarkPart(
                    it,
                    content = WaterMarkInfo2.getTimeDescription(time)
                )
                "work_unit" -> WatermarkPart(
                    it,
                    content = SPManagerUtils.getLoginDeptInfo()?.constructionUnit
                )
                "survey_unit" -> WatermarkPart(
                    it,
                    content = SPManagerUtils.getLoginDeptInfo()?.surveyUnit
                )
                "design_unit" -> WatermarkPart(
                    it,
                    content = SPManagerUtils.getLoginDeptInfo()?.designUnit
                )
                "mange_unit" -> WatermarkPart(
                    it,
                    content = SPManagerUtils.getLoginDeptInfo()?.controlUnit
                )
                "build_unit" -> WatermarkPart(
                    it,
                    content = SPManagerUtils.getLoginDeptInfo()?.builder
                )
                else -> WatermarkPart(it)
            }
        }.toMutableList().apply {
            // Turns on five types, date_desc among them; the other parts keep WatermarkPart's
            // switch value.
            forEach {
                when(it.partType){
                    "work_content",
                    "address",
                    "weather_desc",
                    "date_desc",
                    "work_area" -> it.switchStatus = true
                }
            }
        }
    }
}
