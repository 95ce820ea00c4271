/*
 * Runs once per process: AppModuleInit gets the application first, then Koin starts with both
 * definition lists, so nothing can resolve a definition before this returns.
 */
package com.solneto.mingxiang

import android.app.Application
import com.solneto.xbqcore.AppModuleInit
import com.solneto.xbqcore.ViewModelModuleKt
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts the base module, then Koin with the base module's definitions and the app's own.
 */
class MingxiangApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppModuleInit().onCreate(this)
        startKoin {
            androidContext(this@MingxiangApplication)
            modules(listOf(ViewModelModuleKt.getModule(), appModule))
        }
    }
}
