/*
 * Builds ProfilePresenter entirely from scope lookups: an auth manager, the notification, profile,
 * user, file and agent interactors, a locale store and an analytics logger. Resolution parameters
 * are ignored.
 */
package app.di.modules

import app.wallet.interactor.AnalyticsLogger
import app.wallet.interactor.ProfileInteractor
import app.locale2.LocaleStore
import app.agent.ProfilePresenter
import agent.interactor.AgentInteractor
import app.auth.AuthManager
import file.interactor.FileInteractor
import app.notification.gateway.NotificationInteractor
import user.interactor.UserInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Eight unqualified dependencies are resolved and passed by position, so their order must follow
 * the ProfilePresenter constructor.
 */
internal object ProfilePresenterDefinition : Function2<Scope, ParametersHolder, ProfilePresenter> {
    /**
     * The order is AuthManager, NotificationInteractor, ProfileInteractor, UserInteractor,
     * FileInteractor, AgentInteractor, LocaleStore, AnalyticsLogger. Every lookup runs before the
     * constructor, so a missing binding for any one of them stops the presenter from being built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProfilePresenter = ProfilePresenter(scope.get(Reflection.getOrCreateKotlinClass(AuthManager::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(NotificationInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(ProfileInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(UserInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(FileInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(AgentInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(LocaleStore::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null))
}
