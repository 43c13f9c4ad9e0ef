/*
 * Pages through annexes with a ViewPager2. The page-change callback records the shown annex's id
 * in LawApplication.lastAnnexId. When the drawer is closed, Back reads that id and reopens
 * AnnexActivity at the annex's index, so both paths share that one field. setupPager runs in
 * onCreate and again on each refreshContent, and each run builds a new adapter.
 */
package activity

import adapter.AnnexPagerAdapter
import android.content.Intent
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.viewpager2.widget.ViewPager2
import app.LawApplication
import databinding.PagerBinding
import model.Annex
import res.R

class AnnexPagerActivity : BaseActivity() {

    lateinit var itemPager : ViewPager2
    private lateinit var pagerAdapter : AnnexPagerAdapter
    private lateinit var binding : PagerBinding

    private fun openAnnex(annex: Annex) {

        val intent = Intent(applicationContext, AnnexActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The list position passed on is the annex's index as computed by the pager adapter.
        intent.putExtra("arg_position", pagerAdapter.indexOfAnnex(annex))

        startActivity(intent)
    }

    private fun setupPager() {

        pagerAdapter = AnnexPagerAdapter(this)

        itemPager.adapter = pagerAdapter

        // The pager starts on the page the adapter reports as selected.
        itemPager.currentItem = pagerAdapter.selectedPosition

        itemPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {

                val annex = pagerAdapter.getAnnex(position)

                // Pages for which the adapter returns no annex leave lastAnnexId unchanged.
                if (annex != null) {
                    LawApplication.lastAnnexId = annex.id
                }
            }
        })
    }

    override fun refreshContent() {
        setupPager()
    }

    /**
     * With the drawer closed, Back only opens AnnexActivity, and does nothing when lastAnnexId
     * matches no annex; this screen is not finished here.
     */
    override fun onBackPressed() {

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        }
        else {

            val annex = app.annexRepo.getAnnex(LawApplication.lastAnnexId)

            if (annex != null) {
                openAnnex(annex)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        binding = PagerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        // itemPager must be found before setupPager, which assigns its adapter.
        itemPager = findViewById(R.id.itemPager)

        setupPager()

        setupDrawer()
    }

    companion object {

        private val TAG = AnnexPagerActivity::class.java.simpleName
    }
}
