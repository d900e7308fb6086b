/*
 * On click, selects bar slot 4 and notifies the fifth-tab fragment; unlike the first two tab
 * listeners, it does not call w0.
 */
package com.lanlatra.novel.modules.index.ui

import android.view.View

import com.lanlatra.novel.widget.BottomNavBar

internal class FifthTabClickListener(
        private val view: MainActivityView,
        private val bar: BottomNavBar
    ) : View.OnClickListener {
    override fun onClick(v: View) {
        bar.select(4)
        view.host().fragmentHolder().fifthTabFragment().onFifthTabSelect()
    }
}
