/*
 * A FrameLayout pager: setCurrentItem records item, shows the child at that index and hides the
 * rest as GONE.
 */
package com.lanlatra.novel.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Shows one of its pages at a time.
 */
class PagerView(context: Context, pages: List<View>) : FrameLayout(context) {

    var currentItem = 0
        private set

    init {
        pages.forEach { addView(it) }
        setCurrentItem(0, false)
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        currentItem = item
        // An index outside 0 until childCount hides every page but is still stored as currentItem.
        for (i in 0 until childCount) getChildAt(i).visibility = if (i == item) View.VISIBLE else View.GONE
    }

}
