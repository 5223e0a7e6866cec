/*
 * Groups photos into days for a gallery and works out one photo's sort time from its metadata.
 * sortAllPhoto sorts the photos newest first by take time or add time, labels each with its day,
 * and returns the days newest first, each day keeping its photos in that order. getPhotoSortTime
 * reads the capture time from the file's EXIF tags and falls back to the file's modification time.
 * relationToMap turns each list in a PhotoEditRelation into a map from its first entry to the
 * rest.
 */
package com.callador.cs.utils

import androidx.exifinterface.media.ExifInterface
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.callador.cs.db.entity.HtPhotoAlbum
import java.io.File
import java.util.SortedMap

object GallerySortUtil {

    fun sortAllPhoto(
        photos: List<HtPhotoAlbum>,
        isSortByTakeTime: Boolean
    ): SortedMap<String, List<HtPhotoAlbum>> {

        val sumPairList = ArrayList<Pair<String, HtPhotoAlbum>>()
        // Sorting casts the passed list and sorts it in place, so the caller sees the new order as
        // well; a list of zero or one photo skips the sort.
        if (photos.size > 1) {
            (photos as MutableList).sortByDescending {
                if (isSortByTakeTime) it.takePhotoTime else it.addTime
            }
        }
        // The key keeps only the day, so every photo taken or added on the same calendar day gets
        // the same key.
        photos.forEach { image ->
            val key = TimeUtils.millis2String(
                if (isSortByTakeTime) image.takePhotoTime else image.addTime,
                "yyyy年MM月dd日"
            )
            sumPairList.add(Pair(key, image))
        }

        // groupBy keeps the order in which items arrive, so each day's list stays newest first.
        val dayMap = sumPairList.groupBy(
            keySelector = {
                it.first
            },
            valueTransform = {
                it.second
            }
        )
        // Year, month and day are zero-padded, so comparing the keys as strings matches time
        // order, and reverseOrder puts the newest day first.
        return dayMap.toSortedMap(reverseOrder())
    }

    /**
     * If two lists share a first entry, the later list's edited entries replace the earlier ones
     * in the map.
     */
    private fun relationToMap(allEditedRelation: PhotoEditRelation): Map<String, List<String>> {
        val relationMap = hashMapOf<String, List<String>>()
        val allList = allEditedRelation.relation
        allList.forEach { eachImageList ->
            val topImage = eachImageList[0]
            val editedList = eachImageList.subList(1, eachImageList.size)
            relationMap[topImage] = editedList
        }
        return relationMap
    }

    fun getPhotoSortTime(f: File): Long {
        val exifInterface = ExifInterface(f)
        //优先使用照片自带的拍摄时间
        var date = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)

        var date_sumbom =  exifInterface.getAttribute(ExifInterface.TAG_DATETIME)

        // TAG_DATETIME_ORIGINAL wins over TAG_DATETIME, and file modification time is the last
        // fallback. Dashes become colons so both forms parse with one pattern.
        return if (date.isNullOrBlank()) {
            if(date_sumbom.isNullOrBlank()) FileUtils.getFileLastModified(f)
            else TimeUtils.string2Millis(date_sumbom.replace("-",":"), "yyyy:MM:dd HH:mm:ss")
        } else {
            TimeUtils.string2Millis(date.replace("-",":"), "yyyy:MM:dd HH:mm:ss")
        }
    }

}
