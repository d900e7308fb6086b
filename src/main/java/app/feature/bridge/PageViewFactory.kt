/*
 * Declares a factory that builds a PageView bound to a Context, a six-value data callback and a
 * close callback.
 */
package app.feature.bridge

import android.content.Context

interface PageViewFactory {

    interface PageView

    /**
     * 创建 PageView
     */
    fun createPageView(
        context: Context,
        pageViewCallback: (String, String, String, String, String, Float) -> Unit,
        onCloseListener: () -> Unit
    ): PageView

}
