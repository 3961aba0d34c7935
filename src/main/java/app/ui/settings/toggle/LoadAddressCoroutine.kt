/*
 * Loads the residence-address reference list and the current user for the offline address form,
 * with the fragment's loading indicator around the work. The list is stored on the presenter
 * before showUser runs, because showUser picks its country from that list.
 */
package app.ui.settings.toggle

import veldalin.nambaone.wallet.data.user.api.UserRemoteGateway
import app.ui.focus.BaseFragment

suspend fun loadAddressCoroutine(presenter: OfflineAddressPresenter) = try {
    val offlineFragment = presenter.view as OfflineAddressFragment?
    if (offlineFragment != null) {
        offlineFragment.showLoading(true)
    } else null
    var userInteractor = presenter.userInteractor
    val remoteGateway = userInteractor.remoteGateway as UserRemoteGateway
    val residenceAddresses = remoteGateway.getResidenceAddresses()
    presenter.residenceAddresses = residenceAddresses
    // A null user leaves the form untouched, and the finally block still clears the loading
    // indicator.
    val user = userInteractor.loadUser()
    user?.let { presenter.showUser(it) }
} catch (t: Exception) {
    (presenter.view as BaseFragment?)?.reportError(t)
} finally {
    // The view is read again here, so a view that is gone by now is skipped.
    val fragment = presenter.view as OfflineAddressFragment?
    if (fragment != null) {
        fragment.showLoading(false)
    } else null
}
