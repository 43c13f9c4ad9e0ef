/*
 * Opens the annex lists from the drawer and checks their rows and order, then the annex pager with
 * its next, previous, back and drawer handling.
 */
package activity

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.AppTest
import app.LawApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import res.R

class AnnexTest : AppTest() {

    private fun annexList(item: Int): AnnexActivity {
        val main = mainScreen()
        main.drawerLayout.openDrawer(GravityCompat.START, false)
        main.navigationView.menu.performIdentifierAction(item, 0)
        return follow(main, AnnexActivity::class.java)
    }

    /**
     * Binds every row afresh (null convertView) and joins its title and date; an annex with no
     * date leaves a trailing space, as the third list expects.
     */
    private fun rows(list: ListView) = (0 until list.adapter.count).map {
        val row = list.adapter.getView(it, null, list)
        row.findViewById<TextView>(R.id.itemTitle).text.toString() + " " + row.findViewById<TextView>(R.id.itemCreateDate).text
    }

    /**
     * Looks up the fragment tagged "f" plus the current position, the tag ViewPager2 gives a page
     * whose item id is its position.
     */
    private fun page(pager: AnnexPagerActivity): View =
        pager.supportFragmentManager.findFragmentByTag("f${pager.itemPager.currentItem}")!!.requireView()

    @Test
    fun eachAnnexModeListsItsAnnexesNewestFirst() {
        assertEquals(listOf("Annex 2. Table of fees 01.03.2024", "Annex 1. Forms of records 15.01.2024",
            "Annex 4. List of public bodies 01.12.2023"), rows(annexList(R.id.nav_toc_by_useful).findViewById(R.id.annexList)))
        // The drawer listener made the item's navKeys key current: 8 for useful, 9 for essential,
        // both 8 or more, so AnnexActivity opened.
        assertEquals(8, LawApplication.currentMode)
        assertEquals(listOf("Annex 2. Table of fees 01.03.2024", "Annex 3. Request form 10.11.2023"),
            rows(annexList(R.id.nav_toc_by_essential).findViewById(R.id.annexList)))
        assertEquals(9, LawApplication.currentMode)

        // A create_date of 0 makes annex 3's row show an empty date.
        app.getDbHelper().writableDatabase.execSQL("UPDATE annex SET create_date=0 WHERE _id=3")
        assertEquals(listOf("Annex 2. Table of fees 01.03.2024", "Annex 3. Request form "),
            rows(annexList(R.id.nav_toc_by_essential).findViewById(R.id.annexList)))
    }

    @Test
    fun tappingAnAnnexOpensItsPageAndBackReturnsToItsRow() {
        val annexes = annexList(R.id.nav_toc_by_useful)
        val list = annexes.findViewById<ListView>(R.id.annexList)
        // Row 1 is annex 1, so the pager starts on item 1.
        list.adapter.getView(1, null, list).performClick()
        var pager = follow(annexes, AnnexPagerActivity::class.java)

        assertEquals(1, pager.itemPager.currentItem)
        var view = page(pager)
        assertEquals("Annex 1. Forms of records", view.findViewById<TextView>(R.id.itemTitle).text)
        assertEquals("15.01.2024", view.findViewById<TextView>(R.id.itemParentTitle).text)
        assertEquals("Useful annexes", view.findViewById<TextView>(R.id.parentTitle).text)

        view.findViewById<View>(R.id.iconNext).performClick()
        idle()
        view = page(pager)
        assertEquals("Annex 4. List of public bodies", view.findViewById<TextView>(R.id.itemTitle).text)
        // Annex 4 is the last row of the list, so its page hides iconNext.
        assertEquals(View.GONE, view.findViewById<View>(R.id.iconNext).visibility)
        view.findViewById<View>(R.id.iconPrev).performClick()
        idle()
        // Going back a page records the annex on screen, annex 1, as lastAnnexId.
        assertEquals(1L, LawApplication.lastAnnexId)

        pager.drawerLayout.openDrawer(GravityCompat.START, false)
        // With the drawer open, the first Back only closes it; the second returns to the list with
        // listPosition 1, the row of annex 1.
        pager.onBackPressed()
        settle(pager.drawerLayout)
        assertFalse(pager.drawerLayout.isDrawerOpen(GravityCompat.START))
        pager.onBackPressed()
        val back = follow(pager, AnnexActivity::class.java)
        assertEquals(1, back.listPosition)

        // iconBack on the same page returns to the list at the same row.
        page(pager).findViewById<View>(R.id.iconBack).performClick()
        assertEquals(1, follow(pager, AnnexActivity::class.java).listPosition)
    }
}
