/*
 * Reports the dialog's selected id, or null if none is selected, to its callback and then
 * dismisses the dialog.
 */
package app.cafe.menu.reset

import android.view.View

class ApplyClickListener(private val dialog: CafeFilterDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.callback.invoke(dialog.selectedId)
        dialog.dismissAllowingStateLoss()
    }
}
