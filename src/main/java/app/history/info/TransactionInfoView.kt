package app.history.info

import app.ui.focus.BaseView

/**
 * Adds no members; the presenter casts this view to TransactionInfoFragment to reach its methods.
 */
interface TransactionInfoView : BaseView
