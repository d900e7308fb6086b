/*
 * Helpers: a background image loader for ImageView, and a list lookup that returns null when the
 * index is out of range.
 */
package app.base.util

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL
import kotlin.concurrent.thread

/**
 * Loads the bitmap at url off the main thread and shows it; with no url the view is left as it is.
 */
fun ImageView.loadImage(url: String?) {
    if (url == null) return
    thread {
        val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
        // A failed open or decode gives null, so the view is then cleared.
        Handler(Looper.getMainLooper()).post { setImageBitmap(bitmap) }
    }
}

fun <T> safeGet(list: List<T>, index: Int): T? = list.getOrNull(index)
