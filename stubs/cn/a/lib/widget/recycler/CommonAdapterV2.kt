// Stand-in for the recycler library's multi-type adapter: each item type has a layout and a binder.
package cn.a.lib.widget.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.a.lib.widget.recycler.base.HaoAdapter
import cn.a.lib.widget.recycler.holder.BaseViewHolder

abstract class CommonAdapterV2 : HaoAdapter<Any>() {

    class ItemBinding<T>(val layout: Int, val binder: (HaoAdapter<*>, BaseViewHolder<*>, T, Int) -> Unit)

    private var binders: Map<Int, ItemBinding<*>> = emptyMap()

    fun setItemBinders(binders: Map<Int, ItemBinding<*>>) {
        this.binders = binders
    }

    abstract fun getItemType(item: Any): Int

    override fun getViewTypeCount(): Int = maxOf(1, binders.size)

    override fun getItemViewType(position: Int): Int = binders.keys.indexOf(getItemType(getItem(position)))

    @Suppress("UNCHECKED_CAST")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val binding = binders.getValue(getItemType(item)) as ItemBinding<Any>
        val holder = convertView?.tag as? BaseViewHolder<*>
            ?: BaseViewHolder<Any>(LayoutInflater.from(parent.context).inflate(binding.layout, parent, false))
        holder.itemView.tag = holder
        binding.binder(this, holder, item, position)
        return holder.itemView
    }

}
