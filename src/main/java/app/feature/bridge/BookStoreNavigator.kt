/*
 * Declares the contract callers use to get book-store fragments, open books and chapters, record
 * reads, fetch heat tags through a callback and show a detail dialog, without depending on an
 * implementation.
 */
package app.feature.bridge

import android.content.Context
import androidx.fragment.app.Fragment
import com.lanlatra.novel.sharebean.IndexBookStoreHeatTag
import com.lanlatra.novel.sharebean.LastReadBook
import com.lanlatra.novel.sharebean.NovelDetail

interface BookStoreNavigator {

    fun createTabFragment(tabIndex: Int, subIndex: Int): Fragment

    fun createCategoryFragment(tabIndex: Int): Fragment

    fun createHomeFragment(): Fragment

    fun createRankFragment(): Fragment

    /**
     * forceShow defaults to false, so a call with no argument asks for the non-forced case.
     */
    fun handleClipboard(forceShow: Boolean = false): Boolean

    fun openLastReadBook(context: Context, onNovel: (LastReadBook) -> Unit): Boolean

    fun loadHeatTags(
        heatType: Int,
        callback: (List<IndexBookStoreHeatTag>) -> Unit
    )

    fun recordRead(context: Context, bookId: Long)

    fun createFragmentForTab(tabType: Int, isFirst: Boolean, nextRole: Int?): Fragment

    fun createGenreFragment(cateType: Int, gender: Int): Fragment

    fun openChapter(context: Context, novelId: Long, chapterId: Int?)

    /**
     * The returned PositionListener gives the caller a handle for reporting position changes after
     * the dialog is created.
     */
    fun showDetailDialog(
        context: Context,
        novel: NovelDetail,
        listener: (Int) -> Unit
    ): PositionListener

    interface PositionListener {
        fun onPositionChanged(position: Int)
    }

}
