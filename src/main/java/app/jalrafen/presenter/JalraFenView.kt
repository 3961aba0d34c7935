package app.jalrafen.presenter

import app.ui.focus.BaseView

/**
 * Adds nothing to BaseView; jobs cast the view to JalraFenFragment.
 */
interface JalraFenView : BaseView {
    fun showLoading(isLoading: Boolean)
    fun clearPin()
    fun reportError(e: Throwable)
    fun showInfoMessage(message: Int)
}
