package com.lanlatra.novel.sharebean.reader

/**
 * A bookshelf folder: its title and the books in it.
 */
class BookshelfDirMapInner(val title: String, val book: List<CollBookBean>)
