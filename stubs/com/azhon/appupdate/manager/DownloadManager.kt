// Stand-in for the app updater's download manager: downloads the APK to the app's cache on a
// worker thread and reports to the listener on the main thread.
package com.azhon.appupdate.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnDownloadListener
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class DownloadManager(
    private val context: Context,
    private val apkUrl: String,
    private val configuration: UpdateConfiguration,
    private val listener: OnDownloadListener
) {

    private val main = Handler(Looper.getMainLooper())

    /**
     * This stub never reads configuration, and nothing in it ever calls listener.cancel(), while
     * the updater's own manager takes its notification and download settings from its
     * configuration and supports cancelling a download.
     */
    fun download() {
        listener.start()
        thread {
            try {
                val connection = URL(apkUrl).openConnection() as HttpURLConnection
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IOException("HTTP ${connection.responseCode} for $apkUrl")
                }
                val max = connection.contentLength
                val apk = File(context.cacheDir, "update.apk")
                var progress = 0
                connection.inputStream.use { input ->
                    apk.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            progress += read
                            val now = progress
                            main.post { listener.downloading(max, now) }
                        }
                    }
                }
                main.post { listener.done(apk) }
            } catch (e: Exception) {
                main.post { listener.error(e) }
            }
        }
    }

}
