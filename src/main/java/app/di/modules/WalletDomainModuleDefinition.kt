/*
 * Registers five payment presenters as Koin view models, each built by a named definition object
 * rather than an inline lambda. This module must be loaded into Koin before any of these
 * presenters is requested.
 */
package app.di.modules

import wallet.pay.confirm.PayConfirmPresenter
import app.payment.ui.PaymentPreviewPresenter
import app.wallet.payment.PaymentMethodPickerPresenter
import app.jalrafen.presenter.PaymentPinPresenter
import app.payment.success.PayloadPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val WalletDomainModuleDefinition = module {
  // viewmodels
  viewModel<PaymentPinPresenter>(definition = PaymentPinPresenterDefinition)
  viewModel<PaymentPreviewPresenter>(definition = PaymentPreviewPresenterDefinition)
  viewModel<PayConfirmPresenter>(definition = PayConfirmPresenterDefinition)
  viewModel<PayloadPresenter>(definition = PayloadPresenterDefinition)
  viewModel<PaymentMethodPickerPresenter>(definition = PaymentMethodPickerPresenterDefinition)
}
