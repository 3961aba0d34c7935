/*
 * Handles the action button on the tariff limit info screen. It checks the current wallet and
 * sends users of an unidentified wallet into identification. Otherwise it opens the next screen
 * that matches the tariff type given at construction. Each coroutine turns loading on, reports any
 * exception to the view and turns loading off in finally. The view is read again at each step
 * through a nullable cast, so each view call is skipped while no view is attached.
 */
package app.tariff.limitinfo

import app.analytics.replaceScreen
import app.identity.AdvancedLevel
import app.identity.PendingState
import app.tariff.limitinfo.identify
import app.spp.gateway2.SppInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.BaseFragment as ErrorView
import app.ui.focus.ViewPresenter
import app.ui.profile.limits.TariffType
import app.wallet.insets.recycler.TransferType
import app.wallet.list.WithdrawTypeFragment
import app.wallet.topup.methods.TopupFragment
import identity.interactor.IdentityInteractor
import kotlinx.coroutines.launch
import wallet.interactor.WalletInteractor

class TariffLimitInfoPresenter(
        val sppInteractor: SppInteractor,
        val walletInteractor: WalletInteractor,
        val identityInteractor: IdentityInteractor,
        val type: TariffType
) : BaseViewModel<TariffLimitInfoView>(), ViewPresenter<TariffLimitInfoView> {

    // Asks for identification first when the current wallet is not identified
    fun onActionClicked() {
        launch {
            try {
                (view as TariffLimitInfoFragment?)?.showLoading(true)
                // When there is no wallet the coroutine ends quietly, and the finally block still
                // hides the loading indicator.
                val wallet = walletInteractor.awaitCurrentWallet(true) ?: return@launch
                if (!wallet.isIdentified) {
                    // The identification application is loaded only for unidentified wallets. Its
                    // in-process state is passed to identify, and the two listeners open the
                    // AdvancedLevel or PendingState mode info.
                    val state = identityInteractor.loadApplication(true)
                    (view as TariffLimitInfoFragment?)?.identify(
                            state = state.inProcess(),
                            identifyListener = { (view as TariffLimitInfoFragment?)?.openModeInfo(AdvancedLevel) },
                            addAddressListener = { (view as TariffLimitInfoFragment?)?.openModeInfo(PendingState) }
                    )
                } else {
                    // For example, MBANK goes to fetchService, TRANSFER opens BANK_ACCOUNT
                    // details, and a type with no branch of its own does nothing.
                    when (type) {
                        TariffType.TOPUP -> {
                            (view as TariffLimitInfoFragment?)?.router?.navigator?.replaceScreen(TopupFragment())
                        }
                        TariffType.WITHDRAW -> {
                            (view as TariffLimitInfoFragment?)?.router?.navigator?.replaceScreen(WithdrawTypeFragment())
                        }
                        TariffType.MBANK -> {
                            // fetchService starts its own coroutine and returns at once, so this
                            // coroutine's finally hides the loader without waiting for it, and the
                            // new coroutine shows and hides the loader itself.
                            fetchService(TransferType.MBANK)
                        }
                        TariffType.EWALLET -> {
                            (view as TariffLimitInfoFragment?)?.openTypeDetails(TransferType.EWALLET)
                        }
                        TariffType.TRANSFER -> {
                            (view as TariffLimitInfoFragment?)?.openTypeDetails(TransferType.BANK_ACCOUNT)
                        }
                        else -> Unit
                    }
                }
            } catch (e: Exception) {
                (view as ErrorView?)?.reportError(e)
            } finally {
                (view as TariffLimitInfoFragment?)?.showLoading(false)
            }
        }
    }

    // Opens the first service found for the transfer type's service ids
    private fun fetchService(service: TransferType) {
        launch {
            try {
                (view as TariffLimitInfoFragment?)?.showLoading(true)
                // A null servicesIds list is sent as an empty one. If no service comes back,
                // nothing opens and finally hides the loader.
                val serviceId = sppInteractor.loadSpps(service.servicesIds.orEmpty()).firstOrNull()?.id ?: return@launch
                (view as TariffLimitInfoFragment?)?.openServiceDetails(serviceId)
            } catch (e: Exception) {
                (view as ErrorView?)?.reportError(e)
            } finally {
                (view as TariffLimitInfoFragment?)?.showLoading(false)
            }
        }
    }

}
