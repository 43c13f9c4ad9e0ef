/*
 * Extends ChunkAdapter so each row shows a chunk's label and title, plus its html body with
 * highlighted text when the body adds something to the title. bindChunk builds an
 * HtmlChunkViewHolder, whose init adjusts the views after ChunkViewHolder's own setup has run. The
 * primary and accent colours are turned into hex strings once, at construction, and passed into
 * the body highlighting.
 */
package adapter

import android.annotation.SuppressLint
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.LawApplication
import app.billing.TextHighlighter
import holder.ChunkViewHolder
import model.Chunk
import res.R

/*************************************************************************
 **
 **    DATA ADAPTERS
 **
 *************************************************************************/
class ChunkHtmlAdapter(private val activity: FragmentActivity, layout: Int, private val chunks: ArrayList<Chunk>) : ChunkAdapter(
    activity, layout, chunks
) {
    override fun getChunks(): ArrayList<Chunk> {
        return chunks
    }

    override fun bindChunk(v: View, c: Chunk) {
        HtmlChunkViewHolder(v, c)
    }

    val primaryColor: String
    val accentColor: String

    @SuppressLint("ViewHolder")
    private inner class HtmlChunkViewHolder internal constructor(v: View, chunk: Chunk) : ChunkViewHolder(
        activity, v, chunk
    ) {
        /**
         * The number is hidden and the label is always shown. When LawApplication.isBookOpened is
         * true, only the title gets search-term highlighting and the body stays hidden. Otherwise
         * the body is highlighted with the two colours and parsed as html.
         */
        init {
            numText?.visibility = View.GONE
            labelText?.text = labelFor(chunk)
            labelText?.textSize = app.subtitleSize
            labelText?.visibility = View.VISIBLE

            titleText?.textSize = app.textSize
            titleText?.text = chunk.title

            // Hidden first for every row because getView reuses rows. A view that showed body text
            // for an earlier chunk shows it again only when the else branch below reaches the
            // visible case.
            htmlText?.visibility = View.GONE

            if (LawApplication.isBookOpened) {
                val spFoundSearchSpans = TextHighlighter.highlightSearchTerms(chunk.title, context)
                if (spFoundSearchSpans != null) titleText?.text = spFoundSearchSpans
            } else {
                var sHtml = TextHighlighter.highlightHtml(chunk.body, accentColor, primaryColor)
                val sph: Spanned =
                    Html.fromHtml(
                        sHtml,
                        Html.FROM_HTML_MODE_LEGACY
                    )

                // Html text that only repeats the title is shown in the title itself
                sHtml =
                    if (chunk.title.startsWith(
                            sph.toString().replace("...", "")
                        )
                    ) "" else sph.toString()
                // Empty means the html text, with "..." removed, is a prefix of the title. For
                // example, title "Scope of rules" with html "Scope..." gives "Scope". The
                // highlighted text then replaces the title instead of showing a second line. An
                // empty html body keeps the title.
                if (sHtml.isEmpty()) {
                    if (sph.isNotEmpty()) titleText?.text = sph
                } else {
                    htmlText?.textSize = app.listTextSize
                    htmlText?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    htmlText?.text = sph
                    htmlText?.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        private val TAG = ChunkHtmlAdapter::class.java.simpleName
    }

    /**
     * Integer.toHexString puts the alpha byte first, so an opaque colour 0xFF3F51B5 becomes
     * "#ff3f51b5".
     */
    init {
        primaryColor = "#" + Integer.toHexString(ContextCompat.getColor(activity, R.color.primary))
        accentColor = "#" + Integer.toHexString(ContextCompat.getColor(activity, R.color.accent))
    }
}
