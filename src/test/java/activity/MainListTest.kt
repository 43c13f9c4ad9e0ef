/*
 * Walks the main list screen through each drawer item, checking each list mode's title, checked
 * item and rows, the other screens the drawer opens, row delta text, the arg_position selection
 * and Back with the drawer open.
 */
package activity

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import android.view.View
import androidx.core.view.GravityCompat
import app.AppTest
import app.LawApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import res.R

class MainListTest : AppTest() {

    private fun choose(screen: BaseActivity, item: Int) {
        screen.drawerLayout.openDrawer(GravityCompat.START, false)
        screen.navigationView.menu.performIdentifierAction(item, 0)
        // After settling, the drawer must be shut, since the listener closes it before starting
        // the screen.
        settle(screen.drawerLayout)
        assertFalse(screen.drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun drawerShowsEachListModeWithItsTitleAndRows() {
        // Favourites start empty; the by-article rows are the first search hits for "article 1" to
        // "article 8".
        val modes = listOf(
            Triple(R.id.nav_favorites, "Favourites", listOf()),
            Triple(R.id.nav_toc_by_group, "By section",
                listOf("Section 1. Keeping of records", "Section 2. Access", "Section 3. Entry into force")),
            Triple(R.id.nav_toc_by_group2, "By chapter",
                listOf("Chapter 1. Keepers", "Chapter 2. Kinds of records", "Chapter 3. Requests", "Chapter 4. Final rules")),
            Triple(R.id.nav_toc_by_article, "By article", (1..8).map { app.chunkRepo.search("article $it")[0].title }),
            Triple(R.id.nav_general, "Contents", listOf("Part I. General provisions", "Part II. Final provisions"))
        )
        var main = mainScreen()
        for ((item, title, rows) in modes) {
            choose(main, item)
            // Each pass continues from the screen just opened, so the next item is chosen from its
            // drawer.
            main = follow(main, MainActivity::class.java)
            assertEquals(title, main.title)
            assertEquals(item, main.navigationView.checkedItem?.itemId)
            assertEquals(rows, rowTitles(main.findViewById(R.id.chunkList)))
        }
    }

    @Test
    fun rowShowsItsDeltaText() {
        LawApplication.currentMode = 4
        val list = start(MainActivity::class.java).findViewById<ListView>(R.id.chunkList)
        // In mode 4 row 3 is article 4, which has a delta, so htmlText shows it; row 0 has none
        // and its htmlText is GONE.
        val row = list.adapter.getView(3, null, list)
        assertEquals("Article 4. Duties of the keeper", row.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("amended 01.03.2023", row.findViewById<TextView>(R.id.htmlText).text.toString())
        assertEquals(View.GONE, list.adapter.getView(0, null, list).findViewById<View>(R.id.htmlText).visibility)
    }

    @Test
    fun drawerOpensTheOtherScreens() {
        val main = mainScreen()
        val screens = mapOf(
            R.id.nav_toc_by_useful to AnnexActivity::class.java,
            R.id.about_action to AboutActivity::class.java,
            R.id.nav_summary to SummaryActivity::class.java,
            R.id.nav_subscribe to SubscribeActivity::class.java,
            R.id.nav_search to SearchActivity::class.java
        )
        for ((item, screen) in screens) {
            choose(main, item)
            follow(main, screen)
        }
        // mapOf keeps insertion order, so this checks the mode left after the search screen, the
        // last one opened.
        assertEquals(200, LawApplication.currentMode)
    }

    @Test
    fun argPositionSelectsItsRowOnlyWithinTheList() {
        LawApplication.currentMode = 4
        val at = { position: Int ->
            start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("arg_position", position))
                .findViewById<ListView>(R.id.chunkList).firstVisiblePosition
        }
        // Mode 4 lists eight articles: position 5 is under the count and gets selected, so the
        // list scrolls; position 8 equals the count, refreshContent skips setSelection and the
        // list stays at row 0.
        assertTrue(at(5) > 0)
        assertEquals(0, at(8))
    }

    @Test
    fun backClosesAnOpenDrawerFirst() {
        val main = mainScreen()
        main.drawerLayout.openDrawer(GravityCompat.START, false)
        // The first Back only closes the open drawer; the second finishes the screen.
        main.onBackPressed()
        settle(main.drawerLayout)
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
