// Stand-in for the UI library's view helpers.
package lib.ui.view

import android.view.View

fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
