/*
 * Reaches the About and Summary screens through the main screen's drawer and checks their texts,
 * the intents their links start and what the summary's links open.
 */
package activity

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.AppTest
import app.LawApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import res.R

class AboutSummaryTest : AppTest() {

    /**
     * The drawer opens without animation (false), and performIdentifierAction acts as a tap on the
     * item, running the listener set in setupDrawer.
     */
    private fun <T : BaseActivity> open(item: Int, screen: Class<T>): T {
        val main = mainScreen()
        main.drawerLayout.openDrawer(GravityCompat.START, false)
        main.navigationView.menu.performIdentifierAction(item, 0)
        return follow(main, screen)
    }

    private fun text(screen: BaseActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun aboutShowsItsTextsAndItsLinksSendTheirIntents() {
        val about = open(R.id.about_action, AboutActivity::class.java)
        assertEquals(R.id.about_action, about.navigationView.checkedItem?.itemId)
        assertEquals("version: 1.0", text(about, R.id.version))
        assertEquals("Sample edition 1 (01.01.2024)", text(about, R.id.docVersion))
        assertEquals("Source: the official journal", text(about, R.id.source))
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.source).visibility)
        assertEquals("Feedback: feedback@example.org", text(about, R.id.feedback))

        about.findViewById<View>(R.id.feedback).performClick()
        val mail = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@example.org?subject=Law Reader", mail.data.toString())

        about.findViewById<View>(R.id.appLink).performClick()
        val store = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.data.toString())

        // From here Robolectric throws ActivityNotFoundException for intents no activity resolves;
        // both taps must be caught and logged under the AboutActivity tag, leaving the screen
        // open.
        shadowOf(app).checkActivities(true)
        about.findViewById<View>(R.id.appLink).performClick()
        about.findViewById<View>(R.id.feedback).performClick()
        assertEquals(2, ShadowLog.getLogsForTag("AboutActivity").count { it.msg.startsWith("ActivityNotFoundException") })
        assertFalse(about.isFinishing)
    }

    @Test
    fun summaryLinkOpensItsChunkInThePager() {
        val summary = open(R.id.nav_summary, SummaryActivity::class.java)
        val content = summary.findViewById<TextView>(R.id.summaryContent)
        // Maps each clickable span to the text it covers, so a link can be fetched by its label.
        val spans = (content.text as Spanned).let { text ->
            text.getSpans(0, text.length, ClickableSpan::class.java).associateBy { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        }
        // Compared as a set: exactly these four labels are links, in any order.
        assertEquals(setOf("Part I", "Section 1", "Part II", "Article 7"), spans.keys)
        // A mode other than 0 is set first, so the next assertion shows the tap itself switching
        // to mode 0.
        LawApplication.currentMode = 4
        spans.getValue("Section 1").onClick(content)
        assertEquals(0, LawApplication.currentMode)
        val pager = follow(summary, PagerActivity::class.java)
        // The pager opens on chunk 1100, the one behind the "Section 1" link.
        assertEquals(1100L, (pager.itemPager.adapter as adapter.ChunkPagerAdapter).getChunk(pager.itemPager.currentItem)?.id)
    }
}
