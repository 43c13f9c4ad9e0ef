/*
 * Sets up process-wide state for a single law book when the app starts: it fills the font-size
 * tables and the SKU list from resources, fixes the book's level layout and applies the stored
 * night mode. Repositories, the preferences store and the database helper are created on first
 * access and then reused. Per-book preference keys and the database name embed the companion's
 * bookName, so changing bookName changes which stored values are read. The size getters index the
 * resource tables with fontSize, so they work only after onCreate has filled those tables.
 */
package app

import android.app.Application
import android.database.Cursor
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import app.cursor.ChunkDatabaseHelper
import res.R
import model.Annex
import model.AnnexRepository
import model.ChunkRepository
import app.billing.PreferencesStore
import java.io.File
import java.io.InputStream
import java.util.Locale

class LawApplication : Application() {
    /**
     * Filled in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listSku: Array<String>

    private var prefsStore: PreferencesStore? = null
    private var dbHelper: ChunkDatabaseHelper? = null
    private var chunkRepoStore: ChunkRepository? = null
    private var annexRepoStore: AnnexRepository? = null

    override fun onCreate() {
        super.onCreate()
        listTitleSizeValues = resources.getIntArray(R.array.list_title_size_values)
        listSubTitleSizeValues = resources.getIntArray(R.array.list_subtitle_size_values)
        listTextSizeValues = resources.getIntArray(R.array.list_text_size_values)
        titleSizeValues = resources.getIntArray(R.array.title_size_values)
        textSizeValues = resources.getIntArray(R.array.text_size_values)
        listSku = resources.getStringArray(R.array.list_sku)

        // The sample book's levels: 1 parts, 2 sections, 3 chapters and the articles at pageLevel;
        // the id span of a level (levelSpans) holds the ids of its children.
        pageLevel = 4
        // Example: a chapter (level 3) spans 10 ids and a section spans 100; getLevelSpan returns
        // 1 for any level not in this map, including pageLevel 4.
        levelSpans = mapOf(1 to 1000L, 2 to 100L, 3 to 10L)
        bookSections = mapOf(0 to 1, 2 to 2, 3 to 3)

        // The companion copy is set from the stored preference, and the mode is applied before any
        // activity is shown.
        isNightMode = isNightModePref
        AppCompatDelegate.setDefaultNightMode(
            if (isNightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    val chunkRepo: ChunkRepository
        get() {
            // Built on first read and kept, so every caller shares one repository.
            if (chunkRepoStore == null) chunkRepoStore = ChunkRepository(this)
            return chunkRepoStore!!
        }

    val annexRepo: AnnexRepository
        get() {
            if (annexRepoStore == null) annexRepoStore = AnnexRepository(this)
            return annexRepoStore!!
        }

    private val prefs: PreferencesStore
        get() {
            // Built with applicationContext, and only on first use.
            if (prefsStore == null) prefsStore = PreferencesStore(applicationContext)
            return prefsStore!!
        }

    fun getDbHelper(): ChunkDatabaseHelper {
        if (dbHelper == null) dbHelper = ChunkDatabaseHelper(this)
        return dbHelper!!
    }

    /**
     * The key includes bookName, so each book keeps its own start id. It reads 0 until something is
     * stored.
     */
    var bookStartId: Long
        get() = prefs.getLong("lawkframework_${bookName}_preference_book", 0)
        set(value) {
            prefs.putLong("lawkframework_${bookName}_preference_book", value)
        }

    /**
     * Reads the stored flag, switches to the opposite mode, then stores the negated flag; that
     * first read goes through prefs and creates the store, so prefsStore is set by the time
     * putBoolean runs.
     */
    fun toggleNightMode() {
        AppCompatDelegate.setDefaultNightMode(
            if (isNightModePref) AppCompatDelegate.MODE_NIGHT_NO
            else AppCompatDelegate.MODE_NIGHT_YES
        )
        prefsStore?.putBoolean("lawkframework_preference_mode", !isNightModePref)
    }

    /**
     * The cursor depends on the companion's currentMode at the moment of the call.
     */
    fun queryChunks(): Cursor = chunkRepo.getCursor(currentMode)

    /**
     * A missing key, or a null result, reads as day mode.
     */
    val isNightModePref: Boolean
        get() = prefs.getBoolean("lawkframework_preference_mode", false) ?: false

    /**
     * Used as an index into the five size tables, so it must stay within their bounds; the default
     * of 1 selects each table's second entry.
     */
    var fontSize: Int
        get() = prefs.getInt("lawkframework_preference_fontsize", 1)
        set(value) {
            prefs.putInt("lawkframework_preference_fontsize", value)
        }

    /**
     * Each read looks up the table again, so a change to fontSize takes effect on the next read.
     */
    val subtitleSize: Float get() = listSubTitleSizeValues[fontSize].toFloat()
    val listTextSize: Float get() = listTextSizeValues[fontSize].toFloat()
    val listTitleSize: Float get() = listTitleSizeValues[fontSize].toFloat()
    val textSize: Float get() = textSizeValues[fontSize].toFloat()
    val titleSize: Float get() = titleSizeValues[fontSize].toFloat()

