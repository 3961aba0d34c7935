/*
 * Wraps one bank card so it can sit in the card adapter's item list next to the add-card item.
 */
package app.wallet.card

import veldalin.nambaone.wallet.domain.bankcard.model.BankCard
import veldalin.wallet.nambaone.ui.wallet.view.BankCardView

public class BankCardItem(val card: BankCard) : BankCardView.CardItem2()
