/*
 * Koin definition that builds BasicSettingsPresenter from the UserInteractor its scope resolves,
 * unqualified and without parameters; the call's own parameters are never read.
 */
package app.di.modules

import app.profile.settings.basic.BasicSettingsPresenter
import user.interactor.UserInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BasicSettingsPresenterDefinition : Function2<Scope, ParametersHolder, BasicSettingsPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): BasicSettingsPresenter = BasicSettingsPresenter(scope.get(Reflection.getOrCreateKotlinClass(UserInteractor::class.java), null, null))
}
