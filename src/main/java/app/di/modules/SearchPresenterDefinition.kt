/*
 * Builds SearchPresenter around the unnamed SppInteractor binding, looked up by class with a null
 * qualifier and null parameters. Resolution parameters are ignored.
 */
package app.di.modules

import app.spp.refresh.SearchPresenter
import app.spp.gateway2.SppInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchPresenterDefinition : Function2<Scope, ParametersHolder, SearchPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchPresenter = SearchPresenter(scope.get(Reflection.getOrCreateKotlinClass(SppInteractor::class.java), null, null))
}
