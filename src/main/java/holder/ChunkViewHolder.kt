package holder

import activity.PagerActivity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.LawApplication
import model.Chunk
import res.R

/**
 * Binds a chunk to a row of R.layout.child_list: its title and, where it has one, its delta text.
 * Tapping the row opens the chunk in the pager.
 */
open class ChunkViewHolder(private val activity: FragmentActivity, view: View, chunk: Chunk) {
    val app: LawApplication = activity.application as LawApplication
    val numText: TextView? = view.findViewById(R.id.numText)
    val labelText: TextView? = view.findViewById(R.id.labelText)
    val titleText: TextView? = view.findViewById(R.id.titleText)
    val htmlText: TextView? = view.findViewById(R.id.htmlText)

    init {
        titleText?.textSize = app.listTitleSize
        titleText?.text = chunk.title
        if (chunk.delta.isNotEmpty()) {
            htmlText?.textSize = app.listTextSize
            htmlText?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            htmlText?.text = chunk.delta
            htmlText?.visibility = View.VISIBLE
        } else {
            htmlText?.visibility = View.GONE
        }
        // rows that stand for no chunk, such as the "go to articles" divider, open nothing
        view.setOnClickListener { if (chunk.id > 0) open(chunk) }
    }

    /**
     * Where the chunk stands in the book: its parent's title.
     */
    fun labelFor(chunk: Chunk): String = app.chunkRepo.getParent(chunk)?.title ?: ""

    private fun open(chunk: Chunk) {
        LawApplication.lastOpenId = chunk.id
        val intent = Intent(activity, PagerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }
}
