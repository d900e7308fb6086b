/*
 * Checks the app's lifecycle handling through real activity lifecycles: moving between pages keeps
 * the app in the foreground, entering reports L9 and leaving reports L7, and returning after the
 * splash interval while online opens a splash that closes at once.
 */
package app.launch

import android.net.ConnectivityManager
import android.view.WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER
import app.state.AppStateMonitor
import com.lanlatra.novel.configServer
import com.lanlatra.novel.modules.index.ui.MainActivity
import com.lanlatra.novel.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashLifecycleCallbacksTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stat reports come out as log messages under the StatTracker tag, so the log is the record of
     * them.
     */
    private fun stats() = ShadowLog.getLogsForTag("StatTracker").map { it.msg }

    @Test
    fun countsStartedPagesForForegroundAndReportsLeaving() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(AppStateMonitor.isForeground)
        assertEquals(listOf("L9"), stats())
        // Moving to a second page of the app: no background timer, no new stat.
        first.pause()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first page stops only after the second has started, as in a real page switch, so the
        // app never counts as left.
        first.stop()
        assertTrue(AppStateMonitor.isForeground)
        assertEquals(listOf("L9"), stats())
        // Leaving the app from the second page.
        second.pause().stop()
        assertFalse(AppStateMonitor.isForeground)
        assertEquals(listOf("L9", "L7"), stats())
    }

    @Test
    fun splashOpensOnlyAfterTheIntervalWhileOnline() {
        // An interval of 1 second keeps the waits short; the server is closed once the config is
        // loaded.
        configServer(1, true).use {
            val loaded = CountDownLatch(1)
            RemoteConfigLoader().execute(app) { loaded.countDown() }
            assertTrue(loaded.await(10, TimeUnit.SECONDS))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = shadowOf(main.get())

        // Back sooner: no splash, and the main page shows the wallpaper flag.
        main.pause().stop().restart().resume()
        assertNull(activity.nextStartedActivity)
        assertTrue(main.get().window.attributes.flags and FLAG_SHOW_WALLPAPER != 0)

        // Back after more than the interval: the splash, which finishes at once.
        main.pause().stop()
        // 2100 ms is more than the 1-second interval, with margin.
        Thread.sleep(2100)
        main.restart().resume()
        val intent = activity.nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("direct_finish", false))
        // Built with the intent the main page started, the splash sees direct_finish and finishes
        // in onCreate.
        assertTrue(Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().isFinishing)

        // Offline after the interval: no splash.
        main.pause().stop()
        Thread.sleep(2100)
        // Set after the wait, so only the network state differs from the case above.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        main.restart().resume()
        assertNull(activity.nextStartedActivity)
    }

}
