/*
 * Jumps the activity's pager to a position without animation, then tells the host the page
 * changed.
 */
package com.lanlatra.novel.modules.index.ui

internal class PageSelectListener(private val view: MainActivityView) : (Int) -> Unit {
    override fun invoke(position: Int) {
        MainActivityView.P(view).viewPager().setCurrentItem(position, false)
        view.host().onCurrentPageChanged()
    }
}
