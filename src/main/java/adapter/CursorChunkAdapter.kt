/*
 * Shows chunk rows from a Cursor. newView inflates a child_list row, and bindView turns the
 * cursor's current row into a Chunk through the repository and binds it with ChunkViewHolder.
 * Flags 0 means the adapter neither registers a content observer nor requeries by itself.
 */
package adapter

import activity.MainActivity
import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cursoradapter.widget.CursorAdapter
import app.LawApplication
import holder.ChunkViewHolder
import res.R

/**
 * CursorChunkAdapter constructor
 *
 * @param activity The current activity
 * @param cursor   The chunk rows to show
 */
open class CursorChunkAdapter(private val activity: MainActivity, cursor: Cursor) : CursorAdapter(activity, cursor, 0) {
    private val app: LawApplication

    private val articlePrefix: String

    /**
     * A null cursor leaves the view unbound.
     */
    override fun bindView(v: View, context: Context?, cursor: Cursor?) {
        if (cursor != null) {
            val c = app.chunkRepo.fromCursor(cursor)
            ChunkViewHolder(activity, v, c)
        }
    }

    override fun newView(context: Context?, cursor: Cursor?, parent: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.child_list, parent, false)
    }

    init {
        app = activity.applicationContext as LawApplication
        articlePrefix = activity.getString(R.string.article_prefix)
    }
}
