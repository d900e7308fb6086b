/*
 * Helpers shared by the Robolectric tests: a main-looper pump with a timeout, and a local config
 * server.
 */
package com.lanlatra.novel

import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until condition holds, for work that other threads post to it. */
fun idleUntil(condition: () -> Boolean) {
    // Ten seconds in nanoseconds; past it, check throws and fails the test.
    val end = System.nanoTime() + 10_000_000_000
    while (!condition()) {
        check(System.nanoTime() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** A local server with the OSS file and the app config, set as the remote config's OSS URL. */
fun configServer(splashInterval: Int, splashEnabled: Boolean) = MockWebServer().apply {
    // Responses are served in queue order: first the OSS file pointing back at this server, then
    // the config.
    enqueue(MockResponse().setBody("""{"apiUrl":"${url("/")}"}"""))
    enqueue(MockResponse().setBody("""{"splashInterval":$splashInterval,"splashEnabled":$splashEnabled}"""))
    System.setProperty("novel.oss.url", url("/").toString())
}
