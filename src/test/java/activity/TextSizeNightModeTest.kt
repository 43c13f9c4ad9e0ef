/*
 * Checks that the text-size menu items resize the open screen and store a size step in the default
 * SharedPreferences, and that screens opened later start at that step. Steps stop at 0 and at 3. A
 * second test checks that the night-mode item flips LawApplication.isNightMode,
 * AppCompatDelegate's default mode and a stored flag, and that LawApplication.onCreate reads the
 * flag back.
 */
package activity

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import android.widget.TextView
import app.AppTest
import app.LawApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import res.R

class TextSizeNightModeTest : AppTest() {

    /**
     * TextView.textSize is in pixels, so the expected numbers depend on the density of the test
     * display.
     */
    private fun size(screen: BaseActivity, id: Int) = screen.findViewById<TextView>(id).textSize

    @Test
    fun aSizeChoiceResizesTheOpenScreenAndIsKept() {
        val about = start(AboutActivity::class.java)
        // Worked numbers: the description starts at 15 and becomes 17 after one step larger, so
        // each step adds 2. The app link is 4 larger, at 21.
        assertEquals(15f, size(about, R.id.description))
        shadowOf(about).clickMenuItem(R.id.text_larger)
        assertEquals(17f, size(about, R.id.description))
        assertEquals(21f, size(about, R.id.appLink))
        // After one step larger the stored step is 2, so the starting step is 1.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("lawkframework_preference_fontsize", -1))

        // A screen opened after the change starts at the stored size, 17 rather than 15.
        val summary = start(SummaryActivity::class.java)
        assertEquals(17f, size(summary, R.id.summaryContent))
        // Three steps smaller from 2 go 1, 0, 0: the step stops at 0, which gives 13.
        repeat(3) { shadowOf(summary).clickMenuItem(R.id.text_smaller) }
        assertEquals(0, app.fontSize)
        assertEquals(13f, size(summary, R.id.summaryContent))
        // Five steps larger from 0 go 1, 2, 3, 3, 3: the step stops at 3.
        repeat(5) { shadowOf(summary).clickMenuItem(R.id.text_larger) }
        assertEquals(3, app.fontSize)
    }

    @Test
    fun nightModeToggleSwitchesSavesAndIsAppliedAtTheNextStart() {
        val main = mainScreen()
        assertFalse(LawApplication.isNightMode)
        shadowOf(main).clickMenuItem(R.id.night_mode)
        assertTrue(LawApplication.isNightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("lawkframework_preference_mode", false))

        // The in-memory flag and the delegate mode are cleared by hand, so only the saved flag can
        // set them again when onCreate runs.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        LawApplication.isNightMode = false
        app.onCreate()
        assertTrue(LawApplication.isNightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // A second click turns night mode off again and resets the delegate to MODE_NIGHT_NO.
        shadowOf(main).clickMenuItem(R.id.night_mode)
        assertFalse(LawApplication.isNightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
