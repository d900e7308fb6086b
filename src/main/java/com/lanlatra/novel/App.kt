/*
 * Starts the app: NetworkMonitor and ARouter are set up first, then the splash helper gets this
 * Application before its a() is called.
 */
package com.lanlatra.novel

import android.app.Application
import app.core.network.NetworkMonitor
import app.launch.NativeSplashHelper
import com.alibaba.android.arouter.launcher.ARouter

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        NetworkMonitor.init(this)
        ARouter.init(this)
        NativeSplashHelper().apply {
            application = this@App
            a()
        }
    }

}
