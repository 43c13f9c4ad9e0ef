/*
 * Displays a summary from an HTML string resource whose links jump to articles inside the app
 * instead of opening a browser. setHtmlWithLinks parses the HTML, replaces every URLSpan with a
 * SummaryLinkSpan over the same range and enables link taps. A tap sets LawApplication.currentMode
 * to 0 and lastOpenId to the link's numeric href, then opens PagerActivity. The text and its size
 * are applied again each time the activity starts.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import app.LawApplication
import databinding.SummaryBinding
import res.R

class SummaryActivity: BaseActivity() {
    private lateinit var binding: SummaryBinding

    companion object {
        private val tag = SummaryActivity::class.java.simpleName
    }
    /**
     * Turns a link into in-app navigation: the href must be a number, which becomes
     * LawApplication.lastOpenId; a non-numeric href throws NumberFormatException on tap.
     */
    class SummaryLinkSpan(
        private val span: URLSpan,
        private val activity: SummaryActivity
    ) : ClickableSpan() {
        override fun onClick(view: View) {
            LawApplication.currentMode = 0
            LawApplication.lastOpenId = span.url.toLong()
            val intent = Intent(activity.app, PagerActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing PagerActivity in the
            // task rather than stacking another copy; the intent uses the application object as
            // its context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }
    /**
     * Start, end and flags are read before removeSpan, because a removed span no longer has a
     * position. The new span covers exactly the old link text, and removing the URLSpan stops the
     * default URL handling from also reacting to the tap.
     */
    private fun replaceUrlSpan(spannableBuilder: SpannableStringBuilder, urlSpan: URLSpan) {
        val spanStart = spannableBuilder.getSpanStart(urlSpan)
        val spanEnd = spannableBuilder.getSpanEnd(urlSpan)
        val spanFlags = spannableBuilder.getSpanFlags(urlSpan)
        val summaryLinkSpan = SummaryLinkSpan(urlSpan, this)
        spannableBuilder.setSpan(summaryLinkSpan, spanStart, spanEnd, spanFlags)
        spannableBuilder.removeSpan(urlSpan)
    }

    private fun setHtmlWithLinks(textView: TextView, htmlString: String) {
        val spanned: Spanned = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        val spannableStringBuilder = SpannableStringBuilder(spanned)
        // getSpans returns an array, so spans can be replaced while looping over it. For example,
        // an href of 42 on the text "Article" becomes a SummaryLinkSpan on "Article" that sets
        // lastOpenId to 42.
        val urlSpans = spannableStringBuilder.getSpans(0, spanned.length, URLSpan::class.java)

        for (urlSpan in urlSpans) {
            replaceUrlSpan(spannableStringBuilder, urlSpan)
        }
        textView.text = spannableStringBuilder
        // Without LinkMovementMethod the TextView would not route taps to ClickableSpan.onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun updateTextSizes() {
        val font = app.fontSize
        val arrayFontItems = app.resources.getIntArray(R.array.text_size_values)
        // fontSize is an index into text_size_values, so fontSize 0 picks the first entry.
        val tfont = arrayFontItems[font].toFloat()
        binding.summaryContent.textSize = tfont
     }
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = SummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)
    }
    override fun onStart() {
        super.onStart()
        navigationView.setCheckedItem(R.id.nav_summary)
        updateTextSizes()
        setHtmlWithLinks(binding.summaryContent, resources.getString(R.string.summary_content))
    }

}
