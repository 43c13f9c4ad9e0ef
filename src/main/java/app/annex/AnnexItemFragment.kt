/*
 * Shows one annex entry as a page inside the pager of AnnexPagerActivity, using the id, page
 * position and page count that newInstance puts into the arguments. onCreate reads those arguments
 * and keeps the application object, and onCreateView then loads the entry from the application's
 * annex repository and fills in its title, body and date. If no entry is found, the inflated
 * layout is returned unfilled. The previous and next buttons move the host's pager by one page,
 * while the header title and the back button both return to AnnexActivity.
 */
package app.annex

import activity.AnnexActivity
import activity.AnnexPagerActivity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.LawApplication
import res.R

open class AnnexItemFragment : Fragment() {
    companion object {
        private val tag = AnnexItemFragment::class.java.simpleName

        /**
         * The argument keys here must match the ones read back in onCreate, and the position is
         * also handed to AnnexActivity when returning.
         */
        fun newInstance(id: Long, position: Int, count: Int): AnnexItemFragment {
            val fragment = AnnexItemFragment()
            val args = Bundle()
            args.putLong("arg_id", id)
            args.putInt("arg_position", position)
            args.putInt("arg_count", count)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var app: LawApplication
    private var itemId = 0L
    private var position: Int = 0
    private var count: Int = 0

    /**
     * CLEAR_TOP brings an existing AnnexActivity back by finishing the activities above it in the
     * task, and the current pager position goes along as an extra.
     */
    private fun openAnnexActivity() {
        val intent = Intent(activity, AnnexActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("arg_position", position)
        startActivity(intent)
    }

    /**
     * This casts the host, so the fragment only works inside AnnexPagerActivity, and index must
     * lie within the pager's range, which the button checks below keep.
     */
    private fun showPage(index: Int) {
        (activity as AnnexPagerActivity).itemPager.currentItem = index
    }

    private fun bindNavButtons(view: View) {
        val iconPrev = view.findViewById<ImageButton>(R.id.iconPrev)
        // Buttons at the edges are hidden, not disabled, so position - 1 and position + 1 stay
        // inside 0..count-1. With count 1 both buttons are hidden, since position 0 equals count -
        // 1.
        if (position == 0) {
            iconPrev.visibility = View.GONE
        } else {
            iconPrev.setOnClickListener({ goPrevious(it) })
        }

        val iconNext = view.findViewById<ImageButton>(R.id.iconNext)
        if (position == count - 1) {
            iconNext.visibility = View.GONE
        } else {
            iconNext.setOnClickListener({ goNext(it) })
        }
    }

    private fun goPrevious(view: View) {
        showPage(position - 1)
    }

    private fun goNext(view: View) {
        showPage(position + 1)
    }

    private fun bindHeader(view: View) {
        val parentTitle = view.findViewById<TextView>(R.id.parentTitle)
        parentTitle.textSize = app.textSize
        parentTitle.visibility = View.VISIBLE
        parentTitle.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // Only modes 8 and 9 set a title; any other mode keeps whatever text the layout provides.
        if (LawApplication.currentMode == 8) {
            parentTitle.text = getString(R.string.title_annex)
        } else if (LawApplication.currentMode == 9) {
            parentTitle.text = getString(R.string.title_catalog)
        }
        parentTitle.setOnClickListener { onParentTitleClick(it) }

        val iconBack = view.findViewById<ImageButton>(R.id.iconBack)
        iconBack.setOnClickListener({ onBackClick(it) })
    }

    private fun onParentTitleClick(view: View) {
        openAnnexActivity()
    }

    private fun onBackClick(view: View) {
        openAnnexActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Set here because onCreateView, which runs after onCreate, reads the repository and the
        // text sizes from it.
        app = activity?.application as LawApplication

        val args = arguments
        // Without arguments all three fields stay 0, so the repository lookup uses id 0.
        if (args != null) {
            itemId = args.getLong("arg_id", 0)
            position = args.getInt("arg_position", 0)
            count = args.getInt("arg_count", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_annex_item, container, false)

        val annex = app.annexRepo.getAnnex(itemId)
        if (annex != null) {
            bindHeader(view)
            bindNavButtons(view)

            val itemTitle = view.findViewById<TextView>(R.id.itemTitle)
            itemTitle.textSize = app.listTitleSize
            itemTitle.text = annex.title

            val itemBody = view.findViewById<TextView>(R.id.itemBody)
            if (!annex.body.isEmpty()) {
                itemBody.text = annex.body
                itemBody.textSize = app.textSize
                itemBody.visibility = View.VISIBLE
            } else {
                itemBody.visibility = View.GONE
            }

            // date is stored as yyyyMMdd and shown as dd.MM.yyyy
            val itemParentTitle = view.findViewById<TextView>(R.id.itemParentTitle)
            // For a stored value 20190315 the three slices give "15", "03" and "2019", which are
            // shown as 15.03.2019; the slices assume at least eight characters.
            val dateString = annex.date.toString()
            if (!dateString.isEmpty()) {
                itemParentTitle.text = String.format("%s.%s.%s",
                        dateString.subSequence(6, 8), dateString.subSequence(4, 6), dateString.subSequence(0, 4))
                itemParentTitle.textSize = app.subtitleSize
                itemParentTitle.visibility = View.VISIBLE
            } else {
                itemParentTitle.visibility = View.GONE
            }

            val itemNumber = view.findViewById<TextView>(R.id.itemNumber)
            // The number field is hidden whenever an entry is found.
            itemNumber.visibility = View.GONE
        }

        return view
    }
}
