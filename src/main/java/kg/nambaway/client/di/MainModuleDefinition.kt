package kg.nambaway.client.di

import h0.b.c.f.b
import h0.b.c.f.d
import h0.b.c.j.a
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
 * inside a lambda handed to b, so this function only records how each instance is made.
 */
object MainModuleDefinition : (a) -> Unit {
  // Every entry is registered as a definition of kind Factory without qualifier or secondary types.
  override fun invoke(appModule: a) {
    // This one kind is shared by every entry below, so changing it here changes all of them at
    // once. An entry that needs a different kind must stop using this local.
    val kind = d.Factory

    // The view models get one more call on their definition after it is added.
    val mainTaxiViewModelDefinition = b(appModule.b(), MainTaxiViewModel::class, null, { MainTaxiViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false))
    e0.b.a.j0.a.a.a.b(appModule.a(), mainTaxiViewModelDefinition)
    // The definition is kept in a local only so that the same value reaches both the add call and
    // P. Keep P after the add, as for the other two view models.
    e0.b.a.j0.a.a.a.P(mainTaxiViewModelDefinition)
    // A single get() here, matching AutocompleteViewModel's one constructor parameter.
    val autocompleteViewModelDefinition = b(appModule.b(), AutocompleteViewModel::class, null, { AutocompleteViewModel(get()) }, kind, emptyList(), appModule.c(false, false))
    e0.b.a.j0.a.a.a.b(appModule.a(), autocompleteViewModelDefinition)
    e0.b.a.j0.a.a.a.P(autocompleteViewModelDefinition)
    val browseViewModelDefinition = b(appModule.b(), BrowseViewModel::class, null, { BrowseViewModel(get(), get(), get()) }, kind, emptyList(), appModule.c(false, false))
    e0.b.a.j0.a.a.a.b(appModule.a(), browseViewModelDefinition)
    e0.b.a.j0.a.a.a.P(browseViewModelDefinition)

    // Presenters are added with one call each and never get the P call the view models receive
    // above. A new view model should follow the three-line form, a new presenter this one-line
    // form. The same rule holds as for the view models: one get() per constructor parameter.
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), AddressEditPresenter::class, null, { AddressEditPresenter(get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), AddressProviderSelectionPresenter::class, null, { AddressProviderSelectionPresenter(get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), AddressShopSelectionPresenter::class, null, { AddressShopSelectionPresenter(get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), BonusSelectionPresenter::class, null, { BonusSelectionPresenter(get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), CallPresenter::class, null, { CallPresenter(get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), CarFilterPresenter::class, null, { CarFilterPresenter(get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), CartPresenter::class, null, { CartPresenter(get(), get(), get(), get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), CatalogPresenter::class, null, { CatalogPresenter(get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), CouponPresenter::class, null, { CouponPresenter(get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), CountryPresenter::class, null, { CountryPresenter(get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), DateSelectionPresenter::class, null, { DateSelectionPresenter(get()) }, kind, emptyList(), appModule.c(false, false)))
    // Sixteen get() calls for sixteen constructor parameters. Keep the count in step with
    // LoginCodePresenter's constructor.
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), LoginCodePresenter::class, null, { LoginCodePresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), LoginPhonePresenter::class, null, { LoginPhonePresenter(get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    // Fifteen get() calls, matching LoginPresenter's fifteen constructor parameters.
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), LoginPresenter::class, null, { LoginPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), MainPresenter::class, null, { MainPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), MainProviderPresenter::class, null, { MainProviderPresenter(get(), get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    // MapPresenter is built with no arguments, so this entry draws nothing from the module.
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), MapPresenter::class, null, { MapPresenter() }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), NewsPresenter::class, null, { NewsPresenter(get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), OrderWishesPresenter::class, null, { OrderWishesPresenter(get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), OrdersPresenter::class, null, { OrdersPresenter(get(), get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), OwnAddressPresenter::class, null, { OwnAddressPresenter(get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), OwnTripListPresenter::class, null, { OwnTripListPresenter(get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), PaymentPresenter::class, null, { PaymentPresenter(get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), PriceOfferPresenter::class, null, { PriceOfferPresenter(get(), get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), ProfilePresenter::class, null, { ProfilePresenter(get(), get(), get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), ProfileEditPresenter::class, null, { ProfileEditPresenter(get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), PromoCodePresenter::class, null, { PromoCodePresenter(get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), ProviderPresenter::class, null, { ProviderPresenter(get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), ReferralPresenter::class, null, { ReferralPresenter(get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), ReviewPresenter::class, null, { ReviewPresenter(get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), SearchTripPresenter::class, null, { SearchTripPresenter(get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    // Built with no arguments, like MapPresenter, so it needs no other definition to be present.
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), ShopAddressListPresenter::class, null, { ShopAddressListPresenter() }, kind, emptyList(), appModule.c(false, false)))
    // Seventeen get() calls, the largest list among the presenters. A change to
    // ShopCheckoutPresenter's constructor needs the same change here.
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), ShopCheckoutPresenter::class, null, { ShopCheckoutPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), ShopRootPresenter::class, null, { ShopRootPresenter(get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), SettingsPresenter::class, null, { SettingsPresenter(get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), SplashPresenter::class, null, { SplashPresenter(get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), TariffDetailPresenter::class, null, { TariffDetailPresenter(get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), TipsConfirmationPresenter::class, null, { TipsConfirmationPresenter(get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), TripsPresenter::class, null, { TripsPresenter(get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), TripInfoPresenter::class, null, { TripInfoPresenter(get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), TripRouteSelectionPresenter::class, null, { TripRouteSelectionPresenter(get(), get(), get(), get(), get(), get(), get()) }, kind, emptyList(), appModule.c(false, false)))
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), WarningPresenter::class, null, { WarningPresenter(get()) }, kind, emptyList(), appModule.c(false, false)))
    // Built with no arguments, so this entry draws nothing from the module.
    e0.b.a.j0.a.a.a.b(appModule.a(), b(appModule.b(), WebPagePresenter::class, null, { WebPagePresenter() }, kind, emptyList(), appModule.c(false, false)))
  }
}
