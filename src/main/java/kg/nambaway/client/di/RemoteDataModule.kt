/*
 * Declares the Koin module for the remote data layer: two API clients and a Gson instance as
 * lazily built singletons under the TAXI_SCOPE qualifier, repository interfaces bound as
 * factories, and a list of mapper classes also bound as factories. A repository request runs its
 * definition, which pulls a shared API single, while each mapper request builds a new object and
 * resolves its own constructor arguments by type. Load it only into a Koin application started
 * with an Android context, since several definitions call androidContext().
 */
package kg.nambaway.client.di

import com.google.gson.Gson
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.network.interfaces.ClientGeoApi
import kg.nambaway.client.data.repository.geo.GeoRepository
import kg.nambaway.client.data.repository.login.LoginRepository
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.repository.trip.TripRepository
import kg.nambaway.client.data.storage.mappers.AcceptProfileToProfileMapper
import kg.nambaway.client.data.storage.mappers.AccessibleCarToCarModelMapper
import kg.nambaway.client.data.storage.mappers.CarItemToCarMapper
import kg.nambaway.client.data.storage.mappers.ClientProfileToProfileMapper
import kg.nambaway.client.data.storage.mappers.ReverseAddressToAddressMapper
import kg.nambaway.client.data.storage.mappers.TenantCityToCityMapper
import kg.nambaway.client.data.storage.mappers.order.AddressItemToAddressMapper
import kg.nambaway.client.data.storage.mappers.order.OfferWorkerListResultToWorkerOfferMapper
import kg.nambaway.client.data.storage.mappers.order.OrderInfoToOrderMapper
import kg.nambaway.client.data.storage.mappers.order.OrderListItemToOrderMapper
import kg.nambaway.client.data.storage.mappers.shop.AdditiveItemToAdditiveMapper
import kg.nambaway.client.data.storage.mappers.shop.CartResponseItemToCartItemMapper
import kg.nambaway.client.data.storage.mappers.shop.ProductItemToProductMapper
import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressItemToProviderAddress
import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressToAddressMapper
import kg.nambaway.client.data.storage.mappers.shop.ProviderItemResultToProductMapper
import kg.nambaway.client.data.storage.mappers.shop.ProviderItemToProviderMapper
import kg.nambaway.client.data.storage.mappers.shop.SectionResponseToSectionMapper
import kg.nambaway.client.data.storage.mappers.shop.SectionWithProductResponseToSectionMapper
import kg.nambaway.client.data.storage.mappers.shop.SpecializationItemToSpecializationMapper
import kg.nambaway.client.data.storage.mappers.shop.TypesItemToTypesMapper
import kg.nambaway.client.data.storage.mappers.tariff.TariffGroupResponseToTariffGroupMapper
import kg.nambaway.client.data.storage.mappers.tariff.TariffOptionToOptionMapper
import kg.nambaway.client.data.storage.mappers.tariff.TariffResponseToTariffMapper
import kg.nambaway.client.data.storage.mappers.tenant.NewsItemToNewsMapper
import kg.nambaway.client.data.storage.mappers.tenant.ReferralItemToReferralMapper
import kg.nambaway.client.data.storage.mappers.tenant.TipsValuesToTipsMapper
import kg.nambaway.client.data.storage.mappers.trip.SegmentItemToSegmentMapper
import kg.nambaway.client.data.storage.mappers.trip.TripInfoToTripMapper
import kg.nambaway.client.data.storage.mappers.trip.TripItemToTripMapper
import kg.nambaway.client.data.storage.mappers.trip.TripPointItemToTripPointMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module
import kg.nambaway.client.data.network.ServiceFactory
import kg.nambaway.client.data.repository.trip.TripRepositoryImpl
import org.koin.android.ext.koin.androidContext

val remoteDataModule = module {
    // API clients and Gson are singletons bound under the taxi scope qualifier
    single(named("TAXI_SCOPE")) { ServiceFactory.makeService(false, androidContext()) }
    // Both APIs are built by ServiceFactory, each against its own address from AppParams
    // (URL and GEO_URL). Singles are built lazily on first request.
    single(named("TAXI_SCOPE")) { ServiceFactory.makeGeoService(false, androidContext()) }
    // Koin keys a definition by its type together with its qualifier, so these three singles share
    // TAXI_SCOPE without clashing only because their types differ; another Gson under TAXI_SCOPE
    // would collide with this one.
    single(named("TAXI_SCOPE")) { Gson() }

    // Each repository is built by its definition object, which looks the API up under
    // TAXI_SCOPE, so an unqualified binding of that type would not satisfy it. Being a factory,
    // every injection gets a new repository, while the API object it wraps stays the one shared
    // single.
    factory<GeoRepository>(definition = GeoRepositoryDefinition)
    factory<LoginRepository>(definition = LoginRepositoryDefinition)
    factory<OrderRepository>(definition = OrderRepositoryDefinition)
    factory<ProfileRepository>(definition = ProfileRepositoryDefinition)
    factory<ShopRepository>(definition = ShopRepositoryDefinition)
    factory<TenantRepository>(definition = TenantRepositoryDefinition)
    // Built inline rather than through a definition object: the first argument is looked up under
    // TAXI_SCOPE, while the third get() has no qualifier, so it matches only unqualified bindings
    // of the parameter's type and can never reach the TAXI_SCOPE singles.
    factory<TripRepository> { TripRepositoryImpl(get(named("TAXI_SCOPE")), androidContext(), get()) }

    // Mappers carry no qualifier, which lets the plain get() calls below and in other definitions
    // find them; as factories, no instance is shared between consumers.
    factory { AccessibleCarToCarModelMapper() }
    factory { AdditiveItemToAdditiveMapper() }
    factory { AddressItemToAddressMapper() }
    factory { CarItemToCarMapper() }
    factory { CartResponseItemToCartItemMapper() }
    factory { ClientProfileToProfileMapper() }
    factory { OfferWorkerListResultToWorkerOfferMapper() }
    // get() runs only when this mapper is requested, so its dependency may be declared anywhere in
    // the loaded modules, even further down this list; a missing binding fails at injection, not
    // at startup.
    factory { OrderInfoToOrderMapper(get()) }
    factory { OrderListItemToOrderMapper(get()) }
    factory { ProductItemToProductMapper() }
    factory { ProviderAddressItemToProviderAddress() }
    factory { ProviderAddressToAddressMapper() }
    // Each of the two get() calls is resolved on its own by its parameter's type, so if that type
    // is bound as a factory every call yields a separate instance.
    factory { ProviderItemResultToProductMapper(get(), get()) }
    factory { ProviderItemToProviderMapper() }
    factory { ReferralItemToReferralMapper() }
    factory { NewsItemToNewsMapper() }
    factory { ReverseAddressToAddressMapper() }
    factory { SectionResponseToSectionMapper() }
    factory { AcceptProfileToProfileMapper() }
    factory { SectionWithProductResponseToSectionMapper(get()) }
    factory { SegmentItemToSegmentMapper() }
    factory { SpecializationItemToSpecializationMapper() }
    factory { TariffGroupResponseToTariffGroupMapper() }
    factory { TariffOptionToOptionMapper() }
    factory { TariffResponseToTariffMapper() }
    factory { TenantCityToCityMapper() }
    factory { TipsValuesToTipsMapper() }
    // If the dependency resolved here is a factory binding, each request for this mapper also
    // builds a new instance of it.
    factory { TripInfoToTripMapper(get()) }
    factory { TripItemToTripMapper(get()) }
    factory { TripPointItemToTripPointMapper() }
    factory { TypesItemToTypesMapper() }
}
