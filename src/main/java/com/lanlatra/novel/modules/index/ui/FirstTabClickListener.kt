/*
 * On each click, always notifies the first-tab fragment. When W differs from this tab's index,
 * selects and records the index through w0; otherwise the click counts as a reselect.
 */
package com.lanlatra.novel.modules.index.ui

import android.view.View

import com.lanlatra.novel.widget.BottomNavBar

internal class FirstTabClickListener(
        private val view: MainActivityView,
        private val index: Int,
        private val bar: BottomNavBar
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.host().fragmentHolder().firstTabFragment().onFirstTabClick()
        if (view.W() != index) {
            bar.select(index)
            view.w0(index)
        } else {
            view.host().fragmentHolder().firstTabFragment().onFirstTabReselect()
        }
    }
}
