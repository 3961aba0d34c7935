/*
 * Marker contract for the country picker, adding nothing to BaseView.
 */
package app.country.picker

import app.ui.focus.BaseView

interface CountryPickerView: BaseView {
}
