package activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.LawApplication
import com.google.android.material.navigation.NavigationView
import res.R

/**
 * What every screen shares: the app, the navigation drawer its layout holds, the row and extras
 * it was opened with, and the options menu that sets the text size and the night mode. A screen
 * sets its content view before it calls onCreate here.
 */
open class BaseActivity : AppCompatActivity() {
    lateinit var app: LawApplication
    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationView: NavigationView

    /** The "arg_position" of the newest intent: the row to show. */
    val listPosition: Int get() = intent.getIntExtra("arg_position", 0)

    val extras: Bundle? get() = intent.extras

    /** The mode (currentMode) that this screen was opened in, as it stood once it was made. */
    private var mode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = application as LawApplication
        drawerLayout = findViewById(R.id.drawerLayout)
        navigationView = findViewById(R.id.navView)
        setupDrawer()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mode = LawApplication.currentMode
    }

    /** A screen that Back shows again works in its own mode, whatever the screens above it set. */
    override fun onRestart() {
        super.onRestart()
        LawApplication.currentMode = mode
    }

    /**
     * A list mode (navKeys) becomes currentMode and opens its list; the other items open their
     * screens.
     */
    fun setupDrawer() {
        navigationView.setNavigationItemSelectedListener { item ->
            drawerLayout.closeDrawer(GravityCompat.START)
            val mode = LawApplication.navKeys.entries.firstOrNull {
                resources.getIdentifier(it.value, "id", packageName) == item.itemId
            }?.key
            val screen = when {
                mode != null -> {
                    LawApplication.currentMode = mode
                    if (mode < 8) MainActivity::class.java else AnnexActivity::class.java
                }
                item.itemId == R.id.about_action -> AboutActivity::class.java
                item.itemId == R.id.nav_summary -> SummaryActivity::class.java
                item.itemId == R.id.nav_subscribe -> SubscribeActivity::class.java
                else -> SearchActivity::class.java
            }
            startActivity(Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            true
        }
    }

    /** Shows the screen's content again, with the current text sizes. */
    open fun refreshContent() {
    }

    /** Gives the screen's texts the current text sizes. */
    open fun updateTextSizes() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options, menu)
        menu.findItem(R.id.night_mode).isChecked = LawApplication.isNightMode
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.text_smaller, R.id.text_larger -> {
                val step = if (item.itemId == R.id.text_larger) 1 else -1
                app.fontSize = (app.fontSize + step).coerceIn(0, app.textSizeValues.size - 1)
                refreshContent()
                updateTextSizes()
            }
            R.id.night_mode -> {
                app.toggleNightMode()
                LawApplication.isNightMode = app.isNightModePref
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
}
