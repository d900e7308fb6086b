/*
 * A horizontal row of equal-width text tabs, one per title, built once in the constructor; select
 * recolors every tab and then calls the listener, even when the same index is selected again.
 */
package com.lanlatra.novel.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The tab bar of the main screen: select marks one tab and tells the listener.
 */
class BottomNavBar(context: Context, titles: List<String>) : LinearLayout(context) {

    var listener: ((Int) -> Unit)? = null

    private val tabs = titles.map { title ->
        TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            setPadding(0, 32, 0, 32)
        }
    }

    init {
        tabs.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    fun tab(index: Int): View = tabs[index]

    fun select(index: Int) {
        tabs.forEachIndexed { i, tab ->
            tab.isSelected = i == index
            // The selected tab gets the fixed highlight color and the others dark gray; an
            // out-of-range index leaves no tab selected, yet the listener still receives it.
            tab.setTextColor(if (i == index) Color.rgb(0xE5, 0x39, 0x35) else Color.DKGRAY)
        }
        listener?.invoke(index)
    }

}
