/*
 * Turns payment order events into screen changes on the attached PayFragment. Collection starts as
 * soon as the presenter is created. An auth event opens an HTML page, a consent event reopens the
 * preview with a new link, completion shows a success screen with the amount, and failure shows a
 * failure screen. Any exception raised while handling an event is logged and reported to the view,
 * and collection then goes on. Every screen change goes through the view cast, so it is skipped
 * while no view is attached.
 */
package feature.pay.ui

import app.analytics.replaceScreen
import app.pay.failure.PayFailureFragment
import app.payment.success.PaySuccessFragment
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import events.local.EventRegistrar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import com.google.gson.JsonObject
import wallet.payment.events.PaymentEventEmitter
import wallet.payment.events.PaymentEventEmitter.PaymentOrderEvent
import wallet.ui.htmlpage.HtmlPageFragment
import java.math.BigDecimal

class PayPresenter(
    val eventHandler: PaymentEventEmitter,
    val sseEventInteractor: EventRegistrar
) : BaseViewModel<PayView>(),
    ViewPresenter<PayView> {

    init {
        // Because receiveAsFlow is used, each event is taken from the channel once. collectLatest
        // cancels the handling of an event that is still running when a newer one arrives.
        launch {
            eventHandler.events.receiveAsFlow()
                .collectLatest { (eventTitle, json) ->
                    try {
                        // Titles that match no event name give null and fall to the empty else
                        // branch.
                        when (PaymentOrderEvent.values()
                            .find { it.eventName == eventTitle }
                        ) {
                            PaymentOrderEvent.PayOrderAuth ->
                                handleAuthRedirect(json)
                            PaymentOrderEvent.PayOrderConsent -> {
                            // A missing paymentLink field becomes an empty string, which is still
                            // passed on to openLink.
                            val paymentLinkE =  json?.get("paymentLink")?.asString ?: ""

                            (view as PayFragment?)?.openLink(paymentLinkE)
                            }
                            PaymentOrderEvent.PayOrderCompleted -> {
                                showPaymentCompleted(json)
                            }
                            PaymentOrderEvent.PayOrderFailulre -> {
                                (view as PayFragment?)?.replaceScreen(
                                    PayFailureFragment.newInstance(
                                        null
                                    )

                                )
                            }
                            else -> {}
                        }
                    } catch (e: Exception) {
                        // This also catches the NullPointerException that showPaymentCompleted
                        // throws when json or its amount field is null.
                        timber.log.Timber.e(e)
                        (view as BaseFragment?)?.reportError(e)
                    }
                }

        }
    }

    fun openLink(paymentLink: String) {
        (view as PayFragment?)?.openLink(paymentLink)
    }

    private fun handleAuthRedirect(json: JsonObject?) {
        // A missing userPaymentAuthUrl yields an empty URL, which is still opened.
        val url = json?.get("userPaymentAuthUrl")?.asString ?: ""
        (view as PayFragment?)?.let {
            it.replaceScreen(
                HtmlPageFragment.newInstance(url, it.getString(R.string.deposit_confirm_redirect_url))
            )
        }
    }

    private fun showPaymentCompleted(json:JsonObject?){
        val orderName = json?.get("merchantName")?.asString ?: ""
        // The double-bang operator throws for a null json. A missing amount field fails on
        // asBigDecimal.
        val amountL = json!!.get("amount").asBigDecimal
        // The amount field counts hundredths, so 12345 becomes 123.45.
        val amount = Amount(amountL * BigDecimal("0.01"))
        (view as PayFragment?)?.replaceScreen(
            PaySuccessFragment.newInstance(
                amount,
                orderName,
                false
            )

        )
    }
}
