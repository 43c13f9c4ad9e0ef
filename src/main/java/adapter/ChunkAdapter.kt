/*
 * Shows a list of chunks as rows inflated from child_list and binds each one through the
 * overridable bindChunk, which by default builds a ChunkViewHolder. getView reuses a recycled row
 * when one is given and binds only non-null items. Subclasses can replace both the list that
 * getChunks reports and the binding.
 */
package adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import app.LawApplication
import holder.ChunkViewHolder
import model.Chunk
import res.R

/*************************************************************************
 **
 **    DATA ADAPTERS
 **
 *************************************************************************/
@Suppress("unused")
open class ChunkAdapter(private val activity: FragmentActivity, layout: Int, chunkList: ArrayList<Chunk>) : ArrayAdapter<Chunk?>(
    activity, layout, chunkList
) {
    private var chunks: ArrayList<Chunk>
    private val app: LawApplication = activity.applicationContext as LawApplication

    open fun getChunks(): ArrayList<Chunk> {
        return chunks
    }

    /**
     * Searches getChunks by id. An id that is absent, or an empty list, is logged and also gives
     * 0, which is the same result as a match at the first position.
     */
    open fun indexOfId(id: Long): Int {
        if(getChunks().isNotEmpty()) {
            for (i in 0 until getChunks().size) {
                if (getChunks()[i].id == id) return i
            }
        }
        Log.e(TAG, "Item NOT FOUND in parent childs")
        return 0
    }

    open fun bindChunk(view: View, chunk: Chunk) {
        ChunkViewHolder(activity, view, chunk)
    }

    /**
     * Replaces the adapter's items with the given list and redraws. The chunks field is not
     * reassigned here.
     */
    fun setChunks(chunkList: ArrayList<Chunk>) {
        clear()
        addAll(chunkList)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = convertView ?: LayoutInflater.from(context).inflate(R.layout.child_list, parent, false)
        val c = getItem(position)
        if (c != null) {
            bindChunk(v, c)
        }
        return v
    }

    companion object {
        private val TAG = ChunkAdapter::class.java.simpleName
    }

    init {
        chunks = chunkList
    }
}
