package com.solneto.mingxiang.ui.mine

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.solneto.xbqcore.viewmodel.UserViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Until xbqcore's ViewModelModuleKt compiles (it waits for ProductViewModel), the user-centre
 * tests start Koin with UserViewModel the way that module registers it.
 */
class UserTestApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        startKoin {
            androidContext(this@UserTestApp)
            modules(module { viewModel { UserViewModel() } })
        }
    }
}
