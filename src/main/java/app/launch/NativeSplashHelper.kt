/*
 * Tracks foreground and background transitions and re-shows a splash page after a long enough
 * absence. Once a() runs, SplashLifecycleCallbacks keeps a started-activity count in the helper
 * through e and h, tells AppStateMonitor about foreground and background, and times each stay in
 * the background. When a non-splash activity resumes, it either routes to the splash page after
 * the configured interval or sets the wallpaper flag according to whether the main activity is
 * still alive, via d on Android Q and up or native c below.
 */
package app.launch

import a.Loader
import a.hidden.Hidden0
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import app.core.base.SimpleActivityLifecycleCallbacks
import app.core.component.BaseComponent
import app.core.network.NetworkMonitor
import app.core.stat.StatEvent
import app.core.stat.StatTracker
import app.core.util.getRouteClass
import app.core.util.unsafeLazy
import app.launch.splash.SplashSupport
import app.state.AppStateMonitor
import com.alibaba.android.arouter.launcher.ARouter
import com.lanlatra.novel.ui.SplashActivity
import com.lanlatra.repository.bean.AppConfig
import java.lang.ref.WeakReference

// 维护已启动 Activity 的计数
class NativeSplashHelper : BaseComponent() {


    // Android Q 及以上版本使用
    @RequiresApi(Build.VERSION_CODES.Q)
    fun g(activity: Activity, showWallpaper: Boolean) {
        // The flag always matches the latest call; from the resume path, true means a main
        // activity reference is still alive.
        if (showWallpaper) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        }
    }

    // Android Q 以下版本使用
    external fun f(showWallpaper: Boolean)

    /**
     * These override BaseComponent members.
     */
    override fun a() {
        // Each call registers another SplashLifecycleCallbacks with its own references and
        // timestamp, but all of them update this helper's one counter.
        application.registerActivityLifecycleCallbacks(SplashLifecycleCallbacks(this))
    }

    override fun getName(): String = NativeSplashHelper::class.java.simpleName

    /**
     * Counts activities started and not yet stopped; it goes from 0 to 1 on entering the
     * foreground and back to 0 on leaving it.
     */
    @JvmField
    var startedActivityCount = 0


    fun e(): Int = startedActivityCount

    fun h(count: Int) {
        startedActivityCount = count
    }

    // 页面未销毁且仍可获取焦点时走 c，否则走 d
    class ForegroundRunnable(
        private val helper: NativeSplashHelper,
        private val activity: Activity,
        private val view: View,
        private val showWallpaper: Boolean,
    ) : Runnable {

        override fun run() {
            if (!activity.isDestroyed && !activity.isFinishing && view.hasFocusable()) {
                NativeSplashHelper.c(helper, showWallpaper)
            } else {
                NativeSplashHelper.d(helper, activity, showWallpaper)
            }
        }

    }

    companion object {

        /**
         * Kotlin runs a companion init as part of the outer class's initialization, so
         * registration happens before c or f can be called.
         */
        init {
            // 注册本类的原生方法
            Loader.registerNativesForClass(15, NativeSplashHelper::class.java)
            Hidden0.special_clinit_15_90(NativeSplashHelper::class.java)
        }

        /**
         * Native method bound by the registration in the companion init; onActivityResumed calls
         * it below Android Q instead of d.
         */
        @JvmStatic
        external fun c(helper: NativeSplashHelper, showWallpaper: Boolean)

        /**
         * g requires Android Q, so callers check the SDK level first, as onActivityResumed does.
         */
        @JvmStatic
        fun d(helper: NativeSplashHelper, activity: Activity, showWallpaper: Boolean) {
            helper.g(activity, showWallpaper)
        }

    }
}


/**
 * Weak references keep the splash, main and last paused activities collectable; a collected
 * reference reads as null.
 */
