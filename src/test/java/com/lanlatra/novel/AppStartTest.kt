/*
 * Runs the real launch path under Robolectric: the splash loads the config from a local server,
 * starts the main screen and finishes, and the main screen then opens on its first page. The
 * visible texts are printed as a rough screen dump.
 */
package com.lanlatra.novel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlatra.novel.modules.index.ui.MainActivity
import com.lanlatra.novel.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherLoadsConfigAndReachesMainScreen() {
        configServer(30, true).use { server ->
            assertTrue(RuntimeEnvironment.getApplication() is App)
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The loader calls back off the main thread and the splash posts to it, so the main
            // looper must run until the splash finishes.
            idleUntil { splash.isFinishing }
            // Two requests: the OSS file and then the app config.
            assertEquals(2, server.requestCount)
            val intent = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            println("Screen: ${main.javaClass.simpleName}")
            printTexts(main.window.decorView)
            assertEquals(0, main.viewPager().currentItem)
        }
    }

    private fun printTexts(view: View) {
        // Hidden subtrees are skipped, so only the shown page and the tabs print.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) println("  " + view.text.lines().first() + if (view.isSelected) " [selected]" else "")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

}
