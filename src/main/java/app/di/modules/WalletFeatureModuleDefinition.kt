/*
 * Registers the withdrawal flow's presenters as Koin view models. Most use named definition
 * objects, while a few are built inline. CardPayloadPresenter is the only one that needs a value
 * from its caller.
 */
package app.di.modules

import app.wallet.list.WithdrawTypePresenter
import app.wallet.list.toolbar.WithdrawAmountPresenter
import veldalin.wallet.withdraw.bankcard.confirm.WithdrawCardConfirmPresenter
import app.wallet.list.header.CardPayloadPresenter
import withdraw.card.preview.WithdrawCardPreviewPresenter
import app.wallet.list.footer.CardTypeViewModel
import veldalin.withdraw.ui.options.card.CardOptionPresenter
import veldalin.withdraw.ui.options.transfer.TransferOptionPresenter
import veldalin.withdraw.ui.options.wallet.WalletOptionPresenter
import app.ui.insets.WithdrawSppListPresenter
import veldalin.nambaone.wallet.domain.bankcard.model.CardItem
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val WalletFeatureModuleDefinition = module {
  viewModel<WithdrawTypePresenter>(definition = WithdrawTypePresenterDefinition)
  viewModel<WithdrawSppListPresenter>(definition = WithdrawSppListPresenterDefinition)
  viewModel<WithdrawAmountPresenter>(definition = WithdrawAmountPresenterDefinition)
  viewModel<TransferOptionPresenter>(definition = TransferOptionPresenterDefinition)
  viewModel<CardOptionPresenter>(definition = CardOptionPresenterDefinition)
  viewModel<WalletOptionPresenter>(definition = WalletOptionPresenterDefinition)

  // Takes no dependencies, so it is constructed directly.
  viewModel { CardTypeViewModel() }
  viewModel<CardPayloadPresenter> {
    // Destructures the first injection parameter as a CardItem, so the caller must pass one when
    // requesting this presenter.
    val (card: CardItem) = it
    CardPayloadPresenter(get(), card)
  }
  // Its single dependency is resolved by type from the container.
  viewModel { WithdrawCardPreviewPresenter(get()) }
  viewModel<WithdrawCardConfirmPresenter>(definition = WithdrawCardConfirmPresenterDefinition)
}
