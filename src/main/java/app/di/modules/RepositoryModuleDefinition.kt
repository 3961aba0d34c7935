package app.di.modules

import app.wallet.interactor.AnalyticsLogger
import org.koin.core.module.Module

object RepositoryModuleDefinition : Function1<Module, Unit> {
    override fun invoke(factoryDefinitionPair: Module) {
        val definitionAnalytics = AnalyticsLoggerDefinition
        factoryDefinitionPair.let {
            // Single: every AnalyticsLogger injection shares the one instance AnalyticsLoggerDefinition
            // builds.
            it.single<AnalyticsLogger>(definition = definitionAnalytics)
        }
    }
}
