/*
 * View contract for the card-number screen, adding nothing to BaseView.
 */
package app.wallet.list.header

import app.ui.focus.BaseView

interface WithdrawCardView : BaseView