class SplashLifecycleCallbacks(
    private val helper: NativeSplashHelper,
) : SimpleActivityLifecycleCallbacks() {

    // 存储暂停的Activity，用于判断应用切换到后台
    private var pausedActivity: WeakReference<Activity>? = null

    // 存储Splash页面的Activity
    private var splashActivity: WeakReference<Activity>? = null

    // 存储主页面的Activity
    private var mainActivity: WeakReference<Activity>? = null

    // 应用进入后台的时间戳，-1表示无记录
    private var enterBackgroundTimeMillis: Long = -1L

    // Splash页面的Class
    private val splashClass: Class<SplashActivity> = SplashActivity::class.java

    // 主页面的Class
    private val mainClass: Class<*> by unsafeLazy { getRouteClass("/index/main") }

    /**
     * Activity创建时回调
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity.javaClass == splashClass) {
            splashActivity = WeakReference(activity)
            SplashSupport.onSplashCreated()
        }
    }

    /**
     * Activity销毁时回调
     */
    override fun onActivityDestroyed(activity: Activity) {
        // 清理Splash页面引用
        if (activity.javaClass == splashClass) {
            splashActivity = null
        }

        // 清理主页面引用
        if (activity.javaClass == mainClass) {
            mainActivity = null
        }
    }

    /**
     * Activity暂停时回调 - 记录暂停的Activity
     */
    override fun onActivityPaused(activity: Activity) {
        // Every resume clears this, so it still holds an activity at stop time only if nothing
        // resumed after that pause.
        pausedActivity = WeakReference(activity)
    }

    /**
     * Activity恢复时回调 - 处理应用从后台返回前台的逻辑
     */
    override fun onActivityResumed(activity: Activity) {
        // 清除暂停的Activity引用
        pausedActivity = null

        // 如果是Splash页面，重置计时
        if (activity.javaClass == splashClass) {
            // A resumed splash triggers neither another splash nor the wallpaper update, and the
            // pending absence is dropped.
            enterBackgroundTimeMillis = -1L
            return
        }

        // 如果存在Splash页面，也重置计时并返回
        if (splashActivity?.get()?.isFinishing == false) {
            enterBackgroundTimeMillis = -1L
            return
        }

        // 检查是否需要重新显示Splash页面
        if (checkAndShowSplashIfNeeded(activity)) {
            enterBackgroundTimeMillis = -1L
            return
        }

        if (activity.javaClass != splashClass) {
            // 判断是否有主页面存在
            val hasMainActivity = mainActivity?.get() != null

            // 根据Android版本调用不同的设置方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NativeSplashHelper.d(helper, activity, hasMainActivity)
            } else {
                NativeSplashHelper.c(helper, hasMainActivity)
            }
        }

        // 重置后台计时
        enterBackgroundTimeMillis = -1L
    }

    /**
     * 检查是否需要显示Splash页面，已跳转时返回 true
     */
    private fun checkAndShowSplashIfNeeded(activity: Activity): Boolean {
        val config = AppConfig.getAppConfig()
        val splashAdInterval = config.getSplashInterval()

        // 如果广告间隔无效或无后台计时，直接返回
        if (enterBackgroundTimeMillis == -1L || splashAdInterval <= 0) return false

        // 计算在后台的时间（秒）
        val backgroundTimeSeconds =
            (System.currentTimeMillis() - enterBackgroundTimeMillis) / 1000

        // 如果在后台时间超过广告间隔，显示Splash页面
        if (backgroundTimeSeconds > splashAdInterval) {
            // Elapsed time is cut to whole seconds and must strictly exceed the interval: with an
            // interval of 30, 30999 ms gives 30 and no splash, while 45000 ms gives 45 and
            // navigation is tried.
            return showSplashActivity(activity)
        }
        return false
    }

    /**
     * 显示Splash页面，已跳转时返回 true
     */
    private fun showSplashActivity(activity: Activity): Boolean {
        // 网络满足条件且配置允许时跳转Splash页面
        val network = NetworkMonitor.get().currentNetwork
        // If either check fails, false lets onActivityResumed go on to the wallpaper update.
        if (network.isConnected() && AppConfig.getAppConfig().isSplashEnabled()) {
            ARouter.getInstance().build("/app/splash")
                .withBoolean("direct_finish", true)
                .navigation(activity)
            return true
        }
        return false
    }

    /**
     * Activity启动时回调
     */
    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)

        // 记录主页面
        if (activity.javaClass == mainClass) {
            mainActivity = WeakReference(activity)
        }

        // 增加启动计数
        helper.h(helper.e() + 1)

        // 第一个页面启动时，执行初始化操作
        if (helper.e() == 1) {
            // Runs once for each change from zero started activities to one.
            AppStateMonitor.onForeground()
            // 上报事件
            StatTracker.report(StatEvent.L9)
        }
    }

    /**
     * Activity停止时回调
     */
    override fun onActivityStopped(activity: Activity) {
        // 减少启动计数
        helper.h(helper.e() - 1)

        // 最后一个页面停止时，执行清理操作
        if (helper.e() == 0) {
            AppStateMonitor.onBackground()
        }

        // 处理应用进入后台的逻辑
        if (pausedActivity?.get() == activity &&
            splashClass != activity.javaClass
        ) {
            // 应用进入后台，记录时间
            enterBackgroundTimeMillis = System.currentTimeMillis()

            // 上报事件
            StatTracker.report(StatEvent.L7)
        } else {
            // Reached when another activity resumed between this one's pause and stop, as in
            // navigation inside the app, or when the splash stops; pressing Home pauses and stops
            // the same activity, so the branch above records the time.
            enterBackgroundTimeMillis = -1L
        }
    }


}
