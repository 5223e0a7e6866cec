/*
 * Converts between comma-joined id strings and string lists, and loads an album photo into an
 * ImageView with Glide. ids2List and list2String are rough inverses: "a,b," splits into [a, b],
 * which joins back to "a,b". list2StringForSQL joins the same way but wraps each element in single
 * quotes.
 */
package com.callador.cs.ktext

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.callador.cs.R
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.utils.nameToPhotoPath

/**
 * description: ids 变成 ids merge
 */

fun String.ids2List(): MutableList<String> {

    // Held in a local var because one trailing comma may be trimmed before splitting.
    var ids = this
    var list = mutableListOf<String>()
    //去除末尾多余的标点， 兼容老版本

    if (ids.endsWith(",")) {
        // Only one trailing comma is removed, so "a,b,," becomes "a,b," and then splits into [a,
        // b, ""].
        ids = ids.substring(0, ids.length - ",".length)
    }

    if (ids.contains(",")) {
        return ids.split(",").toMutableList()
    } else {
        // With no comma the whole string becomes the single element, so an empty receiver yields
        // [""] rather than an empty list.
        list.add(ids)
    }

    return list
}


/**
 * userIds 变成 userIds merge
 * 默认','号分割
 *
 * [splitStr] 分割的字符合,
 */
fun MutableList<String>.list2String(splitStr: String = ","): String {

    val stringBuilder = StringBuilder()
    // The separator is written before every element except the first, so an empty list gives ""
    // and [a] gives "a".
    this.forEachIndexed { index, string ->
        //拼接userId时,用逗号分隔,但最后不需要逗号
        if (index != 0) {
            stringBuilder.append(splitStr)
        }
        stringBuilder.append(string)
    }
    return stringBuilder.toString()
}


fun MutableList<String>.list2StringForSQL(splitStr: String = ","): String {

    val stringBuilder = StringBuilder()
    this.forEachIndexed { index, string ->
        //拼接userId时,用逗号分隔,但最后不需要逗号
        if (index != 0) {
            stringBuilder.append(splitStr)
        }
        // Each element is wrapped in single quotes, so [a, b] gives "'a','b'".
        stringBuilder.append("\'" + string + "\'")
    }

    return stringBuilder.toString()
}

 /**
 * 加载照片
 */
 fun loadGlidePhoto(photo: HtPhotoAlbum?, imageView: ImageView) {
     // With a null photo nothing is requested, and the view keeps whatever it showed before.
     photo?.let {
         Glide.with(imageView).load(it.fileName.nameToPhotoPath())
             .placeholder(R.drawable.cs_photo_holder)
             .into(imageView)
     }

 }
