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
            return Html.fromHtml(textIn, 0).toString().replace("[\\.]{3}[^<]*>".toRegex(), "...").replace("<[^>]*[\\.]{3}".toRegex(), "...").replace("[", "<span style=\"background-color:$colorBackgroundAccent\">").replace("]", "</span>").replace("#ff", "#")
        }

        fun highlightSearchTerms(text: String, context: Context): SpannableStringBuilder? {
            var found: Boolean
            var spannableStringBuilder: SpannableStringBuilder? = null
            found = false
            val color = context.resources.getColor(Colors.searchHighlight, null)
            val str = SpannableStringBuilder(text)
            val lowerCase = text.lowercase(LawApplication.currentLocale)
            val arrayofString = LawApplication.searchQuery.trim().toString().split(" ")
            val i1: Int = arrayofString.size
            for (i in 0 until i1) {
                val str1 = arrayofString[i].lowercase(LawApplication.currentLocale)
                val j = lowerCase.indexOf(str1, 0)
                if (j >= 0) {
                    str.setSpan(
                        BackgroundColorSpan(color), j, arrayofString[i].length + j,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    found = true
                }
            }
            if (found) spannableStringBuilder = str
            return spannableStringBuilder

        }
    }
}
