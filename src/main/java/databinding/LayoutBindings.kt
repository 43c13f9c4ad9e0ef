/*
 * Inflates one screen layout per class into a detached view tree and exposes the views that screen
 * reads as fields. LayoutBinding inflates in its constructor, which runs before any subclass field
 * initializer, so every root.findViewById below sees a finished tree; each companion inflate only
 * calls the constructor.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.TextView
import res.R

/**
 * View bindings of the screens' layouts, written by hand (there is no Gradle to generate them):
 * each inflates its layout and finds the views its activity reads.
 */
open class LayoutBinding(inflater: LayoutInflater, layout: Int) {
    /**
     * With a null parent the inflated view is attached to nothing, so it appears only once a
     * caller adds root, for example through setContentView.
     */
    val root: View = inflater.inflate(layout, null)
}

class AboutBinding(inflater: LayoutInflater) : LayoutBinding(inflater, R.layout.about) {
    /**
     * findViewById gives null for an id the layout lacks; storing that platform value in a
     * non-null TextView makes construction throw at once instead of at first use.
     */
    val description: TextView = root.findViewById(R.id.description)
    val version: TextView = root.findViewById(R.id.version)
    val docVersion: TextView = root.findViewById(R.id.docVersion)
    val copyright: TextView = root.findViewById(R.id.copyright)
    val source: TextView = root.findViewById(R.id.source)
    val feedback: TextView = root.findViewById(R.id.feedback)
    val appLink: TextView = root.findViewById(R.id.appLink)

    companion object {
        fun inflate(inflater: LayoutInflater) = AboutBinding(inflater)
    }
}

class AnnexBinding(inflater: LayoutInflater) : LayoutBinding(inflater, R.layout.annex) {
    val annexList: ListView = root.findViewById(R.id.annexList)

    companion object {
        fun inflate(inflater: LayoutInflater) = AnnexBinding(inflater)
    }
}

/**
 * No fields: its screen reads nothing from this layout through the binding but root.
 */
class PagerBinding(inflater: LayoutInflater) : LayoutBinding(inflater, R.layout.pager) {
    companion object {
        fun inflate(inflater: LayoutInflater) = PagerBinding(inflater)
    }
}

class SearchBinding(inflater: LayoutInflater) : LayoutBinding(inflater, R.layout.search) {
    companion object {
        fun inflate(inflater: LayoutInflater) = SearchBinding(inflater)
    }
}

class SubscribeBinding(inflater: LayoutInflater) : LayoutBinding(inflater, R.layout.subscribe) {
    val subscribeTitle: TextView = root.findViewById(R.id.subscribeTitle)
    val subscribeContent: TextView = root.findViewById(R.id.subscribeContent)
    val subscriptionActive: TextView = root.findViewById(R.id.subscriptionActive)
    val manageSubscriptions: TextView = root.findViewById(R.id.manageSubscriptions)

    companion object {
        fun inflate(inflater: LayoutInflater) = SubscribeBinding(inflater)
    }
}

class SummaryBinding(inflater: LayoutInflater) : LayoutBinding(inflater, R.layout.summary) {
    val summaryContent: TextView = root.findViewById(R.id.summaryContent)

    companion object {
        fun inflate(inflater: LayoutInflater) = SummaryBinding(inflater)
    }
}
