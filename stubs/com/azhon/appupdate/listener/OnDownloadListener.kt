// Stand-in for the app updater's download listener, under the names that the app overrides.
package com.azhon.appupdate.listener

import java.io.File

interface OnDownloadListener {

    fun start()

    fun downloading(max: Int, progress: Int)

    fun done(apk: File)

    fun cancel()

    fun error(e: Exception)

}
