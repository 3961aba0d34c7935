/*
 * Turns server-sent food order events into screen changes. A channel from EventPublisher is
 * collected from construction onward. Each event name is matched to a FoodOrderEvent, and the
 * matching branch reads one field from the JSON payload and replaces the fragment's screen with an
 * auth page, a payment preview or an order status screen. Failures are logged and reported through
 * the view instead of ending the collection.
 */
package food.feature

import app.analytics.replaceScreen
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.analytics.withArguments
import app.food.events.EventPublisher
import food.order.status.OrderStatusFragment
import timber.log.Timber
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import app.payment.ui.PaymentPreviewView
import app.payment.ui.PaymentPreviewFragment
import wallet.ui.htmlpage.HtmlPageFragment
import events.local.EventRegistrar
import com.google.gson.JsonObject

class FoodPresenter(val eventHandler: EventPublisher,
val sseEventInteractor: EventRegistrar) : BaseViewModel<FoodView>(), ViewPresenter<FoodView> {

    init {
        launch {
            // receiveAsFlow hands each event to a single collector, and collectLatest cancels a
            // still-running handler when the next event arrives.
            eventHandler.events.receiveAsFlow().collectLatest { (eventName, data) ->
                try {
                    // A name with no matching enum constant gives null and lands in the else
                    // branch, so unknown events are ignored.
                    val eventMapping = EventPublisher.FoodOrderEvent.values().firstOrNull { it.eventName == eventName }
                    when (eventMapping) {
                        EventPublisher.FoodOrderEvent.FoodOrderAuth -> {
                            openPaymentAuth(data)
                        }
                        EventPublisher.FoodOrderEvent.FoodOrderConsent -> {
                            // Gson's get returns null for a missing key, so an event without
                            // paymentLink throws here and goes to the catch block.
                            val paymentLink = data.get("paymentLink").asString.orEmpty()

                            // With no view attached, the event is dropped rather than queued.
                            view?.let {
                                (it as FoodFragment).replaceScreen(PaymentPreviewFragment.newInstance(paymentLink))
                            }
                        }
                        EventPublisher.FoodOrderEvent.FoodOrderCompleted -> {
                            showPayerName(data)
                        }
                        else -> Unit
                    }
                } catch (ex: Exception) {
                    // Catching inside the collector keeps the loop alive for later events.
                    Timber.e(ex)
                    view?.let { (it as BaseFragment).reportError(ex) }
                }
            }
        }
    }

    private fun openPaymentAuth(data: JsonObject) {
        val url = data.get("userPaymentAuthUrl").asString.orEmpty()

        view?.let {
            val fragment = it as FoodFragment
            // The redirect URL comes from resources and is passed to the page fragment along with
            // the auth URL.
            val redirectUrl = fragment.getString(R.string.deposit_confirm_redirect_url)
            fragment.replaceScreen(
                HtmlPageFragment.newInstance(url, redirectUrl)
            )
        }
    }

    private fun showPayerName(data: JsonObject) {
        val fullName = data.get("name").asString.orEmpty()

        view?.let {
            (it as FoodFragment).replaceScreen(
                OrderStatusFragment().apply {
                    // The payer name reaches the status screen under the EXTRA_NAME argument key.
                    withArguments("EXTRA_NAME" to fullName)
                }
            )
        }
    }
}
