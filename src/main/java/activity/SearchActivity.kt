/*
 * Runs a search over chunks: text typed in the SearchView is stored in LawApplication.searchQuery,
 * and refreshResults runs chunkRepo.search on it and feeds the results to a ListView through a
 * ChunkHtmlAdapter. onCreate sets currentMode to 200, which PagerActivity.openChunk checks to send
 * Back here. The query lives in LawApplication, so onStart re-submits it, and ACTION_SEARCH
 * intents that arrive through onNewIntent copy their query into the view. Both the class and
 * refreshResults are open, so subclasses can change how results are fetched.
 */
package activity

import adapter.ChunkAdapter
import adapter.ChunkHtmlAdapter
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import app.LawApplication
import databinding.SearchBinding
import model.Chunk
import res.R

open class SearchActivity : BaseActivity() {

    lateinit var adapter : ChunkAdapter

    private lateinit var searchView: SearchView
    private lateinit var childListView: ListView
    private lateinit var binding: SearchBinding

    private fun handleSearchIntent(intent: Intent) {

        if (Intent.ACTION_SEARCH == intent.action) {

            val queryStr = intent.getStringExtra(SearchManager.QUERY)

            // Null or empty queries, and a query equal to the stored one, are ignored, so a
            // repeated search intent leaves the view alone.
            if (queryStr != null && queryStr.isNotEmpty() && queryStr != LawApplication.searchQuery) {

                searchView.setQuery(queryStr, false)

                LawApplication.searchQuery = queryStr
            }
        }
    }

    private fun setupSearchView() {

        // The search field is always shown expanded rather than as a collapsed icon.
        searchView.setIconifiedByDefault(false)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        // The searchable configuration is looked up for this activity's own component.
        val searchableInfo = searchManager.getSearchableInfo(componentName)

        searchView.setSearchableInfo(searchableInfo)

        childListView = findViewById(R.id.chunkChilds)

        // The adapter starts empty; results arrive only through setChunks.
        val chunks = ArrayList<Chunk>()

        adapter = ChunkHtmlAdapter(this, R.layout.row_chunk, chunks)

        childListView.adapter = adapter

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Every text change reruns the search. Returning false keeps the SearchView's default
            // handling, so a submit can still fire its search intent.
            override fun onQueryTextChange(qString: String): Boolean {

                LawApplication.searchQuery = searchView.query.toString()

                refreshResults()

                return false
            }
            override fun onQueryTextSubmit(qString: String): Boolean {

                LawApplication.searchQuery = searchView.query.toString()

                refreshResults()

                return false
            }
        })

        // Re-submitting the stored query makes earlier results reappear each time the screen
        // starts.
        if (LawApplication.searchQuery.isNotEmpty()) {

            searchView.setQuery(LawApplication.searchQuery, true)
        }
    }

    open fun refreshResults() {

        val results = app.chunkRepo.search(LawApplication.searchQuery)

        adapter.setChunks(results)

        // With a listPosition past the end of the results, the list keeps its scroll position.
        if (childListView.count > listPosition) {

            childListView.setSelection(listPosition)
        }
    }

    override fun refreshContent() {
        refreshResults()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        binding = SearchBinding.inflate(layoutInflater)

        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        // Mode 200 marks that chunks were opened from search, for PagerActivity's Back routing.
        LawApplication.currentMode = 200

        searchView = findViewById(R.id.searchView)
    }

    override fun onNewIntent(intent: Intent) {

        super.onNewIntent(intent)

        // setIntent makes later getIntent calls return the newest search intent instead of the one
        // that first started the screen.
        setIntent(intent)

        handleSearchIntent(intent)
    }

    override fun onStart() {
        super.onStart()

        setupSearchView()
    }

    companion object {
    
        private val TAG = SearchActivity::class.java.simpleName
    
    }
}
