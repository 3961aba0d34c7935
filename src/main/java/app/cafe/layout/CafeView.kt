package app.cafe.layout

import app.ui.focus.BaseView

/**
 * @suppress
 * Cafe list view
 *
 * @see BaseView
 */
interface CafeView : BaseView
