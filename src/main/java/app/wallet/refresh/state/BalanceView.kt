/*
 * Marker view contract for the balance screen; adds nothing to BaseView.
 */
package app.wallet.refresh.state

import app.ui.focus.BaseView

public interface BalanceView : BaseView
