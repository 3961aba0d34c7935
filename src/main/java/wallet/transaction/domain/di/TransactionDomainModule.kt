package wallet.transaction.domain.di

import app.wallet.insets.actionbar.padding.TransferPhoneViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Transfer screens of the transaction domain that are resolved as view models (the transfer by
 * phone number screen gets its view model through DependencyResolver.getViewModel).
 */
val TransactionDomainModule: Module.() -> Unit = {
    viewModel { TransferPhoneViewModel(get()) }
}
