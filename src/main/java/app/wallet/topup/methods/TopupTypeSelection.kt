package app.wallet.topup.methods

import veldalin.nambaone.wallet.domain.wallet.model.EnumTopupType

/** The top-up type the user picked last on the top-up screen (null before any pick). */
class TopupTypeSelection {
    var selected: EnumTopupType? = null
        private set

    fun select(type: EnumTopupType) {
        selected = type
    }
}

/** The top-up screen's view model under the name the screen uses. */
typealias TopupViewModel = TopupPresenter
