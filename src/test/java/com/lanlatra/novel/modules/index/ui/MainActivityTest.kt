/*
 * Tests the main screen built by Robolectric: tab taps switch page, bar and view together, and a
 * second tap on the same tab scrolls its page to the top; the bulletin dialog marks the bulletin
 * read; the update dialog downloads the APK from a local server and opens the installer, or
 * reports a failed download.
 */
package com.lanlatra.novel.modules.index.ui

import android.os.Looper
import android.view.View
import com.lanlatra.novel.idleUntil
import com.lanlatra.novel.modules.index.bean.BulletinBean
import com.lanlatra.novel.modules.index.bean.UpdateBean
import lib.ui.widget.dialog.core.SimpleDialog
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun tap(index: Int) {
        activity.bar.tab(index).performClick()
        // Idles the main looper so work the tap posts has run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertShown(index: Int) {
        assertEquals(index, activity.viewPager().currentItem)
        // activity.view.W() must equal the page index as well.
        assertEquals(index, activity.view.W())
        activity.fragmentHolder().pages.forEachIndexed { i, page ->
            assertEquals(i == index, page.visibility == View.VISIBLE)
            assertEquals(i == index, activity.bar.tab(i).isSelected)
        }
    }

    @Test
    fun tabsSwitchPagesAndReselectScrollsToTop() {
        tap(2)
        assertShown(2)
        tap(0)
        assertShown(0)
        val first = activity.fragmentHolder().firstTabFragment()
        // 300 pixels down, so the reselect below has something to undo.
        first.scrollTo(0, 300)
        assertEquals(300, first.scrollY)
        tap(0)
        assertShown(0)
        assertEquals(0, first.scrollY)
        tap(3)
        assertShown(3)
        tap(4)
        assertShown(4)
        tap(1)
        assertShown(1)
        activity.fragmentHolder().secondTabFragment().scrollTo(0, 300)
        tap(1)
        assertShown(1)
        assertEquals(0, activity.fragmentHolder().secondTabFragment().scrollY)
    }

    private fun confirmUpdate(server: MockWebServer): SimpleDialog {
        // The APK URL points at the local server, so the test serves the download.
        activity.view.O(UpdateBean("2.0", "Faster pages", server.url("/app.apk").toString()), false)
        return (ShadowDialog.getLatestDialog() as SimpleDialog).apply { confirmButton.performClick() }
    }

    @Test
    fun bulletinConfirmSavesItAsReadAndCloses() {
        activity.view.I(BulletinBean(7, "Notice", "Closed on Sunday"), false)
        val dialog = ShadowDialog.getLatestDialog() as SimpleDialog
        assertTrue(dialog.isShowing)
        // The bulletin was passed false for outside dismissal, and the dialog keeps to it.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        dialog.confirmButton.performClick()
        assertFalse(dialog.isShowing)
        // Mode 0 is MODE_PRIVATE; the key matches MainPreferences for id 7.
        assertTrue(activity.getSharedPreferences("main", 0).getBoolean("bulletin_read_7", false))
    }

    @Test
    fun updateDownloadsTheApkAndOpensTheInstaller() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("apk bytes"))
            val dialog = confirmUpdate(server)
            // Waits, pumping the main looper, until the installer intent is queued, up to ten
            // seconds.
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", intent.type)
            // The intent's file must hold exactly the served bytes.
            assertArrayEquals("apk bytes".toByteArray(), File(intent.data!!.path!!).readBytes())
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun failedDownloadIsReported() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(404))
            val dialog = confirmUpdate(server)
            idleUntil { dialog.messageView.text.startsWith("Download failed") }
            // After a failure the confirm button stays enabled, so the download can be started
            // again.
            assertTrue(dialog.confirmButton.isEnabled)
        }
    }

}
