/*
 * Room queries behind FavoriteInfoViewModel: a paged feed, plus a single-row lookup, insert and
 * delete that together toggle an entry.
 */
package com.solneto.mingxiang.db;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.solneto.mingxiang.db.entity.FavoriteInfo;

/**
 * The favourites table: newest first, looked up by identifier.
 */
@Dao
public interface FavoriteInfoDao {
    /**
     * id DESC orders rows that share a createTime, which keeps the paging order stable.
     */
    @Query("SELECT * FROM t_favorite ORDER BY createTime DESC, id DESC")
    DataSource.Factory<Integer, FavoriteInfo> getFavorites();

    /**
     * Returns null when no row has this identifier.
     */
    @Query("SELECT * FROM t_favorite WHERE identifier = :identifier LIMIT 1")
    FavoriteInfo findByIdentifier(String identifier);

    @Insert
    void insert(FavoriteInfo info);

    @Delete
    void delete(FavoriteInfo info);

    @Query("DELETE FROM t_favorite")
    void deleteAll();
}
