/*
 * Koin definition that builds a ProfileSettingsPresenter from three unqualified interactors
 * resolved from the scope each time it is invoked.
 */
package app.di.modules

import app.wallet.interactor.ProfileInteractor
import app.profile.settings.ProfileSettingsPresenter
import file.interactor.FileInteractor
import user.interactor.UserInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each lookup turns the Java class into a KClass through Reflection.getOrCreateKotlinClass; a
 * missing binding for any of the three types makes Koin throw on request.
 */
object ProfileSettingsPresenterDefinition : Function2<Scope, ParametersHolder, ProfileSettingsPresenter> {
    /**
     * The order is UserInteractor, ProfileInteractor, then FileInteractor, matching
     * ProfileSettingsPresenter. Nothing is read from the parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileSettingsPresenter = ProfileSettingsPresenter(scope.get(Reflection.getOrCreateKotlinClass(UserInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(ProfileInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(FileInteractor::class.java), null, null))
}
