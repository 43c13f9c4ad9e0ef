package activity

import android.widget.ListView
import app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import res.R

class StartTest : AppTest() {

    /** The start command of the README: prints what the main screen shows. */
    @Test
    fun launcherOpensTheMainListOfTheSampleBook() {
        val main = mainScreen()
        val rows = rowTitles(main.findViewById<ListView>(R.id.chunkList))
        println("${main.title}\n" + rows.joinToString("\n") { "  $it" })
        assertEquals("Contents", main.title)
        assertEquals(listOf("Part I. General provisions", "Part II. Final provisions"), rows)
    }
}
