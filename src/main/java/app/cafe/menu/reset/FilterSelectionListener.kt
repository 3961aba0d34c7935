/*
 * Forwards a tapped filter to the dialog's selectFilter.
 */
package app.cafe.menu.reset

import app.food.cafe.CafeFilter

class FilterSelectionListener(private val dialog: CafeFilterDialog) : (CafeFilter) -> Unit {

    override fun invoke(item: CafeFilter) {
        dialog.selectFilter(item)
    }
}
