package app.identity

import app.analytics.replaceInActivity
import app.ui.focus.BaseViewModel
import com.google.gson.JsonObject
import events.local.EventRegistrar
import identify.events.IdentifyEventSink
import identity.interactor.IdentityInteractor
import kotlinx.coroutines.launch
import user.interactor.UserInteractor
import veldalin.nambaone.wallet.domain.shared.model.WalletTier

/**
 * View model of [IdentityFragment], the host of the identification flow. It loads the user and
 * the profile, fetches the identification status, and reacts to the identification events that
 * arrive through [authEventHandler] while the fragment is resumed (the fragment registers the
 * handler with [eventInteractor]).
 */
class IdentityViewModel(
    val userInteractor: UserInteractor,
    val identityInteractor: IdentityInteractor,
    val eventInteractor: EventRegistrar
) : BaseViewModel<IdentityViewContract>() {

    /** Receives the identification events; startCoroutine reads its channel. */
    val authEventHandler = IdentifyEventSink()

    init {
        // Collects for the life of the view model; events only arrive while registered.
        launch { startCoroutine(this@IdentityViewModel) }
    }

    suspend fun fetchStatusCoroutine() = fetchStatusCoroutine(this)

    suspend fun loadCoroutine() = loadCoroutine(this, this)

    /** A declined online identification: the flow restarts on the rejected level with the reasons. */
    fun showDeclineReasons(payload: JsonObject?) {
        val reasons = payload?.getAsJsonArray("declineReasons")?.map { it.asString }.orEmpty()
        (view as IdentityFragment?)?.requireActivity()
            ?.replaceInActivity(IdentityFragment.newInstance(RejectedLevel(reasons)))
    }

    /** The customer tier changed: the flow shows the completed state with the new tier. */
    fun handleTierChange(payload: JsonObject?) {
        val tier = WalletTier.getValueOf(payload?.getAsJsonPrimitive("tier")?.asString)
        (view as IdentityFragment?)?.requireActivity()
            ?.replaceInActivity(IdentityFragment.newInstance(Completed(tier)))
    }
}
