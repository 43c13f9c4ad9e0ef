package adapter

import activity.AnnexPagerActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.LawApplication
import app.annex.AnnexItemFragment
import model.Annex

/**
 * A [FragmentStateAdapter] that returns a fragment
 * representing an object in the collection.
 */
class AnnexPagerAdapter(private val activity: AnnexPagerActivity) :
    FragmentStateAdapter(activity) {
    private val app: LawApplication =
        activity.applicationContext as LawApplication

    private var selectedAnnex: Annex?
    private var annexes = ArrayList<Annex>()

    override fun getItemCount(): Int =  annexes.size

    /**
     * Each page gets the annex id, its position and the current page count.
     */
    override fun createFragment(pos: Int): AnnexItemFragment {
        var position = pos
        val annexId = try {
            annexes[position].id
        } catch (e: NullPointerException) {
            position = 0
            annexes[0].id
        }
        // Return a NEW fragment instance
        return AnnexItemFragment.newInstance(annexId, position, itemCount)
    }

    fun getAnnex(pos: Int): Annex? {
        return annexes.getOrNull(pos)
    }

    // Return position of the currently selected annex
    val selectedPosition: Int
        get() {
            // Returns 0 when nothing is selected or the selected id is not in the list, so the
            // pager falls back to the first page.
            return if(selectedAnnex != null) {
                for (i in 0 until itemCount) {
                    if (annexes[i].id ==
                        selectedAnnex!!.id
                    ) return i
                }
                0
            } else 0
        }

    fun indexOfAnnex(annex: Annex): Int {
        for (i in 0 until itemCount) {
            if (annexes[i].id == annex.id) return i
        }
        return 0
    }

    private fun loadAnnexes() {
        // LawApplication.currentMode == 8 selects usefulItems; any other value selects
        // essentialItems.
        annexes =
            (if(LawApplication.currentMode == 8) app.usefulItems else app.essentialItems)
    }

    companion object {
        private val TAG = AnnexPagerAdapter::class.java.simpleName
    }

    /**
     * The selection and the list are read from global LawApplication state only here. Later changes to
     * that state need a new adapter.
     */
    init {
        this.selectedAnnex =
            app.annexRepo.getAnnex(LawApplication.lastAnnexId)
        loadAnnexes()
    }
}
