/*
 * Tests DirManagerAdapter over four rows: the create-folder item, a folder and its two books. The
 * first test checks row content, covers fetched from a local server and taps; the second checks
 * edit mode, where taps toggle books in a set the adapter passes to its second callback.
 */
package com.lanlatra.novel.modules.index.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import app.novel.main.index.shelf.BookshelfDirStore
import app.novel.main.index.shelf.CreateDirItem
import com.lanlatra.novel.idleUntil
import com.lanlatra.novel.modules_index.R
import com.lanlatra.novel.sharebean.reader.BookshelfDirMapInner
import com.lanlatra.novel.sharebean.reader.CollBookBean
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class DirManagerAdapterTest {

    private val server = MockWebServer()
    /**
     * This book has a cover on the local server and an update; plain has no cover and no update.
     */
    private val updated = CollBookBean(11, "Dune", server.url("/c.png").toString(), "2 new", "Ch 9", 9, true)
    private val plain = CollBookBean(12, "Emma", null, "none", "Ch 3", 3, false)
    private val folder = BookshelfDirMapInner("Classics", listOf(updated, plain))
    private val create = CreateDirItem("New folder")
    private val tapped = ArrayList<Any>()
    /**
     * The last set handed to the second callback; null until the adapter calls it.
     */
    private var selection: HashSet<CollBookBean>? = null
    private val adapter = DirManagerAdapter({ tapped += it }, { selection = it })
    private val list = ListView(RuntimeEnvironment.getApplication()).also { it.adapter = adapter }

    init {
        adapter.setItems(listOf(create, folder, updated, plain))
    }

    /**
     * Passing no recycled view asks the adapter for a new row view on each call.
     */
    private fun row(position: Int): View = adapter.getView(position, null, list)

    private fun <V : View> View.view(id: Int): V = findViewById(id)

    @Test
    fun rowsShowFoldersAndBooksAndTapsOpenTheBook() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(2, 2, 1), "png", it) }
        // Two responses: one for the folder's first cover and one for the book's own cover.
        repeat(2) { server.enqueue(MockResponse().setBody(Buffer().write(png.toByteArray()))) }
        BookshelfDirStore.save(listOf(folder))

        assertEquals("New folder", row(0).view<TextView>(R.id.tv_title).text)
        val dir = row(1)
        assertEquals("Classics", dir.view<TextView>(R.id.tv_title).text)
        // Only one of the folder's books has a cover URL, so only the first cover slot fills and
        // the other two stay empty.
        idleUntil { dir.view<ImageView>(R.id.ic_cover1).drawable != null }
        assertNull(dir.view<ImageView>(R.id.ic_cover2).drawable)
        assertNull(dir.view<ImageView>(R.id.ic_cover3).drawable)

        val book = row(2)
        assertEquals("Dune", book.view<TextView>(R.id.tv_title).text)
        assertEquals("2 new", book.view<TextView>(R.id.tv_update).text)
        // The expected text puts Serialized to before the book's latestChapter value.
        assertEquals("Serialized to Ch 9", book.view<TextView>(R.id.tv_chapter_progress).text)
        idleUntil { book.view<ImageView>(R.id.iv_cover).drawable != null }
        // The badge follows hasUpdate: shown for Dune, gone for Emma's row.
        assertEquals(View.VISIBLE, book.view<View>(R.id.iv_update).visibility)
        assertEquals(View.GONE, row(3).view<View>(R.id.iv_update).visibility)
        assertEquals(View.GONE, book.view<View>(R.id.checkbox).visibility)

        row(0).performClick()
        book.performClick()
        assertEquals(listOf(create, updated), tapped)
        // Routing is checked through ARouter's log rather than a started activity.
        assertTrue(ShadowLog.getLogsForTag("ARouter").any { "/reader/detail" in it.msg })
    }

    @Test
    fun editModeSelectsBooks() {
        adapter.setEditMode(true)
        // Entering edit mode hands over an empty selection at once.
        assertTrue(selection!!.isEmpty())
        val book = row(2)
        assertEquals(View.VISIBLE, book.view<CheckBox>(R.id.checkbox).visibility)
        book.performClick()
        // The callback gets the adapter's own set, not a copy.
        assertSame(adapter.getSelectedBooks(), selection)
        assertEquals(setOf(updated), selection)
        book.performClick()
        assertEquals(emptySet<CollBookBean>(), selection)
        adapter.selectAll()
        assertEquals(setOf(updated, plain), selection)
        adapter.setEditMode(false)
        // Leaving edit mode keeps the selection; only entering it again empties it.
        assertEquals(setOf(updated, plain), adapter.getSelectedBooks())
        assertEquals(View.GONE, row(2).view<View>(R.id.checkbox).visibility)
        adapter.setEditMode(true)
        assertTrue(selection!!.isEmpty())
        // In edit mode taps select instead of routing, so nothing is logged for ARouter.
        assertTrue(ShadowLog.getLogsForTag("ARouter").isEmpty())
    }

}
