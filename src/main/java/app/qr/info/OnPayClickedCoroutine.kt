/*
 * Adds a pay action to the QR info presenter. A coroutine shows loading, fetches the merchant tag
 * named CASHBACK and replaces the screen with a merchant list for that tag's id. Errors are
 * reported through the fragment, and loading is hidden in finally either way.
 */
package app.qr.info

import app.analytics.replaceScreen
import app.fragment.hosts.pair.QrInfoContractScreenHost
import app.merchant.chip.MerchantListFragment
import app.merchant.repository.MerchantRepositoryImpl
import app.ui.focus.BaseFragment
import kotlinx.coroutines.launch

fun QrInfoPresenter.onPayClicked() {
    launch {
        try {
            (view as QrInfoFragment?)?.showLoading(true)
            val cashBackTag = (merchantInteractor.merchantRemoteGateway as MerchantRepositoryImpl).getTag("CASHBACK")
            (view as QrInfoFragment?)?.let { fragment ->
                (fragment.navigatorLazy.value as QrInfoContractScreenHost).navigator.replaceScreen(
                    MerchantListFragment.newInstance(cashBackTag?.id)
                )
            }
        } catch (e: Throwable) {
            (view as BaseFragment?)?.reportError(e)
        } finally {
            (view as QrInfoFragment?)?.showLoading(false)
        }
    }
}
