/*
 * Bottom sheet where the user ticks payment methods, and the ids of the chosen ones go back
 * through the constructor callback. The caller sets paymentMethods and selectedIds before the view
 * is created. onViewCreated then fills the presenter's map from them, and each row tap or apply
 * press reads and changes that map. Every change to the map goes back through updateSelection,
 * which refreshes the rows, the tri-state box, the toggle label and the apply button.
 */
package app.ui.history.checkbox

import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.android.ext.android.getKoin
import android.os.Bundle
import android.view.View
import app.analytics.bindAdapter
import app.analytics.setClickListener
import app.sheet.BaseBottomSheet
import kotlinx.android.synthetic.main.dialog_payment_method_filter.*
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import org.koin.androidx.viewmodel.ViewModelOwner

class PaymentFilterDialog(
  private val onSelectionConfirmed: (List<String>) -> Unit
) : BaseBottomSheet(R.layout.dialog_payment_method_filter), PaymentFilterView {

  private val presenterLazy: Lazy<FilterPresenter>

  init {
    // The presenter is resolved lazily through Koin and is owned by this fragment's
    // viewModelStore.
    val ownerProducer: () -> ViewModelOwner = { ViewModelOwner(viewModelStore, this) }
    val lazyPresenter = lazy(LazyThreadSafetyMode.NONE) {
      getKoin().getViewModel(null, null, ownerProducer, FilterPresenter::class, null)
    }
    // Binds the presenter to the fragment's lifecycle
    lifecycle.addObserver(FragmentLifecycleObserver(lazyPresenter, this))
    presenterLazy = lazyPresenter
  }

  val viewModel: FilterPresenter
    get() = presenterLazy.value

  private val adapter = PaymentMethodAdapter { item ->
    with(viewModel) {
      // Flips the tapped item. The item must already be a key in the map, and onViewCreated makes
      // sure of this by adding every method before it submits the list.
      selectedMap[item] = !selectedMap[item]!!
      view?.let { (it as PaymentFilterDialog).updateSelection(selectedMap, getSelectionState(), if (getSelectionState() == 0) R.string.action_select else R.string.action_clear) }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the presenter's reference to this fragment, because the view model can outlive this
    // view.
    viewModel.view = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.attachView(this)
    topTextView.setText(R.string.operation_filter_payment_type)
    applyButton.setClickListener {
      with(viewModel) {
        this.view?.let { filterView ->
          selectedMap.filterValues { it }
            .keys.map { it.id }
            .let((filterView as PaymentFilterDialog).onSelectionConfirmed)
          filterView.dismissAllowingStateLoss()
        }
      }
    }

    clearText.setOnClickListener(StateCheckBoxOnClickListener(this))
    stateTextView.setOnClickListener(StateCheckBoxClickListener(this))
    recyclerView.bindAdapter(adapter)
    viewModel.apply {
      // Example: with three methods and one matching id in selectedIds, the map ends with one true
      // and two false, which gives state 1 and the clear label.
      paymentMethods.forEach { selectedMap[it] = false }
      selectedMap.keys.forEach { selectedMap[it] = selectedIds.contains(it.id) }
      this.view?.let { (it as PaymentFilterDialog).adapter.submitItems(paymentMethods) }
      this.view?.let { (it as PaymentFilterDialog).updateSelection(selectedMap, getSelectionState(), if (getSelectionState() == 0) R.string.action_select else R.string.action_clear) }
    }
  }

  fun updateSelection(selectedItems: Map<PaymentMethod.Item, Boolean>, selectionState: Int, titleResId: Int) {
    // The adapter gets a copy, so later edits to the presenter's map don't show until the next
    // call.
    adapter.selectedItems = selectedItems.toMap()
    adapter.notifyDataSetChanged()
    clearText.setText(titleResId)
    stateCheckBox.state = selectionState
    applyButton.isEnabled = selectedItems.containsValue(true)
  }

  var selectedIds = emptyList<String>()
  var paymentMethods = emptyList<PaymentMethod.Item>()
}
