package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callador.cs.db.entity.KeyBoardEntity

/**
 * 类描述：快捷键盘数据访问
 */
@Dao
interface HtKeyBoardDao {
    /**
     * 添加键盘数据，分组行和内容行一起写入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(vararg keyBoardEntity: KeyBoardEntity): List<Long>

    /**
     * 按分组序号、组内序号读取全部键盘数据
     */
    @Query("select * from key_board_entity order by parent_sort, level, sort")
    suspend fun getAll(): List<KeyBoardEntity>

    /**
     * 清空键盘数据
     */
    @Query("delete from key_board_entity")
    suspend fun deleteAll(): Int
}
