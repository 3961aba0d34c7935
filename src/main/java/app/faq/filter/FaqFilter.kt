/*
 * Narrows the FAQ list to entries whose resolved title contains the search text, ignoring case,
 * and hands the result to the filteredItems callback.
 */
package app.faq.filter

import android.content.res.Resources
import android.widget.Filter
import app.help.model.Faq

class FaqFilter(val resources: Resources, val faqs: MutableList<Faq>, val filteredItems: Function1<List<Faq>, Unit>) : Filter() {

    override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
        var filteredList: MutableList<Faq> = arrayListOf()

        if (constraint.isNullOrEmpty()) {
            // A null or empty query returns the source list itself, not a copy, so every entry is
            // shown.
            filteredList = faqs
        } else {
            faqs.forEach {
                val title = resources.getString(it.title)
                if (title.contains(constraint, true)) {
                    filteredList += it
                }
            }
        }
        val filterResults = Filter.FilterResults()
        filterResults.values = filteredList
        return filterResults
    }

    /**
     * Android's Filter calls this on the main thread with what performFiltering built on a worker
     * thread.
     */
    override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
        results ?: return
        filteredItems(results.values as List<Faq>)
    }
}
