/*
 * Marker view type for the search presenter that adds nothing to BaseView.
 */
package app.ui.home.insets

import app.ui.focus.BaseView

interface SearchAddressView : BaseView
