/*
 * Carries the QR info screen's state: the info type, an isEnabled flag, and the user and merchant
 * interactors that the pay extension reads.
 */
package app.qr.info

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import user.interactor.UserInteractor
import app.wallet.interactor.MerchantInteractor
import veldalin.nambaone.wallet.data.qr.model.EnumQrInfoType

class QrInfoPresenter(
    val type: EnumQrInfoType,
    val userInteractor: UserInteractor,
    val merchantInteractor: MerchantInteractor
    ) : BaseViewModel<QrInfoView>(),ViewPresenter<QrInfoView>  {

    var isEnabled: Boolean = false

}
