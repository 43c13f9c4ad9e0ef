/*
 * Marks parts of text for display, either as HTML span markup or as background-color spans over
 * plain text.
 */
package app.billing

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import app.LawApplication
import res.Colors

class TextHighlighter {

    companion object {

        fun highlightHtml(textIn: String, colorBackgroundAccent: String, colorAccent: String): String {
            // The HTML is flattened to text first; tag pieces cut by an ellipsis, like "...x>" or
            // "<b...", become "...", brackets become span tags, and "#ff" becomes "#", so
            // "#ffaabbcc" reads "#aabbcc".
            return Html.fromHtml(textIn, 0).toString().replace("[\\.]{3}[^<]*>".toRegex(), "...").replace("<[^>]*[\\.]{3}".toRegex(), "...").replace("[", "<span style=\"background-color:$colorBackgroundAccent\">").replace("]", "</span>").replace("#ff", "#")
        }

        fun highlightSearchTerms(text: String, context: Context): SpannableStringBuilder? {
            var found = false
            val color = context.resources.getColor(Colors.searchHighlight, null)
            val highlighted = SpannableStringBuilder(text)
            val lowerText = text.lowercase(LawApplication.currentLocale)
            // Splits on single spaces; only each term's first case-insensitive match is spanned,
            // e.g. "tax law" over "Tax Law Act" spans 0–3 and 4–7; null means nothing matched.
            val terms = LawApplication.searchQuery.trim().split(" ")
            for (i in terms.indices) {
                val term = terms[i].lowercase(LawApplication.currentLocale)
                val start = lowerText.indexOf(term, 0)
                if (start >= 0) {
                    highlighted.setSpan(
                        BackgroundColorSpan(color), start, terms[i].length + start,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    found = true
                }
            }
            return if (found) highlighted else null

        }
    }
}
