package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callador.cs.db.entity.HtTagLinkNew

/**
 * 类描述：标签与使用位置的关联
 */
@Dao
interface HtTagLinkNewDao {
    /**
     * 添加关联，同一标签同一位置只保留一条
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htTagLinkNew: HtTagLinkNew): Long

    /**
     * 删除某个标签在该位置的关联
     */
    @Query("delete from ht_tag_link_new where tag_id = :tagId AND use_place_id = :usePlaceId AND use_type = :useType")
    suspend fun delete(tagId: String?, usePlaceId: String?, useType: String?): Int
}
