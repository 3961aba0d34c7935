/*
 * View contract that WebScreenFragment implements, adding nothing to BaseView.
 */
package app.wallet.webapp.identity

import app.ui.focus.BaseView

interface WebScreenView : BaseView
