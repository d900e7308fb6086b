/*
 * Drives RemoteConfigLoader against a local server in three cases: online, where the OSS file and
 * then the app config are fetched and stored; offline, where nothing is fetched; and a server
 * error. Each case must call back exactly once.
 */
package app.launch

import android.net.ConnectivityManager
import com.lanlatra.novel.configServer
import com.lanlatra.repository.bean.AppConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class RemoteConfigLoaderTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun execute(): Int {
        val calls = AtomicInteger()
        val done = CountDownLatch(1)
        RemoteConfigLoader().execute(app) { calls.incrementAndGet(); done.countDown() }
        // Waits for the first callback, up to 10 seconds; a timeout fails the test.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // The pause gives a second callback time to arrive, so the count can catch a double call.
        Thread.sleep(200)
        return calls.get()
    }

    @Test
    fun onlineFetchesOssFileThenAppConfigThenCallsBack() {
        configServer(45, true).use { server ->
            assertEquals(1, execute())
            // takeRequest returns requests in arrival order, so the OSS file must come before the
            // config call.
            assertEquals("/static/config/101.json", server.takeRequest().path)
            assertEquals("/api/app/config", server.takeRequest().path)
            assertEquals(45L, AppConfig.getAppConfig().getSplashInterval())
            assertTrue(AppConfig.getAppConfig().isSplashEnabled())
        }
    }

    @Test
    fun offlineCallsBackOnceAndFetchesNothing() {
        // Clears the active network, so NetworkMonitor.isNetworkAvailable returns false.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        configServer(45, true).use { server ->
            assertEquals(1, execute())
            assertEquals(0, server.requestCount)
        }
    }

    @Test
    fun serverErrorCallsBackOnce() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(500))
            // Only a 500 is queued, so the OSS file fetch itself fails.
            System.setProperty("novel.oss.url", server.url("/").toString())
            assertEquals(1, execute())
        }
    }

}
