/*
 * Opens the picker that matches a tapped filter item on the history fragment's child fragment
 * manager. onFilterChanged runs first for every type, even types with no picker. Each branch
 * prefills its picker from the presenter's current filter values. The period, type and payment
 * pickers get a handler from this package that writes the choice back to the presenter and
 * reloads. Nothing opens while the presenter has no view.
 */
package app.history.transaction

import androidx.fragment.app.Fragment
import app.analytics.withArguments
import app.daterange.reset.AmountFilterDialog
import rangepicker.RangePickerBottomSheet
import app.transaction.typefilter.TypeFilterDialog
import app.ui.history.checkbox.PaymentFilterDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterSelectHandler(private val fragment: HistoryFragment) : (FilterItem) -> Unit {
    override fun invoke(filter: FilterItem) {
        val presenter = fragment.presenter
        presenter.onFilterChanged(filter.type)
        when (filter.type) {
            FilterType.Period -> {
                val view = presenter.view
                // Without a view there is no fragment manager to host a picker, so the tap only
                // updates onFilterChanged.
                if (view != null) {
                    val dates = presenter.getDateFilter()
                    // The view must be a HistoryFragment, since its child fragment manager hosts
                    // the sheet.
                    val historyFragment = view as HistoryFragment
                    val fm = historyFragment.childFragmentManager
                    // The stored date bounds prefill the range, and PeriodSelectHandler receives
                    // the picked start and end.
                    RangePickerBottomSheet.show(
                        fm,
                        dates.first,
                        dates.second,
                        PeriodSelectHandler(historyFragment),
                        type = RangePickerBottomSheet.Type.FILTER
                    )
                }
            }
            FilterType.OperationType -> {
                val view = presenter.view
                if (view != null) {
                    val historyFragment = view as HistoryFragment
                    val fm = historyFragment.childFragmentManager
                    val callback = OperationTypeSelectHandler(historyFragment)
                    // close a previously shown instance before showing a new one
                    (fm.findFragmentByTag(TypeFilterDialog::class.java.name) as? BottomSheetDialogFragment)?.dismiss()
                    // The current type selection travels in the arguments under
                    // EXTRA_SELECTED_ITEMS. The class name serves as the tag the lookup above
                    // searches for, so the next tap finds and dismisses this instance.
                    TypeFilterDialog(callback)
                        .withArguments("EXTRA_SELECTED_ITEMS" to presenter.filterTypes)
                        .show(fm, TypeFilterDialog::class.java.name)
                }
            }
            FilterType.PaymentMethod -> {
                val view = presenter.view
                if (view != null) {
                    val paymentMethods = presenter.paymentMethods
                    val selectedIds = presenter.selectedIds
                    val historyFragment = view as HistoryFragment
                    val fm = historyFragment.childFragmentManager
                    val callback = PaymentMethodSelectHandler(historyFragment)
                    // close a previously shown instance before showing a new one
                    (fm.findFragmentByTag(PaymentFilterDialog::class.java.name) as? BottomSheetDialogFragment)?.dismiss()
                    // Unlike the type dialog, this one gets its inputs as properties: the selected
                    // ids and the payment methods that PaymentMethodsLoadCoroutine fills.
                    PaymentFilterDialog(callback).apply {
                        this.selectedIds = selectedIds
                        this.paymentMethods = paymentMethods
                    }.show(fm, PaymentFilterDialog::class.java.name)
                }
            }
            FilterType.Amount -> {
                val view = presenter.view
                if (view != null) {
                    val amounts = presenter.getAmountFilter()
                    val fm = (view as HistoryFragment).childFragmentManager
                    // close a previously shown instance before showing a new one
                    (fm.findFragmentByTag(AmountFilterDialog::class.java.name) as? BottomSheetDialogFragment)?.dismiss()
                    // Prefilled with the stored amount bounds, with reset turned off. No selection
                    // listener is set, and this branch passes no callback.
                    val dialog = AmountFilterDialog().apply {
                        startAmount = amounts.first
                        endAmount = amounts.second
                        resetEnabled = false
                        filterSelectionListener = null
                    }
                    dialog.show(fm, AmountFilterDialog::class.java.name)
                }
            }
            else -> Unit
        }
    }
}
