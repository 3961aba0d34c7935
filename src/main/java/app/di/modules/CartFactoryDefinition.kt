package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import app.feature.main.FeatureEventChannel

internal object CartFactoryDefinition : ArityLambda<FeatureEventChannel>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, FeatureEventChannel> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): FeatureEventChannel {
        // This is built with no dependencies. CheckoutViewModelDefinition requests
        // FeatureEventChannel for FeatureMainPresenter.
        return FeatureEventChannel()
    }
}
