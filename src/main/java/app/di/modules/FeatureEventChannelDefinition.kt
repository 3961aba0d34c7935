/*
 * Supplies a Koin definition that returns a new FeatureEventChannel on each call, reading neither
 * the scope nor the parameters.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.feature.main.FeatureEventChannel

/**
 * The Lambda base gets arity 2 to match the two arguments of Function2.invoke.
 */
internal object FeatureEventChannelDefinition : ArityLambda<FeatureEventChannel>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FeatureEventChannel> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): FeatureEventChannel {
        // This is built with no dependencies. FeatureMainPresenterDefinition requests
        // FeatureEventChannel for FeatureMainPresenter.
        return FeatureEventChannel()
    }
}
