package activity

import adapter.CursorChunkAdapter
import android.os.Bundle
import android.widget.ListView
import app.LawApplication
import res.R

/**
 * The list of the current mode's chunks (LawApplication.currentMode), with the mode's title.
 */
class MainActivity : BaseActivity() {
    private lateinit var chunkList: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.main)
        super.onCreate(savedInstanceState)
        chunkList = findViewById(R.id.chunkList)

        // a broken book is copied again before the list reads it
        val dbHelper = app.getDbHelper()
        if (!dbHelper.checkDatabaseIntegrity() && dbHelper.hasFreeSpace()) {
            dbHelper.checkDatabaseExists(true)
        }
        LawApplication.isDataLoaded = true

        LawApplication.menuTitles[LawApplication.currentMode]?.let {
            title = getString(resources.getIdentifier(it, "string", packageName))
        }
        LawApplication.navKeys[LawApplication.currentMode]?.let {
            navigationView.setCheckedItem(resources.getIdentifier(it, "id", packageName))
        }
        refreshContent()
    }

    override fun refreshContent() {
        // the rows are bound again from a new cursor; the one they replace is closed
        (chunkList.adapter as? CursorChunkAdapter)?.cursor?.close()
        chunkList.adapter = CursorChunkAdapter(this, app.queryChunks())
        if (chunkList.count > listPosition) {
            chunkList.setSelection(listPosition)
        }
    }
}
