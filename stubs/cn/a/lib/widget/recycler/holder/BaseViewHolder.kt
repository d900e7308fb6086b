// Stand-in for the recycler library's view holder: one row's view and lookups in it.
package cn.a.lib.widget.recycler.holder

import android.view.View

class BaseViewHolder<T>(val itemView: View) {

    fun <V : View> findView(id: Int): V = itemView.findViewById(id)

}
