package app.faq.filter

import app.help.model.Faq
import app.ui.focus.BaseView

/**
 * Declares no members beyond those of BaseView. FaqFragment implements it.
 */
interface FaqView2 : BaseView {
    fun updateItems(items: List<Faq>)
}
