/*
 * Listens for identity events on the auth handler's channel and hands each one to the view model
 * or view: it opens the offline preview, shows decline reasons or handles a tier change.
 */
package app.identity

import app.analytics.getFeatureContentFragment
import app.analytics.replaceScreen
import identify.events.IdentifyEventSink.IdentifyEvent
import privoza.PrivoZaPreviewFragment
import app.ui.focus.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun startCoroutine(presenter: IdentityViewModel) {
    // collectLatest cancels work on an event as soon as a newer one arrives, and each received
    // pair is split into an event name and its data.
    presenter.authEventHandler.eventChannel.receiveAsFlow().collectLatest { (name, data) ->
        try {
            // Only the first four enum constants are matched by name; any other name gives null,
            // and the event is ignored.
            val event = IdentifyEvent.values().take(4).firstOrNull {
                it.eventName == name
            }
            when (event) {
                IdentifyEvent.OfflineIdentifyInitiated -> {
                    presenter.view?.let {
                        val fragment = it as IdentityFragment
                        if (fragment.getFeatureContentFragment() == null) {
                            fragment.replaceScreen(PrivoZaPreviewFragment())
                        }
                    }
                }
                IdentifyEvent.OnlineIdentifyDeclined, IdentifyEvent.OnlineIdentifyDeclinedPush -> {
                    presenter.showDeclineReasons(data)
                }
                IdentifyEvent.CustomerTierChanged -> presenter.handleTierChange(data)
                null -> Unit
            }
        } catch (exception: Exception) {
            timber.log.Timber.e(exception)
            presenter.view?.let { (it as BaseFragment).reportError(exception) }
        }

    }
}
