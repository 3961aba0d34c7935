package app.di.modules

import app.wallet.interactor.ProfileInteractor
import app.profile.settings.SettingsPresenter2
import file.interactor.FileInteractor
import user.interactor.UserInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsPresenterDefinition : Function2<Scope, ParametersHolder, SettingsPresenter2> {
    /**
     * The order is UserInteractor, ProfileInteractor, then FileInteractor, matching
     * SettingsPresenter2. Nothing is read from the parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsPresenter2 = SettingsPresenter2(scope.get(Reflection.getOrCreateKotlinClass(UserInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(ProfileInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(FileInteractor::class.java), null, null))
}
