/*
 * Implements the main screen's view contracts: bulletin and update dialogs, the recorded bottom
 * tab, and an app-update download. O shows the update dialog, and its confirm listener calls L,
 * which starts a DownloadManager with this object as listener. Then start disables confirm,
 * downloading shows progress, error shows the message and re-enables confirm, and done dismisses
 * the dialog and opens the APK.
 */
package com.lanlatra.novel.modules.index.ui

import a.Loader
import a.hidden.Hidden0
import android.content.Intent
import android.net.Uri

import com.lanlatra.basic.ui.ViewAssistant
import com.lanlatra.novel.modules.index.bean.BulletinBean
import com.lanlatra.novel.modules.index.bean.ReadToTalBean
import com.lanlatra.novel.modules.index.bean.UpdateBean

import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.lanlatra.novel.modules_index.R
import lib.ui.widget.dialog.core.SimpleDialog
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
     * Must be assigned before first access, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ShelfPresenter

    private var stateFlag: Boolean = false

    private var savedIndex: Int = 0

    private var pendingIndex: Int? = null

    /**
     * Starts at -1, which matches no tab index, so an early first or second tab click takes the
     * select path rather than reselect.
     */
    private var currentTab: Int = -1

    /**
     * Set by O and read by the download callbacks; while null, their safe calls do nothing.
     */
    private var updateDialog: SimpleDialog? = null

    /**
     * On every state event, calls the companion's F and then K with this view.
     */
    private var stateListener: StateListener = object : StateListener {
        override fun onStateChanged(event: StateEvent) {
            F(this@MainActivityView)
            K(this@MainActivityView)
        }
    }

    /**
     * External methods are native, and their bodies are registered by the companion's static
     * initializer. The others have their bodies here.
     */
    external fun A0(current: Long, total: Long)

    /**
     * Whether a touch outside the dialog cancels it follows the flag; the confirm button marks the
     * bulletin read and closes the dialog through BulletinConfirmAction.
     */
    override fun I(bulletin: BulletinBean, canClickOutsideToDismiss: Boolean) {
        val dialog = SimpleDialog(activity, bulletin.title, bulletin.content)
        dialog.setCanceledOnTouchOutside(canClickOutsideToDismiss)
        val confirm = BulletinConfirmAction(this, bulletin, dialog)
        dialog.confirmButton.setOnClickListener { confirm() }
        dialog.show()
    }

    /**
     * Each call builds a fresh UpdateConfiguration for the confirm button and replaces
     * updateDialog, so later callbacks target the newest dialog.
     */
    override fun O(packageInfo: UpdateBean, forceCheck: Boolean) {
        val dialog = SimpleDialog(activity, packageInfo.versionName, packageInfo.description)
        dialog.confirmButton.setOnClickListener(UpdateConfigClickListener(this, packageInfo, UpdateConfiguration()))
        updateDialog = dialog
        dialog.show()
    }

    external fun Q()

    external fun R()

    external fun T(bean: UpdateBean, configuration: UpdateConfiguration)

    external fun V(): StateListener

    fun W(): Int = currentTab

    override fun cancel() {
        updateDialog?.dismiss()
    }

    external fun j0()

    override fun error(e: Exception) {
        // Re-enabling confirm lets another tap call L again and start a new download.
        updateDialog?.messageView?.text = activity.getString(R.string.download_failed, e.message)
        updateDialog?.confirmButton?.isEnabled = true
    }

    override external fun o0(value: Int, flag: Boolean)

    override external fun s0(readTotal: ReadToTalBean, flag: Boolean)

    override fun start() {
        // Keeps confirm disabled until error re-enables it, so further taps cannot call L
        // meanwhile.
        updateDialog?.confirmButton?.isEnabled = false
    }

    override external fun t()

    override fun done(apk: File) {
        updateDialog?.dismiss()
        // Asks for an activity that handles the package-archive type for the downloaded file, in a
        // new task.
        activity.startActivity(Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    external fun v0()

    fun w0(index: Int) {
        currentTab = index
    }

    external fun x0(index: Int)

    override fun downloading(max: Int, progress: Int) {
        // The string gets progress first and max second, for example 40 and 100.
        updateDialog?.messageView?.text = activity.getString(R.string.downloading, progress, max)
    }

    companion object {
        init {
            // 注册本类的 native 方法
            Loader.registerNativesForClass(9, MainActivityView::class.java)
            Hidden0.special_clinit_9_250(MainActivityView::class.java)
        }

        @JvmStatic
        external fun F(view: MainActivityView)

        @JvmStatic
        external fun K(view: MainActivityView)

        /**
         * Passes this view as the OnDownloadListener, so the callbacks above receive this
         * download's events.
         */
        @JvmStatic
        fun L(view: MainActivityView, bean: UpdateBean, configuration: UpdateConfiguration) {
            DownloadManager(view.activity, bean.apkUrl, configuration, view).download()
        }

        /**
         * Exposes the private activity; PageSelectListener reaches the pager through it.
         */
        @JvmStatic
        fun P(view: MainActivityView): MainActivity = view.activity
    }

}
