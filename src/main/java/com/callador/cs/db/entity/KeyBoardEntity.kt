package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property; level and sort have no defaults, so callers must
 * pass them.
 * 快捷键盘数据（key_board_entity）：level 0 为分组行，1 为分组下的内容行；sort 为行序号，
 * parentSort 为所属分组的序号。id 为 0 时由数据库生成。
 */
@Parcelize
@Entity(tableName = "key_board_entity")
data class KeyBoardEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "level")
    var level: Int,  // 层级
    @ColumnInfo(name = "cols")
    var cols: Int = 5,
    @ColumnInfo(name = "label_name")
    var labelName: String? = null,  // 键盘名称
    @ColumnInfo(name = "keyword")
    var keyword: String? = null,  // 关键字
    @ColumnInfo(name = "text_content")
    var textContent: String? = null,  // 文本内容
    @ColumnInfo(name = "type")
    var type: String? = null,  // 类型
    @ColumnInfo(name = "image_path")
    var imagePath: String? = null,  // 图片存储路径
    @ColumnInfo(name = "sort")
    var sort: Int,  // 排序
    @ColumnInfo(name = "parent_sort")
    var parentSort: Int = 0  // 级联排序
) : Parcelable
