/*
 * Builds the main screen in code: FragmentHolder makes five pages, PagerView shows one at a time,
 * and BottomNavBar has one tab per page under it. Each tab gets its own click listener,
 * constructed with MainActivityView and the bar, and every select on the bar calls
 * PageSelectListener. The accessors let those helpers and tests reach the holder, pager and
 * preferences.
 */
package com.lanlatra.novel.modules.index.ui

import android.os.Bundle
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanlatra.basic.activity.BaseActivity
import com.lanlatra.novel.widget.BottomNavBar
import com.lanlatra.novel.widget.PagerView

/**
 * The main screen: five pages and the tab bar that switches them.
 */
@Route(path = "/index/main")
class MainActivity : BaseActivity() {

    internal lateinit var view: MainActivityView

    private lateinit var fragmentHolder: FragmentHolder

    private lateinit var viewPager: PagerView

    private lateinit var preferences: MainPreferences

    lateinit var bar: BottomNavBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentHolder = FragmentHolder(this)
        viewPager = PagerView(this, fragmentHolder.pages)
        preferences = MainPreferences(this)
        // One title per page, so tab i matches page i; five pages give Tab 1 to Tab 5.
        bar = BottomNavBar(this, fragmentHolder.pages.indices.map { "Tab ${it + 1}" })
        view = MainActivityView(this)
        bar.tab(0).setOnClickListener(FirstTabClickListener(view, 0, bar))
        bar.tab(1).setOnClickListener(SecondTabClickListener(view, 1, bar))
        bar.tab(2).setOnClickListener(ThirdTabClickListener(view, bar))
        bar.tab(3).setOnClickListener(FourthTabClickListener(view, bar))
        bar.tab(4).setOnClickListener(FifthTabClickListener(view, bar))
        bar.listener = PageSelectListener(view)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 lets the pager take all the height the bar leaves.
            addView(viewPager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar)
        })
        // Comes after the listener is set, so PageSelectListener also receives the first
        // selection, index 0.
        bar.select(0)
    }

    fun fragmentHolder(): FragmentHolder = fragmentHolder

    fun preferences(): MainPreferences = preferences

    fun viewPager(): PagerView = viewPager

    /**
     * Hands the page now shown to the view as its current tab.
     */
    fun onCurrentPageChanged() {
        view.w0(viewPager.currentItem)
    }

}
