/*
 * Marker view type that ties the filter dialog to its presenter.
 */
package app.ui.history.checkbox

import app.ui.focus.BaseView

interface PaymentFilterView : BaseView
