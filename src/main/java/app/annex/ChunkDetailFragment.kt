/*
 * Shows one chunk in a page of the host PagerActivity, together with its child list, parent
 * labels, body text and action buttons. newInstance stores the id, position and count as
 * arguments. onCreate reads them back and sets app, and onCreateView then loads the chunk from
 * app.chunkRepo and runs the bind steps, which only fill views and attach click handlers. Links in
 * a page-level body become UrlClickSpan spans that open an annex popup, and popupWindow holds that
 * popup until dismissPopup closes it. Clicks go to the listener, to the host's pager, or start
 * PagerActivity again.
 */
package app.annex

import activity.PagerActivity
import adapter.ChunkAdapter
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.LawApplication
import model.Annex
import model.Chunk
import res.R
import app.billing.TextHighlighter
import util.UrlUtils

/**
 * The host activity must be a PagerActivity, because bindChildList and goToPage cast activity to
 * it without a check.
 */
class ChunkDetailFragment : Fragment() {

    private lateinit var app: LawApplication

    private var argId: Long = 0
    private var position: Int = 0
    private var count: Int = 0

    /**
     * Holds the most recently shown annex popup so that the close link and onPause can dismiss it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Maps a book root id to its title and lives as long as this fragment. A root that is not
     * found is stored as an empty string, so the repository is not asked for it again.
     */
    private val titleCache = mutableMapOf<Long, String>()

    /**
     * Stays null until setOnChunkSelectedListener is called. While it is null, clicks on the
     * parent title and the back icon do nothing.
     */
    private var listener: OnChunkSelectedListener? = null

    interface OnChunkSelectedListener {
        fun onChunkSelected(chunk: Chunk)
    }

    /**
     * Replaces a plain link so that a tap shows a popup inside the app instead of opening the
     * address. If UrlUtils.parseId yields null, or annexRepo finds no annex for that id, the tap
     * does nothing.
     */
    class UrlClickSpan(private val span: URLSpan, private val fragment: ChunkDetailFragment) : ClickableSpan() {
        override fun onClick(view: View) {
            val url = span.url

            val idLong = UrlUtils.parseId(url) ?: return
            val annex = fragment.app.annexRepo.getAnnex(idLong)
            annex?.let { fragment.showPopup(view, it) }
        }
    }

    /**
     * The start, end and flags must be read before removeSpan, because once the span is removed
     * the builder no longer has a range for it. The new span covers the same characters with the
     * same flags. The URLSpan is then removed so only UrlClickSpan reacts to the tap.
     */
    private fun replaceUrlSpan(builder: SpannableStringBuilder, span: URLSpan) {
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val flags = builder.getSpanFlags(span)

        val clickable = UrlClickSpan(span, this)
        builder.setSpan(clickable, start, end, flags)
        builder.removeSpan(span)
    }

    /**
     * Parses the HTML body and swaps each of its URLSpans for a UrlClickSpan. LinkMovementMethod
     * has to be set, or the TextView does not pass taps to any ClickableSpan.
     */
    private fun setLinkedText(view: TextView, text: String) {
        val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        val builder = SpannableStringBuilder(spanned)

        val urls = builder.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in urls) {
            replaceUrlSpan(builder, span)
        }

