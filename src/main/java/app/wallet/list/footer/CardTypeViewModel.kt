package app.wallet.list.footer

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import veldalin.nambaone.wallet.domain.bankcard.model.CardItem
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.wallet.nambaone.R

class CardTypeViewModel : BaseViewModel<WithdrawCardTypeView>(), ViewPresenter {

    /**
     * This stays null until a card in the top list is tapped.
     */
    var selectedCard: CardItem? = null

    /**
     * The list order fixes the positions used for highlighting: 0 is VISA, 1 is MASTER_CARD and 2
     * is ELCART. Each card type is paired with one PSP.
     */
    val cardItems = listOf(
        CardItem(
            type = EnumCardProvider.VISA,
            psp = EnumPspProvider.PAYLER,
            name = R.string.card_provider_visa,
            logo = R.drawable.ic_visa_primary
        ),
        CardItem(
            type = EnumCardProvider.MASTER_CARD,
            psp = EnumPspProvider.PAYBOX,
            name = R.string.card_provider_master_card,
            logo = R.drawable.ic_mastercard
        ),
        CardItem(
            type = EnumCardProvider.ELCART,
            psp = EnumPspProvider.ELCART,
            name = R.string.card_provider_elcart,
            logo = R.drawable.ic_elcart_primary
        )
    )
}
