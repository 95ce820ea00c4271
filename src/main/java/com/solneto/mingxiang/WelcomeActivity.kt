/*
 * Splash screen that shows the app name and icon, runs StartupChecker and finishes if blocked. On
 * pass it initializes the app and fetches configs on the IO dispatcher. On success it stores them,
 * initializes ads and shows the splash ad, then waits via AdWaiter before opening MainActivity. On
 * failure it waits first, and launchNext(withAd = true) loads configs from the saved login data
 * before showing the ad.
 */
package com.solneto.mingxiang

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.solneto.mingxiang.databinding.ActivityWelcomeBinding
import com.solneto.xbqad.csj.TTAdManagerHelper
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.net.BaseDto
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.xiwei.hesleep.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdWaiter
import unnamed.AppInitializer
import unnamed.AppInstallChecker
import unnamed.ConfigStore
import unnamed.PrefsHelper
import unnamed.StartupChecker

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(R.layout.activity_welcome) {
    val commonApi: CommonApiService by lazy {
        HttpUtils.getService(CommonApiService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content view is set, so these window calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        this@WelcomeActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        ); //设置全屏

        super.onCreate(savedInstanceState)
        bindAppInfo()

        StartupChecker.check(
            this,
            onPass = {
                AppInitializer.setup(applicationContext)

                lifecycleScope.launch {
                    // The network request runs on the IO dispatcher; the response is handled back
                    // on the main thread, where views are updated.
                    val resp = withContext(Dispatchers.IO) {
                        commonApi.configs(BaseDto())
                    }
                    if (resp.success()) {
                        //设置默认的配置信息
                        PrefsHelper.saveConfigs(resp.data)
                        ConfigStore.instance.saveConfigs(resp.data)
                        TTAdManagerHelper.initAds(applicationContext)
                        viewBinding.splashAdView.show {
                            // The wait runs in lifecycleScope, so it is cancelled if the activity
                            // is destroyed.
                            lifecycleScope.launch {
                                AdWaiter.await(this@WelcomeActivity) { launchNext(withAd = false) }
                            }
                        }
                    } else {
                        AdWaiter.await(this@WelcomeActivity) { launchNext(withAd = true) }
                    }
                }
            },
            onBlocked = {
                finish()
            }
        )
    }

    /**
     * Both paths start MainActivity and then finish this activity, so Back does not return to the
     * splash. With withAd true, this happens only after the splash ad's callback fires.
     */
    fun launchNext(withAd: Boolean) {
        if (withAd) {
            val loginVo = PrefsHelper.getLoginData()
            val configs = loginVo.configs
            ConfigStore.instance.saveConfigs(configs)
            TTAdManagerHelper.initAds(applicationContext)
            viewBinding.splashAdView.show {
                ActivityUtils.startActivity(MainActivity::class.java)
                finish()
            }
        } else {
            ActivityUtils.startActivity(MainActivity::class.java)
            finish()
        }
    }

    fun bindAppInfo() {
        viewBinding.tvAppName.text = AppInstallChecker.appName()

        val appInfo = applicationInfo
        // This is the application icon resource id from the manifest.
        viewBinding.ivAppIcon.setImageResource(appInfo.icon)
    }
}
