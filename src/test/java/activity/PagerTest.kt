/*
 * Follows the chunk pager from the main list down to an article and back up, and checks
 * favourites, sharing, copying, the annex popup from a body link and the two ways an article
 * opened in article mode leads back.
 */
package activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import app.AppTest
import app.LawApplication
import app.annex.ChunkDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import res.R

class PagerTest : AppTest() {

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Taps a row of the page's child list (the header takes row 0) and opens the pager it starts. */
    private fun tapChild(pager: PagerActivity, row: Int): PagerActivity {
        val list = page(pager).findViewById<ListView>(R.id.itemChilds)
        list.adapter.getView(row + 1, null, list).performClick()
        return follow(pager, PagerActivity::class.java)
    }

    /** Opens the pager on a chunk as a tap in the main list of [mode] does. */
    private fun openArticle(mode: Int, id: Long): PagerActivity {
        // ChunkViewHolder.open also passes the chunk only through lastOpenId, with no extras.
        LawApplication.currentMode = mode
        LawApplication.lastOpenId = id
        return start(PagerActivity::class.java)
    }

    @Test
    fun rowsOpenPagesDownToAnArticleAndBackUpToTheList() {
        val main = mainScreen()
        val list = main.findViewById<ListView>(R.id.chunkList)
        list.adapter.getView(0, null, list).performClick()
        var pager = follow(main, PagerActivity::class.java)

        assertEquals(2, pager.itemPager.adapter?.itemCount)
        var view = page(pager)
        assertEquals("Part I. General provisions", text(view, R.id.itemTitle))
        assertEquals("Contents", text(view, R.id.parentTitle))
        assertEquals(View.GONE, view.findViewById<View>(R.id.iconPrev).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iconNext).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.itemGotoArticles).visibility)
        // Sections come first, then the "Go to articles:" divider, then the articles that follow
        // the part directly.
        assertEquals(listOf("Section 1. Keeping of records", "Section 2. Access", "Go to articles:",
            "Article 1. Purpose of this law", "Article 2. Terms"), rowTitles(view.findViewById(R.id.itemChilds)))

        // Inner to outer: Section 1, then Chapter 1, then its second child, Article 4.
        pager = tapChild(tapChild(tapChild(pager, 0), 0), 1)
        view = page(pager)
        // Article 4 is page 1 of its chapter and the last, so iconNext is hidden.
        assertEquals(1, pager.itemPager.currentItem)
        assertEquals("Article 4. Duties of the keeper", text(view, R.id.itemTitle))
        assertEquals("Chapter 1. Keepers", text(view, R.id.parentTitle))
        assertEquals("Part I. General provisions", text(view, R.id.itemParentTitle))
        assertTrue(text(view, R.id.itemBody).startsWith("The keeper enters each record"))
        assertEquals(View.GONE, view.findViewById<View>(R.id.iconNext).visibility)

        view.findViewById<View>(R.id.iconPrev).performClick()
        idle()
        // Paging back records the chunk now shown, 1111, as lastOpenId.
        assertEquals(1111L, LawApplication.lastOpenId)

        pager.onBackPressed()
        pager = follow(pager, PagerActivity::class.java)
        // Back from the article opens the chapter's pager with arg_child_id set to the article
        // last shown.
        assertEquals(1111L, pager.intent.getLongExtra("arg_child_id", 0))
        assertEquals("Chapter 1. Keepers", text(page(pager), R.id.itemTitle))

        // Tapping parentTitle and then iconBack climbs two levels, to Part I.
        page(pager).findViewById<View>(R.id.parentTitle).performClick()
        pager = follow(pager, PagerActivity::class.java)
        page(pager).findViewById<View>(R.id.iconBack).performClick()
        pager = follow(pager, PagerActivity::class.java)
        assertEquals("Part I. General provisions", text(page(pager), R.id.itemTitle))
        // On page 1, Part II, Back returns to the main list at row 1.
        pager.itemPager.currentItem = 1
        idle()
        pager.onBackPressed()
        assertEquals(1, follow(pager, MainActivity::class.java).listPosition)
    }

    @Test
    fun starSavesTheFavouriteAndTheFavouritesModeListsIt() {
        val pager = openArticle(4, 1111)
        val star = page(pager).findViewById<ImageButton>(R.id.iconFavoritesAdd)
        // Each tap flips favorite between 1 and 0 in the database and swaps the star drawable.
        star.performClick()
        assertEquals(R.drawable.ic_favorite_on, shadowOf(star.drawable).createdFromResId)
        assertEquals(1, app.chunkRepo.getChunk(1111)?.favorite)

        // Mode 1 lists favourites, here only the starred article 1111.
        LawApplication.currentMode = 1
        assertEquals(listOf("Article 3. Keepers of records"), rowTitles(start(MainActivity::class.java).findViewById(R.id.chunkList)))

        star.performClick()
        assertEquals(R.drawable.ic_favorite_off, shadowOf(star.drawable).createdFromResId)
        assertEquals(0, app.chunkRepo.getChunk(1111)?.favorite)
    }

    @Test
    fun shareSendsAChooserAndCopyFillsTheClipboard() {
        val pager = openArticle(4, 1111)
        // Share starts a chooser wrapping a send intent with the article's title as subject and
        // its body as text.
        page(pager).findViewById<View>(R.id.itemShare).performClick()
        val chooser = shadowOf(pager).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Article: Article 3. Keepers of records", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Each public body names a keeper"))

        // Copy puts the article text on the clipboard and shows a toast.
        page(pager).findViewById<View>(R.id.itemCopy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString().contains("The keeper answers for the register."))
        assertEquals("The article is copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bodyLinkOpensTheAnnexPopupAndCloseDismissesIt() {
        val pager = openArticle(4, 1112)
        val body = page(pager).findViewById<TextView>(R.id.itemBody)
        // single() also asserts that the body holds exactly one annex link.
        val link = (body.text as Spanned).getSpans(0, body.text.length, ChunkDetailFragment.UrlClickSpan::class.java).single()
        link.onClick(body)
        // The link opens a popup showing annex 2's title, date and body.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("Annex 2. Table of fees", text(popup.contentView, R.id.popupItemTitle))
        assertEquals("01.03.2024", text(popup.contentView, R.id.popupItemCreateDate))
        assertTrue(text(popup.contentView, R.id.popupItemBody).startsWith("An entry in the register is free."))
        popup.contentView.findViewById<View>(R.id.closeWindow).performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun articleModesGoBackToTheListAndToPositionOpensTheBook() {
        var pager = openArticle(4, 1002)
        // Opened from an article list mode (4), the page offers the link to the article's place in
        // the book.
        assertEquals(View.VISIBLE, page(pager).findViewById<View>(R.id.itemToPositionTitle).visibility)
        pager.onBackPressed()
        // Back goes straight to the list, at row 1 for 1002.
        assertEquals(1, follow(pager, MainActivity::class.java).listPosition)

        pager = openArticle(4, 1002)
        // The link switches to mode 0 and opens 1002 in the book's pager, where the link is
        // hidden.
        page(pager).findViewById<View>(R.id.itemToPositionTitle).performClick()
        assertEquals(0, LawApplication.currentMode)
        pager = follow(pager, PagerActivity::class.java)
        assertEquals(1002L, pager.itemPager.adapter.let { (it as adapter.ChunkPagerAdapter).getChunk(pager.itemPager.currentItem)?.id })
        assertEquals(View.GONE, page(pager).findViewById<View>(R.id.itemToPositionTitle).visibility)
        pager.onBackPressed()
        // Back from there opens chunk 1000's pager with 1002 as arg_child_id.
        assertEquals(1000L, LawApplication.lastOpenId)
        assertEquals(1002L, follow(pager, PagerActivity::class.java).intent.getLongExtra("arg_child_id", 0))
    }

    @Test
    fun aLinkWithNoAnnexOpensNothing() {
        val pager = openArticle(4, 1112)
        val fragment = pager.supportFragmentManager.findFragmentByTag("f1") as ChunkDetailFragment
        // The span is built by hand on "annex/99", whose last path segment, 99, names no annex, so
        // tapping it shows no popup.
        ChunkDetailFragment.UrlClickSpan(android.text.style.URLSpan("annex/99"), fragment).onClick(fragment.requireView())
        assertNull(shadowOf(app).latestPopupWindow)
    }
}
