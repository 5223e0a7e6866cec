/*
 * Describes one watermark line item: its type key, an on/off switch, a label, content, an optional
 * custom id and an edited flag. It is Parcelable, so it can be passed between components. Equality
 * uses only partType and customTypeId, so two parts that differ in label or content still compare
 * equal. When the user label is blank, displayLabel falls back to a fixed label for each known
 * type.
 */
package com.callador.cs.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WatermarkPart(
    var partType: String,
    var switchStatus: Boolean = false,
    var label: String = "",
    var content: String? = null,
    var customTypeId: Long? = null, // 仅当 partType=custom 的时候有值
    var isEdited: Boolean = false,
) :
    Parcelable {

    /**
     * Overwrites all six fields of this instance, unlike the generated copy(), which returns a new
     * object. Any holder of this reference sees the change.
     */
    fun copy(from: WatermarkPart) {
        this.partType = from.partType
        this.switchStatus = from.switchStatus
        this.label = from.label
        this.content = from.content
        this.customTypeId = from.customTypeId
        this.isEdited = from.isEdited
    }

    fun getDefaultLabel(): String {
        // Unknown types, custom included, get an empty label.
        return when (partType) {
            "address" -> "地点"
            "projectName" -> "项目名称"
            "build_unit" -> "建设单位"
            "mange_unit" -> "监理单位"
            "design_unit" -> "设计单位"
            "build_people" -> "施工负责人"
            "manage_people" -> "监理负责人"
            "work_unit" -> "施工单位"
            "date_desc" -> "时间"
            "latlon" -> "经纬度"
            "weather_desc" -> "天气"
            "work_area" -> "施工区域"
            "work_content" -> "施工内容"
            "logo" -> "品牌图"
            "note" -> "备注"
            "survey_unit" -> "勘察单位"
            "original_data" -> "原始水印数据"
            else -> ""
        }
    }

    val displayLabel: String
        get() = label.ifBlank { getDefaultLabel() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WatermarkPart

        if (partType != other.partType) return false
        if (customTypeId != other.customTypeId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = partType.hashCode()
        // Combines the two fields with a multiplier of 31, and a null customTypeId contributes 0.
        // This matches equals, so equal parts always have equal hash codes.
        result = 31 * result + (customTypeId?.hashCode() ?: 0)
        return result
    }
}
