package kg.nambaway.client.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import kg.nambaway.client.ui.dialog.address_provider_selection.AddressProviderSelectionPresenter
import kg.nambaway.client.ui.dialog.address_shop_selection.AddressShopSelectionPresenter
import kg.nambaway.client.ui.dialog.address_shop_selection.fragment.ShopAddressListPresenter
import kg.nambaway.client.ui.dialog.autocomplete.AutocompleteViewModel
import kg.nambaway.client.ui.dialog.bonus_selection.BonusSelectionPresenter
import kg.nambaway.client.ui.dialog.call.CallPresenter
import kg.nambaway.client.ui.dialog.carfilter.CarFilterPresenter
import kg.nambaway.client.ui.dialog.date_selection.DateSelectionPresenter
import kg.nambaway.client.ui.dialog.price_offer.PriceOfferPresenter
import kg.nambaway.client.ui.dialog.profile_edit.ProfileEditPresenter
import kg.nambaway.client.ui.dialog.promocode.PromoCodePresenter
import kg.nambaway.client.ui.dialog.review.ReviewPresenter
import kg.nambaway.client.ui.dialog.tariff_detail.TariffDetailPresenter
import kg.nambaway.client.ui.dialog.tips_confirmation.TipsConfirmationPresenter
import kg.nambaway.client.ui.dialog.trip_route_selection.TripRouteSelectionPresenter
import kg.nambaway.client.ui.dialog.warning.WarningPresenter
import kg.nambaway.client.ui.dialog.wishes.OrderWishesPresenter
import kg.nambaway.client.ui.login.LoginPresenter
import kg.nambaway.client.ui.login.code.LoginCodePresenter
import kg.nambaway.client.ui.login.phone.LoginPhonePresenter
import kg.nambaway.client.ui.main.provider.MainProviderPresenter
import kg.nambaway.client.ui.main.taxi.MainTaxiViewModel
import kg.nambaway.client.ui.main.taxi.fragments.MainPresenter
import kg.nambaway.client.ui.map.MapPresenter
import kg.nambaway.client.ui.orders.OrdersPresenter
import kg.nambaway.client.ui.other.browse.BrowseViewModel
import kg.nambaway.client.ui.other.country.CountryPresenter
import kg.nambaway.client.ui.other.coupons.CouponPresenter
import kg.nambaway.client.ui.other.news.NewsPresenter
import kg.nambaway.client.ui.other.referral.ReferralPresenter
import kg.nambaway.client.ui.other.settings.SettingsPresenter
import kg.nambaway.client.ui.other.web_page.WebPagePresenter
import kg.nambaway.client.ui.own_addresses.OwnAddressPresenter
import kg.nambaway.client.ui.own_addresses.address_edit.AddressEditPresenter
import kg.nambaway.client.ui.payment.PaymentPresenter
import kg.nambaway.client.ui.profile.ProfilePresenter
import kg.nambaway.client.ui.shop.ShopRootPresenter
import kg.nambaway.client.ui.shop.cart.CartPresenter
import kg.nambaway.client.ui.shop.catalog.CatalogPresenter
import kg.nambaway.client.ui.shop.checkout.ShopCheckoutPresenter
import kg.nambaway.client.ui.shop.providers.ProviderPresenter
import kg.nambaway.client.ui.splash.SplashPresenter
import kg.nambaway.client.ui.trips.TripsPresenter
import kg.nambaway.client.ui.trips.info.TripInfoPresenter
import kg.nambaway.client.ui.trips.own_trips.OwnTripListPresenter
import kg.nambaway.client.ui.trips.search.SearchTripPresenter

/**
 * Running this function builds no presenter or view model itself. Each constructor call sits
 * inside a lambda handed to factory or viewModel, so this function only records how each instance
 * is made.
 */
