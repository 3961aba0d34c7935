/*
 * Holds the card type screen's state: a fixed list of three card items and the item the user last
 * tapped. The fragment fills its top list from cardItems. Its click handler writes selectedCard,
 * which the action button's handler reads.
 */
package app.wallet.list.footer

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import veldalin.nambaone.wallet.domain.bankcard.model.CardItem
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.wallet.nambaone.R

class CardTypeViewModel : BaseViewModel<WithdrawCardTypeView>(), ViewPresenter<WithdrawCardTypeView> {

    /**
     * Null until an item is tapped. While it is null, the action button's handler shows the
     * under-development dialog.
     */
    var selectedCard: CardItem? = null

    /**
     * Each item pairs a card type with a payment provider, a title string and an icon. For
     * example, VISA goes with PAYLER and MASTER_CARD with PAYBOX.
     */
    val cardItems = listOf(
        CardItem(
            type = EnumCardProvider.VISA,
            provider = EnumPspProvider.PAYLER,
            title = R.string.card_provider_visa,
            icon = R.drawable.ic_visa_primary
        ),
        CardItem(
            type = EnumCardProvider.MASTER_CARD,
            provider = EnumPspProvider.PAYBOX,
            title = R.string.card_provider_master_card,
            icon = R.drawable.ic_mastercard
        ),
        CardItem(
            type = EnumCardProvider.ELCART,
            provider = EnumPspProvider.ELCART,
            title = R.string.card_provider_elcart,
            icon = R.drawable.ic_elcart_primary
        )
    )
}
