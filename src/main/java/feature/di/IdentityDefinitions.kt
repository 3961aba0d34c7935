package feature.di

import app.country.picker.CountryListPresenter
import app.identify.address.IdentifyActualAddressPresenter
import app.identify.otherfields.IdentifyOtherFieldsPresenter
import app.identify.remote.IdentityApi
import app.identify.remote.IdentityRemoteGateway
import app.identify.remote.IdentityStateHolder
import app.identify.scan.form.IdentifyFormPresenter
import app.identity.IdentifyMode
import app.identity.IdentityMode
import app.identity.IdentityNavigator
import e0.b.a.g0.i.q0.b.bank.IdentifyBankPresenter
import identify.info.IdentifyInfoPresenter
import identity.interactor.IdentityInteractor
import identity.interactor.IdentityLocalGateway
import identity.offline.actualaddress.OfflineActualAddressPresenter
import org.koin.core.definition.Definition
import privoza.PrivoZaApprovePresenter
import retrofit2.Retrofit

// The definitions FeatureModule registers for the identification flow. Presenters that take the
// launch mode read it from the lookup parameters; everything else comes from Koin.

/** A new, empty state holder per lookup. */
val IdentityStateHolderDefinition: Definition<IdentityStateHolder> = { IdentityStateHolder() }

/** The one local gateway of the flow: a state holder kept for the container's lifetime. */
val IdentityLocalGatewayImplDefinition: Definition<IdentityLocalGateway> = { get<IdentityStateHolder>() }

val IdentityRestGatewayImplDefinition: Definition<IdentityRemoteGateway> = { IdentityRemoteGateway(get()) }

val IdentityInteractorDefinition: Definition<IdentityInteractor> = { IdentityInteractor(get(), get()) }

val IdentityApiDefinition: Definition<IdentityApi> = { get<Retrofit>().create(IdentityApi::class.java) }

val IdentifyActualAddressPresenterDefinition: Definition<IdentifyActualAddressPresenter> = { (mode: IdentityMode) ->
    IdentifyActualAddressPresenter(get(), get(), mode)
}

val PrivoZaApprovePresenterDefinition: Definition<PrivoZaApprovePresenter> = { PrivoZaApprovePresenter(get(), get()) }

val IdentifyFormPresenterDefinition: Definition<IdentifyFormPresenter> = { (mode: IdentityMode) ->
    IdentifyFormPresenter(get(), get(), mode)
}

val OfflineActualAddressPresenterDefinition: Definition<OfflineActualAddressPresenter> = { (mode: IdentifyMode) ->
    OfflineActualAddressPresenter(get(), get(), mode)
}

val IdentifyInfoPresenterDefinition: Definition<IdentifyInfoPresenter> = { IdentifyInfoPresenter(get()) }

val IdentifyOtherFieldsPresenterDefinition: Definition<IdentifyOtherFieldsPresenter> = { (mode: IdentityMode) ->
    IdentifyOtherFieldsPresenter(get(), get(), get(), mode)
}

val CountryListPresenterDefinition: Definition<CountryListPresenter> = { CountryListPresenter(get()) }

/** The bank branch screen's presenter over the flow's navigator, which the screen passes. */
val IdentifyBankPresenterDefinition: Definition<IdentifyBankPresenter> = { (navigator: IdentityNavigator) -> IdentifyBankPresenter(navigator) }
