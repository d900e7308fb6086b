package com.lanlatra.novel.modules.index.ui

import android.view.View

import com.lanlatra.novel.modules.index.bean.UpdateBean

import com.azhon.appupdate.config.UpdateConfiguration

internal class UpdateConfigClickListener(
        private val view: MainActivityView,
        private val bean: UpdateBean,
        private val configuration: UpdateConfiguration
) : View.OnClickListener {
    /**
     * This hands the bean and configuration captured at creation to the companion function
     * L.
     */
    override fun onClick(v: View) {
        MainActivityView.L(view, bean, configuration)
    }
}
