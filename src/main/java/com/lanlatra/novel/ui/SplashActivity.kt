/*
 * Each create starts one RemoteConfigLoader run, whose callback hops to the UI thread, routes to
 * /index/main by ARouter path and finishes the splash.
 */
package com.lanlatra.novel.ui

import android.os.Bundle
import app.launch.RemoteConfigLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lanlatra.basic.activity.BaseActivity

/**
 * Loads the remote config, then opens the main screen. Opened with direct_finish it closes at once,
 * so the user is back on the page they left.
 */
@Route(path = "/app/splash")
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before the loader starts, so this path fetches nothing and opens no page.
        if (intent.getBooleanExtra("direct_finish", false)) {
            finish()
            return
        }
        // The loader calls back from a worker thread.
        RemoteConfigLoader().execute(this) {
            runOnUiThread {
                ARouter.getInstance().build("/index/main").navigation(this)
                finish()
            }
        }
    }

}
