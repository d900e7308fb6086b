// Stand-in for the UI library's simple dialog: a title, a message and a confirm button.
package lib.ui.widget.dialog.core

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class SimpleDialog(context: Context, title: CharSequence, message: CharSequence) : Dialog(context) {

    val messageView = TextView(context).apply { text = message }

    val confirmButton = Button(context).apply { text = context.getString(android.R.string.ok) }

    init {
        setTitle(title)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 24, 48, 24)
            addView(messageView)
            addView(confirmButton)
        })
    }

}
