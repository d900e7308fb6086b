// Stand-in for the recycler library's base adapter, on android.widget.BaseAdapter
// (androidx RecyclerView can't run here): it holds the items.
package cn.a.lib.widget.recycler.base

import android.widget.BaseAdapter

abstract class HaoAdapter<T> : BaseAdapter() {

    private var items: List<T> = emptyList()

    fun getItems(): List<T> = items

    fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

}
