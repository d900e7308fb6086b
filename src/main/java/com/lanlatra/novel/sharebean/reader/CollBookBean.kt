/*
 * A serializable shelf book with private fields read through same-named getters. As a data class
 * it compares and hashes by all seven fields, so equal copies count as one in a set; only coverUrl
 * may be null.
 */
package com.lanlatra.novel.sharebean.reader

import java.io.Serializable

/**
 * A book on the shelf.
 */
data class CollBookBean(
    private val bookId: Long,
    private val title: String,
    private val coverUrl: String?,
    private val updateInfo: String,
    private val latestChapter: String,
    private val chapterCount: Int,
    private val hasUpdate: Boolean
) : Serializable {

    fun bookId(): Long = bookId

    fun title(): String = title

    fun coverUrl(): String? = coverUrl

    fun updateInfo(): String = updateInfo

    fun latestChapter(): String = latestChapter

    fun chapterCount(): Int = chapterCount

    fun hasUpdate(): Boolean = hasUpdate

}
