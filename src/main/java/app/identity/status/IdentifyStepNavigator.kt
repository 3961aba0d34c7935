package app.identity.status

import app.identity.IdentityNavigator
import app.identity.RetryCallback
import app.navigation.NavigationListener

/** Navigation of the identification status screens (declined, in progress, tier reached). */
interface IdentifyStepRouter : NavigationListener {
    /** Leaves the identification flow. */
    fun close()

    /** Starts the identification flow again from its first screen. */
    fun retry()
}

/** Registered by [app.identity.IdentityFragment] over the flow's navigator. */
class IdentifyStepNavigator(@JvmField val navigator: RetryCallback) : IdentifyStepRouter {

    override fun close() = (navigator as IdentityNavigator).openIdentifyScreen()

    override fun retry() = navigator.retry()
}
