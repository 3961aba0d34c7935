/*
 * Builds SppPayloadPresenter from the unnamed AnalyticsLogger and SppInteractor bindings, passed
 * in that order.
 */
package app.di.modules

import app.wallet.interactor.AnalyticsLogger
import app.spp.payment.SppPayloadPresenter
import app.spp.gateway2.SppInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SppPayloadPresenterDefinition : Function2<Scope, ParametersHolder, SppPayloadPresenter> {
    /**
     * Both lookups run before construction, so a missing binding for either one makes resolution
     * fail. The parameters are never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SppPayloadPresenter = SppPayloadPresenter(scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(SppInteractor::class.java), null, null))
}
