/*
 * Lists annex items in a ListView, choosing the useful or the essential set from
 * LawApplication.currentMode. Each onStart builds a fresh adapter, sets up the drawer, and scrolls
 * to listPosition. refreshContent only asks the existing adapter to refresh, so it relies on
 * onStart having created it.
 */
package activity

import adapter.AnnexAdapter
import android.os.Bundle
import app.LawApplication
import databinding.AnnexBinding
import res.R

class AnnexActivity : BaseActivity() {

    private lateinit var adapter: AnnexAdapter

    private lateinit var binding : AnnexBinding

    private fun loadAdapter() {

        // currentMode 8 lists the useful items; every other value lists the essential items.
        val annexItems = if (LawApplication.currentMode == 8) app.usefulItems else
            app.essentialItems

        adapter = AnnexAdapter(this, R.layout.row_chunk, annexItems)

        binding.annexList.adapter = adapter

        // A listPosition of zero or past the end of the list leaves the list where the adapter put
        // it.
        if (binding.annexList.count > listPosition && listPosition > 0) {
            binding.annexList.setSelection(listPosition)
        }
    }

    private fun scrollToSelection() {

        if (binding.annexList.count > listPosition && listPosition > 0) {
            binding.annexList.setSelection(listPosition)
        }
        else {
            // Position zero also lands here, so the list is reset to its top.
            binding.annexList.setSelection(0)
            binding.annexList.setSelectionAfterHeaderView()
        }
    }

    /**
     * Needs loadAdapter to have run first; before that, the lateinit adapter throws on access.
     */
    fun refreshAdapter() {
        adapter.refresh()
    }

    override fun refreshContent() {
        refreshAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        binding = AnnexBinding.inflate(layoutInflater)

        setContentView(binding.root)

        super.onCreate(savedInstanceState)

    }

    override fun onStart() {
        super.onStart()

        loadAdapter()

        setupDrawer()

        scrollToSelection()
    }

    companion object {

        private val TAG = AnnexActivity::class.java.simpleName
    }
}
