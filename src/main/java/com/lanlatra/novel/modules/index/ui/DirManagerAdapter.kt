/*
 * Shows a mixed list of create-directory entries, bookshelf directories and books, and picks a
 * layout for each item by its runtime type. A click on any row passes that row's item to the res
 * callback. A book row then does one of two things: in edit mode it toggles the book's selection,
 * and otherwise it opens the reader detail route. Selected books live in one shared set. The
 * selection methods change that set, report it through onEditableSelectedListener and then rebind
 * every row so the checkboxes redraw.
 */
package com.lanlatra.novel.modules.index.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import cn.a.lib.widget.recycler.CommonAdapterV2
import cn.a.lib.widget.recycler.base.HaoAdapter
import cn.a.lib.widget.recycler.holder.BaseViewHolder

import com.alibaba.android.arouter.launcher.ARouter
import com.lanlatra.novel.modules_index.R
import com.lanlatra.novel.sharebean.reader.BookshelfDirMapInner
import com.lanlatra.novel.sharebean.reader.CollBookBean

import app.base.util.loadImage
import app.base.util.safeGet
import app.novel.main.index.shelf.BookshelfDirStore
import app.novel.main.index.shelf.CreateDirItem
import lib.ui.view.setVisible

import java.util.HashSet

class DirManagerAdapter(
        val res: (Any) -> Unit,
        private val onEditableSelectedListener: (HashSet<CollBookBean>) -> Unit
) : CommonAdapterV2() {
    /**
     * These are the view-type keys of the binders map, and getItemType returns one of them for
     * every item.
     */
    private val TYPE_CREATE_DIR: Int = 1
    private val TYPE_BOOKSHELF_DIR: Int = 2
    private val TYPE_BOOK: Int = 3

    init {
        val bookItemBinding = { adapter: HaoAdapter<*>, vh: BaseViewHolder<*>, item: CollBookBean, position: Int ->
            bindBookItem(adapter, vh, item, position)
        }
        val createDirItemBinding = { adapter: HaoAdapter<*>, vh: BaseViewHolder<*>, data: CreateDirItem, position: Int ->
            vh.findView<TextView>(R.id.tv_title).text = data.text().toString()
            vh.itemView.setOnClickListener {
                res(data)
            }
        }
        // The covers come from the directory looked up by this row's title in BookshelfDirStore;
        // if the map or the title's entry is missing, no cover is loaded.
        val bookshelfDirItemBinding = { adapter: HaoAdapter<*>, vh: BaseViewHolder<*>, data: BookshelfDirMapInner, position: Int ->
            vh.findView<TextView>(R.id.tv_title).text = data.title
            BookshelfDirStore.dirMap()?.let { map ->
                map[data.title]?.let { dir ->
                    // 目录前四本书的封面
                    listOf(
                            R.id.ic_cover1,
                            R.id.ic_cover2,
                            R.id.ic_cover3,
                            R.id.ic_cover4
                    ).forEachIndexed { index, resId ->
                        vh.findView<ImageView>(resId).loadImage(safeGet(dir.book, index)?.coverUrl())
                    }
                }
            }
            vh.itemView.setOnClickListener {
                res(data)
            }
        }
        // Create-directory rows and directory rows share the item_create_dir layout and differ
        // only in their binding lambda.
        val binders = mapOf(
                TYPE_BOOK to CommonAdapterV2.ItemBinding(R.layout.item_index_bookshelf_in_dir_book, bookItemBinding),
                TYPE_CREATE_DIR to CommonAdapterV2.ItemBinding(R.layout.item_create_dir, createDirItemBinding),
                TYPE_BOOKSHELF_DIR to CommonAdapterV2.ItemBinding(R.layout.item_create_dir, bookshelfDirItemBinding)

        )
        setItemBinders(binders)
    }

    /**
     * Any item that is neither a CreateDirItem nor a CollBookBean falls to the directory type,
     * whose binding takes it as a BookshelfDirMapInner.
     */
    override fun getItemType(item: Any): Int =
            when (item) {

                is CreateDirItem -> TYPE_CREATE_DIR
                is CollBookBean -> TYPE_BOOK
                else -> TYPE_BOOKSHELF_DIR
            }

    /**
     * Read by bindBookItem and at click time; setEditMode changes it and rebinds, so visible
     * checkboxes match the mode.
     */
    private var editMode = false

    /**
     * Membership follows CollBookBean's equals and hashCode; this same instance goes to the
     * listener and out of getSelectedBooks, so holders of it see later changes.
     */
    private val selectedBooks = HashSet<CollBookBean>()

    private fun bindBookItem(adapter: HaoAdapter<*>, holder: BaseViewHolder<*>, book: CollBookBean, position: Int) {
        holder.findView<TextView>(R.id.tv_title).text = book.title()
        holder.findView<TextView>(R.id.tv_update).text = book.updateInfo()
        holder.findView<ImageView>(R.id.iv_cover).loadImage(book.coverUrl())
        holder.findView<TextView>(R.id.tv_chapter_progress).also { tv ->
            tv.text = tv.context.getString(R.string.serialize_to, book.latestChapter())
        }
        setVisible(holder.findView<View>(R.id.iv_update), book.hasUpdate())
        val checkbox = holder.findView<CheckBox>(R.id.checkbox)
        // The bound book is kept as the checkbox tag, so the click handler adds or removes exactly
        // this row's item.
        if (editMode) {
            setVisible(checkbox, true)
            checkbox.tag = book
            checkbox.isChecked = selectedBooks.contains(book)
        } else {
            setVisible(checkbox, false)
        }
        // res(book) runs in both modes; the selection change follows the checkbox state after
        // toggle: checked adds the book, unchecked removes it, and the listener then gets the
        // whole set.
        holder.itemView.setOnClickListener { view ->
            res(book)
            if (isEditMode()) {
                checkbox.toggle()
                if (checkbox.isChecked) {
                    selectedBooks.add(checkbox.tag as CollBookBean)
                } else {
                    selectedBooks.remove(checkbox.tag as CollBookBean)
                }
                onEditableSelectedListener(selectedBooks)
            } else {
                // Outside edit mode, opens the reader detail route from the clicked view's
                // context, passing the book id, the book itself and its chapter count as extras.
                ARouter.getInstance()
                        .build("/reader/detail")
                        .withLong("book_id", book.bookId())
                        .withSerializable("coll_book", book)
                        .withInt("book_chapter_count", book.chapterCount())
                        .navigation(view.context)
            }
        }
    }



    /**
     * A call with the current mode does nothing. Entering edit mode empties earlier selections
     * through clearSelection, which also notifies and rebinds. Leaving edit mode only rebinds to
     * hide the checkboxes and keeps the set as it is.
     */
    fun setEditMode(editMode: Boolean) {
        if (editMode != this.editMode) {
            this.editMode = editMode
            if (editMode) {
                clearSelection()
            } else {
                notifyDataSetChanged()
            }
        }
    }

    fun clearSelection() {
        selectedBooks.clear()
        onEditableSelectedListener(selectedBooks)
        notifyDataSetChanged()
    }

    fun isEditMode(): Boolean = editMode

    fun getSelectedBooks(): HashSet<CollBookBean> = selectedBooks

    /**
     * Adds every CollBookBean among the items; books already selected are not doubled, so with
     * three books and one directory item the set ends with three books.
     */
    fun selectAll() {
        selectedBooks.addAll(getItems().filterIsInstance<CollBookBean>())
        onEditableSelectedListener(selectedBooks)
        notifyDataSetChanged()
    }

    /**
     * Reports the current set without rebinding any row.
     */
    fun notifySelectionChanged() {
        onEditableSelectedListener(selectedBooks)
    }

}
