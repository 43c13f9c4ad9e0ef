/*
 * Covers pieces that sit outside the main screens. The first test reads active SIM subscriptions
 * through SubscriptionInfoHelper from a shadowed SubscriptionManager. The second compares chunk
 * bodies read before and after the book is marked opened, and round-trips gzip data through
 * GzipUtil.decompress. The third has ChunkTitleAdapter draw chunk titles into a platform list row.
 */
package app

import adapter.ChunkTitleAdapter
import app.billing.GzipUtil
import android.content.Context
import android.telephony.SubscriptionManager
import android.widget.ListView
import android.widget.TextView
import com.yandex.metrica.impl.telephony.SubscriptionData
import com.yandex.metrica.impl.telephony.SubscriptionInfoHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

class PartsTest : AppTest() {

    @Test
    fun activeSubscriptionsComeFromTheSubscriptionManager() {
        // With no subscriptions set on the shadow manager, the helper returns an empty list rather
        // than null.
        assertTrue(SubscriptionInfoHelper.getActiveSubscriptions(app).isEmpty())
        val manager = app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        shadowOf(manager).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setMcc("250").setMnc("01").setDataRoaming(1)
                .setCarrierName("North").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setMcc("262").setMnc("07").setDataRoaming(0)
                .setCarrierName("South").buildSubscriptionInfo()
        )
        // Each SubscriptionInfo becomes a SubscriptionData, in the manager's order. The MCC and
        // MNC are parsed to numbers ("01" becomes 1), and data roaming 1 or 0 becomes true or
        // false.
        assertEquals(
            listOf(SubscriptionData(250, 1, true, "North"), SubscriptionData(262, 7, false, "South")),
            SubscriptionInfoHelper.getActiveSubscriptions(app)
        )
    }

    @Test
    fun anOpenedBookReadsTheCompressedBodies() {
        val plain = app.chunkRepo.getChunk(1111)!!.body
        // After isBookOpened is set, the body of 1111 and the bodies of the children of 1110 must
        // equal the plain text read before.
        LawApplication.isBookOpened = true
        assertEquals(plain, app.chunkRepo.getChunk(1111)!!.body)
        assertEquals(listOf(plain, "The keeper enters each record in the register within ten days. The fees are in <a href=\"annex/2\">Annex 2</a>."),
            app.chunkRepo.getChildren(app.chunkRepo.getChunk(1110)!!).map { it.body })

        // The sample mixes a non-ASCII sign with Cyrillic words, so the round trip only holds if
        // decompress decodes the bytes with the same UTF-8 charset that toByteArray used.
        val text = "§ " + "Статья ".repeat(20)
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray()) } }
        assertEquals(text, GzipUtil.decompress(zipped.toByteArray()))
    }

    @Test
    fun chunkTitleAdapterShowsTheTitlesInAPlainRow() {
        val main = mainScreen()
        val chunks = app.chunkRepo.getChildren(app.chunkRepo.getChunk(1000)!!)
        val list = ListView(main)
        // simple_list_item_1 holds a single TextView, android.R.id.text1, which the adapter fills
        // with each chunk's title.
        list.adapter = ChunkTitleAdapter(main, android.R.layout.simple_list_item_1, chunks)
        assertEquals(listOf("Section 1. Keeping of records", "Section 2. Access"), (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(android.R.id.text1).text.toString()
        })
    }
}
