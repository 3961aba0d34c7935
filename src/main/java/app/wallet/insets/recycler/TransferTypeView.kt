/*
 * View contract for the fragment; it adds nothing to BaseView.
 */
package app.wallet.insets.recycler

import app.ui.focus.BaseView

interface TransferTypeView : BaseView
