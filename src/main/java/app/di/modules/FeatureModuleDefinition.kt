/*
 * Registers transfer-screen view models in a Koin module through a Module-receiver lambda; each is
 * tied to its ViewModel owner, and its constructor arguments are resolved by type through get().
 */
package app.di.modules

import app.spp.contract.TransferPresenter
import transfer.confirm.TransferConfirmPresenter
import app.transfer.favourites.TransferFavouritesPresenter
import app.android.wallet.ui.transfer.insets.ActionBarPaddingViewModel
import app.transfer.spplist.TransferSppListPresenter
import app.wallet.insets.recycler.TransferTypePresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val FeatureModuleDefinition: Module.() -> Unit = module@{
        viewModel { ActionBarPaddingViewModel() }
        viewModel { TransferPresenter(get(), get()) }
        // The confirmation presenter comes from a separately declared definition rather than an
        // inline constructor call.
        viewModel(definition = TransferConfirmPresenterDefinition)
        viewModel { TransferTypePresenter(get(), get()) }
        viewModel { TransferSppListPresenter(get()) }
        viewModel { TransferFavouritesPresenter(get()) }
}
