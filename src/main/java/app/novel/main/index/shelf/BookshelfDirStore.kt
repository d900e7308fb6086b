/*
 * Keeps one volatile map that save swaps whole; it is null until the first save.
 */
package app.novel.main.index.shelf

import com.lanlatra.novel.sharebean.reader.BookshelfDirMapInner

/**
 * The bookshelf folders, by title.
 */
object BookshelfDirStore {

    @Volatile
    private var dirs: Map<String, BookshelfDirMapInner>? = null

    fun dirMap(): Map<String, BookshelfDirMapInner>? = dirs

    fun save(folders: List<BookshelfDirMapInner>) {
        // With two folders of one title, the later folder wins.
        dirs = folders.associateBy { it.title }
    }

}
