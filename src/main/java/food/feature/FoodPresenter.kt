package food.feature

import app.navigateTo
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.withArgs
import food.feature.event.FoodEventHandler
import food.order.status.OrderStatusFragment
import j0.a.c.d
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import app.payment.ui.JalraFenBaseView
import app.payment.ui.PaymentPreviewFragment
import events.local.EventRegistrar
import v.i.c.s_2

/**
 * Turns food order events into navigation on the attached FoodFragment.
 */
class FoodPresenter(val eventHandler: FoodEventHandler,
val sseEventInteractor: EventRegistrar) : BaseViewModel<FoodView>(), ViewPresenter {

    init {
        launch {
            // collectLatest cancels handling of an earlier event when a newer one arrives.
            eventHandler.event.asFlow().collectLatest { (eventName, data) ->
                try {
                    // An event name with no matching EventType gives null and falls to the else
                    // branch.
                    val eventMapping = FoodEventHandler.EventType.values().firstOrNull { it.eventName == eventName }
                    when (eventMapping) {
                        FoodEventHandler.EventType.FoodOrderAuth -> {
                            openPaymentAuth(data)
                        }
                        FoodEventHandler.EventType.FoodOrderConsent -> {
                            val paymentLink = data.h("paymentLink").f().orEmpty()

                            // If no view is attached, the event is dropped without navigating.
                            view?.let {
                                (it as FoodFragment).navigateTo(JalraFenBaseView.newInstance(paymentLink))
                            }
                        }
                        FoodEventHandler.EventType.FoodOrderCompleted -> {
                            showPayerName(data)
                        }
                        else -> Unit
                    }
                } catch (ex: Exception) {
                    // Failures are logged and reported on the view. The collector keeps running
                    // for later events.
                    d.e(ex)
                    view?.let { (it as BaseFragment).reportError(ex) }
                }
            }
        }
    }

    private fun openPaymentAuth(data: s_2) {
        val url = data.h("userPaymentAuthUrl").f().orEmpty()

        view?.let {
            val fragment = it as FoodFragment
            val redirectUrl = fragment.getString(R.string.deposit_confirm_redirect_url)
            fragment.navigateTo(
                PaymentPreviewFragment.newInstance(url, redirectUrl)
            )
        }
    }

    private fun showPayerName(data: s_2) {
        val fullName = data.h("name").f().orEmpty()

        view?.let {
            (it as FoodFragment).navigateTo(
                OrderStatusFragment().apply {
                    // OrderStatusFragment receives the name under the argument key EXTRA_NAME.
                    withArgs("EXTRA_NAME" to fullName)
                }
            )
        }
    }
}