        view.text = builder
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun notifyChunkSelected(chunk: Chunk) {
        listener?.onChunkSelected(chunk)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The application must be a LawApplication. The app field is set here and used by every
        // bind step in onCreateView.
        app = activity?.application as LawApplication
        // Each value falls back to 0 if its key is missing, so a fragment built without
        // newInstance loads chunk id 0 at position 0.
        arguments?.let {
            argId = it.getLong(ARG_ID, 0)
            position = it.getInt(ARG_POSITION, 0)
            count = it.getInt(ARG_COUNT, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.chunk_detail, container, false)
        val headerView = View.inflate(context, R.layout.item_header, null)
        val listView: ListView = view.findViewById(R.id.itemChilds)
        listView.addHeaderView(headerView, null, false)

        // If no chunk has this id, none of the bind steps run and the inflated layout is returned
        // unfilled.
        val chunk = app.chunkRepo.getChunk(argId)

        chunk?.let { c ->
            bindChildList(view, c, headerView, listView)
            bindTitle(headerView, c)
            bindParentTitle(view, c)
            bindPositionTitle(view, c)
            bindBody(view, c)
            bindParentLabel(view, c)
            bindNavButtons(view)
            bindFavoriteButton(view, c)
            bindButtons(view, c)
        }

        return view
    }

    /**
     * Closes any open annex popup so that it does not stay on screen after the page is paused.
     */
    override fun onPause() {
        dismissPopup()
        super.onPause()
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
    }

    /**
     * Builds the adapter rows from the chunk's children. Above the level just under pageLevel, the
     * chunks that come after it are appended as well, with a heading row in between when both
     * groups are present.
     */
    private fun bindChildList(view: View, chunk: Chunk, headerView: View, childListView: ListView) {
        var children = app.chunkRepo.getChildren(chunk)
        val level = chunk.level

        // add list of chunk articles
        if (level < LawApplication.pageLevel - 1) {
            val rightChildren = app.chunkRepo.getChunksAfter(chunk)
            val gotoArticles = headerView.findViewById<TextView>(R.id.itemGotoArticles)

            if (rightChildren.isNotEmpty() && children.isNotEmpty()) {
                // add header for articles
                val gotoChunk = Chunk().apply {
                    title = "${app.resources.getString(R.string.gotoArticles)}:"
                }
                // After this add, children.size is the index of the first appended chunk. With
                // three children, the heading sits at index 3 and index becomes 4, so
                // scrollChildList moves to list position 5 once the header is counted.
                children.add(gotoChunk)
                val index = children.size

                gotoArticles.apply {
                    textSize = app.listTitleSize
                    visibility = View.VISIBLE
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    setOnClickListener { scrollChildList(childListView, index, it) }
                }
            } else {
                // INVISIBLE, unlike GONE, keeps the space of the link in the header.
                gotoArticles.visibility = View.INVISIBLE
            }
            // add articles itself
            children.addAll(rightChildren)
        }

        activity?.let { activity ->
            val adapter = ChunkAdapter(activity, R.layout.chunk_list_item, children)
            childListView.adapter = adapter

            // scroll to saved chunk
            val selectedId = (activity as PagerActivity).childId
            // The saved child scroll applies only to the chunk that was last opened. Resetting
            // childId to 0 afterwards keeps the scroll from happening again on later pages or
            // rebuilds.
            if ((selectedId > 0) && (chunk.id == LawApplication.lastOpenId)) {
                val idx = adapter.indexOfId(selectedId)
                // + 1 - because listView has header on head
                childListView.setSelection(idx + 1)
                activity.childId = 0
            }
        }
    }

    /**
     * In mode 200, when a search query is set, the title is shown with highlighted terms if
     * TextHighlighter returns text. Otherwise, or when the text stays empty, the plain chunk title
     * is used.
     */
    private fun bindTitle(headerView: View, chunk: Chunk) {
        headerView.findViewById<TextView>(R.id.itemTitle).apply {
            textSize = app.listTitleSize
            if (LawApplication.currentMode == 200 && LawApplication.searchQuery != "") {
                this@ChunkDetailFragment.context?.let { ctx ->
                    val highlighted = TextHighlighter.highlightSearchTerms(chunk.title, ctx)
                    highlighted?.let { text = it }
                }
            }
            if (text.isEmpty()) {
                text = chunk.title
            }
        }
    }

    private fun bindParentTitle(view: View, chunk: Chunk) {
        // title
        val parentTitle = view.findViewById<TextView>(R.id.parentTitle)
        parentTitle.apply {
            visibility = View.VISIBLE
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            textSize = app.listTextSize
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        when {
            LawApplication.currentMode == 1 -> {
                parentTitle.text = resources.getString(R.string.parentFirstLevel)
            }

            LawApplication.currentMode == 2 && chunk.level == LawApplication.bookSections.getOrDefault(2, -1) -> {
                parentTitle.text = resources.getString(R.string.parentSecondLevel)
            }

            LawApplication.currentMode == 3 && chunk.level == LawApplication.bookSections.getOrDefault(3, -1) -> {
                parentTitle.text = resources.getString(R.string.parentThirdLevel)
            }

            LawApplication.currentMode == 4 -> {
                parentTitle.text = resources.getString(R.string.parentFourthLevel)
            }

            LawApplication.currentMode == 200 -> {
                parentTitle.text = resources.getString(R.string.parentSearchResult)
            }

            else -> {
                // A parent with a non-positive id shows the "unknown" label, just like a missing
                // parent.
                val parent = app.chunkRepo.getParent(chunk)?.also {
                    if (it.id > 0) {
                        parentTitle.text = it.title
                    } else {
                        parentTitle.text = resources.getString(R.string.parentUnknown)
                    }
                }

                if (parent == null) {
                    parentTitle.text = resources.getString(R.string.parentUnknown)
                }
            }
        }
        // Both the parent title and the back icon send the current chunk, not its parent, to the
        // listener.
        parentTitle.setOnClickListener { onParentTitleClicked(chunk, it) }
        view.findViewById<ImageButton>(R.id.iconBack).setOnClickListener { onBackClicked(chunk, it) }
    }

    private fun bindParentLabel(view: View, chunk: Chunk) {
        val itemParentTitle = view.findViewById<TextView>(R.id.itemParentTitle)

        // The book title line appears only for page-level chunks, and only after the data has been
        // loaded.
        if (LawApplication.isDataLoaded && chunk.level == LawApplication.pageLevel) {
            itemParentTitle.apply {
                visibility = View.VISIBLE
                textSize = app.subtitleSize
                text = getParentTitle(chunk)
            }
        } else {
            itemParentTitle.visibility = View.GONE
        }
    }

    /**
     * Rounds the chunk id down to the id of its book root and returns that chunk's title, filling
     * titleCache on the first lookup. It returns an empty string when there is no root chunk.
     */
    private fun getParentTitle(chunk: Chunk): String {
        val bookMask = LawApplication.getLevelSpan(1)
        var rootId = chunk.id
        // Integer division drops the remainder, so this rounds the id down to a multiple of
        // bookMask. With a mask of 1000, an id of 12345 becomes 12000. Every chunk of one book
        // shares that key, so the title lookup runs once per book.
        rootId = (rootId / bookMask) * bookMask // chunk's book root
        if (!titleCache.containsKey(rootId)) {
            val parent = app.chunkRepo.getChunk(rootId)
            titleCache[rootId] = (parent?.title) ?: ""
        }
        return titleCache[rootId] ?: ""
    }

    private fun bindBody(view: View, chunk: Chunk) {
        // body
        val body = view.findViewById<TextView>(R.id.itemBody)
        if (chunk.body.isNotEmpty()) {
            body.apply {
                visibility = View.VISIBLE
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                textSize = app.textSize
            }
            // Only page-level bodies are parsed as HTML with clickable links. Other bodies are set
            // as raw text, so any markup in them appears as typed.
            if (chunk.level == LawApplication.pageLevel) {
                setLinkedText(body, chunk.body)
            } else {
                body.text = chunk.body
            }
        } else {
            body.visibility = View.GONE
        }
    }

    private fun bindPositionTitle(view: View, chunk: Chunk) {
        // title item to position detail title
        val itemToPositionTitle = view.findViewById<TextView>(R.id.itemToPositionTitle)
        // The link for jumping to this chunk's position is shown only in modes 1, 4 and 200.
        if (LawApplication.currentMode in arrayOf(1, 4, 200)) {
            itemToPositionTitle.apply {
                visibility = View.VISIBLE
                paintFlags = Paint.UNDERLINE_TEXT_FLAG
                textSize = app.textSize
                setOnClickListener { openPosition(chunk, it) }
            }
        } else {
            itemToPositionTitle.visibility = View.GONE
        }
    }

    private fun bindFavoriteButton(view: View, chunk: Chunk) {
        // favorite button, only for chunks
        if (chunk.level == LawApplication.pageLevel) {
            val imageButtonFavorites = view.findViewById<ImageButton>(R.id.iconFavoritesAdd).apply {
                visibility = View.VISIBLE
            }

            // Only the "on" icon is set here. A chunk whose favorite is not 1 keeps the icon from
            // the layout.
            if (chunk.favorite == 1) {
                imageButtonFavorites.setImageResource(R.drawable.ic_favorite_on)
            }
            imageButtonFavorites.setOnClickListener { toggleFavorite(chunk, imageButtonFavorites, it) }
        }
    }

    private fun bindNavButtons(view: View) {
        // navigation between detail items
        val iconPrev = view.findViewById<ImageButton>(R.id.iconPrev)
        // The previous button is hidden on the first page, and the next button is hidden when
        // position equals count - 1. Otherwise each button turns the pager by one page from the
        // stored position.
        if (position == 0) {
            iconPrev.visibility = View.GONE
        } else {
            iconPrev.setOnClickListener { onPrevClicked(it) }
        }

        val iconNext = view.findViewById<ImageButton>(R.id.iconNext)
        if (position == count - 1) {
            iconNext.visibility = View.GONE
        } else {
            iconNext.setOnClickListener { onNextClicked(it) }
        }
    }

    @SuppressLint("InflateParams")
    private fun showPopup(view: View, annex: Annex) {
        val popupView = View.inflate(context, R.layout.popup_item, null)

        popupView.findViewById<TextView>(R.id.popupItemTitle).apply {
            textSize = app.listTitleSize
            text = annex.title
        }

        popupView.findViewById<TextView>(R.id.popupItemBody).apply {
            textSize = app.textSize
            text = annex.body
        }

        val itemCreateDate = popupView.findViewById<TextView>(R.id.popupItemCreateDate).apply {
            textSize = app.subtitleSize
        }
        // Expects the date as an eight-digit number in year, month, day order and rearranges it as
        // day.month.year. For example, 12345678 becomes "78.56.1234". Any other length hides the
        // date view.
        val dateDigits = StringBuffer(annex.date.toString())
        if (dateDigits.length == 8) {
            val date = String.format("%s.%s.%s", dateDigits.subSequence(6, 8), dateDigits.subSequence(4, 6), dateDigits.subSequence(0, 4))
            itemCreateDate.apply {
                text = date
                visibility = View.VISIBLE
            }
        } else {
            itemCreateDate.visibility = View.GONE
        }

        popupView.findViewById<TextView>(R.id.closeWindowText).apply {
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        // The popup fills the screen and is focusable. Because it replaces popupWindow, a popup
        // that is already open is no longer referenced by this field.
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
        // Scrolls the content back to the top, so a long body starts at its title.
        popupWindow?.contentView?.scrollTo(0, 0) // show on top

        val closeWindow = popupView.findViewById<LinearLayout>(R.id.closeWindow)
        closeWindow.setOnClickListener { onPopupCloseClicked(it) }
    }

    private fun bindButtons(view: View, chunk: Chunk) {
        // buttons panel
        val itemButtons = view.findViewById<LinearLayout>(R.id.itemButtons)
        if (chunk.level == LawApplication.pageLevel) {
            itemButtons.visibility = View.VISIBLE

            // The share text is built once at bind time from the title, a separator line, the body
            // and the app's store page address built from packageName. Html.fromHtml turns the
            // <br/> tags into line breaks and collapses the literal newlines and spaces. The same
            // Spanned is used for both sharing and copying.
            val titlePlain = resources.getString(R.string.titleLabel) + ": " + chunk.title
            val share = "$titlePlain<br/>------------<br/><br/>\n                              " +
                    "${chunk.body}<br/><br/>\n                              " +
                    "https://play.google.com/store/apps/details?id=${app.packageName}"
            val htmlText = Html.fromHtml(share, Html.FROM_HTML_MODE_LEGACY)

            view.findViewById<ImageButton>(R.id.itemShare).setOnClickListener {
                shareChunk(titlePlain, htmlText, it)
            }
            view.findViewById<ImageButton>(R.id.itemCopy).setOnClickListener {
                copyChunk(htmlText, it)
            }
        } else {
            itemButtons.visibility = View.GONE
        }
    }

    private fun scrollChildList(childListView: ListView, index: Int, view: View) {
        // + 1 - because listView has header on head
        childListView.smoothScrollToPosition(index + 1)
    }

    /**
     * Flips favorite between 0 and 1, updates the icon, and then saves the changed chunk through
     * chunkRepo.updateChunk.
     */
    private fun toggleFavorite(chunk: Chunk, imageButtonFavorites: ImageButton, view: View) {
        if (chunk.favorite == 1) {
            chunk.favorite = 0
            imageButtonFavorites.setImageResource(R.drawable.ic_favorite_off)
        } else {
            chunk.favorite = 1
            imageButtonFavorites.setImageResource(R.drawable.ic_favorite_on)
        }
        app.chunkRepo.updateChunk(chunk)
    }

    /**
     * Records the chunk id in lastOpenId and sets the mode to 0 before restarting PagerActivity.
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing PagerActivity in the task.
     */
    private fun openPosition(chunk: Chunk, view: View) {
        // set id to open
        LawApplication.lastOpenId = chunk.id

        LawApplication.currentMode = 0

        // start PagerActivity, clearing activities above it
        val intent = Intent(activity, PagerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun onPrevClicked(view: View) = goToPage(this.position - 1)

    private fun onNextClicked(view: View) = goToPage(this.position + 1)

    /**
     * Turns the host's pager to the given page. The stored position plus or minus 1 stays between
     * 0 and count - 1, because bindNavButtons hides the buttons at both ends.
     */
    private fun goToPage(position: Int) = (activity as PagerActivity).itemPager.setCurrentItem(position)

    private fun onParentTitleClicked(chunk: Chunk, view: View) = notifyChunkSelected(chunk)

    private fun onBackClicked(chunk: Chunk, view: View) = notifyChunkSelected(chunk)

    private fun onPopupCloseClicked(view: View) = dismissPopup()

    /**
     * The text is sent as a Spanned and not converted to a String. The share sheet is started
     * through a chooser with a localized title.
     */
    private fun shareChunk(titlePlain: String, text: Spanned, view: View) {
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, titlePlain)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity?.let { it.startActivity(Intent.createChooser(sharingIntent, resources.getString(R.string.shareChooser))) }
    }

    /**
     * Puts the converted text on the system clipboard as plain text and confirms the copy with a
     * short toast.
     */
    private fun copyChunk(text: Spanned, view: View) {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        val copiedToast = Toast.makeText(activity, resources.getString(R.string.copiedToast), Toast.LENGTH_SHORT)
        copiedToast.show()
    }

    companion object {
        private val TAG = ChunkDetailFragment::class.java.simpleName
        private const val ARG_ID = "arg_id"
        private const val ARG_POSITION = "arg_position"
        private const val ARG_COUNT = "arg_count"

        /**
         * The only builder that fills the argument keys read in onCreate. It has to be used so the
         * page knows which chunk to show and where it sits among count pages.
         */
        fun newInstance(id: Long, position: Int, count: Int): ChunkDetailFragment {
            return ChunkDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ID, id)
                    putInt(ARG_POSITION, position)
                    putInt(ARG_COUNT, count)
                }
            }
        }
    }

    /**
     * Replaces any listener set before. There is one listener per fragment.
     */
    fun setOnChunkSelectedListener(c: OnChunkSelectedListener) {
        this.listener = c
    }
}
