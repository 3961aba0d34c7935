/*
 * A single shared list item that stands for the add-card entry among the cards.
 */
package app.wallet.card

import veldalin.wallet.nambaone.ui.wallet.view.BankCardView

public object AddCardItem : BankCardView.CardItem2()
