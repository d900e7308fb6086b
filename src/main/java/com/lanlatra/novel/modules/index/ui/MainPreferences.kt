/*
 * Keeps read bulletins in the private main preferences file.
 */
package com.lanlatra.novel.modules.index.ui

import android.content.Context

/**
 * What the main screen keeps between starts: the bulletins already read.
 */
class MainPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE)

    fun saveReadBulletin(id: Long) {
        // Id 7 gives the key bulletin_read_7; apply saves asynchronously.
        preferences.edit().putBoolean("bulletin_read_$id", true).apply()
    }

}
