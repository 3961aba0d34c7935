/*
 * Marker view type for the presenter; it adds nothing to BaseView.
 */
package app.transaction.typefilter

import app.ui.focus.BaseView

interface TypeFilterDialogView : BaseView
