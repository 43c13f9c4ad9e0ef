package app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import activity.MainActivity
import activity.PagerActivity
import activity.SplashActivity
import androidx.drawerlayout.widget.DrawerLayout
import app.billing.PreferencesStore
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as its users start it, with the shared state that outlives one test put back after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: LawApplication get() = RuntimeEnvironment.getApplication() as LawApplication

    @After
    fun resetSharedState() {
        PreferencesStore::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(null, null)
        LawApplication.currentMode = 0
        LawApplication.lastOpenId = 0
        LawApplication.lastAnnexId = 0
        LawApplication.searchQuery = ""
        LawApplication.isBookOpened = false
        LawApplication.isDataLoaded = false
        LawApplication.searchHistory.clear()
        LawApplication.bookVersion = 1
        BillingClient.products.clear()
        BillingClient.purchases.clear()
        BillingClient.nextPurchase = null
    }

    /** The main list, reached from the launcher. */
    fun mainScreen(): MainActivity = follow(start(SplashActivity::class.java), MainActivity::class.java)

    /** The titles that a list's rows show. */
    fun rowTitles(list: ListView): List<String> = (list.headerViewsCount until list.adapter.count).map {
        list.adapter.getView(it, null, list).findViewById<TextView>(res.R.id.titleText).text.toString()
    }

    /** Runs the frames that draw a drawer's slide: Robolectric draws none, so none would settle. */
    fun settle(drawer: DrawerLayout) = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        drawer.computeScroll()
    }

    /** The view of the page that a chunk pager shows. */
    fun page(pager: PagerActivity): View =
        pager.supportFragmentManager.findFragmentByTag("f${pager.itemPager.currentItem}")!!.requireView()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the activity that [from] started last, as Android would, and checks its class. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return start(cls, intent)
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers[controller.get()] = controller
        idle()
        return controller.get()
    }

    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    /** Shows [screen] again as Back from a screen above it does: the stopped screen restarts. */
    fun backTo(screen: Activity) {
        controllers.getValue(screen).pause().stop().restart().resume()
        idle()
    }
}
