/*
 * Declares the Koin definitions the app adds to those of the base module. Every plain object is a
 * single, built once on its first get and then shared; the two view models use the viewModel DSL
 * instead, so each owner gets its own instance. Constructor arguments come from get(), which Koin
 * resolves by type, so each type asked for must be declared once, here or in the other module.
 */
package com.solneto.mingxiang

import androidx.room.Room
import com.solneto.mingxiang.db.AppDatabase
import com.solneto.mingxiang.domain.viewmodel.FavoriteInfoViewModel
import com.solneto.mingxiang.domain.viewmodel.MingxiangViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.ImageLoader
import unnamed.MultiAudioPlayer
import unnamed.MusicDownloader
import unnamed.MusicCache
import unnamed.MusicPlayer
import unnamed.MusicSharePref
import unnamed.PlayerUtils

/**
 * The app's own parts that its screens resolve through Koin.
 */
val appModule = module {
    single { MusicCache(androidContext()) }
    single { MusicSharePref(androidContext()) }
    // The player starts on the last track it played, so the play bar and player screen show it.
    single { MusicPlayer(androidContext(), get(), get()).apply { restoreLastMusic() } }
    single { MultiAudioPlayer(get(), get()) }
    single { ImageLoader() }
    single { MusicDownloader(get()) }
    single { PlayerUtils(get(), get(), get()) }
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "mingxiang.db").build() }
    // The DAO comes from the one shared database, so every user of it works on the same
    // "mingxiang.db" instance.
    single { get<AppDatabase>().favoriteInfoDao() }
    viewModel { FavoriteInfoViewModel(get()) }
    viewModel { MingxiangViewModel(get()) }
}
