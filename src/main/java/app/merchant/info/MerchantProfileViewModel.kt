/*
 * Holds what the merchant profile screen needs: analytics, merchant and environment access, plus
 * the merchant id, which ShareClickHandler puts into the deep link.
 */
package app.merchant.info

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import app.wallet.interactor.MerchantInteractor
import app.network.config.EnvironmentHolder
import veldalin.nambaone.wallet.domain.merchant.model.MerchantInfo

class MerchantProfileViewModel(
    val analyticsInteractor: AnalyticsLogger,
    val merchantInteractor: MerchantInteractor,
    val environmentManager: EnvironmentHolder,
    val id: String
) : BaseViewModel<MerchantProfileView>(), ViewPresenter<MerchantProfileView> {

    /**
     * This stays null until the merchant is loaded, and the click handlers force-unwrap it.
     */
    var merchantInfo: MerchantInfo? = null
}