object MainModuleDefinition : (Module) -> Unit {
  // Every entry is registered as a definition of kind Factory without qualifier or secondary types.
  override fun invoke(appModule: Module) {
    // Every entry below is a factory (Koin 3.1.2 registers a viewModel as a factory too).

    // The view models are declared with viewModel.
    appModule.viewModel { MainTaxiViewModel(get(), get(), get(), get(), get()) }
    // Five get() calls, matching AutocompleteViewModel's five constructor parameters.
    appModule.viewModel { AutocompleteViewModel(get(), get(), get(), get(), get()) }
    appModule.viewModel { BrowseViewModel(get(), get(), get()) }

    // Presenters are added with factory, view models above with viewModel. The same rule holds
    // for both: one get() per constructor parameter.
    appModule.factory { AddressEditPresenter(get(), get(), get()) }
    appModule.factory { AddressProviderSelectionPresenter(get(), get()) }
    appModule.factory { AddressShopSelectionPresenter(get(), get(), get()) }
    appModule.factory { BonusSelectionPresenter(get(), get(), get(), get()) }
    appModule.factory { CallPresenter(get(), get(), get(), get()) }
    appModule.factory { CarFilterPresenter(get(), get(), get(), get()) }
    appModule.factory { CartPresenter(get(), get(), get(), get(), get(), get()) }
    appModule.factory { CatalogPresenter(get(), get(), get(), get(), get(), get(), get(), get()) }
    appModule.factory { CouponPresenter(get(), get(), get(), get()) }
    appModule.factory { CountryPresenter(get(), get()) }
    appModule.factory { DateSelectionPresenter(get(), get(), get()) }
    // Seven get() calls for seven constructor parameters. Keep the count in step with
    // LoginCodePresenter's constructor. The fifth, PreferencesHelper, is the "TAXI_SCOPE" one.
    appModule.factory { LoginCodePresenter(get(), get(), get(), get(), get(named("TAXI_SCOPE")), get(), get()) }
    appModule.factory { LoginPhonePresenter(get(), get(), get()) }
    // Two get() calls, matching LoginPresenter's two constructor parameters.
    appModule.factory { LoginPresenter(get(), get()) }
    appModule.factory { MainPresenter(get(), get(), get(), get(), get(), get(named("TAXI_SCOPE")), get(), get(), get(), get(), get()) }
    appModule.factory { MainProviderPresenter(get(), get(), get(), get(), get(), get(), get(named("TAXI_SCOPE")), get(), get(), get(), get(), get(), get(), get()) }
    // Five get() calls, matching MapPresenter's five constructor parameters.
    appModule.factory { MapPresenter(get(), get(), get(), get(), get()) }
    appModule.factory { NewsPresenter(get(), get(), get(), get()) }
    appModule.factory { OrderWishesPresenter(get(), get(), get()) }
    appModule.factory { OrdersPresenter(get(), get(), get(), get()) }
    appModule.factory { OwnAddressPresenter(get(), get(), get()) }
    appModule.factory { OwnTripListPresenter(get(), get(), get()) }
    appModule.factory { PaymentPresenter(get(), get(), get(), get(), get(), get()) }
    appModule.factory { PriceOfferPresenter(get(), get()) }
    appModule.factory { ProfilePresenter(get(), get(), get()) }
    appModule.factory { ProfileEditPresenter(get(), get(), get()) }
    appModule.factory { PromoCodePresenter(get(), get(), get()) }
    appModule.factory { ProviderPresenter(get(), get(), get(), get(), get(), get(), get()) }
    appModule.factory { ReferralPresenter(get(), get(), get(), get()) }
    appModule.factory { ReviewPresenter(get(), get(), get()) }
    appModule.factory { SearchTripPresenter(get(), get(), get()) }
    // Five get() calls, matching ShopAddressListPresenter's constructor.
    appModule.factory { ShopAddressListPresenter(get(), get(), get(), get(), get()) }
    // Seven get() calls, one per constructor parameter. A change to
    // ShopCheckoutPresenter's constructor needs the same change here.
    appModule.factory { ShopCheckoutPresenter(get(), get(), get(), get(), get(), get(), get()) }
    appModule.factory { ShopRootPresenter(get(), get(), get(), get(), get(), get()) }
    appModule.factory { SettingsPresenter(get(), get(), get(), get(), get(), get(), get()) }
    appModule.factory { SplashPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    appModule.factory { TariffDetailPresenter(get(), get(), get()) }
    appModule.factory { TipsConfirmationPresenter(get(), get()) }
    appModule.factory { TripsPresenter(get(), get()) }
    appModule.factory { TripInfoPresenter(get(), get(), get(), get(), get()) }
    appModule.factory { TripRouteSelectionPresenter(get(), get(), get(), get()) }
    appModule.factory { WarningPresenter(get(), get()) }
    // One get() call, for WebPagePresenter's one constructor parameter.
    appModule.factory { WebPagePresenter(get()) }
  }
}

