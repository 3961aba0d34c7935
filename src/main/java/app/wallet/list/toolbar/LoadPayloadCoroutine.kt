/*
 * Loads the chosen service off the main thread, stores it and its payment limits in the presenter,
 * then fills the form and attaches its listeners. The payload field writes amountInput. The amount
 * field writes amount and starts validation. The progress button launches verification. All three
 * share their state only through the presenter. The spinner is shown first and hidden last, and an
 * exception thrown on the way skips both the closing hide and the button update.
 */
package app.wallet.list.toolbar

import android.view.View
import android.widget.TextView
import app.analytics.setClickListener
import app.spp.gateway2.getOrLoadServiceCoroutine
import app.ui.focus.presenterScope
import app.wallet.list.WithdrawType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class LoadPayloadCoroutine(
    private val presenter: WithdrawAmountPresenter,
    private val serviceId: String
) {
    suspend fun load() {
        (presenter.view as WithdrawPayloadFragment?)?.showLoading(true)
        // The lookup runs on the IO dispatcher. The assignment and all view work after it resume
        // on the launching context.
        presenter.selectedSpp = withContext(Dispatchers.IO){
            getOrLoadServiceCoroutine(
                presenter.serviceInteractor, serviceId
            )
        }

        // With no service, both limits stay zero, so AmountValidator rejects every amount.
        presenter.minAmount = presenter.selectedSpp?.minPayment ?: Amount.ZERO
        presenter.maxAmount = presenter.selectedSpp?.maxPayment ?: Amount.ZERO

        presenter.view?.let {
            // This returns from the let block only. With no service, the block ends here, and the
            // steps after this block still run.
            val loadedService = presenter.selectedSpp ?: return@let

            // The cast gives access to the fragment's views and getString. The form is filled only
            // while the presenter holds a view.
            with(it as WithdrawPayloadFragment) {
                requireView().findViewById<TextView>(R.id.titleTextView).text = WithdrawType.findServiceName(loadedService.externalId)
                requireView().findViewById<VeldalinTextField>(R.id.topTextView).hint = loadedService.comment
                requireView().findViewById<VeldalinTextField>(R.id.topTextView).label = getString(loadedService.maskType.titleRes)
                // The hint shows the range. For example, limits of 10 and 500 are each formatted
                // and put into the string resource.
                requireView().findViewById<VeldalinTextField>(R.id.bottomTextView).hint = getString(R.string.spp_min_max_amount, loadedService.minPayment.format(), loadedService.maxPayment.format())

                // An empty mask means free text. Otherwise the field applies the mask and reports
                // the value through onValueChanged. Both paths store the payload and refresh the
                // button without any range check.
                if(loadedService.mask.isEmpty()) {
                    requireView().findViewById<VeldalinTextField>(R.id.topTextView).setOnTextChanged {payload ->
                        presenter.amountInput = payload
                        presenter.updateButtonState()
                    }
                } else {
                    requireView().findViewById<VeldalinTextField>(R.id.topTextView).setMask(loadedService.mask, onValueChanged = {payload ->
                        presenter.amountInput = payload
                        presenter.updateButtonState()
                    })
                }

                // Each amount change cancels the previous validation job and launches a fresh one,
                // so the check runs against the latest amount.
                requireView().findViewById<VeldalinTextField>(R.id.bottomTextView).setOnAmountChanged {
                    presenter.amount = it
                    presenter.validationJob?.cancel()
                    presenter.validationJob = presenter.presenterScope.launch {
                        AmountValidator(presenter).validateAmount()
                    }
                }

                requireView().findViewById<View>(R.id.progressButton).setClickListener {
                    // Every click launches its own verification with a new ErrorHandler, so a
                    // failure is reported and the spinner is hidden.
                    presenter.presenterScope.launch(ErrorHandler(CoroutineExceptionHandler, presenter)) {
                        VerifyCoroutine(presenter).verify()
                    }
                }
            }
        }

        (presenter.view as WithdrawPayloadFragment?)?.showLoading(false)
        // Runs whether or not a service was loaded.
        presenter.updateButtonState()
    }
}
