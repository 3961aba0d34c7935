/*
 * Builds a TopupTypePresenter from the analytics logger and the user interactor. Both are resolved
 * unqualified from the Koin scope and passed in that constructor order, and call-site parameters
 * are not read.
 */
package app.di.modules

import app.wallet.interactor.AnalyticsLogger
import app.wallet.topup.insets.TopupTypePresenter
import user.interactor.UserInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TopupTypePresenterDefinition : Function2<Scope, ParametersHolder, TopupTypePresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): TopupTypePresenter = TopupTypePresenter(scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(UserInteractor::class.java), null, null))
}
