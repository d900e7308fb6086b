package com.lanlatra.novel.modules.index.ui

import a.Loader
import a.hidden.Hidden0

import com.lanlatra.basic.ui.ViewAssistant
import com.lanlatra.novel.modules.index.bean.BulletinBean
import com.lanlatra.novel.modules.index.bean.ReadToTalBean
import com.lanlatra.novel.modules.index.bean.UpdateBean

import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnDownloadListener
import app.base.state.listener.StateEvent
import app.base.state.listener.StateListener
import app.novel.main.index.contract.MainStatusView
import app.novel.main.index.contract.MainView
import app.novel.main.index.shelf.presenter.ShelfPresenter

import java.io.File

/**
 * 主页
 * */
internal class MainActivityView(
        private val activity: MainActivity
) : ViewAssistant<MainActivity>(activity), MainView, OnDownloadListener, MainStatusView {

    /**
     * This must be assigned before first use, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ShelfPresenter

    private var stateFlag: Boolean = false

    private var savedIndex: Int = 0

    private var pendingIndex: Int? = null

    private var currentTab: Int = -1

    /**
     * On every state change, F and then K are called with this view.
     */
    private var stateListener: StateListener = object : StateListener {
        override fun onStateChanged(event: StateEvent) {
            F(this@MainActivityView)
            K(this@MainActivityView)
        }
    }

    /**
     * External methods are native, and their bodies are registered by the companion's static
     * initializer.
     */
    external fun A0(current: Long, total: Long)

    override external fun I(it: BulletinBean, canClickOutsideToDismiss: Boolean)

    override external fun O(packageInfo: UpdateBean, forceCheck: Boolean)

    external fun Q()

    external fun R()

    external fun T(bean: UpdateBean, configuration: UpdateConfiguration)

    external fun V(): StateListener

    external fun W(): Int

    override external fun cancel()

    external fun j0()

    override external fun m(e: Exception)

    override external fun o0(value: Int, flag: Boolean)

    override external fun s0(it: ReadToTalBean, flag: Boolean)

    override external fun start()

    override external fun t()

    override external fun v(apk: File)

    external fun v0()

    external fun w0(index: Int)

    external fun x0(index: Int)

    override external fun z0(max: Int, progress: Int)

    companion object {
        // This runs once when the class is initialised, so registration is done before any
        // external method can be called.
        init {
            // 注册本类的 native 方法
            Loader.registerNativesForClass(9, MainActivityView::class.java)
            Hidden0.special_clinit_9_250(MainActivityView::class.java)
        }

        @JvmStatic
        external fun F(view: MainActivityView)

        @JvmStatic
        external fun K(view: MainActivityView)

        @JvmStatic
        external fun L(view: MainActivityView, bean: UpdateBean, configuration: UpdateConfiguration)

        @JvmStatic
        external fun P(view: MainActivityView): MainActivity
    }

}
