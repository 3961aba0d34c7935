/*
 * Turns payment events from a channel into navigation for FeatureSppFragment. The init block
 * collects the channel in a coroutine launched at construction and matches each event's name
 * against PaymentEvent. It then hands the optional JSON data to a helper that replaces the
 * fragment's screen or, for payment links, the activity's feature. While no view is attached,
 * handled events change nothing.
 */
package e0.b.a.g0.spp

import events.local.EventRegistrar
import com.google.gson.JsonObject
import app.analytics.replaceFeature
import app.analytics.replaceScreen
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import feature.pay.ui.PayFragment
import wallet.ui.htmlpage.HtmlPageFragment
import app.pay.failure.PayFailureFragment
import app.payment.success.PaySuccessFragment
import app.scanner.events.PaymentEventChannel
import java.math.BigDecimal
import timber.log.Timber
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R

internal class FeatureSppPresenter(
  val interactor: EventRegistrar,
  val eventHandler: PaymentEventChannel
) :
  BaseViewModel<FeatureSppView>() {

  init {
    // collectLatest cancels the handling of an event that is still running when the next one
    // arrives.
    launch {
      eventHandler.eventChannel.receiveAsFlow().collectLatest { (eventName, data) ->
        try {
          // Events with an unknown name are ignored
          when (PaymentEventChannel.PaymentEvent.values().find { it.eventName == eventName }) {
            PaymentEventChannel.PaymentEvent.PaymentConsent -> {
              // Missing data becomes an empty object; a missing key then makes the read throw,
              // which the catch below reports.
              openPaymentAuthPage(data ?: JsonObject())
            }
            PaymentEventChannel.PaymentEvent.PaymentAuth -> {
              openPaymentLink(data ?: JsonObject())
            }
            // Failure ignores the event data and always shows the failure screen without a reason.
            PaymentEventChannel.PaymentEvent.PaymentFailure -> {
              (view as FeatureSppFragment?)?.replaceScreen(
                PayFailureFragment.newInstance(
                  reason = null
                )
              )
            }
            PaymentEventChannel.PaymentEvent.PaymentComplete -> {
              showPaymentComplete(data ?: JsonObject())
            }
            else -> {
            }
          }
        } catch (e: Exception) {
          // The catch sits inside the collector, so a failed event is logged and reported without
          // ending collection of later events.
          Timber.e(e)
          (view as BaseFragment?)?.reportError(e)
        }
      }
    }
  }

  private fun openPaymentAuthPage(data: JsonObject) {
    // The auth URL is opened in an HTML page together with the redirect URL taken from resources.
    data.getAsJsonPrimitive("userPaymentAuthUrl").asString?.let { url ->
      (view as FeatureSppFragment?)?.apply {
        replaceScreen(
          HtmlPageFragment.newInstance(
            url,
            getString(R.string.deposit_confirm_redirect_url)
          )
        )
      }
    }
  }

  /**
   * Example: an amount of 12345 in the data gives Amount(123.45).
   */
  private fun showPaymentComplete(data: JsonObject) {
    val merchantName = data.getAsJsonPrimitive("merchantName").asString ?: ""
    // The event carries the amount in hundredths
    val amount = Amount(data.getAsJsonPrimitive("amount").asBigDecimal * BigDecimal("0.01"))
    (view as FeatureSppFragment?)?.apply {
      replaceScreen(PaySuccessFragment.newInstance(amount, merchantName, true))
    }
  }

  /**
   * Unlike the other events, the link opens PayFragment as a replacement feature on the activity
   * instead of as a screen inside this fragment.
   */
  private fun openPaymentLink(data: JsonObject) {
    data.getAsJsonPrimitive("paymentLink").asString?.let {
      (view as FeatureSppFragment?)?.apply {
        val bridge = PayFragment.newInstance(it)
        requireActivity().replaceFeature(bridge)
      }
    }
  }
}
