/*
 * Passes a clicked Faq to the FaqView's item callback, and does nothing when none is set.
 */
package app.profile.faq

import app.help.model.Faq
import veldalin.wallet.nambaone.ui.profile.view.FaqView

class FaqItemClickHandler(private val view: FaqView) : (Faq) -> Unit {
    override fun invoke(faq: Faq) {
        view.onFaqItemClickListener?.invoke(faq)
    }
}
