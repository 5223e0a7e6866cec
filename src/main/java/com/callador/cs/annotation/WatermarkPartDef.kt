package com.callador.cs.annotation

/**
 * 水印项类型（WatermarkPart.partType），不含用户自定义的 "custom"
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class WatermarkPartDef {
    companion object {
        /**
         * 默认水印的全部项目，按显示顺序
         */
        fun allTypes(): List<String> = listOf(
            "logo",
            "projectName",
            "build_unit",
            "mange_unit",
            "work_unit",
            "design_unit",
            "survey_unit",
            "date_desc",
            "weather_desc",
            "work_area",
            "work_content",
            "build_people",
            "manage_people",
            "address",
            "latlon",
            "note"
        )
    }
}
