/*
 * Pushes FAQ lists to the attached view on every assignment to faqs and on every result the filter
 * reports.
 */
package app.faq.filter

import android.content.res.Resources
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.help.model.Faq
import kotlin.properties.Delegates

class FaqListViewModel(val resources: Resources) : BaseViewModel<FaqListView>(), ViewPresenter<FaqListView> {

    var faqs: List<Faq> by Delegates.observable<List<Faq>>(ArrayList()) { _, _, newValue ->
        view?.updateItems(newValue)
    }

    /**
     * The filter gets a copy of faqs made while it is still empty.
     */
    val faqFilter = FaqFilter(resources, faqs.toMutableList()) {
        view?.updateItems(it)
    }
}
