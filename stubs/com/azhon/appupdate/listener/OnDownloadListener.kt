// Stand-in for the app updater's download listener, under the names that the app overrides.
package com.azhon.appupdate.listener

import java.io.File

interface OnDownloadListener {

    fun start()

    fun z0(max: Int, progress: Int)

    fun v(apk: File)

    fun cancel()

    fun m(e: Exception)

}
