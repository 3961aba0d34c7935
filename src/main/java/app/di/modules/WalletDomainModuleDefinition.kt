package app.di.modules

import wallet.pay.confirm.PayConfirmPresenter
import app.payment.ui.PaymentPreviewPresenter
import app.wallet.payment.PaymentMethodPickerPresenter as PaymentMethodPresenter
import app.jalrafen.presenter.PaymentPinPresenter
import app.payment.success.PayloadPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Definitions are keyed by the type argument. Instances live in the requesting ViewModelStoreOwner
 * and survive configuration changes.
 */
val WalletDomainModuleDefinition = module {
  // viewmodels
  viewModel<PaymentPinPresenter>(definition = ServerKeyViewModelDefinition)
  viewModel<PaymentPreviewPresenter>(definition = LinkViewModelDefinition)
  viewModel<PayConfirmPresenter>(definition = CafeViewModelDefinition)
  viewModel<PayloadPresenter>(definition = RatingViewModelDefinition)
  viewModel<PaymentMethodPresenter>(definition = PaymentMethodPresenterDefinition)
}
