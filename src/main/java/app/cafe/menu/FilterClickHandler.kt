/*
 * Opens the editing dialog for a tapped filter chip. It first passes the chip type to applyFilter.
 * Then, only while the presenter has a view, it dismisses any dialog of the same kind already
 * shown under its class-name tag. It then shows a fresh dialog seeded with the presenter's current
 * values. Amount and Period dialogs get the stored bounds. The Restaurant dialog gets the cafe
 * list from the loaded history, the current selection and a CafeSelectHandler that reports the
 * pick back. Other filter types get only the applyFilter call.
 */
package app.cafe.menu

import app.cafe.menu.reset.CafeFilterDialog
import app.daterange.picker.PeriodFilterDialog
import app.daterange.reset.AmountFilterDialog
import app.history.transaction.FilterItem
import app.history.transaction.FilterType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterClickHandler(
    private val fragment: OrderFoodHistoryFragment
) : Function1<FilterItem, Unit> {
    override fun invoke(filter: FilterItem) {
        val presenter = fragment.presenter
        presenter.applyFilter(filter.type)
        when (filter.type) {
            FilterType.Amount -> {
                val view = presenter.view
                if (view != null) {
                    val fromAmount = presenter.fromAmount
                    val toAmount = presenter.toAmount
                    presenter.history!!.minTotal
                    presenter.history!!.maxTotal
                    // The view must be an OrderFoodHistoryFragment or this cast throws. Dialogs
                    // use its child fragment manager, and any earlier one under the same tag is
                    // dismissed so only one stays open.
                    val fragmentManager = (view as OrderFoodHistoryFragment).childFragmentManager
                    (fragmentManager.findFragmentByTag(AmountFilterDialog::class.java.name)
                        as? BottomSheetDialogFragment)?.dismiss()
                    val dialog = AmountFilterDialog()
                    dialog.startAmount = fromAmount
                    dialog.endAmount = toAmount
                    dialog.show(fragmentManager, AmountFilterDialog::class.java.name)
                }
            }

            FilterType.Period -> {
                val view = presenter.view
                if (view != null) {
                    val fromDate = presenter.fromDate
                    val toDate = presenter.toDate
                    presenter.history!!.minDate.toEpochSecond()
                    presenter.history!!.maxDate.toEpochSecond()
                    // The same cast precondition holds here, and the tag again matches the class
                    // name so the lookup and show use one key.
                    val fragmentManager = (view as OrderFoodHistoryFragment).childFragmentManager
                    (fragmentManager.findFragmentByTag(PeriodFilterDialog::class.java.name)
                        as? BottomSheetDialogFragment)?.dismiss()
                    val dialog = PeriodFilterDialog()
                    dialog.startMillis = fromDate
                    dialog.endMillis = toDate
                    dialog.show(fragmentManager, PeriodFilterDialog::class.java.name)
                }
            }

            FilterType.Restaurant -> {
                val view = presenter.view
                if (view != null) {
                    // Requires the history to be loaded first; the !! throws a
                    // NullPointerException while it is null.
                    val cafes = presenter.history!!.cafes
                    val currency = presenter.currency
                    val historyFragment = view as OrderFoodHistoryFragment
                    val fragmentManager = historyFragment.childFragmentManager
                    // The pick flows back through CafeSelectHandler, which stores the id and
                    // reloads from the first page.
                    val callback = CafeSelectHandler(historyFragment)
                    (fragmentManager.findFragmentByTag(CafeFilterDialog::class.java.name)
                        as? CafeFilterDialog)?.dismiss()
                    val dialog = CafeFilterDialog(callback)
                    dialog.selectedId = currency
                    // Clear-then-add replaces whatever the dialog's items list held with the
                    // loaded cafes.
                    dialog.items.clear()
                    dialog.items.addAll(cafes)
                    dialog.show(fragmentManager, CafeFilterDialog::class.java.name)
                }
            }

            else -> {}
        }
    }
}
