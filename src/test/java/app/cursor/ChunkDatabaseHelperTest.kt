/*
 * Tests ChunkDatabaseHelper against the sample book in the app's raw resources. The first start
 * copies the book to app.databaseFilePath. A higher LawApplication.bookVersion copies it again but
 * keeps favourites, and a file that fails checkDatabaseIntegrity is replaced. A truncated archive
 * makes construction throw and leaves no file. Further cases pin down parent, child, sibling and
 * search queries with concrete chunk ids.
 */
package app.cursor

import activity.MainActivity
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.widget.ListView
import app.AppTest
import app.LawApplication
import model.Chunk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowResources
import res.R
import java.io.File
import java.io.InputStream

class ChunkDatabaseHelperTest : AppTest() {

    private fun ids(chunks: List<Chunk>) = chunks.map { it.id }

    @Test
    fun firstStartCopiesTheBook() {
        val file = File(app.databaseFilePath)
        assertFalse(file.exists())
        mainScreen()
        assertTrue(file.isFile)
        assertTrue(app.getDbHelper().checkDatabaseIntegrity())
        assertEquals("Law on Public Records", app.chunkRepo.getChunk(0)?.title)
    }

    @Test
    fun higherBookVersionCopiesAgainAndKeepsFavourites() {
        val helper = app.getDbHelper()
        // The favourite on 1111 is user data that must survive the recopy. The title edit on 1112
        // stands for book text that the new copy overwrites.
        app.chunkRepo.updateChunk(Chunk(1111).apply { favorite = 1 })
        helper.writableDatabase.execSQL("UPDATE chunk SET title='changed' WHERE _id=1112")
        // The helper is closed so the next one opens the file itself; bookVersion 2 is above the
        // file's version 1.
        helper.close()

        LawApplication.bookVersion = 2
        val upgraded = ChunkDatabaseHelper(app)
        assertEquals(1, upgraded.getChunkById(1111)?.favorite)
        assertEquals("Article 4. Duties of the keeper", upgraded.getChunkById(1112)?.title)
        assertEquals(0, upgraded.getChunkById(1112)?.favorite)
    }

    @Test
    fun startCopiesABrokenBookAgain() {
        val file = File(app.databaseFilePath)
        file.parentFile?.mkdirs()
        // This file has the current version but only an empty annex table. Its version alone would
        // not cause a copy, so checkDatabaseIntegrity has to reject it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE annex (_id INTEGER PRIMARY KEY)")
            it.version = LawApplication.bookVersion
        }
        assertFalse(ChunkDatabaseHelper(app).checkDatabaseIntegrity())

        // Starting the app replaces the broken file, and the main list shows its two parts again.
        val list = mainScreen().findViewById<ListView>(R.id.chunkList)
        assertEquals(2, list.adapter.count)
        assertTrue(app.getDbHelper().checkDatabaseIntegrity())
    }

    /** The book as a download cut short would leave it. */
    @Implements(Resources::class)
    class TruncatedBook : ShadowResources() {
        /**
         * Answers any raw resource id with the first 2000 bytes of the packed book, so reading the
         * archive fails partway.
         */
        @Implementation
        protected fun openRawResource(@Suppress("UNUSED_PARAMETER") id: Int): InputStream =
            File("src/main/res/raw/name_of_your_law.zip").readBytes().copyOf(2000).inputStream()
    }

    @Test
    @Config(shadows = [TruncatedBook::class])
    fun aBrokenBookArchiveFailsTheCopyAndLeavesNoFile() {
        // The failure surfaces as an Error from the constructor, and no partly written database is
        // left at the path.
        assertThrows(Error::class.java) { ChunkDatabaseHelper(app) }
        assertFalse(File(app.databaseFilePath).exists())
    }

    @Test
    fun parentsChildrenAndSiblingsFollowTheIdSpans() {
        val helper = app.getDbHelper()
        val chunk = { id: Long -> helper.getChunkById(id)!! }
        // Worked ids: the parent of 1112 is 1110; 1001 and 1100 both have parent 1000; 1000 has
        // none.
        assertEquals(1110L, helper.getParentChunk(chunk(1112))?.id)
        assertEquals(1000L, helper.getParentChunk(chunk(1001))?.id)
        assertEquals(1000L, helper.getParentChunk(chunk(1100))?.id)
        assertNull(helper.getParentChunk(chunk(1000)))

        // Under 1000 the flag picks between two child sets: false gives 1100 and 1200, true gives
        // 1001 and 1002.
        assertEquals(listOf(1100L, 1200L), ids(helper.getChunksInRange(chunk(1000), false)))
        assertEquals(listOf(1001L, 1002L), ids(helper.getChunksInRange(chunk(1000), true)))
        assertEquals(listOf(1111L, 1112L), ids(helper.getChunksInRange(chunk(1110), false)))

        // A chunk's siblings include the chunk itself, and top-level 1000 has sibling 2000.
        assertEquals(listOf(1111L, 1112L), ids(helper.getChunkSiblings(chunk(1111))))
        assertEquals(listOf(1100L, 1200L), ids(helper.getChunkSiblings(chunk(1100))))
        assertEquals(listOf(1000L, 2000L), ids(helper.getChunkSiblings(chunk(1000))))
        // In mode 1, with 1112 marked favourite, the siblings of 1111 shrink to 1112 alone.
        LawApplication.currentMode = 1
        helper.updateChunkFavorite(chunk(1112).apply { favorite = 1 })
        assertEquals(listOf(1112L), ids(helper.getChunkSiblings(chunk(1111))))
    }

    @Test
    fun searchMatchesWordPrefixesAndMarksThem() {
        val helper = app.getDbHelper()
        // "propert" matches as a word prefix, finding 1121 and 1211; the ids are sorted before
        // comparing. Every hit is at LawApplication.pageLevel, with the matched word in square
        // brackets in its body.
        val found = helper.searchChunks("propert")
        assertEquals(listOf(1121L, 1211L), found.map { it.id }.sorted())
        assertTrue(found.all { it.level == LawApplication.pageLevel && it.body.contains("[property]") })
        // Surrounding spaces, a dash, an apostrophe and a capital letter in the query still find
        // 1111.
        assertEquals(listOf(1111L), ids(helper.searchChunks(" -'Keepers ")))
        assertTrue(helper.searchChunks("treaty").isEmpty())
    }
}
