/*
 * Exercises the search screen under Robolectric. The screen is reached through the drawer's search
 * item, and a query put into the SearchView fills the result list, whose rows mark matched words
 * with background-colour spans. Further tests deliver search intents to a running screen, open a
 * result in the pager and come back, and check that the screen Back returns to keeps its list
 * mode. The helpers build on AppTest's start and follow, which read the intent the previous screen
 * started. AppTest resets shared state such as LawApplication.searchQuery and currentMode after
 * each test.
 */
package activity

import adapter.ChunkHtmlAdapter
import android.app.SearchManager
import android.content.Intent
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import app.AppTest
import app.LawApplication
import model.Chunk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import res.R

class SearchTest : AppTest() {

    /**
     * Opens the drawer without animation (false) so the menu action fires at once, then follows
     * the SearchActivity intent that the search item starts. The default origin is a newly
     * launched main screen; other screens are passed in to test what Back returns to.
     */
    private fun searchScreen(from: BaseActivity = mainScreen()): SearchActivity {
        from.drawerLayout.openDrawer(GravityCompat.START, false)
        from.navigationView.menu.performIdentifierAction(R.id.nav_search, 0)
        return follow(from, SearchActivity::class.java)
    }

    private fun results(search: SearchActivity) = search.findViewById<ListView>(R.id.chunkChilds)

    /** The words of a row that are marked as matches. */
    private fun marked(list: ListView, row: Int): List<String> {
        // Builds a fresh row through the adapter, so the result does not depend on the list having
        // been laid out. Both the title and the body TextViews are read, and a text that is not
        // Spanned adds nothing.
        val view = list.adapter.getView(row, null, list)
        return listOf(R.id.titleText, R.id.htmlText).flatMap { id ->
            val text = view.findViewById<TextView>(id).text as? Spanned ?: return@flatMap emptyList<String>()
            // Each BackgroundColorSpan is turned back into the text it covers and lowercased, so
            // "Property" and "property" compare equal.
            text.getSpans(0, text.length, BackgroundColorSpan::class.java)
                .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString().lowercase() }
        }
    }

    @Test
    fun typingAQueryListsTheMatchingArticlesHighlighted() {
        val search = searchScreen()
        // Reaching search through the drawer sets LawApplication.currentMode to 200.
        assertEquals(200, LawApplication.currentMode)
        // With submit false the list still fills, so results follow typing and not only a
        // submitted query.
        search.findViewById<SearchView>(R.id.searchView).setQuery("property", false)
        val list = results(search)
        assertEquals(listOf("Article 5. Records of property", "Article 6. Access to records"), rowTitles(list))
        assertTrue(marked(list, 0).contains("property") && marked(list, 1).contains("property"))
        // The first row's label shows the chapter that holds the matched article.
        assertEquals("Chapter 2. Kinds of records",
            list.adapter.getView(0, null, list).findViewById<TextView>(R.id.labelText).text.toString())

        // A leading dash, an apostrophe and a capital letter in the query still find Article 3 by
        // its word "Keepers". A submitted query replaces the earlier rows.
        search.findViewById<SearchView>(R.id.searchView).setQuery("-'Keepers", true)
        assertEquals(listOf("Article 3. Keepers of records"), rowTitles(list))
        // A query that matches nothing empties the adapter rather than keeping the previous rows.
        search.findViewById<SearchView>(R.id.searchView).setQuery("treaty", true)
        assertEquals(0, list.adapter.count)

        // A chunk made from three constructor values, with no spans to mark, still shows its title
        // through ChunkHtmlAdapter.
        val untitled = ListView(search).apply { adapter = ChunkHtmlAdapter(search, R.layout.row_chunk, arrayListOf(Chunk(1111, 4, "Article 3"))) }
        assertEquals(listOf("Article 3"), rowTitles(untitled))
    }

    @Test
    fun searchIntentSetsANewQueryAndIgnoresAnEmptyOne() {
        // The activity is built directly rather than through the drawer, so newIntent below
        // delivers ACTION_SEARCH to a screen that is already running.
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        controller.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "records"))
        assertEquals("records", LawApplication.searchQuery)
        assertEquals(6, results(controller.get()).adapter.count)
        // An empty query is ignored, and the stored query stays "records".
        controller.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, ""))
        assertEquals("records", LawApplication.searchQuery)

        // A new SearchActivity restores the stored query into its SearchView and runs it again,
        // giving the same six rows.
        val reopened = start(SearchActivity::class.java)
        assertEquals("records", reopened.findViewById<SearchView>(R.id.searchView).query.toString())
        assertEquals(6, results(reopened).adapter.count)
    }

    @Test
    fun aResultOpensInThePagerAndBackReturnsToIt() {
        val search = searchScreen()
        search.findViewById<SearchView>(R.id.searchView).setQuery("property", false)
        val list = results(search)
        // Clicking row index 1 opens a PagerActivity over both results, positioned at the clicked
        // one.
        list.adapter.getView(1, null, list).performClick()
        val pager = follow(search, PagerActivity::class.java)
        assertEquals(2, pager.itemPager.adapter?.itemCount)
        assertEquals(1, pager.itemPager.currentItem)

        // Back from the pager starts a SearchActivity again, with listPosition 1: the row that was
        // opened.
        pager.onBackPressed()
        assertEquals(1, follow(pager, SearchActivity::class.java).listPosition)
    }

    @Test
    fun aListThatBackShowsAfterSearchKeepsItsMode() {
        val main = mainScreen()
        // backTo restarts the stopped main screen the way Android does. Its list must still be the
        // contents, so its second row opens Part II under "Contents".
        searchScreen(main).onBackPressed()
        backTo(main)
        val list = main.findViewById<ListView>(R.id.chunkList)
        list.adapter.getView(1, null, list).performClick()
        val pager = follow(main, PagerActivity::class.java)
        val page = page(pager)
        assertEquals("Part II. Final provisions", page.findViewById<TextView>(R.id.itemTitle).text.toString())
        assertEquals("Contents", page.findViewById<TextView>(R.id.parentTitle).text.toString())

        main.drawerLayout.openDrawer(GravityCompat.START, false)
        // After switching to the annex list through the drawer, then visiting and leaving search,
        // currentMode must still be 8 and the annex list must still have three rows.
        main.navigationView.menu.performIdentifierAction(R.id.nav_toc_by_useful, 0)
        val annexes = follow(main, AnnexActivity::class.java)
        searchScreen(annexes).onBackPressed()
        backTo(annexes)
        assertEquals(8, LawApplication.currentMode)
        assertEquals(3, annexes.findViewById<ListView>(R.id.annexList).adapter.count)
    }
}
