/*
 * Lists chunks by title only, in rows of the given layout.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import model.Chunk

/*************************************************************************
 **
 **    DATA ADAPTERS
 **
 *************************************************************************/
class ChunkTitleAdapter(private var activity: FragmentActivity, private val rowLayout: Int, private var chunks: ArrayList<Chunk>) :
    ArrayAdapter<Chunk?>(activity, rowLayout, chunks) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // rowLayout must contain a TextView with id android.R.id.text1, which receives the title.
        // A recycled row is reused as is, so a null item leaves that row's old text. New rows are
        // inflated without a parent.
        val v = convertView ?: LayoutInflater.from(context).inflate(rowLayout, null)
        val c = getItem(position)
        if (c != null) {
            val view = v.findViewById<TextView>(android.R.id.text1)
            view.text = c.title
        }
        return v
    }

    companion object {
        private val TAG = ChunkTitleAdapter::class.java.simpleName
    }
}
