/*
 * Koin definition that builds FeatureSppPresenter from two unqualified scope lookups, an
 * EventRegistrar and a PaymentEventChannel; the parameters holder is not read.
 */
package app.di.modules

import events.local.EventRegistrar
import e0.b.a.g0.spp.FeatureSppPresenter
import app.scanner.events.PaymentEventChannel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Reflection

internal object FeatureSppPresenterDefinition:Function2<Scope,ParametersHolder,FeatureSppPresenter> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): FeatureSppPresenter {
        // Constructor order matters: the registrar goes first, then the payment channel.
        return  FeatureSppPresenter(
            scope.get(Reflection.getOrCreateKotlinClass(EventRegistrar::class.java), null, null) ,
            scope.get(Reflection.getOrCreateKotlinClass(PaymentEventChannel::class.java), null, null))
    }
}
