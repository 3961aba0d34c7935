/*
 * Calls the FaqView's show-all callback when one is set.
 */
package app.profile.faq

import veldalin.wallet.nambaone.ui.profile.view.FaqView

class ShowAllClickHandler(private val view: FaqView) : () -> Unit {
    override fun invoke() {
        view.onShowAllClickListener?.invoke()
    }
}
