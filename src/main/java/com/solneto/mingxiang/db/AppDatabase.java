/*
 * Room database over the favourites entity alone, at schema version 1; its DAO comes from
 * favoriteInfoDao.
 */
package com.solneto.mingxiang.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.solneto.mingxiang.db.entity.FavoriteInfo;

@Database(entities = {FavoriteInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract FavoriteInfoDao favoriteInfoDao();
}
