/*
 * Supplies a Koin definition that builds FeatureMainPresenter from three scope lookups. Each
 * lookup is by class, with no qualifier and no parameters, so a missing definition for any of them
 * makes creation fail.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.wallet.interactor.AnalyticsLogger
import app.feature.main.FeatureEventChannel
import app.feature.main.FeatureMainPresenter
import events.local.EventRegistrar

/**
 * The arity 2 given to the Lambda base matches the scope and parameters arguments.
 */
internal object FeatureMainPresenterDefinition : ArityLambda<FeatureMainPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FeatureMainPresenter> {
    /**
     * The passed parameters are never read, and the dependencies go to the constructor by
     * position.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): FeatureMainPresenter {
        // FeatureEventChannel is the type FeatureEventChannelDefinition builds without dependencies.
        // EventRegistrar is also requested for PayPresenter in PayPresenterDefinition.
        return FeatureMainPresenter(
                scope.get(AnalyticsLogger::class, null, null),
                scope.get(FeatureEventChannel::class, null, null),
                scope.get(EventRegistrar::class, null, null)
        )
    }
}
