/*
 * Declares the Koin dependency graph: a few shared singletons plus the screens' view models and
 * presenters. Each single lives as one instance for the whole Koin container, while each viewModel
 * entry is created per Android ViewModel owner. Arguments passed with get() resolve only when an
 * instance is first built, so declaration order here does not matter, but any requested type
 * missing from loaded modules fails at runtime.
 */
package app.di.modules

import app.agent.ProfilePresenter
import app.agent.feed.AgentFeedPresenter
import app.agent.patent.PatentAddressPresenter
import app.api.CustomerApi
import app.bootstrap.ProfileFeature
import app.bootstrap.AppInitializer
import app.bootstrap.Feature
import app.bootstrap.FeatureModule
import app.insets.actionbar.bottom.PatentPreviewPresenter
import app.language.ui.LanguagePresenter
import app.merchant.recycler.NotificationInfoPresenter
import app.notification.presenter.NotificationPresenter
import profile.support.SupportViewModel
import app.profile.orders.OrderViewModel
import app.profile.security.SecurityPresenter
import app.profile.settings.ProfileSettingsPresenter
import app.profile.settings.basic.BasicSettingsPresenter
import app.profile.statement.StatementViewModel
import app.ui.settings.dialogs.SupportSetupViewModel
import app.wallet.interactor.ProfileInteractor
import agent.agreement.presenter.AgentAgreementPresenter
import agent.patentconfirm.ui.PatentConfirmPresenter
import agent.patentconfirm.util.PatentPayloadPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val AppModule = module {

    // Built from a definition value declared elsewhere; bind also makes it resolvable as
    // CustomerApi.
    single(definition = CustomerApiDefinition) bind CustomerApi::class

    // The same single instance is also returned for lookups by FeatureModule.
    single { ProfileFeature(get()) } bind FeatureModule::class

    single { AppInitializer() } bind Feature::class

    // Both constructor arguments are resolved by type on first use.
    single { ProfileInteractor(get(), get()) }

    viewModel { SupportViewModel() }

    viewModel(definition = BasicSettingsPresenterDefinition)

    viewModel(definition = LanguagePresenterDefinition)

    viewModel(definition = ProfileSettingsPresenterDefinition)

    viewModel(definition = SupportSetupViewModelDefinition)

    viewModel { NotificationPresenter(get()) }

    viewModel(definition = NotificationInfoPresenterDefinition)

    viewModel(definition = SecurityPresenterDefinition)

    viewModel(definition = AgentFeedPresenterDefinition)

    viewModel(definition = PatentConfirmPresenterDefinition)

    viewModel(definition = PatentPayloadPresenterDefinition)

    viewModel(definition = AgentAgreementPresenterDefinition)

    viewModel(definition = PatentPreviewPresenterDefinition)

    viewModel(definition = PatentAddressPresenterDefinition)

    viewModel(definition = ProfilePresenterDefinition)

    viewModel { OrderViewModel() }

    viewModel { StatementViewModel() }

}
