/*
 * Declares the download contract: starting downloads of a CollBookBean, finding BookDownload tasks
 * by name or file string, reading a task's chapters, and notifying registered DownloadListeners of
 * start, per-chapter progress and completion.
 */
package app.feature.bridge

import android.app.Activity
import com.lanlatra.novel.sharebean.BookDownload
import com.lanlatra.novel.sharebean.reader.BookChapterBean
import com.lanlatra.novel.sharebean.reader.CollBookBean

/**
 * 下载功能接口
 */
interface DownloadManager {

    // ===== 下载任务管理 =====
    /**
     * 启动下载
     */
    fun startDownload(book: CollBookBean)


    /** 启动下载 */
    fun downloadBook(force: Boolean, activity: Activity, book: CollBookBean, requestCode: Int, callback: () -> Unit)

    /** 查找下载任务 */
    fun findByName(bookName: String): BookDownload?


    /** 查找下载任务 */
    fun findByUrl(bookFiles: String): BookDownload?

    /** 下载进度/完成监听 */
    fun registerListener(listener: DownloadListener, isAddHead: Boolean = true)
    /** 移除监听 */
    fun removeListener(listener: DownloadListener)
    /** 获取当前下载 */
    fun getCurrentDownload(): BookDownload?
    /** 获取指定下载任务的章节列表 */
    fun getChapters(download: BookDownload): List<BookChapterBean>

    // ===== 监听接口 =====

    interface DownloadListener {
        fun onDownloadStart()
        // Called for each chapter of a task, with the chapter itself, two counters and a notify
        // flag supplied by the implementation.
        fun onChapterProgress(task: BookDownload, chapter: BookChapterBean, nowDownloadChapter: Int, updateChapter: Int, bookNotify: Boolean)
        fun onDownloadComplete(task: BookDownload)
    }
}
