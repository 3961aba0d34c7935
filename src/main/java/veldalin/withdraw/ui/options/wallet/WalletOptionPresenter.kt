/*
 * Presenter for the wallet withdrawal option; its wallet and transfer interactors are constructor
 * parameters only, and its body is empty.
 */
package veldalin.withdraw.ui.options.wallet

import transfer.interactor.TransferInteractor
import wallet.interactor.WalletInteractor
import veldalin.wallet.nambaone.common.ui.mvp.BasePresenter
import veldalin.wallet.nambaone.common.ui.mvp.MvpPresenter

class WalletOptionPresenter(
        walletInteractor: WalletInteractor,
        transferInteractor: TransferInteractor
) : BasePresenter<Any>(), MvpPresenter {
}