    /**
     * Each read queries the repository again rather than caching the list.
     */
    val usefulItems: ArrayList<Annex>
        get() = annexRepo.getAnnexes("useful")
    val essentialItems: ArrayList<Annex>
        get() = annexRepo.getAnnexes("essential")

    /**
     * Stored per book and defaults to true, so ads count as shown until a false is stored.
     */
    var adShown: Boolean
        get() = prefs.getBoolean("lawkframework_${bookName}_is_show_adv", true) ?: true
        set(value) {
            prefs.putBoolean("lawkframework_${bookName}_is_show_adv", value)
        }

    fun openBookStream(): InputStream {
        Log.e(TAG, packageName)
        // getIdentifier returns 0 when no raw resource has the book's name, and openRawResource
        // then throws Resources.NotFoundException.
        return resources.openRawResource(resources.getIdentifier(bookName, "raw", packageName))
    }

    /**
     * For the default bookName this resolves the app's database directory entry
     * "name_of_your_law.db".
     */
    val databaseFilePath: String get() = getDatabasePath(databaseName).path

    companion object {
        private val TAG = LawApplication::class.java.simpleName

        var isStarted: Boolean = false

        var isFirstRun: Boolean = true

        var isBookOpened: Boolean = false

        var isDataLoaded: Boolean = false

        var hasSubscription: Boolean = false

        var isAdsAllowed: Boolean = true

        var isAnnexEnabled: Boolean = true

        var lastOpenId: Long = 0

        var lastAnnexId: Long = 0

        var isNightMode: Boolean = false

        var bookVersion: Int = 1

        /**
         * onCreate overwrites this with 4 for the sample book.
         */
        var pageLevel: Int = 10

        var currentMode: Int = 0

        var minFreeSpace: Int = 50

        var searchQuery: String = ""

        var currentLocale: Locale = Locale.getDefault()

        var bookName: String = "name_of_your_law"
        var dataFileName: String = "name_of_your_law_plus_data.txt"

        var hiddenIds: Array<Int> = arrayOf()

        var visibleIds: Array<Int> = arrayOf()
        var levelSpans: Map<Int, Long> = emptyMap()

        /**
         * For example, getLevelSpan(1) gives 1000 after onCreate, and any level that is absent
         * gives 1.
         */
        fun getLevelSpan(level: Int): Long = levelSpans.getOrDefault(level, 1)

        val timestamps: MutableList<Long> = mutableListOf()

        val dataInPath: String = "data/in/"
        val dataOutPath: String = "data/out/"

        val baseUrl: String = "http://domain_fo_your_law.com"
        val subPath: String = "/subpath/"
        val annexDir: String = "data/annex/"
        val annexIdsPath: String = "$dataOutPath/data_annex_ids.txt"
        /**
         * Resolved once, against the parent of the working directory, when the companion object is
         * first initialized.
         */
        val annexPath: String = File("../").canonicalPath + "/" + dataOutPath + "data_final.xml"
        val cachePath: String = "${dataInPath}cache/"
        val skipIdsPath: String = "$dataInPath/data_annex_ids_skip.txt"
        val annexFinalPath: String = "${dataOutPath}data_annex_final.xml"

        var stringMap: Map<String, String> = emptyMap()
        val skipKeys: Set<String> = emptySet()

        var bookSections: Map<Int, Int> = emptyMap()

        /**
         * Keys 0 to 9 also appear in navKeys; keys of 100 and above have menu titles but no
         * navigation key.
         */
        val menuTitles: Map<Int, String> = mapOf(
            0 to "general_type",
            1 to "favorites",
            2 to "toc_by_group",
            3 to "toc_by_group2",
            4 to "toc_by_article",
            8 to "toc_by_useful",
            9 to "toc_by_essential",
            100 to "about_program",
            101 to "summary",
            102 to "subscribe",
            200 to "search_by_articles"
        )

        val navKeys: Map<Int, String> = mapOf(
            0 to "nav_general",
            1 to "nav_favorites",
            2 to "nav_toc_by_group",
            3 to "nav_toc_by_group2",
            4 to "nav_toc_by_article",
            8 to "nav_toc_by_useful",
            9 to "nav_toc_by_essential"
        )

        /**
         * Shared across the whole process and never cleared here.
         */
        val searchHistory = mutableListOf<String>()

        /**
         * Rebuilt from bookName on every read, so it always follows the current book.
         */
        val databaseName: String
            get() = "$bookName.db"

        /**
         * Linear scan of the array on every call.
         */
        fun isVisibleId(value: Int): Boolean = value in visibleIds
        fun isHiddenId(value: Int): Boolean = value in hiddenIds
    }

    // derived from resources in onCreate
    lateinit var listTitleSizeValues: IntArray
    lateinit var listSubTitleSizeValues: IntArray
    lateinit var listTextSizeValues: IntArray
    lateinit var titleSizeValues: IntArray
    lateinit var textSizeValues: IntArray
}
