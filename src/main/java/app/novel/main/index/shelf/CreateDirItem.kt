/*
 * Holds the label text of the create-folder row, read through text().
 */
package app.novel.main.index.shelf

/**
 * The row that creates a new bookshelf folder.
 */
class CreateDirItem(private val text: CharSequence) {

    fun text(): CharSequence = text

}
