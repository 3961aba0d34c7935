/*
 * Registers with Koin how the main activity's screen presenters and its taxi view model are built,
 * and exposes that registration as a list of modules. Each constructor argument is resolved from
 * the container by type through get(), so registration order inside the block does not matter.
 * Some arguments instead take the definition registered under the "TAXI_SCOPE" qualifier.
 */
package kg.nambaway.client.di

import kg.nambaway.client.ui.dialog.date_selection.DateSelectionPresenter
import kg.nambaway.client.ui.login.LoginPresenter
import kg.nambaway.client.ui.login.code.LoginCodePresenter
import kg.nambaway.client.ui.login.phone.LoginPhonePresenter
import kg.nambaway.client.ui.main.provider.MainProviderPresenter
import kg.nambaway.client.ui.main.taxi.MainTaxiViewModel
import kg.nambaway.client.ui.main.taxi.fragments.MainPresenter
import kg.nambaway.client.ui.other.country.CountryPresenter
import kg.nambaway.client.ui.other.coupons.CouponPresenter
import kg.nambaway.client.ui.shop.cart.CartPresenter
import kg.nambaway.client.ui.shop.catalog.CatalogPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val mainModule: Module = module {
    // viewModel keeps one instance for the owning ViewModel store, while factory builds a new one
    // on every request; androidContext() throws unless Koin was started with a context.
    viewModel { MainTaxiViewModel(androidContext(), get(), get(), get(), get()) }
    factory { LoginPresenter(androidContext(), get()) }
    factory { LoginPhonePresenter(androidContext(), get(), get()) }
    // get(named("TAXI_SCOPE")) needs a definition registered under exactly that qualifier,
    // otherwise resolution fails when the presenter is requested.
    factory { LoginCodePresenter(androidContext(), get(), get(), get(), get(named("TAXI_SCOPE")), get(), get()) }
    factory { MainPresenter(androidContext(), get(), get(), get(), get(), get(named("TAXI_SCOPE")), get(), get(), get(), get(), get()) }
    // The context here is resolved from the container rather than through androidContext()
    factory { MainProviderPresenter(get(), get(), get(), get(), get(), get(), get(named("TAXI_SCOPE")), get(), get(), get(), get(), get(), get(), get()) }
    factory { DateSelectionPresenter(androidContext(), get(), get()) }
    factory { CountryPresenter(androidContext(), get()) }
    factory { CouponPresenter(androidContext(), get(), get(), get()) }

    factory { CatalogPresenter(androidContext(), get(), get(), get(), get(), get(), get(), get()) }
    factory { CartPresenter(androidContext(), get(), get(), get(), get(), get()) }
}

/**
 * Each entry is loaded as a separate Koin module.
 */
val activityModules: List<Module> = listOf(mainModule)
