/*
 * Five page views for the main screen, each a ScrollView of long text under its own title, and
 * FragmentHolder, which builds one of each and casts them back by position.
 */
package com.lanlatra.novel.modules.index.ui

import android.content.Context
import android.widget.ScrollView
import android.widget.TextView

/**
 * A plain page of the main screen: its title over a long list, so that it scrolls.
 */
open class TabPage(context: Context, title: String) : ScrollView(context) {

    init {
        // Joins a title line and 60 numbered lines, e.g. Page 1 then Page 1 · 1 to Page 1 · 60,
        // tall enough to scroll.
        addView(TextView(context).apply { text = (1..60).joinToString("\n", "$title\n") { "$title · $it" } })
    }

    fun scrollToTop() {
        scrollTo(0, 0)
    }

}

class FirstTabFragment(context: Context) : TabPage(context, "Page 1") {

    fun onFirstTabClick() {}

    fun onFirstTabReselect() = scrollToTop()

}

class SecondTabFragment(context: Context) : TabPage(context, "Page 2") {

    fun onSecondTabClick() {}

    fun onSecondTabReselect() = scrollToTop()

}

class ThirdTabFragment(context: Context) : TabPage(context, "Page 3") {

    fun onThirdTabSelect() {}

}

class FourthTabFragment(context: Context) : TabPage(context, "Page 4") {

    fun onFourthTabSelect() {}

}

class FifthTabFragment(context: Context) : TabPage(context, "Page 5") {

    fun onFifthTabSelect() {}

}

/**
 * The five pages of the main screen.
 */
class FragmentHolder(context: Context) {

    /**
     * The order fixes each page's index: the casts below and the tab order in MainActivity both
     * rely on it, so pages must not be reordered without changing both.
     */
    val pages = listOf(FirstTabFragment(context), SecondTabFragment(context), ThirdTabFragment(context),
            FourthTabFragment(context), FifthTabFragment(context))

    fun firstTabFragment() = pages[0] as FirstTabFragment

    fun secondTabFragment() = pages[1] as SecondTabFragment

    fun thirdTabFragment() = pages[2] as ThirdTabFragment

    fun fourthTabFragment() = pages[3] as FourthTabFragment

    fun fifthTabFragment() = pages[4] as FifthTabFragment

}
