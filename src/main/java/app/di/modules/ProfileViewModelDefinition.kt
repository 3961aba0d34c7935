/*
 * Builds an SppPayloadPresenter for Koin by resolving an AnalyticsLogger and an SppInteractor from
 * the given scope.
 */
package app.di.modules

import app.spp.gateway2.SppInteractor
import app.spp.payment.SppPayloadPresenter
import app.wallet.interactor.AnalyticsLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Reflection

object ProfileViewModelDefinition:Function2<Scope,ParametersHolder,SppPayloadPresenter> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SppPayloadPresenter {
        // Both lookups pass null qualifier and parameters, so default definitions are used; the
        // holder argument is ignored.
        return SppPayloadPresenter(scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null) ,scope.get(Reflection.getOrCreateKotlinClass(SppInteractor::class.java), null, null))
    }
}
