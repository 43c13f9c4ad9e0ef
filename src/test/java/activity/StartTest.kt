package activity

import android.widget.ListView
import app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun launcherOpensTheMainListOfTheSampleBook() {
        val splash = start(SplashActivity::class.java)
        val main = follow(splash, MainActivity::class.java)
        val list = main.findViewById<ListView>(res.R.id.chunkList)
        println("Title: ${main.title}")
        for (i in 0 until list.adapter.count) println(" - " + list.adapter.getView(i, null, list).findViewById<android.widget.TextView>(res.R.id.titleText).text)
        assertEquals(2, list.adapter.count)
    }
}
