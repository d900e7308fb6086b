/*
 * When invoked, saves the bulletin's id as read in the host's preferences and then dismisses the
 * dialog that showed it.
 */
package com.lanlatra.novel.modules.index.ui

import com.lanlatra.novel.modules.index.bean.BulletinBean

import lib.ui.widget.dialog.core.SimpleDialog

internal class BulletinConfirmAction(
        private val view: MainActivityView,
        private val bean: BulletinBean,
        private val dialog: SimpleDialog
) : () -> Unit {
    override fun invoke() {
        view.host().preferences().saveReadBulletin(bean.id())
        dialog.dismiss()
    }
}
