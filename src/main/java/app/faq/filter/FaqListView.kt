/*
 * Contract through which the FAQ list screen receives the entries to display.
 */
package app.faq.filter

import app.help.model.Faq
import app.ui.focus.BaseView

interface FaqListView : BaseView {
    fun updateItems(items: List<Faq>)
}
