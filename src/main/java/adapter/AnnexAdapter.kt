package adapter

import activity.AnnexPagerActivity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.LawApplication
import model.Annex
import res.R

/*************************************************************************
 **
 **    DATA ADAPTER FOR ALL ANNEX ITEMS LIST
 **
 *************************************************************************/
open class AnnexAdapter(private val activity: FragmentActivity, layout: Int, private var annexes: ArrayList<Annex>) : ArrayAdapter<Annex?>(activity, layout, annexes) {
    val app: LawApplication

    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * The click listener is set again on every bind, so a recycled row always opens the annex now
     * at its position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = convertView ?: LayoutInflater.from(context).inflate(R.layout.annex_item, parent, false)
        val a = getItem(position)
        if (a != null) {
            AnnexViewHolder(v, a, position)
            v.setOnClickListener { onItemClick(a, this@AnnexAdapter, it) }
        }
        return v
    }

    private inner class AnnexViewHolder internal constructor(v: View, annex: Annex, @Suppress("UNUSED_PARAMETER") pos: Int) {
        private val titleText: TextView = v.findViewById(R.id.itemTitle)
        private val dateText: TextView = v.findViewById(R.id.itemCreateDate)

        init {
            titleText.textSize = app.listTitleSize
            titleText.text = annex.title
            // A date shorter than 8 characters (such as 0) is not shown. Characters 0-3 become
            // the last part of the shown date, 4-5 the middle and 6-7 the first.
            val sSource = annex.date.toString()
            if (sSource.length >= 8) {
                // Date is stored as yyyyMMdd, shown as dd.MM.yyyy
                val sDate = String.format(
                    "%s.%s.%s",
                    sSource.subSequence(6, 8), sSource.subSequence(4, 6), sSource.subSequence(0, 4)
                )
                dateText.text = sDate
                dateText.textSize = app.subtitleSize
                dateText.visibility = View.VISIBLE
            } else
                dateText.visibility = View.GONE
        }
    }

    companion object {
        private val TAG = AnnexAdapter::class.java.simpleName
        private fun onItemClick(annex: Annex, a: AnnexAdapter, v: View) {
            // The annex id reaches AnnexPagerActivity through LawApplication.lastAnnexId.
            // AnnexPagerAdapter reads that value to pick its selected annex.
            LawApplication.lastAnnexId = annex.id
            val i = Intent(a.activity, AnnexPagerActivity::class.java)
            // If an AnnexPagerActivity is already in the task, the activities above it are cleared
            // rather than a second one being stacked.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            a.activity.startActivity(i)
        }
    }

    init {
        // The application must be a LawApplication, or this cast throws ClassCastException.
        app = activity.applicationContext as LawApplication
    }
}
