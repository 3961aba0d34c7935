package app.jalrafen.presenter

import app.ui.focus.BaseView

/**
 * Adds nothing to BaseView; jobs cast the view to JalraFenFragment.
 */
interface JalraFenView : BaseView
