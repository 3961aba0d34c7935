package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import app.wallet.interactor.AnalyticsLogger
import app.feature.main.FeatureEventChannel
import app.feature.main.FeatureMainPresenter
import events.local.EventRegistrar

internal object CheckoutViewModelDefinition : ArityLambda<FeatureMainPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, FeatureMainPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): FeatureMainPresenter {
        // FeatureEventChannel is the type CartFactoryDefinition builds without dependencies.
        // EventRegistrar is also requested for PayPresenter in WalletViewModelDefinition.
        return FeatureMainPresenter(
                scope.a(AnalyticsLogger::class, null, null),
                scope.a(FeatureEventChannel::class, null, null),
                scope.a(EventRegistrar::class, null, null)
        )
    }
}
