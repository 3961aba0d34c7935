/*
 * Suspends while passing each state of the local identity holder to an ApplicationCollector bound
 * to this presenter.
 */
package app.identify.scan

import app.identify.remote.IdentityStateHolder

internal suspend fun IdentifyScanPresenter.observeApplication() {
    val gateway = identityInteractor.localGateway as IdentityStateHolder
    gateway.state.collect(ApplicationCollector(this))
}
