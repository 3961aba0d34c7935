/*
 * Presenter for the transfer withdrawal option; it takes a TransferInteractor but does not keep it
 * as a property.
 */
package veldalin.withdraw.ui.options.transfer

import transfer.interactor.TransferInteractor
import veldalin.wallet.nambaone.common.ui.mvp.BasePresenter
import veldalin.wallet.nambaone.common.ui.mvp.MvpPresenter

class TransferOptionPresenter(
        transferInteractor: TransferInteractor
) : BasePresenter<Any>(), MvpPresenter {
}
