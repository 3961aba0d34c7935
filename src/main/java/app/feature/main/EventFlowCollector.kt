/*
 * Routes each event taken from the feature event channel to the matching FeatureMainPresenter
 * action. The event name is matched against the FeatureEventType names. The JSON payload then goes
 * to a presenter method, or is used here to switch the presenter's view to a success, failure,
 * home or identity screen. An exception from that handling is logged and reported on the view
 * instead of ending collection.
 */
package app.feature.main

import app.analytics.replaceFeature
import app.analytics.replaceScreen
import app.feature.main.FeatureEventChannel.FeatureEventType.*
import app.identity.ConfirmedState
import app.identity.IdentityFragment
import app.pay.failure.PayFailureFragment
import app.ui.focus.BaseFragment
import ui.wallet.topup.success.TopupSuccessFragment
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class EventFlowCollector(private val presenter: FeatureMainPresenter): FlowCollector<Pair<String, JsonObject>> {

    override suspend fun emit(value: Pair<String, JsonObject>) {
        val (id, message) = value

        try {
            // Event names that match no known type are ignored
            when (FeatureEventChannel.FeatureEventType.values().firstOrNull { it.eventName == id }) {
                TopupCardAuth -> presenter.openPaymentAuth(message)
                TopupCardCompleted -> {
                    (presenter.view as NavigationFragment?)?.replaceScreen(TopupSuccessFragment())
                }
                TransferCompleted -> presenter.showTransferCompleted(message)
                WithdrawOrderFailed -> {
                    val reason = message.getAsJsonPrimitive("reason").asString ?: ""
                    (presenter.view as NavigationFragment?)?.replaceScreen(PayFailureFragment.newInstance(reason))
                }
                TransferFailed -> {
                    (presenter.view as NavigationFragment?)?.showHome()
                }
                OfflineIdentifyInitiated -> {
                    (presenter.view as NavigationFragment?)?.requireActivity()?.replaceFeature(IdentityFragment.newInstance(ConfirmedState))
                }
                // The push and non-push decline events share one handler.
                OnlineIdentifyDeclined, OnlineIdentifyDeclinedPush -> {
                    presenter.showOnlineIdentifyDeclined(message)
                }
                PaymentConsent -> {
                    presenter.openPaymentLink(message)
                }
                TopupCardFailed -> {
                    presenter.showFailureReason(message)
                }
                AgentTransferFailed -> {
                    (presenter.view as NavigationFragment?)?.showHome()
                }
                AgentTransferCompleted -> {
                    presenter.showAgentTransferResult(message)
                }
                CustomerTierChanged -> {
                    presenter.showTierChanged(message)
                }
                WithdrawOrderCompleted -> {
                    presenter.showPaymentAmount(message)
                }
                else -> {}
            }
        } catch (ex: Exception) {
            // Catching here lets emit return normally, so one malformed payload does not stop
            // later events from being collected.
            Timber.e(ex)
            (presenter.view as BaseFragment?)?.reportError(ex)
        }
    }

}
