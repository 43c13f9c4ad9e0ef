/*
 * Supplies one ChunkDetailFragment page per chunk for a PagerActivity. On construction it takes
 * the chunk whose id is LawApplication.lastOpenId, then loads the page list from the repository or
 * the database helper. Later changes to that global state need a new adapter. Each created
 * fragment reports selections back through this adapter, which forwards them to
 * activity.openChunk.
 */
package adapter

import activity.PagerActivity
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.LawApplication
import app.annex.ChunkDetailFragment
import model.Chunk

/**
 * A [FragmentStateAdapter] that returns a fragment representing an object in the collection.
 */
class ChunkPagerAdapter(private val activity: PagerActivity) : FragmentStateAdapter(
    activity
), ChunkDetailFragment.OnChunkSelectedListener {
    private val app: LawApplication = activity.applicationContext as LawApplication

    private var selectedChunk: Chunk? =
        app.chunkRepo.getChunk(LawApplication.lastOpenId)
    private var chunks = ArrayList<Chunk>()

    override fun onChunkSelected(chunk: Chunk) {
        activity.openChunk(chunk)
    }

    override fun createFragment(pos: Int): Fragment {
        var position = pos
        val chunkId: Long = try {
            chunks[position].id
        } catch (e: NullPointerException) {
            position = 0
            chunks[0].id
        } // Return a NEW fragment instance

        // The fragment gets the chunk id, its page and the page count, with this adapter as its
        // selection listener.
        return ChunkDetailFragment.newInstance(chunkId, position, itemCount)
            .apply {
                setOnChunkSelectedListener(this@ChunkPagerAdapter)
            }
    }

    override fun getItemCount(): Int =
        chunks.size

    fun getChunk(pos: Int): Chunk? {
        return chunks.getOrNull(pos)
    }

    /**
     * Gives 0 when no chunk is selected or the selected one is not in the list, for example a
     * search result set that does not contain it.
     */
    val selectedPosition: Int
        get() {
            if (selectedChunk != null) {
                for (i in 0 until itemCount) {
                    if (chunks[i].id ==
                        selectedChunk!!.id
                    ) return i
                }
            }
            Log.e(TAG, "Item NOT FOUND in parent childs")
            return 0
        }

    /**
     * Matches by id. An argument that is not a Chunk never matches and, like an absent chunk,
     * gives 0.
     */
    fun indexOfChunk(chunk: Any): Int {
        for (i in 0 until itemCount) {
            if (chunk is Chunk && chunks[i].id == chunk.id) return i
        }
        Log.e(TAG, "Item NOT FOUND in parent childs")
        return 0
    }

    private fun loadChunks() {
        // Without a selected chunk the list stays empty and the pager has no pages. currentMode
        // == 200 loads search results for LawApplication.searchQuery; any other value loads the selected
        // chunk and its siblings.
        if (selectedChunk != null) {
            chunks = if (LawApplication.currentMode == 200)
                app.chunkRepo.search(LawApplication.searchQuery)
            else
                app.getDbHelper().getChunkSiblings(selectedChunk!!)
        }
    }

    companion object {
        private val TAG = ChunkPagerAdapter::class.java.simpleName
    }

    /**
     * Runs after the chunks initializer above, so the loaded list is not replaced by the empty
     * one.
     */
    init {
        loadChunks()
    }
}
