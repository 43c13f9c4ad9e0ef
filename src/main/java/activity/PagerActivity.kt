/*
 * Pages through chunks with a ViewPager2, and each selected page stores its chunk id in
 * LawApplication.lastOpenId. When the drawer is closed, Back loads that chunk and openChunk
 * decides where to go up to: MainActivity, SearchActivity, or a fresh PagerActivity at the parent
 * level. The fresh PagerActivity gets the current chunk as arg_child_id. onCreate reads
 * arg_child_id into childId before setupPager builds the adapter, and currentMode plus
 * bookSections, both held in LawApplication, steer the routing.
 */
package activity

import adapter.ChunkPagerAdapter
import android.content.Intent
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.viewpager2.widget.ViewPager2
import app.LawApplication
import databinding.PagerBinding
import model.Chunk
import res.R

class PagerActivity : BaseActivity() {

    var childId: Long = 0
    lateinit var itemPager : ViewPager2
    private lateinit var pagerAdapter : ChunkPagerAdapter
    private lateinit var binding: PagerBinding


    /**
     * Example: currentMode 2, bookSections[2] = 3, a chunk of level 5 with id 40 whose parent has
     * id 12. lastOpenId becomes 12 and PagerActivity restarts with arg_child_id 40. With
     * currentMode 200, search is reached only when the chunk's level differs from the mode's entry
     * or there is none.
     */
    fun openChunk(chunk: Chunk) {

        var goBack = false

        // Back goes to MainActivity when currentMode is 1 or 4, when the chunk lies in the
        // section mapped to currentMode, or when the chunk or its parent has no positive id.
        // Otherwise the parent becomes the open chunk and the pager reopens on this chunk.
        if ((LawApplication.currentMode == 1) || (LawApplication.currentMode == 4)) {

            goBack = true
        }

        else {

            val chunkLevel = chunk.level

            // bookSections is looked up by mode and may have no entry, which gives null.
            val modeLevel = LawApplication.bookSections[LawApplication.currentMode]

            // A currentMode with no entry in bookSections counts as a different section.
            if (modeLevel == null || chunkLevel != modeLevel) {

                if (LawApplication.currentMode != 200) {

                    if (chunk.id > 0 ) {

                        val parent = app.chunkRepo.getParent(chunk)

                        if (parent == null || parent.id <= 0) {
                            goBack = true
                        } else {
                            // lastOpenId moves up to the parent before the pager restarts.
                            LawApplication.lastOpenId = parent.id
                        }
                    } else {

                        goBack = true
                    }
                } else {

                    // Opened from the search screen: return there
                    LawApplication.lastOpenId = 0L
                    val intent = Intent(this, SearchActivity::class.java)
                    // The position passed back is the chunk's index in this pager's adapter.
                    intent.putExtra("arg_position", pagerAdapter.indexOfChunk(chunk))
                    // CLEAR_TOP removes the activities above an existing instance of the target in
                    // the back stack and brings that instance forward.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    return
                }
            } else {

                goBack = true
            }
        }

        if (goBack) {

            // lastOpenId is reset to 0 before leaving for MainActivity.
            LawApplication.lastOpenId = 0L

            val intent = Intent(applicationContext, MainActivity::class.java)

            intent.putExtra("arg_position", pagerAdapter.indexOfChunk(chunk))

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            startActivity(intent)
        } else {
            // This class is itself the target, so CLEAR_TOP replaces the running pager with a new
            // instance, which picks up arg_child_id in onCreate.
            val intent = Intent(applicationContext, PagerActivity::class.java)

            intent.putExtra("arg_child_id", chunk.id)

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            startActivity(intent)
        }
    }

    private fun setupPager() {

        pagerAdapter = ChunkPagerAdapter(this)

        itemPager.adapter = pagerAdapter

        // Passing false jumps straight to the selected page without a scroll animation.
        itemPager.setCurrentItem(pagerAdapter.selectedPosition, false)

        itemPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {

                val chunk = pagerAdapter.getChunk(position)

                if (chunk != null) {

                    LawApplication.lastOpenId = chunk.id
                }
            }
        })
    }

    override fun refreshContent() {
        setupPager()
    }

    override fun onBackPressed() {

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {

            drawerLayout.closeDrawer(GravityCompat.START)
        }
        else {

            // When lastOpenId matches no chunk, Back does nothing.
            val chunk = app.chunkRepo.getChunk(LawApplication.lastOpenId)

            if (chunk != null) {

                openChunk(chunk)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        binding = PagerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        itemPager = findViewById(R.id.itemPager)

        // This local shadows the inherited extras, and childId stays 0 when there are none.
        val extras = extras

        if (extras != null) {
            childId = extras.getLong("arg_child_id", 0)
        }

        setupPager()

        setupDrawer()
    }

    companion object {
        private val TAG = PagerActivity::class.java.simpleName
    }
}
