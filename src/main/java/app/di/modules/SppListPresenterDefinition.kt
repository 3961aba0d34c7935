/*
 * Builds SppListPresenter from the scope's AnalyticsLogger and SppInteractor plus a provider
 * String, which is supplied as resolution parameter 0.
 */
package app.di.modules

import app.wallet.interactor.AnalyticsLogger
import app.spp.insets.actionbar.SppListPresenter
import app.spp.gateway2.SppInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SppListPresenterDefinition : Function2<Scope, ParametersHolder, SppListPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): SppListPresenter {
        // Without parameter 0, elementAt fails. The provider is passed between the two lookups in
        // the constructor call.
        val provider: String = params.elementAt(0, Reflection.getOrCreateKotlinClass(String::class.java));
        return SppListPresenter(scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null), provider, scope.get(Reflection.getOrCreateKotlinClass(SppInteractor::class.java), null, null));
    }
}
