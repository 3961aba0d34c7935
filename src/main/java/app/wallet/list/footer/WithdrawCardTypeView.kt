/*
 * View contract for the card type screen; it adds nothing to BaseView.
 */
package app.wallet.list.footer

import app.ui.focus.BaseView

interface WithdrawCardTypeView : BaseView
