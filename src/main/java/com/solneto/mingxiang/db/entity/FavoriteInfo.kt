/*
 * Room entity for table t_favorite that stores a favorited music item as a type, an identifier
 * covered by a unique index, its info as text and a creation time in epoch milliseconds.
 */
package com.solneto.mingxiang.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 收藏信息
 */
@Entity(tableName = "t_favorite", indices = [
    Index(name = "idx_favorite_identifier", value = ["identifier"], unique = true)
])
class FavoriteInfo : Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    var id: Int = 0

    @ColumnInfo
    var musicType: Int = 0

    // 音乐ID
    var identifier: String = ""

    /**
     * 音乐信息
     */
    @ColumnInfo(typeAffinity = ColumnInfo.TEXT)
    var musicInfo: String = ""

    /**
     * 创建时间
     */
    @ColumnInfo
    var createTime: Long = System.currentTimeMillis()

    /**
     * Equality and hash use only the database id, so every unsaved row with id 0 compares equal to
     * the others.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != FavoriteInfo::class.java) return false
        other as FavoriteInfo

        return this.id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
