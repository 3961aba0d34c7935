/*
 * Turns feature events into navigation for the main screen. At construction it starts collecting
 * the event channel through EventFlowCollector, which calls back into the public methods here.
 * Each of these methods reads fields from the JSON payload and replaces the current screen, or the
 * activity's feature, with a result, failure, payment or identity fragment. Navigation is skipped
 * when no NavigationFragment view is attached.
 */
package app.feature.main

import app.analytics.replaceFeature
import app.analytics.replaceScreen
import app.analytics.tracker.logEvent
import app.analytics.withArguments
import app.identity.IdentityFragment
import app.identity.RejectedLevel
import wallet.ui.htmlpage.HtmlPageFragment
import app.transfer.result.TransferSuccessFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import app.identity.Completed
import com.google.gson.JsonObject
import events.local.EventRegistrar
import feature.pay.ui.PayFragment
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.AmountTypeAdapter
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.wallet.nambaone.R
import wallet.topup.failure.TopupFailureFragment
import withdraw.agent.AgentCompleteFragment
import veldalin.withdraw.ui.complete.WithdrawCompleteFragment
import java.math.BigDecimal

class FeatureMainPresenter(
    private val analyticsInteractor: AnalyticsLogger,
    val listener: FeatureEventChannel,
    val listenerRegistry: EventRegistrar
) : BaseViewModel<FeatureMainView>(), ViewPresenter<FeatureMainView> {

    init {
        // receiveAsFlow hands each queued event to exactly one collector.
        launch {
            listener.eventChannel.receiveAsFlow().collect(EventFlowCollector(this@FeatureMainPresenter))
        }
    }

    fun showAgentTransferResult(payload: JsonObject) {
        val operation = payload.getAsJsonPrimitive("type").asString;
        val role = payload.getAsJsonPrimitive("role").asString;
        // For example, type WITHDRAW with role RECEIVER gives the incoming-withdraw text. Any pair
        // not matched above, such as TOPUP with RECEIVER or an unknown type, gives the
        // incoming-topup text.
        val message = when {
            operation == "WITHDRAW" && role == "SENDER" -> R.string.agent_withdraw_outgoing_success
            operation == "WITHDRAW" && role == "RECEIVER" -> R.string.agent_withdraw_incoming_success
            operation == "TOPUP" && role == "SENDER" -> R.string.agent_topup_outgouing_success
            else -> R.string.agent_topup_incoming_success

        }

        (view as NavigationFragment?)?.let {
            val fragment = WithdrawCompleteFragment()
            fragment.withArguments("EXTRA_MESSAGE_RES_ID" to message)
            it.replaceScreen(fragment)
        }
    }

    fun showTierChanged(payload: JsonObject) {
        val code = payload.getAsJsonPrimitive("tier").asString
        val tier = WalletTier.getValueOf(code)
        // The analytics event is logged before navigating, and it is logged even when no view is
        // attached.
        analyticsInteractor.analytics.logEvent(
            "identification_step_complete",
            "category" to "Identification",
            "description" to "Пользователь завершил идентификацию"
        )
        (view as NavigationFragment?)?.requireActivity()?.replaceFeature(IdentityFragment.newInstance(Completed(tier)))
    }

    fun showOnlineIdentifyDeclined(payload: JsonObject) {
        payload.toString()
        // Each element of declineReasons is read as a string, and the list is passed to
        // RejectedLevel.
        val reasons = payload.getAsJsonArray("declineReasons").map { it.asString }.toList()
        (view as NavigationFragment?)?.requireActivity()?.replaceFeature(IdentityFragment.newInstance(RejectedLevel(reasons)))
    }

    fun openPaymentLink(payload: JsonObject) {
        val link = payload.getAsJsonPrimitive("paymentLink").asString ?: ""
        (view as NavigationFragment?)?.requireActivity()?.replaceFeature(PayFragment.newInstance(link))
    }

    fun openPaymentAuth(payload: JsonObject) {
        val link = payload.getAsJsonPrimitive("userPaymentAuthUrl").asString ?: ""
        (view as NavigationFragment?)?.let {
            // The redirect URL from resources is handed to the page together with the payment auth
            // link.
            val failUrl = it.getString(R.string.deposit_confirm_redirect_url)
            it.replaceScreen(HtmlPageFragment.newInstance(link, failUrl))
        }
    }

    fun showFailureReason(payload: JsonObject) {
        val reason = payload.getAsJsonPrimitive("reason").asString ?: ""
        (view as NavigationFragment?)?.let {
            val fragment = TopupFailureFragment()
            fragment.withArguments("EXTRA_FAILURE_REASON" to reason)
            it.replaceScreen(fragment)
        }
    }

    fun showTransferCompleted(payload: JsonObject) {
        // AmountTypeAdapter is called directly with no type or context. A null result falls back
        // to Amount.ZERO.
        val amount = AmountTypeAdapter.deserialize(payload.get("amount"), null, null) ?: Amount.ZERO

        val role = payload.getAsJsonPrimitive("role").asString ?: ""
        // Only the sender is shown the transfer result
        if (role == "SENDER") {
            val name = payload.getAsJsonPrimitive("toName").asString ?: payload.getAsJsonPrimitive("toName").asString ?: ""

            (view as NavigationFragment?)?.let {
                val fragment = TransferSuccessFragment()
                fragment.withArguments("EXTRA_AMOUNT" to amount, "EXTRA_TARGET_NAME" to name)
                it.replaceScreen(fragment)
            }
        }
    }

    fun showPaymentAmount(payload: JsonObject) {
        // The amount is scaled by 0.01 before it is wrapped in Amount. For example, 12345 becomes
        // 123.45.
        val amount = payload.getAsJsonPrimitive("amount").asBigDecimal.multiply(BigDecimal("0.01"))
        val realAmount = Amount(amount)
        (view as NavigationFragment?)?.let {
            val fragment = AgentCompleteFragment()
            // This screen gets the outgoing agent withdraw text whatever the payload says.
            fragment.withArguments("EXTRA_MESSAGE_RES_ID" to R.string.agent_withdraw_outgoing_success, "EXTRA_AMOUNT" to realAmount)
            it.replaceScreen(fragment)
        }
    }

}
