/*
 * Drives a payment screen for one service. load fetches the service on the IO dispatcher, stores
 * its payment bounds and shows it. Amount and account input gate the submit button. verify looks
 * up the account and either asks for a region or pays at once. A region choice pays with the
 * accountId that verify saved, so verify must come first. Every network path shows loading until
 * its finally block runs.
 */
package app.spp.payment

import app.spp.gateway.SppRepositoryImpl
import app.spp.gateway2.SppInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import veldalin.nambaone.wallet.data.spp.model.SppFavouriteRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

class SppPayloadPresenter(
        analyticsInteractor: AnalyticsLogger,
        val serviceInteractor: SppInteractor,
) : BaseViewModel<SppPaymentFragment>(), ViewPresenter<SppPaymentFragment> {


    private var verifyJob: Job? = null
    private var spp: Spp? = null

    private var amountValid: Boolean = false

    /**
     * Until load succeeds both bounds stay zero, so no positive amount can pass validation.
     */
    private var minPayment = Amount.ZERO

    private var maxPayment = Amount.ZERO

    private var amount = Amount.ZERO

    private var verificationCode = ""

    private var accountId: Int? = null

    private fun updateSubmitButton() {
        view?.run {
            // Both are needed: for example a valid amount with an empty account still leaves the
            // button disabled.
            val isValid = amountValid && verificationCode.isNotEmpty()
            ((this as SppPaymentFragment).view?.findViewById<ProgressButton>(R.id.progressButton) as ProgressButton).isEnabled = isValid
        }
    }

    fun load(payloadKey: String) {
        launch {
            try {
                view?.showLoading(true)
                spp = withContext(Dispatchers.IO) {
                    serviceInteractor.remoteGateway.getSpp(payloadKey)
                }
                // A missing service leaves the bounds at zero instead of keeping earlier values.
                minPayment = spp?.minPayment ?: Amount.ZERO
                maxPayment = spp?.maxPayment ?: Amount.ZERO
                spp?.run {
                    view?.showService(this)
                    updateSubmitButton()
                }
            } catch (ex: Exception) {
                view?.reportError(ex)
            } finally {
                view?.showLoading(false)
            }
        }
    }

    fun onRegionSelected(region: String) {
        launch {
            try {
                view?.showLoading(true)
                // While accountId is null (verify has not finished), nothing is fetched or paid,
                // but loading is still toggled.
                accountId?.let { id ->
                    withContext(Dispatchers.IO) {
                        serviceInteractor.remoteGateway.getAccountInfo(id, region)
                    }
                    // Pays whatever amount is current when the region is chosen, not when verify
                    // ran.
                    serviceInteractor.processPayment(id, amount)
                }
            } catch (ex: Exception) {
                view?.reportError(ex)
            } finally {
                view?.showLoading(false)
            }
        }
    }

    fun validateAmount() {
        launch {
            // Both bounds are inclusive: with min 10 and max 100, amount 100 is valid and 101 is
            // not; zero always fails because of isPositive.
            amountValid = amount.isPositive && minPayment <= amount && amount <= maxPayment
            if (!amountValid) {
                // The message resource is only referenced here, nothing is shown
                view?.run { R.string.spp_min_max_amount }
            }
            updateSubmitButton()
        }
    }

    fun verify() {
        launch {
            try {
                spp?.run {
                    view?.showLoading(true)
                }

                spp?.run {
                    // A gateway of any other type makes this cast throw, and the catch below
                    // reports it.
                    val account = (serviceInteractor.remoteGateway as SppRepositoryImpl).fetchAccount(id, provider, verificationCode)
                    // The request is stored before the account result is examined, so it is kept
                    // even when region selection follows.
                    serviceInteractor.lastPayment = SppFavouriteRequest(id, verificationCode, title, amount)
                    account.apply {
                        // Saved so that onRegionSelected can pay later for this account.
                        accountId = this.id
                        if (verifyRequired) {
                            view?.showRegions(regions)
                        } else {
                            serviceInteractor.processPayment(this.id, amount)
                        }
                    }
                }
            } catch (ex: Exception) {
                view?.reportError(ex)
            } finally {
                view?.showLoading(false)
            }
        }
    }

    /** The account typed by the user; it is what verify() sends for checking. */
    var account: String
        get() = verificationCode
        set(value) {
            verificationCode = value
        }

    /**
     * These aliases only forward to the methods above.
     */
    fun loadService(serviceId: String) = load(serviceId)

    fun validate() = validateAmount()

    fun onAmountChanged(value: Amount) {
        amount = value
        // Each change starts a new validation coroutine, which also refreshes the button.
        validateAmount()
    }

    fun onPayClicked() = verify()

    fun selectRegion(regionId: String) = onRegionSelected(regionId)
}
