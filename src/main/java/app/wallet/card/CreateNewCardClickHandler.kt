/*
 * Ignores the clicked view and calls the card view's create-new-card listener, if one is set.
 */
package app.wallet.card

import android.view.View
import veldalin.wallet.nambaone.ui.wallet.view.BankCardView

class CreateNewCardClickHandler(val view: BankCardView) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        view.onCreateNewCardClickListener?.invoke()
    }
}
